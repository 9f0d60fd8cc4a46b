/*
 * Creates, edits or reviews one quotation request. onCreate fills the form from the quotation
 * extra if there is one. showStatus then sets the status chip and the admin's approve and reject
 * controls. View mode locks the fields and hides submit. submit validates the fields and sends
 * them with any picked photos, and approve or reject send only a status. All of these go through
 * call, which finishes the screen on success.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.utils.LPLUtils
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MultipartBody
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityQuotationFormBinding
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.QuotationList
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * An enquiry asking for a quotation. The employee fills it in (start) or edits and sends it again
 * for approval (startForUpdate); anyone can open it read-only (startForData), and there an admin
 * or sub-admin approves it or rejects it with a reason. Status "1" is approved, "2" rejected and
 * anything else waits for approval, as the lists show it.
 */
class QuotationFormActivity : BaseActivity() {
    private lateinit var binding: ActivityQuotationFormBinding
    /**
     * Null for a new quotation. When set, its id and user_id are sent back on submit.
     */
    private var quotation: QuotationList? = null
    /**
     * File paths from the latest photo pick. Each pick replaces the earlier ones.
     */
    private val attachments = ArrayList<String>()
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "QuotationFormActivity"
        private const val ACTION_VIEW = "view_quotation"
        // An update differs from a new form only by the quotation extra. isView checks only
        // ACTION_VIEW, so an update keeps the fields editable and the submit button shown.
        private const val ACTION_UPDATE = "update_quotation"

        fun start(context: Context) {
            context.startActivity(Intent(context, QuotationFormActivity::class.java))
        }

        fun startForData(context: Context, quotation: QuotationList) {
            val intent = Intent(context, QuotationFormActivity::class.java)
            intent.action = ACTION_VIEW
            intent.putExtra("quotation", quotation)
            context.startActivity(intent)
        }

        fun startForUpdate(context: Context, quotation: QuotationList) {
            val intent = Intent(context, QuotationFormActivity::class.java)
            intent.action = ACTION_UPDATE
            intent.putExtra("quotation", quotation)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on each use, so it always matches how the screen was started.
     */
    private val isView: Boolean get() = ACTION_VIEW == intent.action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotation_form)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        quotation = intent.getParcelableExtra("quotation")
        title = getString(if (quotation == null) R.string.quotation_new else R.string.quotation_title)

