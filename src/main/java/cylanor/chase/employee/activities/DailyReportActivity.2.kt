package cylanor.chase.employee.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_daily_report.*
import java.util.Calendar
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.databinding.ActivityDailyReportBinding
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.vmClasses.DailyRportVM

class DailyReportActivity : BaseActivity(), DailyReportContract {

    private lateinit var dailyRportVM: DailyRportVM
    private lateinit var binding: ActivityDailyReportBinding

    private var rxPermissions: RxPermissions? = null
    private var appointmentList: AppointmentList? = null
    private var action: String? = null
    private var meetingInLocationn: String? = null
    private var meetingInLatt: String? = null

    private var meetingInLonn: String? = null
    private var meetingInTimee: String? = null
    private var meetingOutLocationn: String? = null
    private var meetingOutLatt: String? = null
    private var meetingOutLonn: String? = null
    private var meetingOutTimee: String? = null
    private var meetingInDonee: Boolean? = null
    private var meetingOutDonee: Boolean? = null
    private var companyName: String? = null
    private var clientId: String? = null
    private var search: String? = ""
    private var clientListModel: ClientListResponse.ClientListModel? = null

    private val onPickImage: ((String) -> Unit) = {
    }

    private var sDiscountType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = intent.getStringExtra("userId")
        meetingInLocationn = intent.getStringExtra("meetingInLocationn")
        meetingInLatt = intent.getStringExtra("meetingInLatt")
        meetingInLonn = intent.getStringExtra("meetingInLonn")
        meetingOutLocationn = intent.getStringExtra("meetingOutLocationn")
        meetingOutLatt = intent.getStringExtra("meetingOutLatt")
        meetingOutLonn = intent.getStringExtra("meetingOutLonn")
        meetingInDonee = intent.getBooleanExtra("meetingInDonee", false)
        meetingOutDonee = intent.getBooleanExtra("meetingOutDonee", false)
        meetingInTimee = intent.getStringExtra("meetingInTimee")
        meetingOutTimee = intent.getStringExtra("meetingOutTimee")
        companyName = intent.getStringExtra("companyName")

        clientId = intent.getStringExtra("customerid")

