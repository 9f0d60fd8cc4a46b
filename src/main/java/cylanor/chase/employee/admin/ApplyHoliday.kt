/*
 * Runs a form where an admin adds or updates a holiday for a chosen branch, either as a name and
 * date or as uploaded images. The companion launchers set the intent action, and for updates they
 * also put a HolidayList under "data". onCreate reads both to decide which views show and whether
 * to prefill the fields. Branches load from the employee API into a searchable dialog. Picked
 * photos come back through onActivityResult, are compressed by CompressImageTask and collect in
 * photoList. Submitting sends every field plus the attachments as one multipart addHolidays call,
 * and the shared CompositeDisposable holds the permission and submit subscriptions.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.CompressImageTask.CompressedModel
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_apply_holiday.*
import okhttp3.MultipartBody
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.models.HolidayList
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

class ApplyHoliday : AppCompatActivity(), DailyReportContract {

    /**
     * The action strings are compared with intent.action in onCreate and apiCallToAddLeave.
     * ACTION_ADD and ACTION_VIEW set neither checkbox and lead to an empty id on submit.
     */
    companion object {
        const val ACTION_UPDATE = "ACTION_UPDATE"
        const val ACTION_ADD = "ACTION_ADD"
        const val ACTION_VIEW = "ACTION_VIEW"
        const val ACTION_UPDATE_UPLOAD_IMAGE = "ACTION_UPDATE_UPLOAD_IMAGE"


        private const val TAG = "AllowancesActivity"


        /**
         * Starts the screen with no "data" extra, so model stays null, nothing is prefilled and
         * the id sent on submit is empty.
         */
        fun addHoliday(context: Context) {
            val intent = Intent(context, ApplyHoliday::class.java)
            intent.action = ACTION_ADD
            context.startActivity(intent)
        }

        fun viewHoliday(context: Context) {
            val intent = Intent(context, ApplyHoliday::class.java)
            intent.action = ACTION_VIEW
            context.startActivity(intent)
        }

        /**
         * The holiday passed here becomes model in onCreate, which prefills the form and supplies
         * the id that apiCallToAddLeave sends.
         */
        fun updateHoliday(context: Context, data: HolidayList?) {
            val intent = Intent(context, ApplyHoliday::class.java)
            intent.putExtra("data", data)
            intent.action = ACTION_UPDATE
            context.startActivity(intent)
        }

        /**
         * Same as updateHoliday, but the action makes onCreate check the image option and show the
         * attachment views instead of the name and date views.
         */
        fun updateUploadImageHoliday(context: Context, data: HolidayList?) {
            val intent = Intent(context, ApplyHoliday::class.java)
            intent.putExtra("data", data)
            intent.action = ACTION_UPDATE_UPLOAD_IMAGE
            context.startActivity(intent)
        }

    }

    var adapter: AttachmentListAdapter? = null
    var action: String? = null
    var model: HolidayList? = null

    /**
     * Filled from the model in setData, again after branches load, or from a dialog pick. An empty
     * value is sent as an empty string.
     */
    var branchId: String? = null

    val disposable = CompositeDisposable()


    private var rxPermissions: RxPermissions? = null
    /**
     * Reset before each pick and refilled from the picker result. Each Uri is turned into a file
     * path before compression.
     */
    var docPaths = ArrayList<Uri>()
    /**
     * Attachments that will be sent. Entries are added through listener and removed through
     * onItemRemove.
     */
    var photoList: MutableList<Attachment> = mutableListOf()

    // Adds each compressed image to the attachments and shows it in the list
    internal var listener: Response.Listener<CompressedModel> = object : Response.Listener<CompressedModel> {
        override fun onResponse(compressedModel: CompressedModel?) {
            if (compressedModel != null) {
                val attachment = Attachment(compressedModel.path)
                photoList.add(attachment)
                adapter?.addItem(ResumeModel(compressedModel.path))
            }
        }

        override fun onErrorResponse(e: Exception) {

        }
    }


    /**
     * Stays null until getBranches gets a non-empty list, so tapping selectBranch before then does
     * nothing.
     */
    private var spinnerDialog: SpinnerDialog<Branch>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_holiday)
        rxPermissions = RxPermissions(this)


        action = intent?.action
        // Null for add and view launches, which skips setData and leaves the update id empty.
        model = intent.getParcelableExtra("data")

        if (action == ACTION_UPDATE_UPLOAD_IMAGE) {
            uploadImageHoliday.isChecked = true
            normalHoliday.isChecked = false
        }

        if (action == ACTION_UPDATE) {
            normalHoliday.isChecked = true
            uploadImageHoliday.isChecked = false
        }

        // The request emits one boolean covering both storage permissions, and the picker opens
        // only when it is true. The subscription is added to disposable.
        btnAdd.setOnClickListener {
            rxPermissions?.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )?.subscribe {
                if (it) {
                    photoPickerWithPermissionCheck()
                } else {
                    Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show()
                }
            }?.let { disposable.add(it) }
        }

        attachmentList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        attachmentList?.setHasFixedSize(true)
        // The adapter receives the action as well as the download type HOLIDAY.
        adapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.HOLIDAY)
        adapter?.setOnItemClickListener(object : AttachmentListAdapter.OnItemClickListener {

            // Removes every attachment whose path equals the removed path ignoring case, so
            // repeated picks of the same file all go. The explicit iterator allows removal while
            // looping.
            override fun onItemRemove(path: String?) {
                val iterator = photoList.iterator()
                while (iterator.hasNext()) {
                    val keyword = iterator.next().attachment
                    if (keyword?.equals(path, true) == true) {
                        iterator.remove()
                    }
                }
            }
        })


        attachmentList.adapter = adapter


        normalHolidayDate.setOnClickListener {
            normalHolidayPickerFrom()
        }


        addHoliday.setOnClickListener {
            apiCallToAddLeave()
        }

        // This runs before changeListeners, so the checked states set above trigger no
        // callbacks. Upload-image updates show the attachment views; other modes leave the name,
        // date and text view visible and the attachment views gone.
        if (action == ACTION_UPDATE_UPLOAD_IMAGE) hideNormalHolidayView() else hideUploadImageHolidayView()
        changeListeners()


        // The home arrow this enables is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = "Add Holiday"

        // Prefill happens only when an update launcher passed a holiday.
        if (model != null) {
            setData()
        }
        selectBranch.setOnClickListener {
            spinnerDialog?.showSpinnerDialog()
        }

        // Called after setData, and on success it reapplies the model's branch text and id once
        // the list has loaded.
        getBranches()
    }

    private fun setData() {
        nameOfHolday.setText(model?.name)
        // The raw date is kept in the tag, which is what submit sends, while the visible text
        // holds the formatted form.
        normalHolidayDate.tag = model?.date
        normalHolidayDate.text = M.getFormattedDate(model?.date)
        selectBranch.text = M.getFormattedDate(model?.branch)

        branchId = model?.branch_id


    }

    fun getBranches() {
        // subscribeOn affects the source wherever it is placed in the chain, so the request runs
        // on io and results arrive on the main thread.
        APIService.employeeApi.getBranches(SessionPrefs.instance.adminId, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // "success" is compared with "1" ignoring case. An empty or missing branch list
                // shows the server message and leaves spinnerDialog null.
                if ("1".equals(it.success, true)) {
                    if (it.branches == null || it.branches!!.isEmpty()) {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    } else {
                        spinnerDialog = SpinnerDialog<Branch>(this, it.branches, "Select Branch")

                        // A pick overwrites both the shown branch and branchId, including values
                        // that came from the model.
                        spinnerDialog?.bindOnSpinnerListener {
                            selectBranch.text = it.branch
                            branchId = it.id

                        }

                        if (model != null) {
                            selectBranch.text = M.getFormattedDate(model?.branch)
                            branchId = model?.branch_id
                        }
                    }
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }

            }, {
                Log.e("add Employee", it.localizedMessage, it)
                // An IOException is reported as no connection; any other error shows its own
                // message.
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onClickAttachment() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 233 is handled, and cancelled results or a null intent are
            // ignored. The selected Uris are read from "SELECTED_PHOTOS".
            233 -> if (resultCode == Activity.RESULT_OK && data != null) {
                docPaths = ArrayList()
                data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.apply {
                    docPaths.addAll(this)
                }
                for (path in docPaths) {
                    // Each Uri starts its own task, and each result reaches listener separately.
                    CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, path)).execute()
                }
            }
        }
    }


    fun photoPicker() {
        docPaths = ArrayList()
        // Limits each pick to one photo. photoList is not cleared between picks, so repeated picks
        // add more attachments.
        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(docPaths)
            .setActivityTheme(R.style.LibAppTheme).pickPhoto(this)
    }


    /**
     * Each listener reacts only to becoming checked, so unchecking a box changes no views.
     */
    private fun changeListeners() {

        normalHoliday.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideUploadImageHolidayView()
            }
        }

        uploadImageHoliday.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hideNormalHolidayView()
            }
        }

    }

    /**
     * Shows the name, date and text views and hides the attachment and image-date views.
     */
    private fun hideUploadImageHolidayView() {
        normalHolidayNameLayout.visibility = View.VISIBLE
        normalHolidayDate.visibility = View.VISIBLE
        uploadImageHolidayTextView.visibility = View.VISIBLE
        uploadImageholidayDate.visibility = View.GONE
        attachmentText.visibility = View.GONE
        attachmentRoot.visibility = View.GONE
    }


    /**
     * The reverse of hideUploadImageHolidayView, except that the image-date view stays gone in
     * both.
     */
    private fun hideNormalHolidayView() {
        uploadImageHolidayTextView.visibility = View.GONE
        uploadImageholidayDate.visibility = View.GONE
        attachmentText.visibility = View.VISIBLE
        attachmentRoot.visibility = View.VISIBLE
        normalHolidayNameLayout.visibility = View.GONE
        normalHolidayDate.visibility = View.GONE
    }


    private fun apiCallToAddLeave() {
        // Holds one "attachment" part per entry in photoList, built whichever mode is active.
        val map: MutableList<MultipartBody.Part> = ArrayList()
        if (photoList.size > 0) {
            photoList.iterator().forEach {
                map.add(M.createPart("attachment", it.attachment))

            }
        }

        var id = ""
        // Both update actions send the model's id, while add and view send an empty string.
        if (action == ACTION_UPDATE_UPLOAD_IMAGE) {
            id = model?.id!!
        } else if (action == ACTION_UPDATE) {
            id = model?.id!!
        }

        disposable.add(
            APIService.employeeApi.addHolidays(
                M.createPartFromString(nameOfHolday.text.toString()),
                M.createPartFromString("branch"),
                M.createPartFromString(if (!TextUtils.isEmpty(branchId)) branchId else ""),
                M.createPartFromString(SessionPrefs.instance.userId),
                M.createPartFromString(if (normalHolidayDate.tag != null) normalHolidayDate.tag.toString() else null),
                M.createPartFromString(M.getUserType()),
                M.createPartFromString(id),
                map

            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res != null) {
                        // Unlike getBranches, this check is case-sensitive. Success closes the
                        // screen; any other value shows the server message and keeps the form
                        // open.
                        if ("1" == res.success) {
                            Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Log.e(TAG, it.localizedMessage, it)
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    private fun normalHolidayPickerFrom() {
        val datePicker = MyDatePicker()
        // The selected date is stored raw in the tag for submit and shown formatted as the text.
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                normalHolidayDate.tag = date
                normalHolidayDate.text = M.getFormattedDate(date)
            }
        })

        datePicker.setDateLimited(true)

        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After onBackPressed runs, control still falls through to super, whose result is
                // returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
