/*
 * Drives one liaison visit record through a data-bound layout, using the meeting check-in and
 * check-out state inherited from LocationAwareActivity. The intent action decides the mode: view
 * disables every input and hides submit, while add and update share submit. submit sends the
 * record to createLiaisonAppt as multipart parts, with the existing id or a blank one. The
 * call/direct radio and the inherited done flags feed updateMeetingButtons, which offers check-in,
 * then check-out, then the detail links. Attachments picked from the menu build up as file paths
 * and are sent with the submit.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.utils.LPLUtils
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MultipartBody
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityLaisionOfficierBinding
import cylanor.chase.employee.models.Liaison_list
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * A liaison officer's visit: the company and contact, called or visited in person (then with a
 * meeting check-in and check-out), the type of visit, who assigned the job, a description and
 * photos or documents. start adds one, startTopdate edits one, startToView shows one read-only.
 */
class LaisionOfficierActivity : LocationAwareActivity() {
    private lateinit var binding: ActivityLaisionOfficierBinding
    private var liaison: Liaison_list? = null
    /**
     * Holds file paths gathered over every pick on this screen; each one becomes its own
     * "attachment[]" part on submit.
     */
    private val attachments = ArrayList<String>()
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "LaisionOfficierActivity"
        private const val ACTION_UPDATE = "update_liaison"
        private const val ACTION_VIEW = "view_liaison"

        fun start(context: Context) {
            context.startActivity(Intent(context, LaisionOfficierActivity::class.java))
        }

        fun startTopdate(context: Context, liaison: Liaison_list?) {
            val intent = Intent(context, LaisionOfficierActivity::class.java)
            intent.action = ACTION_UPDATE
            intent.putExtra("liaison", liaison)
            context.startActivity(intent)
        }

