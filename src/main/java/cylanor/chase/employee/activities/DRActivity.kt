/*
 * Runs the pharma daily report form. onCreate wires every picker and button, starts the visit
 * type, work place, product and stockist requests, and for a view or update fills the form from
 * the passed AppointmentList and requests its details by id. Picked values live in this activity's
 * fields, not in the views, and submitReport reads those fields. It sends field-work values only
 * when the status type is Field Work, and order values only when personal order booking is also
 * checked. The meeting in and out state comes from LocationAwareActivity, whose validate and
 * updateMeetingButtons are overridden here. Every Rx request joins one CompositeDisposable, which
 * onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.fenvezo.core.utils.LPLUtils
import com.mirozo.searchdialog.SearchDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_d_r.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.BaseResWp
import cylanor.chase.employee.models.ChemistPojo
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.models.WorkPlace
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker

/**
 * Pharma daily report: a field-work visit (place of work, doctor, chemists, super stockists,
 * products discussed, a personal order at a medical store), a meeting (meeting in and out) or
 * others, sent to add_pharma_daily_status. view and update load the report again by its id.
 */
class DRActivity : LocationAwareActivity() {

    /**
     * The intent action picks the mode. ACTION_VIEW locks the form. ACTION_UPDATE makes submit
     * send the loaded report's id. Any other action, ACTION_QUICK or none, submits a new report
     * with an empty id.
     */
    companion object {
        private const val TAG = "DRActivity"
        const val ACTION_VIEW = "view"
        const val ACTION_UPDATE = "update"
        const val ACTION_QUICK = "quick"

        fun start(context: Context) {
            context.startActivity(Intent(context, DRActivity::class.java))
        }

        /** The quick report from the daily status screen: a new report with no appointment behind it. */
        fun startWithQuickApptData(context: Context) {
            val intent = Intent(context, DRActivity::class.java)
            intent.action = ACTION_QUICK
            context.startActivity(intent)
        }

        /**
         * view and update put the model under the "model" extra that onCreate reads back; a null
         * model opens an empty form in that mode.
         */
        fun view(context: Context, model: AppointmentList?) {
            val intent = Intent(context, DRActivity::class.java)
            intent.putExtra("model", model)
            intent.action = ACTION_VIEW
            context.startActivity(intent)
        }

        fun update(context: Context, model: AppointmentList?) {
            val intent = Intent(context, DRActivity::class.java)
            intent.putExtra("model", model)
            intent.action = ACTION_UPDATE
            context.startActivity(intent)
        }
    }

    /**
     * Set by modelNotNull. validate accepts its doctor name in place of a doctorId, and an update
     * sends its id.
     */
    var appointmentDetails: AppointmentList? = null
    var doctorId: String? = null
    var medicalStoreId: String? = null
    /**
     * modelNotNull fills this only while it is still null, so a value set earlier is not replaced
     * by the model's.
     */
    var workPlaceId: String? = null

