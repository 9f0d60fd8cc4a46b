/*
 * Builds a form with six row lists. It either fills the form read-only from a passed customer or
 * lets the user add rows and submit them. onCreate creates the adapters and attaches them to their
 * RecyclerViews before choosing a mode, because both modes use them: showCustomer pushes stored
 * rows into them, while add mode appends rows through ask dialogs. submit reads each adapter's
 * list and flattens it column by column with join, so the n-th value of every column field belongs
 * to the same row. The pending request sits in disposable, which onDestroy clears.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.FactoryAdrsAdapter
import cylanor.chase.employee.adpaters.MachineAdapter
import cylanor.chase.employee.adpaters.OfcAdapter
import cylanor.chase.employee.adpaters.OppurtunityAdapter
import cylanor.chase.employee.adpaters.PotentialAdapter
import cylanor.chase.employee.adpaters.PrevProdSoldAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.CustomerCnc
import cylanor.chase.employee.models.FactoryAddressModel
import cylanor.chase.employee.models.MachineModel
import cylanor.chase.employee.models.OppurtunityModel
import cylanor.chase.employee.models.PotentialModel
import cylanor.chase.employee.models.PrevProdSoldModel
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Adds a CNC customer, or shows one (viewDetail). Besides the company it holds rows of head
 * office and factory addresses, machines, products sold before, and opportunity and potential
 * products; add_customers_cnc takes each column of those rows as one comma-separated field.
 */
class AddCustomerActivity : BaseActivity() {

