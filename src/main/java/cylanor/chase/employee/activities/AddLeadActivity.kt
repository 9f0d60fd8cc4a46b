/*
 * Shows one lead passed as a Parcelable extra, as a block of labelled lines. When the screen is
 * opened through update by an employee session, it also shows a form prefilled from the lead, and
 * submit sends that form. In every other case the form is hidden and markViewed runs, which only
 * reports something for employees. The date field is the visit date that gets sent: it starts as
 * today, prefill swaps in the lead's own date, and the date picker overwrites it. Every request
 * joins disposable, which onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_add_lead.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeadModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * One lead: its details, and for the assigned employee the visit status form (visited or not
 * visited with a reason, disposition, sub disposition, date and remark) sent through the generic
 * update of the leads' table, the same table that LeadsActivity reassigns through.
 */
class AddLeadActivity : BaseActivity() {
    /**
     * Null only until onCreate reads the extra. onCreate finishes the screen when the extra is
     * missing, so the later methods can rely on lead being set.
     */
    private var lead: LeadModel? = null
    /**
     * Kept in the format M.todayDate returns, because it is sent unchanged to updateLeadStatus.
     * Only leadDate's text is formatted for display.
     */
    private var date: String = M.todayDate()
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddLeadActivity"
        private const val ACTION_VIEW = "view"
        private const val ACTION_UPDATE = "update"
        // Sent as the table argument of every updateLeadStatus call.
        private const val TABLE = "dsr_software_task"

        fun view(context: Context, lead: LeadModel?) {
            start(context, lead, ACTION_VIEW)
        }

        fun update(context: Context, lead: LeadModel?) {
            start(context, lead, ACTION_UPDATE)
        }