        quotation?.let { fill(it) }
        showStatus()
        // In view mode all ten fields are disabled and submit is hidden. onCreateOptionsMenu also
        // leaves out the attach item.
        if (isView) {
            fields().forEach { it.isEnabled = false }
            binding.submit.visibility = View.GONE
        } else {
            binding.submit.setOnClickListener { submit() }
        }
    }

    /**
     * Only the fields that view mode locks. The rejection reason field is handled by showStatus
     * and reject instead.
     */
    private fun fields(): List<EditText> = listOf(
        binding.companyName, binding.concernedPerson, binding.address, binding.concernedPersonDesignation,
        binding.mobile, binding.emailId, binding.quotationRequired, binding.orderValueQuantity,
        binding.referenceDetails, binding.approxOrderValue
    )

    private fun fill(q: QuotationList) {
        binding.companyName.setText(q.company_name)
        binding.concernedPerson.setText(q.concerned_person)
        binding.address.setText(q.company_address)
        binding.concernedPersonDesignation.setText(q.concerned_person_designation)
        binding.mobile.setText(q.phone)
        binding.emailId.setText(q.email)
        binding.quotationRequired.setText(q.quotation_required)
        binding.orderValueQuantity.setText(q.order_value)
        binding.referenceDetails.setText(q.modelPartRef)
        binding.approxOrderValue.setText(q.approxOrderValue)
    }

    /**
     * The status chip shows where an existing quotation stands. The reason shows for a rejected one,
     * and approve and reject are offered to an admin or sub-admin while it waits.
     */
    private fun showStatus() {
        // Copied to a local value so the null check below smart-casts.
        val q = quotation
        // Everything optional starts hidden, and each branch turns on only its own views.
        binding.adminActionLayout.visibility = View.GONE
        binding.routeRejectionheading.visibility = View.GONE
        binding.routeRejectionReason.visibility = View.GONE
        if (q == null) {
            binding.status.visibility = View.GONE
            return
        }
        binding.status.visibility = View.VISIBLE
        binding.status.isClickable = false
        when (q.status) {
            "1" -> setStatus(R.string.approved, R.color.btn_green)
            "2" -> {
                setStatus(R.string.rejected, R.color.red)
                binding.routeRejectionheading.visibility = View.VISIBLE
                binding.routeRejectionReason.visibility = View.VISIBLE
                binding.routeRejectionReason.setText(q.reason)
                binding.routeRejectionReason.isEnabled = false
            }
            else -> {
                setStatus(R.string.waiting_Approval, R.color.chkbox_tint_yellow)
                // The approve and reject buttons need view mode and a user who is not an employee.
                // An employee opening a waiting quotation sees only the chip.
                if (isView && !SessionPrefs.instance.isEmployee) {
                    binding.adminActionLayout.visibility = View.VISIBLE
                    // Approving sends status "1" with an empty reason.
                    binding.approve.setOnClickListener { updateStatus("1", "") }
                    binding.reject.setOnClickListener { reject() }
                }
            }
        }
    }

    private fun setStatus(text: Int, color: Int) {
        binding.status.setText(text)
        binding.status.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    /** The first tap on reject asks for the reason; the next sends it. */
    private fun reject() {
        // The reason field's visibility works as the state. For a waiting quotation showStatus
        // leaves it hidden, so the first tap only opens it for typing.
        if (binding.routeRejectionReason.visibility != View.VISIBLE) {
            binding.routeRejectionheading.visibility = View.VISIBLE
            binding.routeRejectionReason.visibility = View.VISIBLE
            binding.routeRejectionReason.isEnabled = true
            binding.routeRejectionReason.requestFocus()
            return
        }
        val reason = binding.routeRejectionReason.text.toString().trim()
        // A blank reason marks the field and sends nothing.
        if (reason.isEmpty()) {
            binding.routeRejectionReason.error = "Enter the reason of rejection"
            return
        }
        updateStatus("2", reason)
    }

    private fun updateStatus(status: String, reason: String) {
        // Without a loaded quotation there is no id to update, and nothing is sent.
        val id = quotation?.id ?: return
        call(APIService.getEmployeeApi().updateQuotationStatus(id, status, reason))
    }

    private fun submit() {
        val company = binding.companyName.text.toString().trim()
        val person = binding.concernedPerson.text.toString().trim()
        val mobile = binding.mobile.text.toString().trim()
        val email = binding.emailId.text.toString().trim()
        // Checks run in order, and only the first failure is flagged. For example, a company "A"
        // with an empty person flags only the person field. Email may be empty but must be valid
        // if given.
        when {
            company.isEmpty() -> { binding.companyName.error = "Enter the company name"; return }
            person.isEmpty() -> { binding.concernedPerson.error = "Enter the concerned person"; return }
            mobile.isEmpty() -> { binding.mobile.error = "Enter the mobile number"; return }
            email.isNotEmpty() && !M.isEmailValid(email) -> { binding.emailId.error = "Enter a valid email"; return }
            binding.quotationRequired.text.toString().trim().isEmpty() -> {
                binding.quotationRequired.error = "Enter the quotation required"; return
            }
        }
        val parts = ArrayList<MultipartBody.Part>()
        attachments.forEach { parts.add(M.createPart("attachment[]", it)) }
        // For an edit, the quotation's own user_id and id are sent, so it is not moved to the
        // current user. A new quotation sends the session user and an empty id.
        call(APIService.getEmployeeApi().createQuotation(
            p(quotation?.user_id ?: SessionPrefs.instance.userId),
            p(binding.quotationRequired.text.toString().trim()),
            p(company),
            p(person),
            p(binding.address.text.toString().trim()),
            p(binding.concernedPersonDesignation.text.toString().trim()),
            p(mobile),
            p(email),
            p(binding.orderValueQuantity.text.toString().trim()),
            p(quotation?.id ?: ""),
            p(binding.referenceDetails.text.toString().trim()),
            p(binding.approxOrderValue.text.toString().trim()),
            // A new or edited quotation waits for approval again.
            p("0"),
            parts
        ))
    }

    /**
     * Every text value goes through M.createPartFromString to become a request part.
     */
    private fun p(text: String?) = M.createPartFromString(text)

    /**
     * Shared by submit and the status updates. The bar and the dialog both show while the request
     * runs and are both hidden on success and on error.
     */
    private fun call(request: io.reactivex.Observable<BaseResponse>) {
        binding.progressBar.visibility = View.VISIBLE
        val dialog = LPLUtils.showProgress(this)
        disposable.add(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(dialog)
                binding.progressBar.visibility = View.GONE
                // success is compared to "1" ignoring case. Only then does the screen close.
                // Otherwise the server message, or a fallback text, is shown and the form stays
                // open.
                if (response != null && "1".equals(response.success, ignoreCase = true)) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, response?.message ?: "An error occurred.", Toast.LENGTH_SHORT).show()
                }
            }) {
                LPLUtils.hideProgress(dialog)
                binding.progressBar.visibility = View.GONE
                Log.e(TAG, "call: ", it)
                // An IOException shows the no-connection text, and any other error shows its own
                // message.
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The attach item comes from menu_chat_with and appears only while the form can be edited.
        if (!isView) menuInflater.inflate(R.menu.menu_chat_with, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_attach -> {
                // The picker allows at most five photos. Its result comes back in onActivityResult
                // under REQUEST_CODE_PHOTO.
                FilePickerBuilder.getInstance().setMaxCount(5).pickPhoto(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // A new pick replaces earlier attachments instead of adding to them. Uris with no file
            // path are skipped.
            attachments.clear()
            data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.forEach { uri ->
                ContentUriUtils.getFilePath(this, uri)?.let { attachments.add(it) }
            }
            // The count toast appears only when at least one path was resolved.
            if (!TextUtils.isEmpty(attachments.firstOrNull())) {
                Toast.makeText(this, getString(R.string.attached_files, attachments.size), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops a request still running, so its callback cannot finish or toast after the
        // screen is gone.
        disposable.clear()
    }
}
