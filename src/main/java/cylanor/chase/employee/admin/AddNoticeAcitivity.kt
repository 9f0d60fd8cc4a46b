/*
 * Drives one notice screen whose mode comes from the intent action and whose form, attachment
 * adapter and requests live in AddNoticeVM. pickPhoto asks for storage permissions and opens a
 * picker for up to five photos. onActivityResult compresses each one, and listener adds each
 * result to both vm.photoList and vm.adapter. Removing an attachment in the adapter also removes
 * it from photoList, so the two stay in step. Edit and delete are handled only from the view of an
 * existing notice, and a successful delete is announced through EventBus before the screen closes.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.activities.PreviewActivity
import cylanor.chase.employee.admin.vm.AddNoticeVM
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityAddNoticeAcitivityBinding
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Adds, edits or shows one notice through AddNoticeVM. Viewing records the view and lets an
 * employee mark interest; an admin or sub-admin viewing a notice can edit or delete it. A photo
 * deleted from its preview (edit mode) is dropped from the form.
 */
class AddNoticeAcitivity : BaseActivity() {

    private lateinit var binding: ActivityAddNoticeAcitivityBinding
    private lateinit var vm: AddNoticeVM
    /**
     * The intent action and the "data" notice are read once in onCreate and used again by the menu
     * and by delete.
     */
    private var action: String? = null
    private var model: Notice_list? = null
    private var rxPermissions: RxPermissions? = null
    private val disposable = CompositeDisposable()

    // Each compressed photo becomes an attachment of the notice.
    private val listener = object : Response.Listener<CompressImageTask.CompressedModel> {
        override fun onResponse(compressedModel: CompressImageTask.CompressedModel?) {
            if (compressedModel != null) {
                // The path is added to photoList and to the adapter together, and
                // vm.recyclerViewGone is set to true.
                vm.photoList.add(Attachment(compressedModel.path))
                vm.adapter.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                vm.recyclerViewGone.set(true)
            }
        }

        override fun onErrorResponse(e: Exception) {
            Toast.makeText(this@AddNoticeAcitivity, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val ACTION_VIEW = "view"
        private const val ACTION_EDIT = "edit"
        /**
         * The request code that onActivityResult compares a photo pick against.
         */
        private const val PICK_PHOTO = 233

        fun start(context: Context) {
            context.startActivity(Intent(context, AddNoticeAcitivity::class.java))
        }

        /**
         * Opens view mode. open is also used to reopen the screen in edit mode.
         */
        fun startView(context: Context, model: Notice_list?) {
            open(context, ACTION_VIEW, model)
        }

        private fun open(context: Context, action: String, model: Notice_list?) {
            val intent = Intent(context, AddNoticeAcitivity::class.java)
            intent.action = action
            intent.putExtra("data", model)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = intent.action
        model = intent.getParcelableExtra("data")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_notice_acitivity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.db_add_notice)
        rxPermissions = RxPermissions(this)

        vm = AddNoticeVM(this, binding.root, binding.attachmentList, action, model, binding.spinnerAssignTo)
        binding.vm = vm

        vm.adapter.setOnItemClickListener(object : AttachmentListAdapter.OnItemClickListener {
            override fun onItemRemove(path: String?) {
                // Removes every attachment whose path equals the removed one ignoring case, so
                // duplicates of the same path all go.
                vm.photoList.removeAll { it.attachment.equals(path, true) }
            }
        })
        binding.btnClose.visibility = View.GONE
        // Both the add button and the hise view open the same picker.
        binding.btnAdd.setOnClickListener { pickPhoto() }
        binding.hise.setOnClickListener { pickPhoto() }
    }

    private fun pickPhoto() {
        // Both storage permissions are requested together, and the subscription joins disposable
        // so onDestroy can cancel it.
        rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ?.subscribe {
                // The result is true only when both permissions are granted. Otherwise a toast
                // reports the denial and no picker opens.
                if (it) {
                    vm.docPaths = arrayListOf()
                    // A new empty list means no earlier picks are preselected, and up to five
                    // photos may be chosen.
                    FilePickerBuilder.getInstance().setMaxCount(5).setSelectedFiles(vm.docPaths)
                        .setActivityTheme(R.style.LibAppTheme).pickPhoto(this)
                } else {
                    Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show()
                }
            }?.let { disposable.add(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // docPaths is replaced before the result is added, so only this pick's photos are
            // compressed.
            vm.docPaths = arrayListOf()
            data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.let { vm.docPaths.addAll(it) }
            for (uri in vm.docPaths) {
                // Each Uri becomes a file path and is compressed on its own, and listener handles
                // each result as it arrives.
                CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, uri)).execute()
            }
        }
        // A photo deleted from its preview leaves the form too.
        if (requestCode == PreviewActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // An absent position arrives as -1 and becomes null before it reaches removeItem.
            vm.adapter.removeItem(data.getIntExtra("position", -1).takeIf { it >= 0 })
        }
    }

    /**
     * Read from SessionPrefs on every access, so the current session's role decides.
     */
    private val canManage get() = SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only when an admin or sub-admin views an existing notice, and its
        // edit and delete items are then hidden.
        if (ACTION_VIEW == action && model != null && canManage) {
            menuInflater.inflate(R.menu.menu_edit_delete_white, menu)
            menu.findItem(R.id.edit)?.isVisible = false
            menu.findItem(R.id.delete)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_edit -> {
                // The same notice reopens in edit mode and this view closes, so back does not
                // return to the old view.
                open(this, ACTION_EDIT, model)
                finish()
                return true
            }
            R.id.action_delete -> {
                confirmDelete()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletion runs only after the user confirms in the generic dialog; cancelling just dismisses
     * it.
     */
    private fun confirmDelete() {
        DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                deleteNotice()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, getString(R.string.notice_delete_title), getString(R.string.notice_delete_message), true,
            getString(R.string.notice_delete_yes), getString(R.string.notice_delete_no))
    }

    private fun deleteNotice() {
        val progress = LPLUtils.showProgress(this)
        // A null model sends an empty id.
        APIService.getEmployeeApi().deleteNotice(model?.id ?: "").enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: retrofit2.Response<BaseResponse>) {
                LPLUtils.hideProgress(progress)
                val body = response.body()
                // Shows the server's message, or the failure text when the body is null.
                Toast.makeText(this@AddNoticeAcitivity, body?.message ?: getString(R.string.notice_delete_failed), Toast.LENGTH_SHORT).show()
                // Only a success value of "1" announces the deletion through EventBus and closes
                // the screen.
                if (body != null && "1" == body.success) {
                    EventBus.getInstance().setNoticeDelete()
                    finish()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                LPLUtils.hideProgress(progress)
                if (t is IOException) {
                    Toast.makeText(this@AddNoticeAcitivity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@AddNoticeAcitivity, t.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Clears the permission subscription, then lets the VM release its own resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
        vm.onDestroy()
    }
}
