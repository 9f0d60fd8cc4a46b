/*
 * Builds one feedback record from three sources: form fields found by tag, the product and
 * reference adapters, and a list of uploaded attachment ids. It then posts the record as an
 * AddFeedbackRequest. The launch action picks the mode: view locks the form and hides every way to
 * change it, update sends the existing id, and the appointment action prefills the party and its
 * products. Categories and the product catalogue load asynchronously after the prefill, so the
 * remembered category name is applied only once the spinner has items. Every request joins one
 * CompositeDisposable, which onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.ArrayAdapter
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_feedback_form.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.CustomerReferenceAdapter
import cylanor.chase.employee.adpaters.FeedbackProductAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.dialogs.AddReferenceDialog
import cylanor.chase.employee.models.AddFeedbackRequest
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.DatumIndustry
import cylanor.chase.employee.models.Feedback
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.toast

/**
 * Customer feedback form: the party, its category, the products it buys (brand and where from),
 * the feedback, a follow-up, customers it refers and attachments, sent to post_feedback.
 * updateAppt fills it from a feedback appointment of the day.
 */
class FeedbackFormActivity : BaseActivity() {

    companion object {
        private const val TAG = "FeedbackFormActivity"
        private const val ACTION_VIEW = "view"
        private const val ACTION_UPDATE = "update"
        private const val ACTION_APPT = "appt"

        fun add(context: Context) {
            context.startActivity(Intent(context, FeedbackFormActivity::class.java))
        }

        fun view(context: Context, model: Feedback?) {
            context.startActivity(intent(context, ACTION_VIEW).putExtra("model", model))
        }

        fun update(context: Context, model: Feedback?) {
            context.startActivity(intent(context, ACTION_UPDATE).putExtra("model", model))
        }

        fun updateAppt(context: Context, appointment: AppointmentList?) {
            context.startActivity(intent(context, ACTION_APPT).putExtra("appointment", appointment))
        }

        /**
         * add sets no action. onCreate then falls through to the add title, and submitFeedback
         * sends a null feedback id.
         */
        private fun intent(context: Context, action: String) = Intent(context, FeedbackFormActivity::class.java).setAction(action)
    }

