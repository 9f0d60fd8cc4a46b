/*
 * Builds one target for one or more employees and sends it as a new or an updated record. The
 * "type" extra fixes the kind once: value targets show the amount field, and product targets load
 * the product list into the spinner and collect product lines. The employee comes from the passed
 * userId, from the stored target when editing, or from SelectableEmployeeActivity through
 * onActivityResult. submit checks the form in a fixed order and makes one call; during a call the
 * progress bar shows and the submit button is disabled, and the response or onError restores both.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityAddTargetBinding
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.models.TaskResponse.TaskData.TaskModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Assigns or edits a target for a date range. A product target ("product") holds products with a
 * quantity each, sent as matching comma-separated ids and quantities; a value target
 * ("overall") holds an amount.
 */
class AddTargetActivity : BaseActivity() {

    private lateinit var binding: ActivityAddTargetBinding
    /**
     * Set by start, or replaced by the stored target's employee in showTarget; when it is not
     * empty it wins over any picked employees.
     */
    private var userId: String? = null
    /**
     * Null means adding; set by startEdit, it switches the title, loads the stored target and
     * makes submit update.
     */
    private var targetId: String? = null
    private var isValueTarget = false
    private val selected = ArrayList<EmployeeModel>()
    /**
     * Kept in the same order as the spinner entries, so the spinner's selected position indexes
     * into it.
     */
    private var products = ArrayList<ProductListModel>()
    /**
     * productIds, productNames and quantities are parallel: index i of each describes one product
     * line, so every change adds to, replaces in or clears all three together.
     */
    private val productIds = ArrayList<String>()
    private val productNames = ArrayList<String>()
    private val quantities = ArrayList<String>()
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddTargetActivity"
        private const val VALUE_TARGET = "overall"

