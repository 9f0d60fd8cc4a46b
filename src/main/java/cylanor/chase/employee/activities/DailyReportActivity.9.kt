package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.SelectionModel
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.vmClasses.DailyRportVM
import cylanor.chase.employee.widgets.AttachmentWidget

class DailyReportActivity : BaseActivity(), DailyReportContract {

    private var action: String? = null
    private val disposable = CompositeDisposable()
    private lateinit var dailyRportVM: DailyRportVM
    private var imagePickedFor: String? = null
    private var rxPermissions: RxPermissions? = null
    private var listener: Response.Listener<CompressImageTask.CompressedModel>? = null

    private var selectedIds: String? = null
    private var productPrice: String? = null
    private var productId: String? = null
    private var clientId: String? = null
    private var type: Type? = null
    /**
     * Country starts out fixed at "101" and is only replaced by a country picked through request
     * 3.
     */
    private var countryId: String = "101"
    private var stateId: String? = null
    private var districtId: String? = null
    private var villageId: String? = null

    enum class Type {
        COUNTRY, STATE, DISTRICT, VILLAGE
    }

    /**
     * Filling the form from a chosen client also sets clientId; a null item clears every field and
     * the id.
     */
    private fun getClientListItemClick(activity: DailyReportActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val itemAtPosition = parent?.getItemAtPosition(position) as ClientListResponse.ClientListModel?
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).setText(itemAtPosition?.company_name)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteAddress).setText(itemAtPosition?.company_address)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteMobileNo).setText(itemAtPosition?.phone)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteEmail).setText(itemAtPosition?.email)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteConcernedPerson).setText(itemAtPosition?.concerned_person)
        activity.findViewById<TextInputEditText>(R.id.autoCompleteDesignation).setText(itemAtPosition?.concerned_person_designation)
        clientId = itemAtPosition?.customer_id
    }

    /**
     * Hides the search progress bar so a failed client lookup does not leave it spinning.
     */
    private fun getClientListError(activity: DailyReportActivity, throwable: Throwable) {
        activity.findViewById<ProgressBar>(R.id.clientSearchProgress).hide()
        Log.e("DailyStatusActivity", "getClientList: ", throwable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every attachment widget sees each result together with imagePickedFor, which tells it
        // whether the pick was its own; this runs before the request-code cases below.
        findViewById<AttachmentWidget>(R.id.establishmentAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.aadharNoAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.chequeAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)
        findViewById<AttachmentWidget>(R.id.mainAttachmentWidget).onActivityResult(requestCode, resultCode, data, imagePickedFor)


        when (requestCode) {
            310 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val item = data.getParcelableExtra<ProductListResponse.ProductListModel>("data")
                    item?.run {
                        findViewById<MyCustomSpinner>(R.id.customSpn).setCustomSpinnerText(item.name)
                        selectedIds = item.id
                        productId = item.id
                        productPrice = item.price
                    }
                }
            }
            789 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getIntExtra("position", 0)
                }
            }

            // Request 3 returns one SelectionModel; the current value of type decides which
            // spinner and id it fills, so type must be set before the picker is launched. With
            // type null the result is dropped.
            3 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val item = data.getParcelableExtra<SelectionModel>("data")

                    when (type) {
                        Type.COUNTRY -> {
                            findViewById<MyCustomSpinner>(R.id.country).setCustomSpinnerText(item?.name)
                            // The !! throws if the result carries no item, unlike the other
                            // branches, which store null.
                            countryId = item?.id!!
                        }
                        Type.STATE -> {
                            findViewById<MyCustomSpinner>(R.id.state).setCustomSpinnerText(item?.name)
                            stateId = if (item != null) item.id else null
                        }
                        Type.DISTRICT -> {
                            findViewById<MyCustomSpinner>(R.id.district).setCustomSpinnerText(item?.name)
                            districtId = if (item != null) item.id else null
                        }
                        Type.VILLAGE -> {
                            findViewById<MyCustomSpinner>(R.id.village).setCustomSpinnerText(item?.name)
                            // The village is stored by its name, not its id, unlike country, state
                            // and district.
                            villageId = if (item != null) item.name else null
                        }
                        null -> {
                        }
                    }
                }
            }

            // Request 333 follows a camera capture. The photo path lives in the view model, and
            // compression runs only if that file exists, so a cancelled or failed capture does
            // nothing.
            333 -> {
                if (resultCode == Activity.RESULT_OK) {
                    dailyRportVM.mCurrentPhotoPath?.run {
                        if (File(this).exists()) {
                            CompressImageTask(
                                    listener,
                                    this@DailyReportActivity,
                                    dailyRportVM.mCurrentPhotoPath
                            ).execute()
                        }
                    }
                }
            }

            // Products come back under "data" as a list that replaces the whole current selection,
            // but only when the activity's own intent action is not "view". handleViewProduct runs
            // either way, so the display refreshes from whatever selection is held.
            1001 -> {
                if (resultCode == RESULT_OK) {
                    val paths = data?.getParcelableArrayListExtra<ProductListResponse.ProductListModel>("data")
                    if (intent.action != "view") {
                        paths?.run {
                            dailyRportVM.selectedProducts.clear()
                            dailyRportVM.selectedProducts.addAll(this)
                        }
                    }
                    handleViewProduct()
                }
            }

            // Request 233 returns photo Uris under "SELECTED_PHOTOS". docPaths is replaced with a
            // fresh list first, so only this batch is compressed, and each file goes through
            // CompressImageTask to the shared listener.
            233 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    dailyRportVM.docPaths = ArrayList()
                    val docPaths = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                    docPaths?.run { dailyRportVM.docPaths.addAll(this) }
                    dailyRportVM.docPaths.forEach { uri ->
                        val path = ContentUriUtils.getFilePath(this, uri)
                        CompressImageTask(listener, this, path).execute()
                    }
                }
            }

            // Request 234 returns document Uris under "SELECTED_DOCS". They become attachments
            // only when the picker was opened for "mainAttachmentWidget"; otherwise docPaths is
            // refilled and nothing is added to photoList.
            234 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    dailyRportVM.docPaths = ArrayList()
                    val docPaths = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    docPaths?.run { dailyRportVM.docPaths.addAll(this) }
                    dailyRportVM.docPaths.forEach { uri ->
                        if (imagePickedFor == "mainAttachmentWidget") {
                            val path = ContentUriUtils.getFilePath(this, uri)
                            dailyRportVM.photoList.add(Attachment(path))
                        }
                    }
                }
            }

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both picker choices ask for storage read permission before opening a picker, and a refusal
     * shows a toast. The subscriptions are added to disposable so they can be released together,
     * and the dialog is dismissed right away without waiting for the answer.
     */
    override fun onClickAttachment() {
        DialogUtils.attachmentPicker(this, {
            // If rxPermissions is null nothing is requested and no picker opens, but the dialog
            // still closes.
            rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { granted ->
                if (granted) {
                    photoPicker()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }?.also { disposable.add(it) }
            it.dismiss()
        }, {
            rxPermissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { granted ->
                if (granted) {
                    documentPicker()
                } else {
                    Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }?.also { disposable.add(it) }
            it.dismiss()
        })
    }

}
