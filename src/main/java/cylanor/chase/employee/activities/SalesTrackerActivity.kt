/*
 * Collects one sales visit in a data-bound form and posts it as a single multipart request through
 * createSalesAppt. onCreate wires the listeners and starts loading the lookup spinners and the
 * products. It then either fetches earlier sales for the existing-customer picker or, when opened
 * with a sale, fills the form with setData. The status spinner drives which sections
 * handleVisibility shows, while products chosen with addProduct collect in selectedProducts and
 * files in attachmentPaths, and submit sends both. Meeting check-in and check-out state
 * (meetingInDone, meetingInLocation and the like) is written by setData and read by
 * updateMeetingButtons and submit.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivitySalesTrackerBinding
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker

/**
 * Sales visit form: a new or existing customer, the meeting in and out, the visit type, brand,
 * industry and status, the section that the status asks for (next meeting, reason, P.O., payment,
 * material, products of an order), remarks and attachments, sent to create_tracker_sales.
 * startToUpdateData opens a sale of the list to report its progress under the same sale id.
 */
class SalesTrackerActivity : LocationAwareActivity() {

    companion object {
        private const val TAG = "SalesTrackerActivity"
        /**
         * Only startToUpdateData sets this action; onCreate decides between adding and updating by
         * the "sale_list" extra instead.
         */
        private const val ACTION_UPDATE = "update"

        fun start(context: Context) {
            context.startActivity(Intent(context, SalesTrackerActivity::class.java))
        }

        /**
         * If saleList is null, the action is still set but the screen behaves as a new sale.
         */
        fun startToUpdateData(context: Context, saleList: SaleListSub?) {
            val intent = Intent(context, SalesTrackerActivity::class.java)
            intent.putExtra("sale_list", saleList)
            intent.action = ACTION_UPDATE
            context.startActivity(intent)
        }
    }

    /**
     * Null only until onCreate sets it; the helper methods return early while it is null.
     */
    var salesTrackerBinding: ActivitySalesTrackerBinding? = null
    /**
     * submit sends these as the next meeting date and time; null values go out as empty parts.
     */
    var nextDate: String? = null
    var nextTime: String? = null

    private var saleList: SaleListSub? = null
    /**
     * Sent as "1" or "0"; fillCustomer copies a customer only while this is "1".
     */
    private var isExisting = "0"
    private val disposable = CompositeDisposable()
    /**
     * Filled from the sale in setData and by addProduct. viewProducts shows it read-only and does
     * not ask for a result.
     */
    private val selectedProducts = arrayListOf<RegistrationProduct>()
    private var products = ArrayList<ProductListModel>()
    private var product: ProductListModel? = null
    /**
     * Deduplicated in getExistingSales; positions in the existingLists spinner index straight into
     * this list.
     */
    private var existingSales = listOf<SaleListSub>()
    /**
     * File paths; submit sends each one as an "attachment[]" part.
     */
    private val attachmentPaths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySalesTrackerBinding = DataBindingUtil.setContentView(this, R.layout.activity_sales_tracker)
        salesTrackerBinding = binding
        // Present only when opened through startToUpdateData; its presence alone selects update
        // mode, both here and in submit.
        saleList = intent.getParcelableExtra("sale_list")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(if (saleList != null) R.string.jf_update_sale else R.string.jf_add_sale)