        clientListModel = intent.getParcelableExtra("clientListModel")
        action = intent.action
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_daily_report) as ActivityDailyReportBinding
        // Defaults to the first discount_type entry until the spinner reports a selection. This
        // means calculateAmount never runs with this value unset.
        sDiscountType = resources.getStringArray(R.array.discount_type)[0]
        rxPermissions = RxPermissions(this)

        appointmentList = intent.getParcelableExtra("model")
        val appointmentId = intent.getStringExtra("appointmentId")

        // The binding must exist before this point, because the view model takes binding.root, the
        // radio group, the meeting buttons and the quantity and product views. Its callback sends
        // appointment detail changes to the radio-button handler.
        dailyRportVM =
            DailyRportVM(
                this,
                this,
                binding.root,
                appointmentList,
                action,
                binding.radioGroup,
                binding.btnMeetingI,
                binding.btnMeetingOut,
                userId,
                quantity,
                customSpn
            ) {
                radioButonsFunctionofAppointmentDetails(it)
            }
        // Runs after the view model is created. The appointment id, if one was passed, is applied
        // only after this step.
        setQuickApptData()

        // The id is forwarded only when the intent carried one. Otherwise the view model keeps its
        // own value.
        appointmentId?.let {
            dailyRportVM.setAppointmentId(it)
        }

        binding.handler = dailyRportVM
        // Starts each screen with an empty document-path list.
        dailyRportVM.setDocPaths(ArrayList())
        binding.companyName.clearFocus()



        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Admins do not see the company detail title, and the screen title is set to "Appointment
        // Detail".
        if (SessionPrefs.getInstance().isAdmin) {
            binding.titleCompanyDetail.visibility = View.GONE
            title = "Appointment Detail"
        } else
            binding.titleCompanyDetail.visibility = View.VISIBLE


        viewProducBtn.setOnClickListener {
            startActivity(Intent(this, ProductViewActivity::class.java))

        }
        nextDate.setOnClickListener {
            DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val c = Calendar.getInstance()
                    c.set(Calendar.YEAR, year)
                    c.set(Calendar.MONTH, monthOfYear)
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val datenow = c.timeInMillis

                    // A negative day count means the picked date is before today. The alert is
                    // shown and neither the label nor the stored dates change.
                    val day: Long = LPLUtils.daysBetween(datenow)
                    if (day < 0) {
                        showAlert("Date should not be less than Today")
                        return@OnDateSetListener
                    }
                    // The same millis value is kept in two forms: "dd-MM-yyyy" for display and
                    // "yyyy-MM-dd" in timeStampNextDate.
                    nextDateTV.text =
                        "" + Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                    timeStampNextDate =
                        "" + Utilities.changefromDateToServerDate(datenow.toString(), "yyyy-MM-dd")
                    val appointmentCalendar = Calendar.getInstance()
                    // Stores the chosen day for the appointment. The month index from the picker
                    // is zero-based, the same as Calendar.MONTH, so it is passed through
                    // unchanged.
                    appointmentCalendar[year, monthOfYear] = dayOfMonth
                    appointmentDate.set(appointmentCalendar.timeInMillis)
                },
                Utilities.currentYear,
                Utilities.currentMonth,
                Utilities.currentDay
            ).show()
        }
        nextTime.setOnClickListener {
            // If "NOON" appears in appointmentTime, its index picks a fixed offset added to the
            // time now shown in nextTimeTV, and no picker opens. Index 0 adds 3600000 ms (1 h),
            // index 1 adds 7200000 ms (2 h), and index 2 adds 10800000 ms (3 h). Any higher index
            // changes nothing before the display is refreshed.
            val position: Int = appointmentTime.indexOf("NOON")
            if (position >= 0) {
                if (position == 0) {
                    appointmentTime = getTimeStampTime(
                        3600000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                } else if (position == 1) {
                    appointmentTime = getTimeStampTime(
                        7200000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                } else if (position == 2) {
                    appointmentTime = getTimeStampTime(
                        10800000,
                        getTimeStampTime(0, LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString()))
                    )
                }
                val finalTimeStamp = finalTimeStamp
                nextTimeTV.text = Utilities.change24HrsTimeTo12hrs(finalTimeStamp)
                // Recomputed from the 12-hour text just written, so appointmentDate holds the same
                // time the user sees.
                appointmentDate.set(
                    getTimeStampTime(
                        0,
                        LPLUtils.convert24HoursTimeStamp(nextTimeTV.text.toString())
                    )
                )
                // Returns early so the manual time picker below is not shown when the time was
                // derived from "NOON".
                return@setOnClickListener
            }
            val mMinute = c[Calendar.MINUTE]
            val mHour = c[Calendar.HOUR_OF_DAY]
            // The final false argument makes the picker use the 12-hour clock. The chosen hour and
            // minute are stored in appointmentDate and also shown as 12-hour text.
            val timePickerDialog = TimePickerDialog(
                this,
                OnTimeSetListener { _, _hour, _minute ->
                    appointmentDate.set(getTimeStampTime(0, LPLUtils.convertToTimeStamp(_hour, _minute)))
                    nextTimeTV.text = Utilities.change24HrsTimeTo12hrs(
                        LPLUtils.convert24HourFormat(
                            LPLUtils.convertToTimeStamp(
                                _hour,
                                _minute
                            )
                        )
                    )
                },
                mHour,
                mMinute,
                false
            )
            timePickerDialog.show()

        }
        productText.setOnClickListener {
            startActivity<MultiProductSelectionByProductClassActivity> {
                // A reschedule shows the products already attached to the appointment. Any other
                // action shows the products loaded for this screen.
                putParcelableArrayListExtra(
                    AppConstants.ALL_PRODUCT,
                    if (action == "RESCHEDULE_APPOINTMENT_ACTION") appointmentList?.clientProduct else productArrayList
                )
                putExtra(
                    DetailsActivity.Companion.CONTACT_KEY,
                    if (dailyRportVM.clientListModel == null) {
                        appointmentList?.clientContact ?: binding.contactNumber.text.toString()
                    } else dailyRportVM.clientListModel?.clientMobileNumber
                        ?: binding.contactNumber.text.toString()
                )
            }
        }

        customSpn.setOnClick {
            ProductSpinnerActivity.start(this@DailyReportActivity, null, null)
        }

        getProducts()
        // Existing appointment details set the radio buttons from those details. Otherwise the
        // default radio handling applies.
        if (dailyRportVM.appointmentDetails != null)
            radioButonsFunctionofAppointmentDetails(dailyRportVM.appointmentDetails) else
            radioBtnsFunction()
        probableDate.setOnClickListener { v: View? ->
            DatePickerDialog(
                this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    probableDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        }
        chequeDate.setOnClickListener { v: View? ->
            DatePickerDialog(
                this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    chequeDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        }
        nextChequeDate.setOnClickListener(View.OnClickListener { v: View? ->
            DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val c = Calendar.getInstance()
                    c[year, monthOfYear] = dayOfMonth
                    val datenow = c.timeInMillis
                    // Same past-date rule as nextDate: a date before today is rejected and the
                    // label keeps its old value.
                    val day: Long = LPLUtils.daysBetween(datenow)
                    if (day < 0) {
                        showAlert("Date should not be less than Today")
                        return@OnDateSetListener
                    }
                    nextChequeDateTV.text =
                        Utilities.changefromDateToServerDate(datenow.toString(), "dd-MM-yyyy")
                }, Utilities.currentYear, Utilities.currentMonth, Utilities.currentDay
            ).show()
        })


        // Quantity, discount and discount type all recompute the amount, so every edit to any of
        // them updates the total right away.
        quantity.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                calculateAmount()
            }

        })

        discount.addTextChangedListener(object : MyTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                calculateAmount()
            }

        })


        callConcernedPerson.setOnClickListener {
            // Does nothing when the field is absent. The drop-down is closed first so it does not
            // stay over the dialer.
            if (populateAutoCompleteTV == null) return@setOnClickListener

            if (policyArrayList != null) {
                populateAutoCompleteTV.dismissDropDown()
            }
            openDialer(populateAutoCompleteTV.text.toString())
        }

        discountType.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A selected item that is not a String sets the type to null before the amount is
                // recomputed.
                sDiscountType = parent?.selectedItem as? String
                calculateAmount()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Restores the saved discount type from the appointment. If no appointment was passed, the
        // value is null.
        LPLUtils.setSpinnerText(discountType, appointmentList?.discountType)
        autoCompleteCompanyName.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Each edit of the company name starts a new client list request using the current
                // text.
                search = autoCompleteCompanyName.text?.toString()
                getClientList()
            }

        })

        country.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = arrayListOf("INDIA")
                onTextRetreive = {
                    country.setText(it)
                }
            }
        }
        state.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                // Choosing a state loads its districts, and choosing a district loads its
                // villages. This keeps each list matched to the level above it.
                list = stateList
                onTextRetreive = {
                    state.setText(it)
                    getDistrict(state)
                }
            }
        }
        district.setOnClickListener {

            StringListDialog(this@DailyReportActivity).show {
                list = districtList
                onTextRetreive = {
                    district.setText(it)
                    getVillage(district)
                }
            }
        }
        village.setOnClickListener {

            StringListDialog(this@DailyReportActivity).show {
                list = villageList
                onTextRetreive = {
                    village.setText(it)
                }
            }
        }

        // Any change in this group refreshes the dependent fields without appointment details.
        callDetailsAsPerPlan.setOnCheckedChangeListener { _, checkedId ->
            radioButonsFunctionofAppointmentDetails(null)
        }

        rshNameTV.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = rshEmployeeList
                onTextRetreive = {
                    rshNameTV.setText(it)
                    rshEmpId = getEmpIdFormEmployee(rshNameTV)
                    loadASMData()
                }
            }
        }
        asmNameTV.setOnClickListener {
            StringListDialog(this@DailyReportActivity).show {
                list = employeeList
                onTextRetreive = {
                    asmNameTV.setText(it)
                    asmEmpId = getEmpIdFormEmployee(asmNameTV)
                }
            }
        }


        // All four attachment widgets share one pick callback. Uploads are wired separately below.
        establishmentAttachmentWidget.onPickImage = onPickImage
        aadharNoAttachmentWidget.onPickImage = onPickImage
        chequeAttachmentWidget.onPickImage = onPickImage

        mainAttachmentWidget.onPickImage = onPickImage


        gstStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions 0 and 1 hide the number field. Position 2 shows it, and position 3
                // shows it with the "Registered Number" hint. The same mapping is used for FSSAI
                // and shop establishment.
                when (position) {
                    1 -> {
                        gstNumberLayout.visibility = View.GONE
                    }
                    2 -> {
                        gstNumberLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        gstNumberLayout.visibility = View.VISIBLE
                        gstNumberLayout.hint = "Registered Number"
                    }
                    else -> {
                        gstNumberLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        fssaiStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    1 -> {
                        fssaiLayout.visibility = View.GONE
                    }
                    2 -> {
                        fssaiLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        fssaiLayout.visibility = View.VISIBLE
                        fssaiLayout.hint = "Registered Number"
                    }
                    else -> {
                        fssaiLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        shopEstablishmentStatus.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    1 -> {
                        shopEstablishmentLayout.visibility = View.GONE
                    }
                    2 -> {
                        shopEstablishmentLayout.visibility = View.VISIBLE
                    }
                    3 -> {
                        shopEstablishmentLayout.visibility = View.VISIBLE
                        shopEstablishmentLayout.hint = "Registered Number"
                    }
                    else -> {
                        shopEstablishmentLayout.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

            // Checked once during creation. Later changes to isIchhaPurti do not switch these
            // views back. In this mode cash is hidden, online is labelled "IMPS/RTGS", and the
            // shared interested/registration sections are hidden.
            if (dailyRportVM.isIchhaPurti.get() == true){
               outletType.visibility = View.VISIBLE
                cash.visibility = View.GONE
                online.text = "IMPS/RTGS"

                commonForInterestedRegDone1.visibility = View.GONE
                commonForInterestedRegDone2.visibility = View.GONE
                notInterestedTextLayout.visibility = View.GONE
            }else{
                outletType.visibility = View.GONE
                cash.visibility = View.VISIBLE
                online.text = "Online"

                commonForInterestedRegDone1.visibility = View.VISIBLE
                commonForInterestedRegDone2.visibility = View.VISIBLE
            }

        getSubEmployees()

        // Each attachment type is uploaded with its own type key. A null file is ignored.
        establishmentAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "establish_attachment")
            }
        }
        aadharNoAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "adhhar_attachment")
            }
        }
        chequeAttachmentWidget?.onAddImage = {
            it?.let {
                saveAttachmentApi(file = it, type = "cheque_attachment")
            }
        }
        mainAttachmentWidget?.onAddImage = { it ->
            it?.let {
                // The main attachment is compressed first. Its result is then handled by the
                // listener, not uploaded directly.
                CompressImageTask(listener = listener, handler = this, inputPath = it).execute()
            }
        }
    }

}