        // The action string set here decides in onCreate whether the form appears. A null lead
        // still starts the screen, which then toasts and closes.
        private fun start(context: Context, lead: LeadModel?, action: String) {
            val starter = Intent(context, AddLeadActivity::class.java)
            starter.action = action
            starter.putExtra("lead", lead)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_lead)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        lead = intent.getParcelableExtra("lead")
        // finish() does not end onCreate. The return keeps the rest of onCreate from running
        // without a lead.
        if (lead == null) {
            Toast.makeText(this, "Lead not found.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // A null leadId gives the title with an empty argument.
        title = getString(R.string.lead_title, lead?.leadId ?: "")
        showDetails(lead!!)

        // The form needs both the update action and an employee session. A non-employee opening
        // through update gets the read-only view.
        if (ACTION_UPDATE == intent.action && SessionPrefs.instance.isEmployee) {
            leadUpdateLayout.visibility = View.VISIBLE
            prefill(lead!!)
        } else {
            leadUpdateLayout.visibility = View.GONE
            // markViewed checks isEmployee itself, so a non-employee viewing a lead sends nothing.
            markViewed(lead!!)
        }
    }

    private fun showDetails(model: LeadModel) {
        // Each pair is a label resource and its value. For disposition and sub disposition, the ff
        // value wins and the plain value is used only when the ff value is null.
        val rows = listOf(
            R.string.lead_id to model.leadId,
            R.string.lead_name to model.bpName,
            R.string.lead_number to model.bpNumber,
            R.string.lead_whatsapp to model.bpWhatsappNumber,
            R.string.lead_state to model.state,
            R.string.lead_pincode to model.pincode,
            R.string.lead_source to model.leadSource,
            R.string.lead_priority to model.priority,
            R.string.lead_existing_business to model.existingBusiness,
            R.string.lead_disposition to (model.ffDisposition ?: model.disposition),
            R.string.lead_sub_disposition to (model.ffSubDisposition ?: model.subDisposition),
            R.string.lead_call_date to M.getFormattedDate(model.callDate),
            R.string.lead_status to statusText(model.status),
            R.string.lead_not_visited_reason to model.not_visited_reason,
            R.string.lead_remark to model.remark
        )
        // TextUtils.isEmpty drops both null and empty values. For example, a lead with only leadId
        // and bpName set gives two lines, each made of the label, ": " and the value. The status
        // row always has statusText's result.
        leadDetails.text = rows.filter { !TextUtils.isEmpty(it.second) }
            .joinToString("\n") { getString(it.first) + ": " + it.second }
    }

    /**
     * A null or unknown status shows as pending.
     */
    private fun statusText(status: String?): String = when (status) {
        "visited" -> getString(R.string.lead_visited)
        "not_visited" -> getString(R.string.lead_not_visited)
        else -> getString(R.string.pending)
    }

    private fun prefill(model: LeadModel) {
        // Uses the same ff-first choice as showDetails, so the form starts from the values shown
        // above it.
        leadDisposition.setText(model.ffDisposition ?: model.disposition)
        leadSubDisposition.setText(model.ffSubDisposition ?: model.subDisposition)
        leadRemark.setText(model.remark)
        leadReason.setText(model.not_visited_reason)
        // The !! holds because isEmpty has just ruled out null. An empty lead date keeps today.
        if (!TextUtils.isEmpty(model.date)) date = model.date!!
        leadDate.text = M.getFormattedDate(date)
        // Any other status leaves both radios unchecked, so submit makes the user choose one.
        when (model.status) {
            "visited" -> leadVisited.isChecked = true
            "not_visited" -> leadNotVisited.isChecked = true
        }
        // Sets the reason box for the prefilled status. The listener below handles later changes.
        leadReasonLayout.visibility = if (leadNotVisited.isChecked) View.VISIBLE else View.GONE
        leadStatusGroup.setOnCheckedChangeListener { _, checkedId ->
            leadReasonLayout.visibility = if (checkedId == R.id.leadNotVisited) View.VISIBLE else View.GONE
        }
        leadDate.setOnClickListener {
            val picker = MyDatePicker()
            picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    // The qualifier is needed because the parameter date shadows the field.
                    this@AddLeadActivity.date = date
                    leadDate.text = M.getFormattedDate(date)
                }
            })
            picker.show(supportFragmentManager, "leadDate")
        }
        // Only wired here, so submit can only run while the form is shown.
        leadSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Nothing checked (-1) toasts and stops before any request is made.
        val status = when (leadStatusGroup.checkedRadioButtonId) {
            R.id.leadVisited -> "visited"
            R.id.leadNotVisited -> "not_visited"
            else -> {
                Toast.makeText(this, "Select the visit status.", Toast.LENGTH_SHORT).show()
                return
            }
        }
        val reason = leadReason.text.toString().trim()
        // The reason is required only for not_visited. On failure, the error goes on the reason
        // layout and nothing is sent.
        if (status == "not_visited" && reason.isEmpty()) {
            leadReasonLayout.error = "Enter the reason"
            return
        }
        // Clears an error left by an earlier failed try.
        leadReasonLayout.error = null
        val dialog = LPLUtils.showProgress(this)
        // A reason typed and then left under visited is sent as "". A null lead id is sent as "".
        disposable.add(APIService.getEmployeeApi()
            .updateLeadStatus(
                TABLE,
                lead?.id ?: "",
                status,
                if (status == "not_visited") reason else "",
                leadDisposition.text.toString().trim(),
                leadSubDisposition.text.toString().trim(),
                date,
                leadRemark.text.toString().trim()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LPLUtils.hideProgress(dialog)
                // Success is "1" in any case. The screen then closes. Otherwise it stays open with
                // the server message, so the user can try again.
                if (it != null && "1".equals(it.success, ignoreCase = true)) {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, it?.message ?: "An error occurred.", Toast.LENGTH_SHORT).show()
                }
            }) {
                // Hides the progress dialog first so it does not stay up after a failure.
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "submit: ", it)
                showError(it)
            })
    }

    /**
     * An employee opening a lead records that the lead was seen; the answer carries nothing that
     * this screen shows.
     */
    private fun markViewed(model: LeadModel) {
        // Nothing is sent for a non-employee session or a lead without an id.
        if (!SessionPrefs.instance.isEmployee || model.id == null) return
        disposable.add(APIService.getEmployeeApi()
            .viewLead(SessionPrefs.instance.userId ?: "", model.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Log.e(TAG, "viewLead: ", it) }))
    }

    private fun showError(throwable: Throwable) {
        // An IOException is shown as the no-internet message. Any other error shows its own
        // localized message.
        if (throwable is IOException) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending requests, so their callbacks no longer reach this finished screen's
        // views.
        disposable.clear()
    }
}