        // The form defaults to a new customer; setData overrides this when updating a sale.
        binding.newCustomer.isChecked = true
        binding.existingLists.visibility = View.GONE
        binding.newCustomer.setOnClickListener { setExisting(false) }
        binding.existingCustomer.setOnClickListener { setExisting(true) }
        // The spinner position maps straight into existingSales. getOrNull gives null for a
        // position out of range, and fillCustomer ignores null.
        binding.existingLists.onItemSelectedListener = selected { fillCustomer(existingSales.getOrNull(it)) }
        // Every status selection reruns handleVisibility.
        binding.status.onItemSelectedListener = selected { handleVisibility() }
        binding.meetingI.setOnClickListener { onMeetingCheckIn(it) }
        binding.meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        binding.viewMeetingIn.setOnClickListener { meetingCheckInDetail(it) }
        binding.viewMeetingOut.setOnClickListener { meetingCheckOutDetail(it) }
        binding.nextDate.setOnClickListener {
            val picker = MyDatePicker()
            picker.setDateLimited(true)
            picker.setDatePickerResultListener(SalesTrackerDateSelectListener(this))
            picker.show(supportFragmentManager, "date")
        }
        binding.nextTime.setOnClickListener {
            val picker = MyTimePicker()
            picker.setTimePickerResultListener(SalesTrackerTimeSelectListener(this))
            picker.show(supportFragmentManager, "time")
        }
        binding.customSpn.setOnClickListener {
            // products is filled asynchronously by getProducts, so the picker may still be empty
            // if tapped early.
            FormFields.pickOne(this, getString(R.string.select_Product), products) {
                product = it
                binding.customSpn.setCustomSpinnerText(it.name)
            }
        }
        binding.addProducBtn.setOnClickListener { addProduct() }
        binding.viewProducBtn.setOnClickListener { RegistrationProductsActivity.viewProducts(this, selectedProducts) }
        findViewById<Button>(R.id.addAttachment).setOnClickListener {
            // Offers photo or document picking; the picked files arrive in onActivityResult.
            DialogUtils.attachmentPicker(this, { photoPickerWithPermissionCheck() }, { documentPickerWithPermissionCheck() })
        }
        // Nothing is sent unless validate passes.
        binding.submit.setOnClickListener { if (validate()) submit() }

