/*
 * Routes one picked photo either to the profile picture or to an ID document upload, while
 * AddEmployeeDetailVM holds the employee form itself. pick records the target in pickFor and calls
 * photoPickerWithPermissionCheck. photoPicker opens a single-photo picker, onActivityResult
 * compresses the chosen file, and compressListener uses pickFor to decide where the result goes. A
 * profile photo is added to the VM's photo list, shown, and uploaded by the VM; a document is
 * uploaded here and its returned id is handed to the VM. The three date fields keep the picked raw
 * date in their tag.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.CompressImageTask.CompressedModel
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.AddEmployeeDetailVM
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityAddEmployeeDetailBinding
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Adds an employee, or edits one when started with a model. The form and its requests live in
 * AddEmployeeDetailVM; this screen picks the dates, the profile picture and the ID documents.
 */
class AddEmployeeDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAddEmployeeDetailBinding
    private lateinit var addEmployeeDetailVM: AddEmployeeDetailVM
    private val disposable = CompositeDisposable()

    /** What the next picked photo is for: Constants.PROFILE_PIC or one of the document types. */
    private var pickFor: String = Constants.PROFILE_PIC

    companion object {
        private const val TAG = "AddEmployeeDetail"
        /**
         * Passed to the VM as the intent action, so add and edit behave differently there rather
         * than here.
         */
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"

        fun start(context: Context) {
            val intent = Intent(context, AddEmployeeDetailActivity::class.java)
            intent.action = ACTION_ADD
            context.startActivity(intent)
        }

        fun startFromEdit(context: Context, employeeModel: EmployeeModel) {
            val intent = Intent(context, AddEmployeeDetailActivity::class.java)
            intent.action = ACTION_EDIT
            intent.putExtra("data", employeeModel)
            context.startActivity(intent)
        }
    }

    /**
     * pickFor is read when compression finishes, not when the photo was chosen.
     */
    private val compressListener = object : Response.Listener<CompressedModel> {
        override fun onResponse(compressedModel: CompressedModel?) {
            // A null result is ignored and nothing is uploaded.
            if (compressedModel == null) return
            if (pickFor == Constants.PROFILE_PIC) {
                val attachment = Attachment(compressedModel.path)
                // The attachment joins the VM's photo list before the upload starts, and the
                // picture is shown at once from the local path.
                addEmployeeDetailVM.photoList.add(attachment)
                GlideApp.with(this@AddEmployeeDetailActivity).load(compressedModel.path).into(binding.profilePic)
                addEmployeeDetailVM.uploadProiflePic(attachment)
            } else {
                // Any other pickFor value is a document type, and the compressed file goes to the
                // document upload.
                uploadDocument(pickFor, compressedModel.path)
            }
        }

        // Compression errors are logged and shown, and nothing is uploaded.
        override fun onErrorResponse(e: Exception) {
            Log.e(TAG, "compress", e)
            Toast.makeText(this@AddEmployeeDetailActivity, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee_detail)
        title = "Add Employee"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Null in add mode; the VM receives it either way.
        val model = intent.getParcelableExtra<EmployeeModel>("data")

        // The VM gets the views it shows, hides or fills, plus the intent action that tells add
        // from edit.
        addEmployeeDetailVM = AddEmployeeDetailVM(
            this, binding.root, model, binding.confirmLayout, binding.joiningDate, binding.workingStatus,
            binding.fromDate, binding.toDate, binding.terminationReason, binding.fromLayout, binding.toLayout,
            binding.terminationReasonLayout, binding.adhaarRV, binding.panRV, binding.passportRV, intent.action
        )
        binding.addEmp = addEmployeeDetailVM

        // Only a non-empty image URL is loaded; otherwise the layout's picture stays.
        if (!model?.image.isNullOrEmpty()) {
            GlideApp.with(this).load(model?.image).into(binding.profilePic)
        }

        // The request sends each date's tag (yyyy-MM-dd); the field shows it formatted.
        datePicker(binding.joiningDate)
        datePicker(binding.fromDate)
        datePicker(binding.toDate)

        binding.pickImage.setOnClickListener { pick(Constants.PROFILE_PIC) }
        binding.attachAdhaarCard.setOnClickListener { pick(Constants.ADHAAR) }
        binding.attachPanCard.setOnClickListener { pick(Constants.PAN) }
        binding.attachPasssport.setOnClickListener { pick(Constants.PASSPORT) }
    }

    /**
     * Turning focus off keeps the keyboard away, so a tap opens the date picker instead.
     */
    private fun datePicker(field: EditText) {
        field.isFocusable = false
        field.setOnClickListener {
            val picker = MyDatePicker()
            picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    // The raw date is stored in the tag before the text is replaced with the
                    // M.getFormattedDate form, so both come from the same pick.
                    field.tag = date
                    field.setText(M.getFormattedDate(date))
                }
            })
            picker.show(supportFragmentManager, "date")
        }
    }

    /**
     * pickFor must be set before the picker opens, because compressListener reads it to route the
     * result.
     */
    private fun pick(type: String) {
        pickFor = type
        photoPickerWithPermissionCheck()
    }

    fun photoPicker() {
        // A fresh list means no earlier photo is preselected and only the new pick is compressed.
        // With a maximum of one, each pick yields at most one file.
        addEmployeeDetailVM.docPaths = ArrayList()
        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(addEmployeeDetailVM.docPaths)
            .setActivityTheme(R.style.LibAppTheme).pickPhoto(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and results on to the two-argument onRequestPermissionsResult.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed photo pick with data is handled; a cancelled picker changes nothing.
        if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // If the SELECTED_PHOTOS extra is absent, docPaths stays empty and no compression
            // starts.
            data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.let { addEmployeeDetailVM.docPaths.addAll(it) }
            for (path in addEmployeeDetailVM.docPaths) {
                // Each Uri is turned into a file path and compressed in its own task, and
                // compressListener receives each result.
                CompressImageTask(compressListener, this, ContentUriUtils.getFilePath(this, path)).execute()
            }
        }
    }

    /**
     * Uploads one ID document; the VM keeps its id for the register or update request.
     */
    private fun uploadDocument(type: String, path: String) {
        // The progress dialog is hidden in both callbacks, so it does not stay up after the
        // request ends.
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi()
            .uploadPersonalInfoAttachments(M.createPartFromString(type), listOf(M.createPart("attachment", path)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LPLUtils.hideProgress(dialog)
                // Success is "1", compared ignoring case. Only then does the VM store the returned
                // id with the document type and local path.
                if ("1".equals(it?.success, true)) {
                    addEmployeeDetailVM.idsOfPanPassportAdhaar(it.id, type, path)
                }
                // The server's message is shown whether or not the upload succeeded.
                Toast.makeText(this, it?.message, Toast.LENGTH_SHORT).show()
            }, {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "uploadDocument", it)
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }))
    }

    /**
     * The up arrow acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the disposable stops pending upload callbacks after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
