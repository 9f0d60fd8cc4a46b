package cylanor.chase.employee.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.button.MaterialButton
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    var allowanceModel: AllowanceModel? = null

    private var attachmentType: ATTACHMENTTYPE? = null
    private var travellist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    private val disposable = CompositeDisposable()
    private var position: Int = -1

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL,
    }

    /**
     * Its a listener which return the compressed image
     * */
    private var listener = Response.Listener<CompressImageTask.CompressedModel>{
        // One listener serves every compression, so the target view is picked from attachmentType
        // as it stands when each result arrives, not when the task started; changing
        // attachmentType before pending tasks finish sends their images to the newly selected
        // section.
        if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE || attachmentType == ATTACHMENTTYPE.CHARGES || attachmentType == ATTACHMENTTYPE.HOTEL_STAY) {
            // Transportation, charges and hotel stay all share displayImage, while gift, others
            // and travel each write to their own ImageView.
            displayImage(it.compressedFilePath)
        } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
            findViewById<ImageView>(R.id.attachmentViewGift).loadFrom(it.compressedFilePath, true)
        } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
            findViewById<ImageView>(R.id.attachmentViewOther).loadFrom(it.compressedFilePath, true)
        }else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
            findViewById<ImageView>(R.id.attachmentViewTravel).loadFrom(it.compressedFilePath, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the photo picker request code, "SELECTED_PHOTOS" its result extra
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                // Each pick replaces the list for the current section instead of appending, so
                // reopening the picker drops that section's earlier selection.
                modlist = ArrayList()
                // A missing extra is treated as an empty selection, so no task runs and the list
                // is left empty.
                modlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                // One compression task starts per selected photo and each result calls the
                // listener, so with several photos the view for that section ends up showing
                // whichever result arrives last.
                modlist.forEach {
                    CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, it)).execute()
                }
            }else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                chargeslist = ArrayList()
                chargeslist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                chargeslist.forEach {
                    CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, it)).execute()
                }
            } else if (attachmentType== ATTACHMENTTYPE.HOTEL_STAY) {
                hotellist = ArrayList()
                hotellist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                hotellist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
                giftlist = ArrayList()
                giftlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                giftlist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
                otherlist = ArrayList()
                otherlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                otherlist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                travellist = ArrayList()
                travellist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                travellist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the default handling runs, with no request code given extra handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun openDatePickerTo() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.toDate).text = date
                // The tag stores the same date string as the label so it can be read back apart
                // from the displayed text.
                findViewById<MaterialButton>(R.id.toDate).setTag(date)
            }
        })
        // With the normal option checked the picker limits the latest date; any other choice,
        // including none checked, leaves the range open.
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun openDatePickerFrom() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.fromDate).text = date
                findViewById<MaterialButton>(R.id.fromDate).setTag(date)
            }
        })
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun biilsAttachmentVisibiblity() {
        // Bill attachment rows for gift and other follow their checkboxes: shown when checked,
        // gone when unchecked; the listener fires only on later changes, not for the current
        // state.
        findViewById<AppCompatCheckBox>(R.id.billedGift)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                }
            }
        findViewById<AppCompatCheckBox>(R.id.billedOther)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                }
            }
    }

    private fun getTransportTypes(dialog1: Dialog, travelModel: TravelAllowanceAdapter.TravelModel) {
        // The request is held in the composite disposable so it can be disposed together with the
        // others; the network call runs on the io scheduler and the results are handled on the
        // main thread, where the dialog spinner is updated.
        disposable.add(
            APIService.employeeApi.transportModes(
                SessionPrefs.getInstance().adminId
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { response ->
                    if (response?.transportationMode != null) {
                        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,response.transportationMode!!)
                        dialog1.findViewById<Spinner>(R.id.modeOfTransportation).adapter = adapter
                        // Both preset values are applied in order, so a non-empty
                        // mode_transportation on allowanceModel overrides the travel item's own
                        // mode.
                        if (!TextUtils.isEmpty(travelModel.mode)){
                            LPLUtils.setSpinnerText(dialog1.findViewById(R.id.modeOfTransportation),travelModel.mode)
                        }
                        if (!TextUtils.isEmpty(allowanceModel?.mode_transportation)){
                            LPLUtils.setSpinnerText(dialog1.findViewById(R.id.modeOfTransportation),allowanceModel?.mode_transportation)
                        }
                    } else {
                        Toast.makeText(this, "Unable to get Transportation Modes.", Toast.LENGTH_SHORT).show()
                    }
                },
                { e ->
                    Log.e(TAG, "getTransportTypes: ", e)
                    // IOException shows the no-internet message; any other error shows its
                    // localized message.
                    if (e is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        );
    }
    private fun getCharges(dialog1: Dialog, chargesModel: ChargesModel) {
        // Here observeOn comes before subscribeOn; the subscription still runs on io and callbacks
        // still arrive on the main thread.
        disposable.add(
            APIService.employeeApi.getListByTable("allowance_charges","","","",null,null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    { model ->
                        if (model != null) {
                            // The spinner is filled only when success is "1" and data is
                            // non-empty; otherwise the server message is shown as a toast.
                            if (model.success == "1" && model.data!=null && model.data?.isNotEmpty() == true) {
                                val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,model.data!!)
                                dialog1.findViewById<Spinner>(R.id.chargesSpn).adapter = adapter
                                if (!TextUtils.isEmpty(chargesModel.charges)){
                                    LPLUtils.setSpinnerText(dialog1.findViewById(R.id.chargesSpn),chargesModel.charges)
                                }
                            }else{
                                Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Log.d(TAG, "unexpected error occurred")
                            // A null body still shows a toast, with no text.
                            Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                        }
                    },
                    { e ->
                        Log.e(TAG, e.message, e)
                        if (e is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
        )
    }
    private fun onRejectClick() {
        val reasonPopUp = Dialog(this)
        reasonPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reasonPopUp.setContentView(R.layout.popup_reason)
        val window = reasonPopUp.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val closeBtn = reasonPopUp.findViewById<ImageView>(R.id.closeBtn)
        val reasonTxt = reasonPopUp.findViewById<EditText>(R.id.reasonTxt)
        val submit = reasonPopUp.findViewById<Button>(R.id.submitBtn)
        val cancelBtn = reasonPopUp.findViewById<Button>(R.id.cancelBtn)
        closeBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }
        cancelBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }
        submit.setOnClickListener {
            // An empty reason blocks submission; whitespace alone is not empty and passes.
            if (TextUtils.isEmpty(reasonTxt.text.toString())){
                Toast.makeText(this, "Enter Reason", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Status "2" with the reason is sent for rejection; the result goes to AllowanceRejectCallback.
            // The popup is not dismissed here and the button stays active, so repeated taps send
            // repeated requests.
            APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id,"2",reasonTxt.text.toString()).enqueue(
                AllowanceRejectCallback(this)
            )
        }
        reasonPopUp.show()
    }

    private fun onAcceptClick() {
        val reasonPopUp = Dialog(this)
        reasonPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reasonPopUp.setContentView(R.layout.popup_acceptance)
        val window = reasonPopUp.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val closeBtn = reasonPopUp.findViewById<ImageView>(R.id.closeBtn)
        val declaredBtn = reasonPopUp.findViewById<Button>(R.id.submitBtn)
        closeBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }

        declaredBtn.setOnClickListener {
            // Status "1" with an empty reason marks acceptance; the result goes to AllowanceAcceptCallback,
            // and the button is not disabled after a tap.
            APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id,"1","").enqueue(
                AllowanceAcceptCallback(this)
            )
        }
        reasonPopUp.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item returns true, so it is reported as handled; only home goes back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Back always finishes with RESULT_OK carrying position (-1 unless set) and the current
     * status, so the caller can update that row even if nothing changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position",position)
        intent.putExtra("status",allowanceModel?.status)
        setResult(Activity.RESULT_OK,intent)
        finish()

    }

    companion object {
        private const val TAG = "IchhapurtiAllowance"
    }
}