        fun start(context: Context, userId: String?, targetType: String?) {
            val intent = Intent(context, AddTargetActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("type", targetType)
            context.startActivity(intent)
        }

        fun startEdit(context: Context, targetId: String?, targetType: String?) {
            val intent = Intent(context, AddTargetActivity::class.java)
            intent.putExtra("targetId", targetId)
            intent.putExtra("type", targetType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("userId")
        targetId = intent.getStringExtra("targetId")
        // Any type other than "overall", null included, makes a product target.
        isValueTarget = VALUE_TARGET == intent.getStringExtra("type")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_target)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(if (targetId == null) R.string.add_target_title else R.string.edit_target_title)

        binding.productSection.visibility = if (isValueTarget) View.GONE else View.VISIBLE
        binding.amountLayout.visibility = if (isValueTarget) View.VISIBLE else View.GONE
        // Employees can be picked only when adding with no fixed employee.
        if (targetId == null && TextUtils.isEmpty(userId)) {
            binding.employeeName.setOnClickListener {
                SelectableEmployeeActivity.start(this, null, null, getString(R.string.add_task_select_employees), selected)
            }
        } else {
            binding.employeeName.isEnabled = false
            // When editing, userId is still null here, so this returns at once and the name
            // arrives later through showTarget.
            showEmployeeName(userId)
        }
        binding.fromDate.setOnClickListener { pickDate(binding.fromDate) }
        binding.toDate.setOnClickListener { pickDate(binding.toDate) }
        binding.addProduct.setOnClickListener { addProduct() }
        // All three lists are cleared together so they stay aligned.
        binding.clearProducts.setOnClickListener {
            productIds.clear()
            productNames.clear()
            quantities.clear()
            showProducts()
        }
        binding.submit.setOnClickListener { submit() }

        // Products load only for product targets and the stored target only when editing; both
        // requests start here and may answer in either order.
        if (!isValueTarget) getProducts()
        if (targetId != null) getTarget()
    }

    private fun pickDate(view: EditText) {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                // The raw picked date is kept in the tag for submit; the text shows the formatted
                // form.
                view.tag = date
                view.setText(M.getFormattedDate(date))
            }
        })
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun setDate(view: EditText, date: String?) {
        // Gives dates loaded from the server the same tag-and-text pair as picked ones.
        view.tag = date
        view.setText(M.getFormattedDate(date))
    }

    private fun getProducts() {
        // A null real admin id is sent as an empty string.
        disposable.add(APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                products = it.data ?: ArrayList()
                // Products without a name show as blank entries, so positions still match the
                // list.
                binding.productSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                    products.map { p -> p.name ?: "" })
                if (products.isEmpty()) Toast.makeText(this, R.string.add_target_no_product_list, Toast.LENGTH_SHORT).show()
            }, { onError(it) }))
    }

    /** Fills the form from the stored target. */
    private fun getTarget() {
        binding.progressBar.visibility = View.VISIBLE
        // The type is sent only for value targets; product targets pass null.
        disposable.add(APIService.getEmployeeApi().getSingleTarget(targetId, if (isValueTarget) VALUE_TARGET else null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.progressBar.visibility = View.GONE
                val target = it.data
                // A missing target or a success flag other than "1" shows the server message and
                // leaves the form unfilled.
                if ("1" == it.success && target != null) showTarget(target)
                else Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }, { onError(it) }))
    }

    private fun showTarget(target: TaskModel) {
        // The stored employee replaces userId, so submit sends the target's own employee.
        userId = target.employeeId
        showEmployeeName(userId)
        setDate(binding.fromDate, target.fromDate)
        setDate(binding.toDate, target.toDate)
        binding.targetDetails.setText(target.targetDetails)
        binding.amount.setText(target.amount)
        productIds.clear()
        productNames.clear()
        quantities.clear()
        // The three stored lists are paired by index on the ids. For ids "4,7", names "A" and
        // quantities "2,5" the lines become "A x 2" and "7 x 5": a missing name falls back to the
        // id, a missing quantity to an empty string.
        val ids = split(target.product_id)
        val names = split(target.product_name)
        val qty = split(target.quantity)
        for (i in ids.indices) {
            productIds.add(ids[i])
            productNames.add(names.getOrElse(i) { ids[i] })
            quantities.add(qty.getOrElse(i) { "" })
        }
        showProducts()
    }

    /** Shows the name of the employee the target is for, as the picked names are shown. */
    private fun showEmployeeName(id: String?) {
        // Null or empty ids return here, so the !! below always has a value.
        if (TextUtils.isEmpty(id)) return
        disposable.add(APIService.getEmployeeApi().getParticularEmployeeProfile(id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if ("1" == it?.success) binding.employeeName.setText(it.data?.name) }, { onError(it) }))
    }

    /**
     * Splits on commas, trims each part and drops empty ones; " 4, ,7 " gives [4, 7], and null
     * gives an empty list.
     */
    private fun split(csv: String?) = csv?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: listOf()

    private fun addProduct() {
        // With an empty spinner the position is -1 and getOrNull gives null, which leads to the
        // no-product message.
        val product = products.getOrNull(binding.productSpinner.selectedItemPosition)
        val quantity = binding.quantity.text.toString().trim()
        if (product?.id == null) {
            Toast.makeText(this, R.string.add_target_no_product, Toast.LENGTH_SHORT).show()
        } else if (quantity.isEmpty()) {
            Toast.makeText(this, R.string.add_target_no_quantity, Toast.LENGTH_SHORT).show()
        } else {
            // A product added again replaces its earlier quantity.
            val index = productIds.indexOf(product.id!!)
            // For a product already listed only its quantity changes; its name keeps the first
            // value.
            if (index >= 0) {
                quantities[index] = quantity
            } else {
                productIds.add(product.id!!)
                productNames.add(product.name ?: product.id!!)
                quantities.add(quantity)
            }
            binding.quantity.setText("")
            showProducts()
        }
    }

    private fun showProducts() {
        // One "name x quantity" line per product; empty lists give empty text.
        binding.products.text = productNames.indices.joinToString("\n") { "${productNames[it]} x ${quantities[it]}" }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SelectableEmployeeActivity.ADD_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            // A result without the list returns early and keeps the earlier picks; otherwise the
            // new picks replace them.
            val list = data?.getParcelableArrayListExtra<EmployeeModel>("data") ?: return
            selected.clear()
            selected.addAll(list)
            binding.employeeName.setText(selected.joinToString(", ") { it.name ?: "" })
        }
    }

    private fun submit() {
        // A fixed employee wins; otherwise the picked ids are joined with commas, dropping null
        // ids, so no picks give an empty string and the first check fails.
        val employeeIds = if (!TextUtils.isEmpty(userId)) userId!! else selected.mapNotNull { it.id }.joinToString(",")
        val fromDate = binding.fromDate.tag?.toString() ?: ""
        val toDate = binding.toDate.tag?.toString() ?: ""
        val amount = binding.amount.text.toString().trim()
        when {
            employeeIds.isEmpty() -> toast(R.string.add_task_no_employee)
            fromDate.isEmpty() || toDate.isEmpty() -> toast(R.string.add_task_no_dates)
            // Compares the date strings character by character, which matches calendar order for
            // zero-padded year-month-day strings, as "09" sorts before "10".
            toDate < fromDate -> toast(R.string.add_task_bad_dates)
            // The checks run in this order and only the first failure is shown.
            isValueTarget && amount.isEmpty() -> toast(R.string.add_target_no_amount)
            !isValueTarget && productIds.isEmpty() -> toast(R.string.add_target_no_product)
            else -> {
                val prefs = SessionPrefs.getInstance()
                // Only a sub-admin sends his own id; an admin sends an empty string.
                val subAdminId = if (prefs.isSubAdmin) prefs.userId ?: "" else ""
                // Product ids and quantities go as comma-joined lists in matching order; a value
                // target sends both empty and is the only kind that sends an amount.
                val ids = if (isValueTarget) "" else productIds.joinToString(",")
                val qty = if (isValueTarget) "" else quantities.joinToString(",")
                val targetType = if (isValueTarget) VALUE_TARGET else "product"
                val details = binding.targetDetails.text.toString().trim()
                // Adding and updating take the same values, with the type in a different argument
                // position.
                val call: Observable<BaseResponse> = if (targetId == null)
                    APIService.getEmployeeApi().postTarget(prefs.adminId, employeeIds, fromDate, toDate, ids, qty,
                        details, M.getUserType(), targetType, subAdminId, if (isValueTarget) amount else "")
                else APIService.getEmployeeApi().updateTarget(targetId!!, employeeIds, fromDate, toDate, ids, qty,
                    details, M.getUserType(), subAdminId, if (isValueTarget) amount else "", targetType)
                binding.progressBar.visibility = View.VISIBLE
                // The button stays disabled until the response or onError, so one tap sends one
                // target.
                binding.submit.isEnabled = false
                disposable.add(call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.progressBar.visibility = View.GONE
                        binding.submit.isEnabled = true
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        // Only success closes the screen with RESULT_OK; otherwise the form stays
                        // for another try.
                        if ("1" == it.success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }, { onError(it) }))
            }
        }
    }

    private fun onError(t: Throwable) {
        // Shared by all calls here, so it also resets the progress bar and submit button after a
        // failed product or profile load.
        binding.progressBar.visibility = View.GONE
        binding.submit.isEnabled = true
        Log.e(TAG, "onError: ", t)
        if (t is IOException) toast(R.string.no_internet)
        else Toast.makeText(this, t.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