    /**
     * One adapter per row list. All are created in onCreate before any mode-specific code touches
     * them.
     */
    private lateinit var ofcAdapter: OfcAdapter
    private lateinit var factoryAdapter: FactoryAdrsAdapter
    private lateinit var machineAdapter: MachineAdapter
    private lateinit var prevProdAdapter: PrevProdSoldAdapter
    private lateinit var opportunityAdapter: OppurtunityAdapter
    private lateinit var potentialAdapter: PotentialAdapter
    /**
     * Holds the submit request so onDestroy can dispose of it before its callbacks reach views
     * that are gone.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddCustomerActivity"
        // Type values stored on address rows. showCustomer splits stored addresses into the head
        // office and factory lists by this field.
        private const val HEAD_OFFICE = "head_office"
        private const val FACTORY = "factory"

        fun start(context: Context) {
            context.startActivity(Intent(context, AddCustomerActivity::class.java))
        }

        // The customer goes in the "data" extra. Its presence makes onCreate choose the read-only
        // mode, and a null model gives the add form.
        fun viewDetail(context: Context, model: CustomerCnc?) {
            val intent = Intent(context, AddCustomerActivity::class.java)
            intent.putExtra("data", model)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_customer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val model = intent.getParcelableExtra<CustomerCnc>("data")

        // Adapters start empty. In add mode, rows arrive only through the dialogs.
        ofcAdapter = OfcAdapter(this, ArrayList())
        factoryAdapter = FactoryAdrsAdapter(this, ArrayList())
        machineAdapter = MachineAdapter(this, ArrayList())
        prevProdAdapter = PrevProdSoldAdapter(this, ArrayList())
        opportunityAdapter = OppurtunityAdapter(this, ArrayList())
        potentialAdapter = PotentialAdapter(this, ArrayList())
        list(R.id.headOfficeList, ofcAdapter)
        list(R.id.factoryList, factoryAdapter)
        list(R.id.machineList, machineAdapter)
        list(R.id.prevProductList, prevProdAdapter)
        list(R.id.opportunityList, opportunityAdapter)
        list(R.id.potentialList, potentialAdapter)

        if (model != null) {
            title = getString(R.string.customer_view_title)
            showCustomer(model)
            // Returning here leaves every add and submit button without a listener, and
            // showCustomer also hides them.
            return
        }
        title = getString(R.string.customer_add_title)
        // Hint order matches the FactoryAddressModel arguments: it[0] address, it[1] contact
        // person, it[2] designation, it[3] mobile, it[4] email.
        val address = intArrayOf(R.string.customer_address, R.string.customer_contact_person, R.string.customer_designation,
            R.string.customer_mobile_no, R.string.customer_email)
        click(R.id.addHeadOffice) {
            // Both address dialogs share the hints; only the type passed first tells a head office
            // row from a factory row.
            ask(R.string.head_ofc_Adrs, address) { ofcAdapter.addData(FactoryAddressModel(HEAD_OFFICE, it[0], it[1], it[2], it[3], it[4])) }
        }
        click(R.id.addFactory) {
            ask(R.string.factory_ofc_Adrs, address) { factoryAdapter.addData(FactoryAddressModel(FACTORY, it[0], it[1], it[2], it[3], it[4])) }
        }
        click(R.id.addMachine) {
            ask(R.string.customer_machines, intArrayOf(R.string.customer_machine_make, R.string.customer_machine_number,
                R.string.customer_no_of_machines, R.string.customer_section, R.string.customer_cnc_system,
                R.string.customer_siemens_system_name, R.string.customer_application)) {
                // The seven values arrive in hint order, from machine make at it[0] to application
                // at it[6].
                machineAdapter.addData(MachineModel(it[0], it[1], it[2], it[3], it[4], it[5], it[6]))
            }
        }
        click(R.id.addPrevProduct) {
            ask(R.string.customer_prev_products, intArrayOf(R.string.customer_product_make, R.string.customer_item_description,
                R.string.customer_part_number, R.string.customer_quantity)) {
                prevProdAdapter.addData(PrevProdSoldModel(it[0], it[1], it[2], it[3]))
            }
        }
        click(R.id.addOpportunity) {
            ask(R.string.customer_opportunity_products, intArrayOf(R.string.customer_product_make)) {
                opportunityAdapter.addData(OppurtunityModel(it[0]))
            }
        }
        click(R.id.addPotential) {
            ask(R.string.customer_potential_products, intArrayOf(R.string.customer_product_make)) {
                potentialAdapter.addData(PotentialModel(it[0]))
            }
        }
        click(R.id.submit) { submit() }
    }

    /**
     * Each list gets a vertical LinearLayoutManager, because without a layout manager a
     * RecyclerView draws no rows.
     */
    private fun list(id: Int, adapter: RecyclerView.Adapter<*>) {
        val recyclerView = findViewById<RecyclerView>(id)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun click(id: Int, onClick: () -> Unit) {
        findViewById<View>(id).setOnClickListener { onClick() }
    }

    /**
     * Returns the trimmed text of a TextInputEditText, so a field of only spaces counts as empty.
     */
    private fun text(id: Int) = findViewById<TextInputEditText>(id).text.toString().trim()

    /** One row of values from a dialog with a field for each hint; a row with no value is dropped. */
    private fun ask(title: Int, hints: IntArray, onDone: (List<String>) -> Unit) {
        val box = LinearLayout(this)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(48, 16, 48, 0)
        // Fields are created in hint order, so a value's index in the row matches the index of its
        // hint.
        val fields = hints.map { hint -> EditText(this).also { it.setHint(hint); box.addView(it) } }
        AlertDialog.Builder(this).setTitle(title).setView(box)
            .setPositiveButton(R.string.customer_add_row) { _, _ ->
                // Commas separate the rows on the wire, so none may stand inside a value.
                val values = fields.map { it.text.toString().replace(',', ' ').trim() }
                // A row with at least one filled field is kept whole, with blanks as empty
                // strings, so its columns stay aligned with the other rows. For example, ("", "x")
                // adds a row.
                if (values.any { it.isNotEmpty() }) onDone(values)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Read-only: the stored values in the fields, the rows in the lists, and no add buttons. */
    private fun showCustomer(model: CustomerCnc) {
        val values = mapOf(R.id.companyName to model.company_name, R.id.email to model.email, R.id.phone to model.phone,
            R.id.faxNo to model.fax_no, R.id.pincode to model.pincode)
        // Each top-level field shows its stored value and is disabled so it cannot be edited.
        for ((id, value) in values) {
            findViewById<TextInputEditText>(id).setText(value)
            findViewById<TextInputEditText>(id).isEnabled = false
        }
        val addresses = model.address_details ?: ArrayList()
        // Rows of type head_office go to the first list. Every other type, including null, lands
        // in the factory list.
        ofcAdapter.updateList(ArrayList(addresses.filter { it.type == HEAD_OFFICE }))
        factoryAdapter.updateList(ArrayList(addresses.filter { it.type != HEAD_OFFICE }))
        // A null list from the model is shown as an empty list.
        machineAdapter.updateList(model.machine_details ?: ArrayList())
        prevProdAdapter.updateList(model.products_details ?: ArrayList())
        opportunityAdapter.updateList(model.opportunity_details ?: ArrayList())
        potentialAdapter.updateList(model.potential_details ?: ArrayList())
        for (id in intArrayOf(R.id.addHeadOffice, R.id.addFactory, R.id.addMachine, R.id.addPrevProduct,
                R.id.addOpportunity, R.id.addPotential, R.id.submit)) {
            findViewById<View>(id).visibility = View.GONE
        }
    }

    /**
     * Joins one column with commas and writes "" for a null so positions stay aligned. For
     * example, values a, null, c become "a,,c", and an empty list becomes "".
     */
    private fun <T> join(list: List<T>, value: (T) -> String?) = list.joinToString(",") { value(it) ?: "" }

    private fun submit() {
        // Company name is the only field checked before sending; every other field may go empty.
        if (text(R.id.companyName).isEmpty()) {
            Toast.makeText(this, R.string.customer_no_company, Toast.LENGTH_SHORT).show()
            return
        }
        // Head office rows come first, then factory rows. The type column sent alongside tells the
        // server which is which.
        val addresses = ofcAdapter.list + factoryAdapter.list
        val machines = machineAdapter.list
        val products = prevProdAdapter.list
        val progressBar = findViewById<View>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The button stays disabled until a callback runs, so a second tap cannot send a duplicate
        // request.
        findViewById<View>(R.id.submit).isEnabled = false
        // Arguments follow the API's order: the admin id, the five company fields, then six
        // address columns, seven machine columns, four product columns, and one column each for
        // opportunity and potential products.
        disposable.add(APIService.getEmployeeApi().addCustomersCnc(
            SessionPrefs.getInstance().adminId, text(R.id.email), text(R.id.companyName), text(R.id.faxNo),
            text(R.id.phone), text(R.id.pincode),
            join(addresses) { it.contact_person_name }, join(addresses) { it.designation }, join(addresses) { it.mobile_no },
            join(addresses) { it.address }, join(addresses) { it.email_id }, join(addresses) { it.type },
            join(machines) { it.machine_make }, join(machines) { it.machine_number }, join(machines) { it.no_of_machines },
            join(machines) { it.section }, join(machines) { it.cnc_system }, join(machines) { it.siemens_system_name },
            join(machines) { it.application },
            join(products) { it.product_make }, join(products) { it.item_description }, join(products) { it.part_number },
            join(products) { it.quantity },
            join(opportunityAdapter.list) { it.product_make }, join(potentialAdapter.list) { it.product_make })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressBar.visibility = View.GONE
                findViewById<View>(R.id.submit).isEnabled = true
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                // Only a success value of "1" closes the screen. Any other value shows the
                // server's message and leaves the entered rows in place.
                if ("1" == it.success) finish()
            }, {
                // On failure the progress bar hides and submit is enabled again, so the user can
                // retry with the same rows.
                progressBar.visibility = View.GONE
                findViewById<View>(R.id.submit).isEnabled = true
                Log.e(TAG, "submit: ", it)
                // An IOException is reported as no connection; any other error shows its own
                // message.
                if (it is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                else Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }))
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the disposable drops a request still in flight, so its callbacks do not run on a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
