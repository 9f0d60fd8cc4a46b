package cylanor.chase.employee.activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.snackBar
import cylanor.chase.employee.vmClasses.DailyRportVM
import cylanor.chase.employee.widgets.MyDatePicker
import cylanor.chase.employee.widgets.MyTimePicker

/**
 * Activity for entering a daily report. It keeps the products chosen in
 * dailyRportVM.selectedProducts and keeps the picked dates and times in fields rather than reading
 * them back from the buttons.
 */
class DailyReportActivity : BaseActivity(), DailyReportContract{

    private lateinit var dailyRportVM: DailyRportVM
    private var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null
    private var productId: String? = null

    private var productPrice: String? = null
    private var sDiscountType: String? = null
    private var nextDateGlobal: String? = null
    private var nextTimeGlobal: String? = null

    private fun addProduct() {
        if (isProductValid()) {
            val regProduct = RegistrationProduct(
                productId.toString(),
                findViewById<TextView>(R.id.productText).text.toString(),
                findViewById<TextInputEditText>(R.id.quantity).text.toString(),
                findViewById<TextInputEditText>(R.id.discount).text.toString(),
                sDiscountType,
                findViewById<TextInputEditText>(R.id.amount).text.toString()
            )
            // The product is appended without checking for duplicates. Adding the same product
            // twice gives two entries, and the count on the view button grows to match.
            dailyRportVM.selectedProducts.add(regProduct)
            handleViewProduct()
            // Clearing happens only after the product is stored and the button label is refreshed.
            // The form then returns to its "select product" state for the next entry.
            productId = ""
            productPrice = ""
            findViewById<TextView>(R.id.productText).text = resources.getString(R.string.select_Product)
            findViewById<MyCustomSpinner>(R.id.customSpn).setCustomSpinnerText(resources.getString(R.string.select_Product))
            findViewById<TextInputEditText>(R.id.quantity).setText("")
            findViewById<TextInputEditText>(R.id.discount).setText("")
            findViewById<TextInputEditText>(R.id.amount).setText("")
        }
    }

    /**
     * An empty list only relabels the button and leaves its enabled state as it was. A non-empty
     * list labels it with the count, e.g. 3 products gives "<viewProducts> (3)", and enables it.
     */
    private fun handleViewProduct() {
        if (dailyRportVM.selectedProducts.isEmpty()) {
            findViewById<AppCompatButton>(R.id.viewProducBtn).text = getString(R.string.no_product)
        } else {
            findViewById<AppCompatButton>(R.id.viewProducBtn).text = (resources.getString(R.string.viewProducts) + " (" + dailyRportVM.selectedProducts.size + ')')
            findViewById<AppCompatButton>(R.id.viewProducBtn).isEnabled = true
        }
    }