        // Each lookup maps its entries to strings, and a null data list becomes an empty one. The
        // stored value of the sale being updated, if any, is preselected.
        loadSpinner(binding.typeOfVisit, getString(R.string.jf_select_visit_type), APIService.getEmployeeApi().getVisitTypes("sales").map { r -> r.data?.map { it.toString() } ?: listOf() }, saleList?.visit_type)
        loadSpinner(binding.brands, getString(R.string.jf_select_brand), APIService.getEmployeeApi().getBrandType("brand").map { r -> r.data?.map { it.toString() } ?: listOf() }, saleList?.brand)
        loadSpinner(binding.typeOfIndustry, getString(R.string.jf_select_industry), APIService.getEmployeeApi().getIndustryType("industry").map { r -> r.data?.map { it.toString() } ?: listOf() }, saleList?.industry)
        // Status has no placeholder, so its first real entry is selected and handleVisibility acts
        // on it.
        loadSpinner(binding.status, null, APIService.getEmployeeApi().getStatus("status").map { r -> r.data?.map { it.toString() } ?: listOf() }, saleList?.status)
        // Products and existing sales load alongside the spinner lookups; none of these requests
        // waits for another.
        getProducts()
        // New sales get the existing-customer picker; updates take the customer from the sale
        // instead.
        if (saleList == null) getExistingSales() else setData(saleList!!)
        // Runs after setData so that the button counts products taken from the sale.
        handleViewProduct()
        // Also runs after setData, which may mark both meetings as done.
        updateMeetingButtons()
    }

    /**
     * Adapts a position-only callback to OnItemSelectedListener; a cleared selection does nothing.
     */
    private fun selected(onPick: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** Fills a spinner from a lookup list, with an optional placeholder first, and selects the stored value. */
    private fun loadSpinner(spinner: Spinner, placeholder: String?, source: io.reactivex.Observable<List<String>>, value: String?) {
        // Items arrive on the main thread before the adapter is set; a failure goes to showError
        // and leaves the spinner unfilled.
        disposable.add(source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                spinner.adapter = ArrayAdapter(this, R.layout.item_spinner_text, listOfNotNull(placeholder) + items)
                // The value is selected only after the items exist, so it can be found among them.
                LPLUtils.setSpinnerText(spinner, value)
            }, { showError(it) }))
    }

    private fun setExisting(existing: Boolean) {
        // isExisting is updated before fillCustomer runs, because fillCustomer checks it.
        isExisting = if (existing) "1" else "0"
        salesTrackerBinding?.existingLists?.visibility = if (existing) View.VISIBLE else View.GONE
        // Reuses the picker's current position; with no binding the position is -1, which gives
        // null and no fill.
        if (existing) fillCustomer(existingSales.getOrNull(salesTrackerBinding?.existingLists?.selectedItemPosition ?: -1))
    }

    /** The customers of the employee's earlier sales, for an existing customer. */
    private fun getExistingSales() {
        // Asks for the session user's sales with empty date and filter strings.
        disposable.add(APIService.getEmployeeApi().getSalesList(SessionPrefs.getInstance().userId ?: "", "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                existingSales = (res?.sale_list ?: listOf()).distinctBy { "${it.company_name}|${it.phone}" }
                // Rows show company names in existingSales order, so spinner positions line up
                // with the list.
                salesTrackerBinding?.existingLists?.adapter = ArrayAdapter(this, R.layout.item_spinner_text, existingSales.map { it.company_name ?: "" })
            }, { Log.e(TAG, "getExistingSales", it) }))
    }

    private fun fillCustomer(sale: SaleListSub?) {
        val binding = salesTrackerBinding ?: return
        // Ignores picks while the new-customer option is on.
        if (sale == null || isExisting != "1") return
        binding.companyName.setText(sale.company_name)
        binding.concernedPerson.setText(sale.concerned_person)
        binding.adress.setText(sale.company_address)
        binding.concernedPersonDesignation.setText(sale.concerned_person_designation)
        binding.mobile.setText(sale.phone)
        binding.emailId.setText(sale.email)
    }

    private fun setData(sale: SaleListSub) {
        val binding = salesTrackerBinding ?: return
        // A missing is_existing counts as a new customer.
        isExisting = sale.is_existing ?: "0"
        binding.existingCustomer.isChecked = isExisting == "1"
        binding.newCustomer.isChecked = isExisting != "1"
        binding.companyName.setText(sale.company_name)
        binding.concernedPerson.setText(sale.concerned_person)
        binding.adress.setText(sale.company_address)
        binding.concernedPersonDesignation.setText(sale.concerned_person_designation)
        binding.mobile.setText(sale.phone)
        binding.emailId.setText(sale.email)
        // Matches the stored visit type ignoring case; any other value leaves both options
        // unchecked.
        binding.calling.isChecked = "Calling".equals(sale.company_visit, true)
        binding.direct.isChecked = "Direct Visit".equals(sale.company_visit, true)
        binding.productDiscussed.setText(sale.product)
        binding.resonForNotInterested.setText(sale.reason)
        binding.poReceived.setText(sale.detail)
        binding.poCollected.setText(sale.p_o_detail)
        binding.materialDelivered.setText(sale.material_delivered)
        binding.remarks.setText(sale.remarks)
        // Dates and times that M reports as null are skipped; other values go through the same
        // listeners that the pickers use.
        if (!M.isDateNull(sale.next_date)) SalesTrackerDateSelectListener(this).onDateSelect(sale.next_date!!)
        if (!M.isTimeNull(sale.next_time)) SalesTrackerTimeSelectListener(this).onTimeSelect(sale.next_time!!)
        // The check-in details are restored only when a check-in time is present; the check-out
        // block below follows the same rule.
        if (!M.isTimeNull(sale.status_checkin_time)) {
            meetingInLocation.set(sale.status_checkin_address)
            meetingInLat.set(sale.status_checkin_latitude)
            meetingInLon.set(sale.status_checkin_longitude)
            meetingInTime = sale.status_checkin_time ?: ""
            meetingInDate = sale.status_checkin_date ?: ""
            meetingInDone.set(true)
        }
        if (!M.isTimeNull(sale.status_checkout_time)) {
            meetingOutLocation.set(sale.status_checkout_address)
            meetingOutLat.set(sale.status_checkout_latitude)
            meetingOutLon.set(sale.status_checkout_longitude)
            meetingOutTime = sale.status_checkout_time ?: ""
            meetingOutDate = sale.status_checkout_date ?: ""
            meetingOutDone.set(true)
        }
        // The sale's stored products seed the product list.
        sale.productDetails?.let { selectedProducts.addAll(it) }
    }

    /**
     * Products are fetched for realAdminId, not for the employee id.
     */
    private fun getProducts() {
        disposable.add(APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> products = res?.data ?: ArrayList() }, { showError(it) }))
    }

    /** Shows the section that the chosen status asks for, as the sale's view screen does. */
    private fun handleVisibility() {
        val binding = salesTrackerBinding ?: return
        // No selection yet gives an empty status, which hides every section.
        val status = binding.status.selectedItem?.toString() ?: ""
        binding.nextMeetingDateAndTimeLinear.visibility = visibleIf(status, "Interested")
        binding.rsnnotInterestedLinear.visibility = visibleIf(status, "Not Interested")
        binding.poReceivedLinear.visibility = visibleIf(status, "P.O Received")
        binding.poCollectedLinear.visibility = visibleIf(status, "Payment collected")
        binding.matrialLinear.visibility = visibleIf(status, "Material Delivered")
        // Order Taken shows two sections: the product entry and commonForInterestedRegDone2.
        binding.addProductDetail.visibility = visibleIf(status, "Order Taken")
        binding.commonForInterestedRegDone2.visibility = visibleIf(status, "Order Taken")
    }

    /**
     * The match ignores case but must be exact otherwise, so "interested" matches "Interested"
     * while "Not Interested" does not.
     */
    private fun visibleIf(status: String, wanted: String) = if (wanted.equals(status, true)) View.VISIBLE else View.GONE

    private fun addProduct() {
        val binding = salesTrackerBinding ?: return
        val chosen = product
        when {
            // A product whose id is null counts as not chosen.
            chosen?.id == null -> toast(getString(R.string.select_Product))
            TextUtils.isEmpty(binding.quantity.text) -> toast(getString(R.string.jf_enter_quantity))
            else -> {
                // Fields are taken as typed, blanks included; only quantity is required. The
                // picked product's price is stored with the row.
                selectedProducts.add(RegistrationProduct(chosen.id!!, chosen.name, binding.quantity.text.toString(),
                    binding.discount.text.toString(), binding.discountType.selectedItem?.toString(), binding.amount.text.toString(),
                    chosen.price, binding.capacity.text.toString()))
                // Clears the picker and the input fields so the next product starts fresh.
                product = null
                binding.customSpn.setCustomSpinnerText(getString(R.string.select_Product))
                listOf(binding.quantity, binding.discount, binding.amount, binding.capacity).forEach { it.setText("") }
                // Updates the count on the view button; after two adds it shows the viewProducts
                // text followed by (2).
                handleViewProduct()
            }
        }
    }

    private fun handleViewProduct() {
        val button = salesTrackerBinding?.viewProducBtn ?: return
        // Disabled while the list is empty, so the products screen never opens without rows.
        button.isEnabled = selectedProducts.isNotEmpty()
        button.text = if (selectedProducts.isEmpty()) getString(R.string.no_product) else "${getString(R.string.viewProducts)} (${selectedProducts.size})"
    }

    override fun validate(): Boolean {
        val binding = salesTrackerBinding ?: return false
        // Checks the company name first, then the mobile number, and shows a toast only for the
        // first one that is missing.
        return when {
            TextUtils.isEmpty(binding.companyName.text) -> {
                toast(getString(R.string.jf_enter_company_name))
                false
            }
            TextUtils.isEmpty(binding.mobile.text) -> {
                toast(getString(R.string.jf_enter_mobile_no))
                false
            }
            else -> true
        }
    }

    override fun updateMeetingButtons() {
        val binding = salesTrackerBinding ?: return
        // Check-in is enabled only until it is done; check-out is enabled only after check-in and
        // until it is done itself. For example, with check-in done and check-out not done,
        // check-in is disabled and check-out is enabled.
        binding.meetingI.isEnabled = meetingInDone.get() != true
        binding.meetingOut.isEnabled = meetingInDone.get() == true && meetingOutDone.get() != true
        // The container and the check-in details show after check-in; the check-out details show
        // only after check-out.
        binding.viewCheckContainer.visibility = if (meetingInDone.get() == true) View.VISIBLE else View.GONE
        binding.viewMeetingIn.visibility = if (meetingInDone.get() == true) View.VISIBLE else View.GONE
        binding.viewMeetingOut.visibility = if (meetingOutDone.get() == true) View.VISIBLE else View.GONE
    }

    fun photoPicker() {
        // Up to eight photos per pick, while documents are picked one at a time.
        FilePickerBuilder.getInstance().setMaxCount(8).setActivityTheme(R.style.LibAppTheme).pickPhoto(this)
    }

    fun documentPicker() {
        FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.LibAppTheme).pickFile(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the two-argument onRequestPermissionsResult overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Photos are compressed before they are sent; documents go as they are
            FilePickerBuilder.REQUEST_CODE_PHOTO -> data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.forEach {
                // Each photo is compressed separately, and compressListener adds its path once
                // compression finishes.
                CompressImageTask(compressListener, this, ContentUriUtils.getFilePath(this, it)).execute()
            }
            FilePickerBuilder.REQUEST_CODE_DOC -> data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")?.forEach { uri ->
                ContentUriUtils.getFilePath(this, uri)?.let { addAttachment(it) }
            }
        }
    }

    private val compressListener = object : Response.Listener<CompressImageTask.CompressedModel?> {
        override fun onResponse(response: CompressImageTask.CompressedModel?) {
            // A missing response or path adds nothing.
            response?.path?.let { addAttachment(it) }
        }

        override fun onErrorResponse(error: Exception) {
            // A failed compression is only logged, and that photo is not attached.
            Log.e(TAG, "compress", error)
        }
    }

    private fun addAttachment(path: String) {
        attachmentPaths.add(path)
        // Shows only file names, one per line; for example "/a/b/c.jpg" shows as "c.jpg".
        findViewById<TextView>(R.id.attachmentsText).text = attachmentPaths.joinToString("\n") { it.substringAfterLast('/') }
    }

    private fun submit() {
        val binding = salesTrackerBinding ?: return
        // Every text field becomes a request part, with null sent as an empty string.
        val p = { text: String? -> M.createPartFromString(text ?: "") }
        // An unselected spinner sends an empty string; a selected placeholder row is sent as its
        // own text.
        val spinner = { s: Spinner -> s.selectedItem?.toString() ?: "" }
        // Update mode selects the product selectors used below, and saleList's id names the sale
        // being reported.
        val update = saleList != null
        // With neither option checked, an empty visit type is sent.
        val companyVisit = when {
            binding.calling.isChecked -> "Calling"
            binding.direct.isChecked -> "Direct Visit"
            else -> ""
        }
        // The dialog is hidden in both the success handler and the error handler.
        val dialog = LPLUtils.showProgress(this)
        // The parts are positional, so their order must match createSalesAppt's parameters.
        // Product fields go as parallel comma-joined lists in selectedProducts order, one entry
        // per product; for example, two products with quantities 2 and 5 send "2,5". Ids,
        // discounts, discount types, amounts and capacities go through the selectors chosen by
        // update mode.
        disposable.add(APIService.getEmployeeApi().createSalesAppt(
            p(binding.companyName.text.toString()), p(binding.concernedPerson.text.toString()), p(binding.adress.text.toString()),
            p(binding.concernedPersonDesignation.text.toString()), p(companyVisit), p(spinner(binding.status)),
            p(binding.resonForNotInterested.text.toString()), p(binding.mobile.text.toString()), p(nextDate), p(nextTime),
            p(SessionPrefs.getInstance().userId), p(binding.productDiscussed.text.toString()), p(binding.poCollected.text.toString()),
            p(binding.materialDelivered.text.toString()), p(binding.poReceived.text.toString()), p(spinner(binding.brands)),
            p(spinner(binding.typeOfIndustry)), p(binding.emailId.text.toString()), p(saleList?.id), p(spinner(binding.typeOfVisit)),
            attachmentPaths.map { M.createPart("attachment[]", it) },
            p(meetingInLocation.get()), p(meetingInLat.get()), p(meetingInLon.get()),
            p(meetingOutLocation.get()), p(meetingOutLat.get()), p(meetingOutLon.get()),
            p(isExisting), p(binding.remarks.text.toString()),
            p(selectedProducts.joinToString(",", transform = if (update) UpdateSalesApptProductIdSelector else CreateSalesApptProductIdSelector)),
            p(selectedProducts.joinToString(",") { it.quantity }),
            p(selectedProducts.joinToString(",", transform = if (update) UpdateSalesApptDiscountSelector else CreateSalesApptDiscountSelector)),
            p(selectedProducts.joinToString(",", transform = if (update) UpdateSalesApptDiscountTypeSelector else CreateSalesApptDiscountTypeSelector)),
            p(selectedProducts.joinToString(",", transform = if (update) UpdateSalesApptAmountSelector else CreateSalesApptAmountSelector)),
            p(selectedProducts.joinToString(",", transform = if (update) UpdateSalesApptCapacitySelector else CreateSalesApptCapacitySelector)),
            p(meetingOutTime), p(meetingInTime), p(meetingOutDate), p(meetingInDate))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                // The server message is shown whatever the outcome.
                toast(res?.message)
                // Only success "1" closes the form; otherwise the entered data stays for another
                // try.
                if ("1" == res?.success) finish()
            }, {
                LPLUtils.hideProgress(dialog)
                // Network failures show no_internet; other errors show their own message.
                showError(it)
            }))
    }

    private fun showError(e: Throwable) {
        Log.e(TAG, "request failed", e)
        // Errors that happen before the binding exists are only logged.
        val root = salesTrackerBinding?.root ?: return
        if (e is IOException) SnackBarUtils.show(root, R.string.no_internet) else SnackBarUtils.show(root, e.localizedMessage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps pending lookups and the submit request from touching views after the activity is
        // destroyed.
        disposable.clear()
    }
}
