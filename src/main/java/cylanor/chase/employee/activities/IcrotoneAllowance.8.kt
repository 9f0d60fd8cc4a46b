package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.button.MaterialButton
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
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
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

class IcrotoneAllowance : BaseActivity(),DailyReportContract{
    private var employeeModel: EmployeeModel? = null

    private var rxPermission: RxPermissions? = null
    /**
     * Holds the network and permission subscriptions started by this screen.
     */
    private val disposable = CompositeDisposable()

    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var travellist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    var allowanceModel: AllowanceModel? = null
    private var position = -1

    var docPaths = ArrayList<Uri>()
    /**
     * The six kinds of expense that can carry attachments, matching the six Uri lists above.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE, GIFT, OTHERS, CHARGES, HOTEL_STAY, TRAVEL
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }



    private fun openDatePickerTo() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.toDate).text = date
                // The tag keeps the picked date string alongside the visible text, so it can be
                // read from the button later.
                findViewById<MaterialButton>(R.id.toDate).tag=date
            }
        })
        // When "normal" is selected in advacnceOrNormal, the picker's maximum date is limited.
        // Other choices leave the range open.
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
                // The tag keeps the picked date string alongside the visible text, so it can be
                // read from the button later.
                findViewById<MaterialButton>(R.id.fromDate).tag=date
            }
        })
        // The same limit as the to-date picker, so both ends of the range follow one rule.
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Each billed checkbox shows its attachment area when checked. GONE rather than INVISIBLE
     * removes the space the area took up.
     */
    private fun biilsAttachmentVisibiblity() {

        findViewById<AppCompatCheckBox>(R.id.billedGift).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
            }
        }

        findViewById<AppCompatCheckBox>(R.id.billedOther).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
            }
        }
    }


    private fun getTransportTypes(dialog: Dialog, travelAllowanceAdapter : TravelAllowanceAdapter.TravelModel) {
        disposable.add(
                APIService.getEmployeeApi()
                        .transportModes(SessionPrefs.getInstance().adminId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            val transportationMode = response?.transportationMode
                            // A null list gets a toast. An empty list still builds an adapter,
                            // which leaves the spinner with no entries.
                            if (transportationMode != null) {
                                val adapter = ArrayAdapter(this@IcrotoneAllowance, android.R.layout.simple_list_item_1,
                                        transportationMode)
                                // The adapter must be set before setSpinnerText, because the
                                // selection is looked up among the adapter's items.
                                dialog.findViewById<Spinner>(R.id.modeOfTransportation).adapter = adapter as SpinnerAdapter
                                if (!TextUtils.isEmpty(travelAllowanceAdapter.mode)) {
                                    LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.modeOfTransportation),travelAllowanceAdapter.mode)
                                }
                                // This runs after the adapter's mode, so when both are set the
                                // saved allowance's mode decides the final selection.
                                if(!TextUtils.isEmpty(allowanceModel?.mode_transportation)){
                                    LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.modeOfTransportation),allowanceModel?.mode_transportation)
                                }
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, "Unable to get Transportation Modes.", Toast.LENGTH_SHORT)
                                        .show()
                            }
                        }, { throwable ->
                            Log.e("IcrotoneAllowance", "getTransportTypes: ", throwable)
                            // An IOException is treated as a connectivity problem and shows the
                            // no-internet text. Any other error shows its own message.
                            if (throwable is IOException) {
                                Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, throwable.localizedMessage, Toast.LENGTH_SHORT)
                                        .show()
                            }
                        })
        )
    }

    private fun getCharges(dialog: Dialog, chargesModel: ChargesModel) {
        disposable
                .add(APIService.getEmployeeApi()
                        .getListByTable("allowance_charges", "", "", "", null, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ model ->
                            if (model != null) {
                                // A list is shown only when success is "1" and data is non-empty.
                                // Any other reply shows the server's message instead.
                                if (model.success == "1" && model.data != null && !model.data.isEmpty()) {
                                    val adapter = ArrayAdapter(this@IcrotoneAllowance, android.R.layout.simple_list_item_1,
                                            model.data)
                                    dialog.findViewById<Spinner>(R.id.chargesSpn).adapter = adapter as SpinnerAdapter
                                    if (!TextUtils.isEmpty(chargesModel.charges)) {
                                        LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.chargesSpn),chargesModel.charges)
                                    }
                                } else {
                                    Toast.makeText(this@IcrotoneAllowance, model.message, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Log.d("IcrotoneAllowance", "unexpected error occurred")
                                Toast.makeText(
                                        this@IcrotoneAllowance,
                                        null,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, {
                            // The same error split as in getTransportTypes: IOException maps to
                            // the no-internet text, anything else to the throwable's message.
                            Log.e("IcrotoneAllowance", it.message, it)
                            if (it is IOException) {
                                Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, it.localizedMessage, Toast.LENGTH_SHORT)
                                        .show()
                            }
                        })
                )
    }

    // Asks for a reason and rejects the allowance
    private fun onRejectClick() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_reason)

        val window: Window? = dialog.window
        val layoutParams = window?.attributes

        // The window's attributes object is changed in place to widen the dialog to the screen
        // width.
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

        val fullView = dialog.findViewById<ImageView>(R.id.full_view)
        val reasonEd = dialog.findViewById<EditText>(R.id.edit_textField)
        val okBtn = dialog.findViewById<Button>(R.id.ok)
        val cancelBtn = dialog.findViewById<Button>(R.id.textView)

        // Tapping the full_view image closes the dialog without sending anything.
        fullView.setOnClickListener {
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }


        okBtn.setOnClickListener {
            // A blank reason stops the request, so a rejection is never sent without text.
            if(TextUtils.isEmpty(reasonEd.text.toString()))
            {
                Toast.makeText(this@IcrotoneAllowance,"Enter Reason",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Status "2" marks the allowance as rejected and carries the typed reason.
            APIService.getEmployeeApi().updateAllowanceStatus(allowanceModel?.id,"2",reasonEd.text.toString()).enqueue(
                    IcrotoneAllowanceRejectCallback(this)
            )
        }
        dialog.show()
    }

    // Accepts the allowance
    private fun onAcceptClick() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_acceptance)

        val window: Window? = dialog.window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

        val fullView = dialog.findViewById<ImageView>(R.id.full_view)
        val okBtn = dialog.findViewById<Button>(R.id.ok)

        // Tapping the full_view image closes the dialog without sending anything.
        fullView.setOnClickListener {
            dialog.dismiss()
        }


        okBtn.setOnClickListener {
            // Status "1" marks the allowance as accepted, and the reason is sent as an empty
            // string.
            APIService.getEmployeeApi().updateAllowanceStatus(allowanceModel?.id,"1","").enqueue(
                    IcrotoneAllowanceAcceptCallback(this)
            )
        }
        dialog.show()
    }

    /**
     * Every menu item is reported as handled. Only the home item has an action, which is to leave
     * through the same path as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * The caller gets back the list position and the current status so it can refresh that one
     * row. RESULT_OK is sent on every back press, even when nothing changed, and position stays -1
     * unless it is set elsewhere.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("status", allowanceModel?.status)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClickAttachment() {
        // If rxPermission is null, nothing is requested and no picker opens. The photo picker
        // opens only once storage read access is granted.
        val permission = rxPermission?.request(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission?.subscribe {
            if (it) {
                photoPicker()
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
            }
        }?.let {
            // The subscription goes into disposable so it is held with the activity's other
            // requests.
            disposable.add(it)
        }
    }

    private fun photoPicker() {
        docPaths = ArrayList<Uri>()
        modlist = ArrayList()
        chargeslist = ArrayList()
        giftlist = ArrayList()
        otherlist = ArrayList()
        travellist = ArrayList()
        hotellist = ArrayList()
        // Every list and docPaths are replaced before the picker opens, so a new pick always
        // starts empty and earlier picks are dropped rather than merged. At most 8 photos can be
        // chosen per pick.
        FilePickerBuilder.getInstance().setMaxCount(8)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.LibAppTheme).pickPhoto(this)

    }


    /**
     * The three start helpers differ by intent action: "addAllowance" has no model, while "view"
     * and "updateAllowance" carry the chosen AllowanceModel under "model". Every helper passes
     * employeeModel.
     */
    companion object {
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val i = Intent(context, IcrotoneAllowance::class.java).apply {
                action = "addAllowance"
                putExtra("employeeModel", employeeModel)
            }

            context.startActivity(i)
        }

        fun startFromAdaptetr(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IcrotoneAllowance::class.java).apply {
                putExtra("model", allowance_model)
                action = "view"
                putExtra("employeeModel", employeeModel)
            }

            context.startActivity(intent)
        }

        fun startFromAdaptetrToUdate(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IcrotoneAllowance::class.java).apply {
                putExtra("model", allowance_model)
                action = "updateAllowance"
                putExtra("employeeModel", employeeModel)
            }
            context.startActivity(intent)
        }
    }

}