    private fun isProductValid(): Boolean {
        val checkedRadioButtonId = findViewById<RadioGroup>(R.id.radioGroupDailyReport).checkedRadioButtonId

        // Any radio id other than rb_product_yes or rb_product_no, including -1 when nothing is
        // checked, falls through to true.
        when (checkedRadioButtonId) {
            R.id.rb_product_no -> {

                val dateText = findViewById<AppCompatButton>(R.id.nextDate).text.toString()
                val timeText = findViewById<AppCompatButton>(R.id.nextTime).text.toString()

                // All four comparisons are joined with &&, so the snackbar shows only when the
                // date text equals both the zero API format and the select_date label, and the
                // time text likewise. Unless those strings are equal, this branch never returns
                // false.
                if (dateText == resources.getString(R.string.date_api_format_zero)
                    && timeText == resources.getString(
                        R.string.time_api_format_zero
                    )
                    && dateText.equals(resources.getString(R.string.select_date), ignoreCase = true)
                    && timeText.equals(getString(R.string.select_time), ignoreCase = true)
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            getString(R.string.select_next_meeting_date_time)
                        )
                    }

                    return false
                }
            }
            R.id.rb_product_yes -> {
                // isNullOrEmpty also covers the "" that addProduct writes after each add. A second
                // add therefore needs a fresh selection even though the other fields could be
                // refilled.
                if (productId.isNullOrEmpty()) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please select Product"
                        )
                    }
                    return false
                }

                // text.toString() is never null here, so this test only rejects an empty field. A
                // field holding only spaces passes.
                if (findViewById<TextInputEditText>(R.id.quantity).text.toString()
                        .isNullOrEmpty()
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please enter quantity"
                        )
                    }
                    return false
                }

                if (findViewById<TextInputEditText>(R.id.amount).text.toString()
                        .isNullOrEmpty()
                ) {
                    findViewById<NestedScrollView>(R.id.rootNested)?.let {
                        SnackBarUtils.show(
                            it,
                            "Please enter Amount"
                        )
                    }
                    return false
                }
            }
        }
        return true
    }


    /**
     * The raw picker value goes into nextTimeGlobal, and only the formatted form is shown on the
     * button. Code that needs the raw value should read the field, not the button text.
     */
    private fun openTimePicker() {
        val timePicker = MyTimePicker()
        timePicker.setTimePickerResultListener(object : MyTimePicker.TimePickerResultListener() {
            override fun onTimeSelect(time: String) {
                super.onTimeSelect(time)
                nextTimeGlobal = time
                findViewById<AppCompatButton>(R.id.nextTime).text = M.getFormattedTime(time)
            }
        })
        timePicker.show(supportFragmentManager, "TIME_PICKER")
    }

    private fun openDatePicker() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                nextDateGlobal = date
                findViewById<AppCompatButton>(R.id.nextDate).text = M.getFormattedDate(date)
            }
        })
        // Only the next-meeting picker is date-limited. The closing and cheque date pickers open
        // without that limit.
        datePicker.setDateLimited(true)
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * The field is initialised before the method of the same name, which assigns it from the
     * picker callback. It stays "" until a date is picked.
     */
    private var probableClosingDate = ""
    private fun probableClosingDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                probableClosingDate = date
                findViewById<AppCompatButton>(R.id.probableDate).text = M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Each cheque date holds "" until its picker returns. Every picker here uses the same fragment
     * tag, DATE_PICKER.
     */
    private var sChequeDate = ""
    private fun chequeDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                sChequeDate = date
                findViewById<AppCompatButton>(R.id.chequeDate).text =
                    M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    private var sNextChequeDate = ""
    private fun nextChequeDate() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                sNextChequeDate = date
                findViewById<AppCompatButton>(R.id.nextChequeDate).text =
                    M.getFormattedDate(date)
            }
        })
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * observeOn and subscribeOn are both set, so the request runs on the io scheduler and the
     * results are handled on the main thread where the views are touched. The subscription is not
     * stored, so nothing here cancels it.
     */
    private fun getProducts() {
        val activity = this
        APIService.employeeApi.getProducts(SessionPrefs.instance.adminId.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it != null) {
                        // The spinner dialog is built only for a successful response with a
                        // non-empty data list. Otherwise the product label shows no_product,
                        // spinnerDialog keeps its previous value (null on first load), and nothing
                        // can be picked.
                        if (it.success == "1" && it.data != null && !it.data.isEmpty()) {
                            findViewById<TextInputEditText>(R.id.amount).setText("")
                            spinnerDialog = SpinnerDialog(activity, it.data, "Select Product")
                            // Picking an item sets productId and productPrice, prefills amount
                            // with the catalogue price, and then lets calculateAmount adjust it.
                            // So a price typed earlier is overwritten on every selection.
                            spinnerDialog?.bindOnSpinnerListener { item ->
                                productId = item.id
                                productPrice = item.price
                                findViewById<TextInputEditText>(R.id.amount).setText(productPrice)
                                findViewById<TextView>(R.id.productText).text = item.name
                                calculateAmount()
                            }
                            findViewById<TextView>(R.id.productText).text =
                                resources.getString(R.string.select_Product)
                        } else
                            findViewById<TextView>(R.id.productText).text =
                                resources.getString(R.string.no_product)
                    }
                },
                {
                    // A failed request is only logged, and the product label keeps whatever text
                    // it had before.
                    L.e("DailyRportVM", "getProducts: ", it)
                })
    }

    private var search = ""
    private fun getClientList() {
        // An empty search term skips the request completely, so no progress bar is shown and the
        // adapter is left as it is.
        if (TextUtils.isEmpty(search))
            return
        val type: String?
        val ref: String?
        val subAdmin: String?

        when {
            // Admin is checked before employee. A session flagged as both is queried as an admin.
            // Any other role is treated as sub-admin, with adminId as the type and its own userId
            // as subAdmin.
            SessionPrefs.instance.isAdmin -> {
                type =
                    SessionPrefs.instance.userId
                ref = resources.getString(R.string.admin_lc)
                subAdmin = resources.getString(R.string.zero)
            }
            SessionPrefs.instance.isEmployee -> {
                type =
                    SessionPrefs.instance.userId
                ref = ""
                subAdmin = resources.getString(R.string.zero)
            }
            else -> {
                type =
                    SessionPrefs.instance.adminId
                ref = getString(R.string.sub_admin_underscore)
                subAdmin = SessionPrefs.instance.userId
            }
        }
        findViewById<ProgressBar>(R.id.clientSearchProgress).show()
        val activity = this

        APIService.employeeApi.getClientList(
            type,
            "",
            "",
            ref,
            search,
            subAdmin
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { clientListResponse: ClientListResponse? ->
                    findViewById<ProgressBar>(R.id.clientSearchProgress).hide()
                    // A successful response without appointment_list, or with success other than
                    // "1", hides the progress bar and changes nothing else. Only a null response
                    // shows the snackbar.
                    if (clientListResponse != null) {
                        if ("1".equals(
                                clientListResponse.success,
                                ignoreCase = true
                            ) && clientListResponse.appointment_list != null
                        ) {
                            val appointmentList = clientListResponse.appointment_list
                            val adapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                appointmentList
                            )
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).setAdapter(
                                adapter
                            )
                            // The click listener is rebound on every successful search so that it
                            // goes with the new adapter.
                            findViewById<AutoCompleteTextView>(R.id.autoCompleteCompanyName).onItemClickListener =
                                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long -> onClientItemClick(parent, view, position, id) }
                        }
                    } else {
                        findViewById<NestedScrollView>(R.id.rootNested).snackBar("unexpected error occurred")
                    }
                },
                { error: Throwable ->handleClientListError(error)}
            )
    }

    private fun handleSaveAttachmentError(error: Throwable) {
        val activity = this
        Log.e("AddDcrImgActivity", "saveAttachmentApi: ${error.localizedMessage}", error)
        // IOException is reported as no_internet, and every other error shows its own message.
        if (error is IOException)
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
        else Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
    }
}