    private var action: String? = null
    private val disposable = CompositeDisposable()
    private var workPlaces = ArrayList<WorkPlace>()
    private var doctors = ArrayList<WorkPlace>()
    private var medicalStores = ArrayList<WorkPlace>()
    private var products = ArrayList<ProductListModel>()
    private var stockistList = ArrayList<ChemistPojo>()
    /**
     * Replaced whole by each pickMany result, then handed back to the next pickMany as the current
     * selection; selectedChemists and selectedStockists work the same way.
     */
    private var productsDiscussedList = ArrayList<ProductListModel>()
    private var selectedChemists = ArrayList<ChemistPojo>()
    private var selectedStockists = ArrayList<ChemistPojo>()
    /**
     * Filled by addOrderProduct and from a loaded report. This is a val, so modelNotNull clears it
     * rather than replacing it. submitReport sends it only for field work with personal order
     * booking checked.
     */
    private val orderProducts = ArrayList<RegistrationProduct>()
    /**
     * The product picked for the next order line. addOrderProduct requires it and sets it back to
     * null after adding the line.
     */
    private var orderProductId: String? = null
    /**
     * Local paths of images added in this session, each sent as an attachment[] part. Attachments
     * loaded from a report go to the widget only, not into this list.
     */
    private val attachmentPaths = ArrayList<String>()
    /**
     * Raw picker values sent on submit, while the text views show formatted copies. Both stay
     * empty strings until a picker or a loaded report sets them.
     */
    private var nextDateValue = ""
    private var nextTimeValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_d_r)
        action = intent.action
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = when (action) {
            ACTION_VIEW -> getString(R.string.jf_view_daily_status)
            ACTION_UPDATE -> getString(R.string.jf_update_daily_status)
            else -> getString(R.string.jf_add_daily_status)
        }

        // The resource list stays the default until getVisitTypes swaps the adapter. Each
        // selection runs handleStatusType to show or hide the field-work and meeting sections.
        statusType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.jf_dr_status_types).toMutableList())
        statusType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = handleStatusType()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        personalOrderBooking.setOnCheckedChangeListener { _, checked -> layoutOrder.visibility = if (checked) View.VISIBLE else View.GONE }

        // Each dialog gets the list held at click time; a click before the list request answers
        // shows the empty starting list.
        placeOfWork.setOnClickListener { SearchDialog(this, workPlaces, getString(R.string.jf_select_place_of_work), null, DRActivityGetWorkPlaces11(this)).showDialog() }
        nameOfDr.setOnClickListener { SearchDialog(this, doctors, getString(R.string.jf_select_doctor), null, DRActivityGetDoctors11(this)).showDialog() }
        medicalStore.setOnClickListener { SearchDialog(this, medicalStores, getString(R.string.jf_select_medical_store), null, DRActivityGetMedicalStores11(this)).showDialog() }
        chemists.setOnClickListener {
            // The chemists visited are medical stores of the place of work, tagged with the meeting-in location
            val stores = medicalStores.map { ChemistPojo(it.id, it.name, meetingInLocation.get(), meetingInLon.get(), meetingInLat.get()) }
            FormFields.pickMany(this, getString(R.string.jf_select_chemists), stores, selectedChemists, { it.chemistId }) {
                selectedChemists = it
                // joinToString uses each item's toString, so picking two chemists shows them as
                // "A, B".
                chemists.setCustomSpinnerText(it.joinToString(", "))
            }
        }
        viewChemists.setOnClickListener { ViewChemistActivity.start(this, selectedChemists) }
        stockists.setOnClickListener {
            FormFields.pickMany(this, getString(R.string.jf_select_stockists), stockistList, selectedStockists, { it.chemistId }) {
                selectedStockists = it
                stockists.setCustomSpinnerText(it.joinToString(", "))
            }
        }
        productsDiscussed.setOnClickListener {
            FormFields.pickMany(this, getString(R.string.jf_select_products_discussed), products, productsDiscussedList, { it.id }) {
                productsDiscussedList = it
                productsDiscussed.setCustomSpinnerText(it.joinToString(", "))
            }
        }
        orderProduct.setOnClickListener {
            FormFields.pickOne(this, getString(R.string.select_Product), products) {
                orderProductId = it.id
                orderProduct.setCustomSpinnerText(it.name)
            }
        }
        addProduct.setOnClickListener { addOrderProduct() }
        meetingIn.setOnClickListener { onMeetingCheckIn(it) }
        meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        // The raw date string is kept for the request, and only its formatted form is shown.
        nextDate.setOnClickListener {
            val picker = MyDatePicker()
            picker.setDateLimited(true)
            picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    nextDateValue = date
                    nextDate.text = M.getFormattedDate(date)
                }
            })
            picker.show(supportFragmentManager, "date")
        }
        nextTime.setOnClickListener {
            val picker = MyTimePicker()
            picker.setTimePickerResultListener(object : MyTimePicker.TimePickerResultListener() {
                override fun onTimeSelect(time: String) {
                    nextTimeValue = time
                    nextTime.text = M.getFormattedTime(time)
                }
            })
            picker.show(supportFragmentManager, "time")
        }
        attachmentWidget.setOnAddImage { attachmentPaths.add(it) }
        // A failed validate has already shown its toast, so nothing is sent.
        submit.setOnClickListener { if (validate()) submitReport() }

        // The four list requests run in parallel and answer in any order. Their callbacks are
        // posted to the main thread, so they run after onCreate returns. By then the model below
        // has already set workPlaceId for getWorkPlaces to use.
        getVisitTypes()
        getWorkPlaces()
        getProducts()
        getStockists()

        // A report from the list is loaded again by its id
        val model = intent.getParcelableExtra<AppointmentList>("model")
        // The parcelled model fills the form at once; a model with no id is shown as it came, with
        // no detail request.
        if (model != null) {
            modelNotNull(model)
            if (model.id != null) {
                val dialog = LPLUtils.showProgress(this)
                // This Retrofit call is enqueued outside the CompositeDisposable, so onDestroy
                // does not cancel it.
                APIService.getEmployeeApi().appointmentDetail(model.id!!).enqueue(DRActivityAppointmentDetail1(dialog, this))
            }
        }
        // FormFields.lock covers the root, and the pickers and buttons are also disabled one by
        // one. updateMeetingButtons keeps the meeting buttons off in view mode as well.
        if (action == ACTION_VIEW) {
            FormFields.lock(root)
            listOf(statusType, placeOfWork, nameOfDr, chemists, stockists, productsDiscussed, personalOrderBooking, medicalStore,
                orderProduct, addProduct, meetingIn, meetingOut, nextDate, nextTime).forEach { it.isEnabled = false }
            attachmentWidget.setCanAdd(false)
            submit.hide()
        }
    }

    /** Shows the report: the status type, the field-work names, the meeting and the rest. */
    fun modelNotNull(model: AppointmentList) {
        // Clears orderProducts and the attachment widget before refilling them, so a second call
        // for the same report does not duplicate entries.
        appointmentDetails = model
        if (!TextUtils.isEmpty(model.status_type)) LPLUtils.setSpinnerText(statusType, model.status_type)
        if (workPlaceId == null) workPlaceId = model.work_place_id
        placeOfWork.setCustomSpinnerText(model.work_place)
        nameOfDr.setCustomSpinnerText(model.doctor)
        // Only the string "1" checks the box; any other value, or null, leaves it unchecked and
        // hides the order layout.
        personalOrderBooking.isChecked = "1" == model.personal_order_booking
        remarks.setText(model.remarks)
        // The meeting-in state is taken only when the time passes the null check; otherwise
        // meetingInDone stays unset and Meeting in stays enabled.
        if (!M.isTimeNull(model.status_checkin_time)) {
            meetingInLocation.set(model.status_checkin_address)
            meetingInLat.set(model.status_checkin_latitude)
            meetingInLon.set(model.status_checkin_longitude)
            meetingInTime = model.status_checkin_time ?: ""
            meetingInDone.set(true)
        }
        if (!M.isTimeNull(model.status_checkout_time)) {
            meetingOutLocation.set(model.status_checkout_address)
            meetingOutLat.set(model.status_checkout_latitude)
            meetingOutLon.set(model.status_checkout_longitude)
            meetingOutTime = model.status_checkout_time ?: ""
            meetingOutDone.set(true)
        }
        if (!M.isDateNull(model.nextDate)) {
            nextDateValue = model.nextDate!!
            nextDate.text = M.getFormattedDate(model.nextDate)
        }
        if (!M.isTimeNull(model.nextTime)) {
            nextTimeValue = model.nextTime!!
            nextTime.text = M.getFormattedTime(model.nextTime)
        }
        orderProducts.clear()
        model.productDetails?.let { orderProducts.addAll(it) }
        showOrderProducts()
        // Removes items from index 0 until none are left, which empties the adapter one item at a
        // time.
        attachmentWidget.adapter?.let { adp -> while (adp.itemCount > 0) adp.removeItem(0) }
        attachmentWidget.addList(model.attachments?.map { AttachmentListAdapter.ResumeModel(it.id, it.attachment) }?.let { ArrayList(it) })
        // Refreshes the buttons from the done flags just set above.
        updateMeetingButtons()
    }

    /**
     * Replaces doctors with the rows of the doctors table whose work_place_id matches; a null id
     * is sent as an empty string.
     */
    fun getDoctors(workPlaceId: String?) {
        listByTable("work_place_id", workPlaceId, "doctors") { doctors = it }
    }

    fun getMedicalStores(workPlaceId: String?) {
        listByTable("work_place_id", workPlaceId, "medical_stores") { medicalStores = it }
    }

    private fun getWorkPlaces() {
        // Work places are the work_place rows whose admin_id is the session's realAdminId.
        listByTable("admin_id", SessionPrefs.getInstance().realAdminId, "work_place") { list ->
            workPlaces = list
            // An update or view also loads the doctors and stores of the report's place of work
            if (!TextUtils.isEmpty(workPlaceId)) {
                getDoctors(workPlaceId)
                getMedicalStores(workPlaceId)
            }
        }
    }

    /**
     * Looks up any table by one column. A reply whose success is not "1", or one with null data,
     * yields a new empty list, so onList always gets a non-null list. For example, success "0"
     * empties doctors. A request error skips onList, keeps the old list, and shows showError.
     */
    private fun listByTable(column: String, value: String?, table: String, onList: (ArrayList<WorkPlace>) -> Unit) {
        disposable.add(APIService.getEmployeeApi().getListByTable(column, value ?: "", table)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res: BaseResWp? ->
                onList(if (res != null && "1" == res.success && res.data != null) res.data else ArrayList())
            }, { showError(it) }))
    }

    private fun getVisitTypes() {
        disposable.add(APIService.getEmployeeApi().getVisitTypes("pharma")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val types = res?.data?.mapNotNull { it.visit_type }
                // The admin's own visit types replace the three default ones
                if (!types.isNullOrEmpty()) {
                    statusType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, types)
                    // A new adapter resets the selection, so the loaded report's status type is
                    // selected again.
                    appointmentDetails?.status_type?.let { LPLUtils.setSpinnerText(statusType, it) }
                }
            }, { showError(it) }))
    }

    private fun getProducts() {
        disposable.add(APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> products = res?.data ?: ArrayList() }, { showError(it) }))
    }

    private fun getStockists() {
        disposable.add(APIService.getEmployeeApi().getSuperStockist(SessionPrefs.getInstance().realAdminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> stockistList = res?.data ?: ArrayList() }, { showError(it) }))
    }

    /**
     * Matches ignore case. "Field Work" shows both sections, "Others" hides both, and any other
     * type, such as "Meeting", shows only the meeting section.
     */
    private fun handleStatusType() {
        val type = statusType.selectedItem?.toString() ?: ""
        layoutFieldWork.visibility = if ("Field Work".equals(type, true)) View.VISIBLE else View.GONE
        layoutMeeting.visibility = if ("Others".equals(type, true)) View.GONE else View.VISIBLE
    }

    /**
     * A product and a quantity are required, checked in that order. Discount and amount may be
     * empty strings. After a line is added the inputs are cleared, but discountType keeps its
     * selection.
     */
    private fun addOrderProduct() {
        when {
            TextUtils.isEmpty(orderProductId) -> toast(getString(R.string.select_Product))
            TextUtils.isEmpty(quantity.text) -> toast(getString(R.string.jf_enter_quantity))
            else -> {
                orderProducts.add(RegistrationProduct(orderProductId!!, orderProduct.getText(), quantity.text.toString(),
                    discount.text.toString(), discountType.selectedItem?.toString(), amount.text.toString()))
                orderProductId = null
                orderProduct.setCustomSpinnerText(null)
                quantity.setText("")
                discount.setText("")
                amount.setText("")
                showOrderProducts()
            }
        }
    }

    /**
     * Each order line shows as "name x qty  amount", for example "Syrup x 2  120".
     */
    private fun showOrderProducts() {
        orderedProducts.text = if (orderProducts.isEmpty()) getString(R.string.no_product)
        else orderProducts.joinToString("\n") { "${it.productName} x ${it.quantity}  ${it.amount}" }
    }

    /**
     * Only Field Work has rules: a place of work, then a doctor, given either as a picked doctorId
     * or as the loaded report's doctor name. Every other status type passes.
     */
    override fun validate(): Boolean {
        if ("Field Work".equals(statusType.selectedItem?.toString(), true)) {
            if (TextUtils.isEmpty(workPlaceId)) {
                toast(getString(R.string.jf_select_place_of_work))
                return false
            }
            if (TextUtils.isEmpty(doctorId) && TextUtils.isEmpty(appointmentDetails?.doctor)) {
                toast(getString(R.string.jf_select_doctor))
                return false
            }
        }
        return true
    }

    /**
     * Meeting in is enabled only before a check-in, and Meeting out only between check-in and
     * check-out. Both are off in view mode. The address lines are empty until the matching done
     * flag is true.
     */
    override fun updateMeetingButtons() {
        meetingIn.isEnabled = action != ACTION_VIEW && meetingInDone.get() != true
        meetingOut.isEnabled = action != ACTION_VIEW && meetingInDone.get() == true && meetingOutDone.get() != true
        meetingInAdrs.text = if (meetingInDone.get() == true) getString(R.string.jf_meeting_in_at, M.getFormattedTime(meetingInTime), meetingInLocation.get()) else ""
        meetingOutAddress.text = if (meetingOutDone.get() == true) getString(R.string.jf_meeting_out_at, M.getFormattedTime(meetingOutTime), meetingOutLocation.get()) else ""
    }

    private fun submitReport() {
        // Wraps each value as a text part, sending null as an empty string.
        val p = { text: String? -> M.createPartFromString(text ?: "") }
        val fieldWork = "Field Work".equals(statusType.selectedItem?.toString(), true)
        val order = fieldWork && personalOrderBooking.isChecked
        // For other status types, or with booking unchecked, the order, stockist, product and
        // chemist values go as empty lists and strings.
        val ordered = if (order) orderProducts else ArrayList()
        val chemistsVisited = if (fieldWork) selectedChemists else ArrayList()
        val dialog = LPLUtils.showProgress(this)
        // The parts are positional, so their order must match addPharmaDailyStatus's parameters
        // exactly. Two swapped strings of the same kind would not be caught. The total is the sum
        // of the amounts, with unparsable amounts counted as 0: "120" and "abc" give "120.0".
        disposable.add(APIService.getEmployeeApi().addPharmaDailyStatus(
            p(if (action == ACTION_UPDATE) appointmentDetails?.id else ""),
            p(SessionPrefs.getInstance().userId),
            p(ordered.sumOf { it.amount.toDoubleOrNull() ?: 0.0 }.toString()),
            attachmentPaths.map { M.createPart("attachment[]", it) },
            p("pharma"),
            p(nextTimeValue),
            p(nextDateValue),
            p(meetingInLocation.get()), p(meetingInLat.get()), p(meetingInLon.get()),
            p(meetingOutLocation.get()), p(meetingOutLat.get()), p(meetingOutLon.get()),
            p(remarks.text?.toString()),
            p(ordered.joinToString(",") { DRActivityApiCallToSumitAppt6(it) ?: "" }),
            p(ordered.joinToString(",") { DRActivityApiCallToSumitAppt8(it) ?: "0" }),
            p(ordered.joinToString(",", transform = DRActivityApiCallToSumitAppt9)),
            p(""),
            p(ordered.joinToString(",", transform = DRActivityApiCallToSumitAppt10)),
            p(meetingOutTime), p(meetingInTime),
            p("1"),
            p(if (fieldWork) workPlaceId else ""),
            p(if (fieldWork) doctorId else ""),
            p(""),
            p(if (order) "1" else "0"),
            p(if (fieldWork) selectedStockists.joinToString(",", transform = DRActivityApiCallToSumitApptSelectedSuperStockists1) else ""),
            p(statusType.selectedItem?.toString()),
            p(if (order) medicalStoreId else ""),
            p(chemistsVisited.joinToString(",", transform = DRActivityApiCallToSumitAppt2)),
            p(if (fieldWork) productsDiscussedList.joinToString(",", transform = DRActivityApiCallToSumitAppt1) else ""),
            p(statusType.selectedItem?.toString()),
            p(if (fieldWork) meetingInLat.get() else ""), p(if (fieldWork) meetingInLon.get() else ""), p(if (fieldWork) meetingInLocation.get() else ""),
            p(chemistsVisited.joinToString(",", transform = DRActivityApiCallToSumitAppt3)),
            p(chemistsVisited.joinToString(",", transform = DRActivityApiCallToSumitAppt4)),
            // addresses hold commas, so the chemist locations are joined with "|"
            p(chemistsVisited.joinToString("|", transform = DRActivityApiCallToSumitAppt5)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                // The server message is shown either way; only success "1" closes the screen, so a
                // failure keeps the form for another try.
                toast(res?.message)
                if ("1" == res?.success) finish()
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    /**
     * IOException covers connection failures and shows no_internet; any other error shows its own
     * message.
     */
    private fun showError(e: Throwable) {
        Log.e(TAG, "request failed", e)
        if (e is IOException) SnackBarUtils.show(root, R.string.no_internet) else SnackBarUtils.show(root, e.localizedMessage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, handled or not.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the attachment widget under the "attachment" key.
        attachmentWidget.onActivityResult(requestCode, resultCode, data, "attachment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every pending Rx request, so their callbacks do not run on the destroyed
        // activity.
        disposable.clear()
    }
}