    private var model: Feedback? = null
    private var action: String? = null
    private val disposable = CompositeDisposable()
    private lateinit var productAdapter: FeedbackProductAdapter
    private lateinit var referenceAdapter: CustomerReferenceAdapter
    private var categories = listOf<DatumIndustry>()
    /**
     * Kept until getCategories has filled the spinner, because the spinner still has no items when
     * setData or setAppointment run.
     */
    private var categoryName: String? = null
    /**
     * Holds the ids of attachments already on the record plus any uploaded on this screen. They
     * are joined with commas on submit, so ["4", "9"] becomes "4,9".
     */
    private val attachmentIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_form)
        action = intent.action
        model = intent.getParcelableExtra("model")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only view and update have titles of their own; the appointment action shows the add
        // title.
        title = getString(when (action) {
            ACTION_VIEW -> R.string.jf_view_feedback
            ACTION_UPDATE -> R.string.jf_update_feedback
            else -> R.string.jf_add_feedback
        })

        productAdapter = FeedbackProductAdapter(action)
        productsRV.adapter = productAdapter
        referenceAdapter = CustomerReferenceAdapter(action)
        referencesRV.adapter = referenceAdapter
        selectProducts.setOnClickListener {
            // Offers the catalogue that getProducts stores in referenceAdapter.productList. A
            // product starts ticked when its id matches one already in the product list.
            FormFields.pickMany(this, getString(R.string.jf_select_products), referenceAdapter.productList, productAdapter.list, { it.id }) { picked ->
                // Products kept from before keep what was entered for them
                productAdapter.updateList(ArrayList(picked.map { p -> productAdapter.list.firstOrNull { it.id == p.id } ?: p.copy() }))
            }
        }
        addReference.setOnClickListener {
            // The dialog is given the same catalogue, and whatever it hands back is appended to
            // the reference list.
            AddReferenceDialog(referenceAdapter.productList, null) { referenceAdapter.addItem(it) }.show(supportFragmentManager, "AddReferenceDialog")
        }
        // Each added image is uploaded at once; its id is recorded only when the upload succeeds.
        attachmentWidget.setOnAddImage { uploadAttachment(it) }
        submit.setOnClickListener { if (isValid()) submitFeedback() }

        // Each launcher puts in at most one of these two extras, so at most one of the prefills
        // runs.
        model?.let { setData(it) }
        intent.getParcelableExtra<AppointmentList>("appointment")?.let { setAppointment(it) }
        // Locking comes after the prefill, so the filled values stay visible. FormFields.lock
        // disables only EditTexts, so the category spinner and the buttons are handled here.
        if (action == ACTION_VIEW) {
            FormFields.lock(formLayout)
            category.isEnabled = false
            selectProducts.hide()
            addReference.hide()
            attachmentWidget.setCanAdd(false)
            submit.hide()
        }
        // Runs after the prefill, so categoryName is already set when the category response
        // applies it.
        getCategories()
        getProducts()
    }

    private fun setData(feedback: Feedback) {
        // Works only where the layout tags equal the serialized names of Feedback's fields.
        FormFields.fill(formLayout, feedback)
        categoryName = feedback.category_name
        feedback.products_info?.let { productAdapter.updateList(it) }
        // Replaces the reference list as a whole rather than adding to it.
        feedback.ref_by_customer?.let { referenceAdapter.list = it }
        feedback.attachments?.let { list ->
            attachmentIds.addAll(list.mapNotNull { it.id })
            attachmentWidget.addList(ArrayList(list.map { AttachmentListAdapter.ResumeModel(it.id, it.attachment) }))
        }
    }

    /** A feedback appointment brings the party and the products that were discussed. */
    private fun setAppointment(appointment: AppointmentList) {
        // The keys are field tags, so fill treats this map the way it treats a model's JSON form.
        FormFields.fill(formLayout, mapOf("party_name" to appointment.party_name, "place" to appointment.place,
            "decision_maker_name" to appointment.decision_maker_name, "phone" to appointment.phone,
            "whatsapp_no" to appointment.whatsapp_no, "remarks" to appointment.remarks))
        categoryName = appointment.category_name
        appointment.clientProduct?.let { productAdapter.updateList(it) }
        // The picker is hidden, so the appointment's products stay as the product list.
        selectProducts.hide()
    }

    private fun getCategories() {
        disposable.add(APIService.getEmployeeApi().getIndustryType("category")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                categories = res?.data ?: listOf()
                category.adapter = ArrayAdapter(this, R.layout.item_spinner_text, categories)
                LPLUtils.setSpinnerText(category, categoryName)
            }, { showError(it) }))
    }

    private fun getProducts() {
        // The catalogue is fetched for the session's realAdminId.
        disposable.add(APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> referenceAdapter.productList = res?.data ?: ArrayList() }, { showError(it) }))
    }

    private fun uploadAttachment(path: String) {
        disposable.add(APIService.getEmployeeApi().uploadFeedbackAttachment(M.createPart("attachment", path))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if ("1" == res?.success && res.id != null) attachmentIds.add(res.id!!)
                toast(res?.message)
            }, { showError(it) }))
    }

    /**
     * Returns "" when no field carries the tag, so a missing field counts as empty in isValid.
     */
    private fun field(key: String) = FormFields.value(formLayout, key)

    /**
     * The checks run in order and only the first failure is toasted. With both party name and
     * phone empty, only the party-name message appears.
     */
    private fun isValid(): Boolean = when {
        TextUtils.isEmpty(field("party_name")) -> {
            toast(getString(R.string.jf_enter_party_name))
            false
        }
        TextUtils.isEmpty(field("phone")) -> {
            toast(getString(R.string.jf_enter_mobile_no))
            false
        }
        // Blocks a product that has a purchase_from but no company_name. A product with
        // company_name "X" and no purchase_from passes.
        productAdapter.list.any { !TextUtils.isEmpty(it.purchase_from) && TextUtils.isEmpty(it.company_name) } -> {
            toast(getString(R.string.jf_enter_purchase_from_name))
            false
        }
        else -> true
    }

    private fun submitFeedback() {
        // feedbackId is set only in update mode, so add and appointment submissions create a new
        // record. attachmentId is "" when no attachment is held.
        val request = AddFeedbackRequest(
            feedbackId = if (action == ACTION_UPDATE) model?.id else null,
            adminId = SessionPrefs.getInstance().realAdminId,
            employeeId = SessionPrefs.getInstance().userId,
            partyName = field("party_name"),
            place = field("place"),
            decisionMakerName = field("decision_maker_name"),
            phone = field("phone"),
            whatsappNo = field("whatsapp_no"),
            category = (category.selectedItem as? DatumIndustry)?.id,
            feedback = field("feedback"),
            call = field("call"),
            followUpDate = field("follow_up_date"),
            remarks = field("remarks"),
            attachmentId = attachmentIds.joinToString(","),
            products = productAdapter.list,
            ref_by_customer = referenceAdapter.list)
        // The progress dialog is hidden on both the success path and the error path.
        val dialog = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().submitFeedback(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                toast(res?.message)
                // Only success closes the screen; any other reply leaves the form filled in so it
                // can be sent again.
                if ("1" == res?.success) finish()
            }, {
                LPLUtils.hideProgress(dialog)
                showError(it)
            }))
    }

    private fun showError(e: Throwable) {
        Log.e(TAG, "request failed", e)
        // An IOException shows the no-internet string; any other error shows its own message.
        if (e is IOException) SnackBarUtils.show(rootLayout, R.string.no_internet) else SnackBarUtils.show(rootLayout, e.localizedMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the attachment widget, whatever its request code.
        attachmentWidget.onActivityResult(requestCode, resultCode, data, "attachment")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no menu item reaches the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the requests still in flight, so their callbacks do not reach views
        // after destruction.
        disposable.clear()
    }
}