        fun startToView(context: Context, liaison: Liaison_list?) {
            val intent = Intent(context, LaisionOfficierActivity::class.java)
            intent.action = ACTION_VIEW
            intent.putExtra("liaison", liaison)
            context.startActivity(intent)
        }
    }

    /**
     * Only the view action counts; add and update both leave the screen editable.
     */
    private val isView: Boolean get() = ACTION_VIEW == intent.action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laision_officier)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        liaison = intent.getParcelableExtra("liaison")
        // The title follows whether a record was passed, not the action, so update and view show
        // the same title.
        title = getString(if (liaison == null) R.string.liaison_new else R.string.liaison_title)

        // The job is assigned by the admin or by one of the sub-admins the session knows.
        val assigners = arrayListOf(getString(R.string.liaison_admin))
        // Sub-admins without a name are skipped. The admin label plus two named sub-admins gives
        // three entries.
        App.getInstance().subAdmins.mapNotNullTo(assigners) { it.name }
        // A saved assigner who is not in the list is appended, so the stored value can still be
        // selected.
        liaison?.job_assigned_by?.let { if (it.isNotEmpty() && !assigners.contains(it)) assigners.add(it) }
        binding.jobAssignedBy.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, assigners)
        // If nothing matches, the spinner stays on its first entry, the admin label.
        select(binding.jobAssignedBy, liaison?.job_assigned_by)

        binding.radioCallOrDirect.setOnCheckedChangeListener { _, _ -> updateMeetingButtons() }
        binding.meetingI.setOnClickListener { onMeetingCheckIn(it) }
        binding.meetingOut.setOnClickListener { onMeetingCheckOut(it) }
        binding.viewMeetingIn.setOnClickListener { meetingCheckInDetail(it) }
        binding.viewMeetingOut.setOnClickListener { meetingCheckOutDetail(it) }

        // A new record starts as a direct visit; an existing record sets the radio in fill.
        liaison?.let { fill(it) } ?: binding.direct.setChecked(true)
        // The visit types arrive later. In view mode the spinner is disabled before it gets its
        // adapter.
        getVisitTypes()
        if (isView) {
            fields().forEach { it.isEnabled = false }
            // These are not among fields(), so they are disabled here.
            listOf<View>(binding.calling, binding.direct, binding.typeOfVisit, binding.jobAssignedBy).forEach { it.isEnabled = false }
            binding.submit1.visibility = View.GONE
        } else {
            binding.submit1.setOnClickListener { submit() }
        }
        // Runs last, so the buttons reflect the restored meeting state and the view mode.
        updateMeetingButtons()
    }

    private fun fields(): List<EditText> = listOf(binding.companyName, binding.concernedPerson,
        binding.concernedPersonDesignation, binding.mobile, binding.emailId, binding.address, binding.description)

    private fun fill(l: Liaison_list) {
        binding.companyName.setText(l.company_name)
        binding.concernedPerson.setText(l.concerned_person)
        binding.concernedPersonDesignation.setText(l.concerned_person_designation)
        binding.mobile.setText(l.phone)
        binding.emailId.setText(l.email)
        binding.address.setText(l.company_address)
        binding.description.setText(l.description)
        // The match ignores case. Any other value, null included, counts as a direct visit.
        if ("Calling".equals(l.company_visit, true)) binding.calling.isChecked = true else binding.direct.isChecked = true
        // A meeting is restored only when its address is present. Both the in and out dates take
        // the first ten characters of created, or all of it when shorter.
        if (!l.status_checkin_address.isNullOrEmpty()) {
            meetingInLocation.set(l.status_checkin_address)
            meetingInLat.set(l.status_checkin_latitude)
            meetingInLon.set(l.status_checkin_longitude)
            meetingInTime = l.status_checkin_time ?: ""
            meetingInDate = l.created?.take(10) ?: ""
            meetingInDone.set(true)
        }
        if (!l.status_checkout_address.isNullOrEmpty()) {
            meetingOutLocation.set(l.status_checkout_address)
            meetingOutLat.set(l.status_checkout_latitude)
            meetingOutLon.set(l.status_checkout_longitude)
            meetingOutTime = l.status_checkout_time ?: ""
            meetingOutDate = l.created?.take(10) ?: ""
            meetingOutDone.set(true)
        }
    }

    /**
     * Stops at the first item whose text matches while ignoring case. A null value never matches,
     * so the selection is left unchanged.
     */
    private fun select(spinner: Spinner, value: String?) {
        val adapter = spinner.adapter ?: return
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i).toString().equals(value, true)) {
                spinner.setSelection(i)
                return
            }
        }
    }

    /**
     * Each item becomes its toString. On an error the spinner gets no items, and submit then stops
     * at the type-of-visit check.
     */
    private fun getVisitTypes() {
        disposable.add(APIService.getEmployeeApi().getLiaisonList("liaison")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val types = ArrayList<String>()
                response?.data?.forEach { types.add(it.toString()) }
                // A saved visit type missing from the server list is appended, so it can still be
                // selected.
                liaison?.visit_type?.let { if (it.isNotEmpty() && !types.contains(it)) types.add(it) }
                binding.typeOfVisit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, types)
                select(binding.typeOfVisit, liaison?.visit_type)
            }) { Log.e(TAG, "getVisitTypes: ", it) })
    }

    /**
     * Any checked id other than calling counts as direct, including no checked button at all.
     */
    private val isDirect: Boolean get() = binding.radioCallOrDirect.checkedRadioButtonId != R.id.calling

    /**
     * submit calls this first; only the company name is checked here.
     */
    override fun validate(): Boolean {
        if (binding.companyName.text.toString().trim().isEmpty()) {
            binding.companyName.error = "Enter the company name"
            return false
        }
        return true
    }

    /**
     * Check-in shows only while editable, direct and not yet checked in. Check-out shows once
     * checked in and not yet out. A calling visit with a restored check-in hides both buttons but
     * still shows the view-in link.
     */
    override fun updateMeetingButtons() {
        val inDone = meetingInDone.get() == true
        val outDone = meetingOutDone.get() == true
        val editable = !isView && isDirect
        binding.meetingI.visibility = if (editable && !inDone) View.VISIBLE else View.GONE
        binding.meetingOut.visibility = if (editable && inDone && !outDone) View.VISIBLE else View.GONE
        binding.viewCheckContainer.visibility = if (inDone) View.VISIBLE else View.GONE
        binding.viewMeetingIn.visibility = if (inDone) View.VISIBLE else View.GONE
        binding.viewMeetingOut.visibility = if (outDone) View.VISIBLE else View.GONE
        binding.viewMeetingIn.text = getString(R.string.view_meeting_in)
        binding.viewMeetingOut.text = getString(R.string.view_meeting_out)
    }

    /**
     * The checks run in order and the first failure marks its field or toasts, then returns.
     */
    private fun submit() {
        if (!validate()) return
        val person = binding.concernedPerson.text.toString().trim()
        val mobile = binding.mobile.text.toString().trim()
        val email = binding.emailId.text.toString().trim()
        when {
            person.isEmpty() -> { binding.concernedPerson.error = "Enter the concerned person"; return }
            mobile.isEmpty() -> { binding.mobile.error = "Enter the mobile number"; return }
            // Email is optional, but a value that is present must pass M.isEmailValid.
            email.isNotEmpty() && !M.isEmailValid(email) -> { binding.emailId.error = "Enter a valid email"; return }
            binding.typeOfVisit.selectedItem == null -> {
                Toast.makeText(this, "Select the type of visit.", Toast.LENGTH_SHORT).show(); return
            }
            // A direct visit needs a check-out before it can be sent.
            isDirect && meetingOutDone.get() != true -> {
                Toast.makeText(this, "Check in and check out at the meeting first.", Toast.LENGTH_SHORT).show(); return
            }
        }
        val parts = ArrayList<MultipartBody.Part>()
        attachments.forEach { parts.add(M.createPart("attachment[]", it)) }
        val dialog = LPLUtils.showProgress(this)
        // All the text arguments share one type, so their order alone must line up with
        // createLiaisonAppt's parameters. A calling visit sends blank meeting fields. An existing
        // record keeps its owner's user id, and a blank id marks a new record.
        disposable.add(APIService.getEmployeeApi().createLiaisonAppt(
            p(binding.companyName.text.toString().trim()),
            p(person),
            p(binding.address.text.toString().trim()),
            p(binding.concernedPersonDesignation.text.toString().trim()),
            p(if (isDirect) "Direct" else "Calling"),
            p(mobile),
            p(liaison?.user_id ?: SessionPrefs.instance.userId),
            p(binding.typeOfVisit.selectedItem?.toString()),
            p(email),
            p(binding.jobAssignedBy.selectedItem?.toString()),
            p(liaison?.id ?: ""),
            parts,
            p(if (isDirect) meetingInLocation.get() else ""),
            p(if (isDirect) meetingInLat.get() else ""),
            p(if (isDirect) meetingInLon.get() else ""),
            p(if (isDirect) meetingOutLocation.get() else ""),
            p(if (isDirect) meetingOutLat.get() else ""),
            p(if (isDirect) meetingOutLon.get() else ""),
            p(binding.description.text.toString().trim())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(dialog)
                // The success flag is compared while ignoring case; anything else keeps the screen
                // open with the server message or a generic one.
                if (response != null && "1".equals(response.success, ignoreCase = true)) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, response?.message ?: "An error occurred.", Toast.LENGTH_SHORT).show()
                }
            }) {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "submit: ", it)
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun p(text: String?) = M.createPartFromString(text)

    /**
     * Allows up to five photos per pick but only one document.
     */
    fun photoPicker() {
        FilePickerBuilder.getInstance().setMaxCount(5).pickPhoto(this)
    }

    fun documentPicker() {
        FilePickerBuilder.getInstance().setMaxCount(1).pickFile(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The attach menu is offered only when the screen is editable.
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
                // Index 0 is the photo entry. Both choices go through the permission-check
                // wrappers, whose results come back in onRequestPermissionsResult.
                AlertDialog.Builder(this)
                    .setTitle(R.string.chat_attach)
                    .setItems(arrayOf(getString(R.string.chat_photo), getString(R.string.chat_document))) { _, which ->
                        if (which == 0) photoPickerWithPermissionCheck() else documentPickerWithPermissionCheck()
                    }
                    .show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the code and grants to the two-argument onRequestPermissionsResult that pairs
        // with the WithPermissionCheck calls.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and unknown request codes leave the attachments unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val key = when (requestCode) {
            FilePickerBuilder.REQUEST_CODE_PHOTO -> "SELECTED_PHOTOS"
            FilePickerBuilder.REQUEST_CODE_DOC -> "SELECTED_DOCS"
            else -> return
        }
        // URIs that yield no file path are skipped. The toast shows the running total, so two
        // photos followed by three more reads five.
        data.getParcelableArrayListExtra<Uri>(key)?.forEach { uri ->
            ContentUriUtils.getFilePath(this, uri)?.let { attachments.add(it) }
        }
        Toast.makeText(this, getString(R.string.attached_files, attachments.size), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
