package cylanor.chase.employee.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import droidninja.filepicker.FilePickerBuilder
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.vmClasses.DailyRportVM

class DailyReportActivity : BaseActivity(), DailyReportContract {

    private lateinit var dailyRportVM: DailyRportVM
    private var clientListModel: ClientListResponse.ClientListModel? = null
    private var clientId: String? = null
    private var meetingInTimee: String? = null
    private var meetingInDonee: Boolean? = null
    private var meetingInLocationn: String? = null
    private var meetingInLatt: String? = null
    private var meetingInLonn: String? = null
    private var meetingOutTimee: String? = null
    private var meetingOutDonee: Boolean? = null
    private var meetingOutLocationn: String? = null
    private var meetingOutLatt: String? = null
    private var meetingOutLonn: String? = null
    private var companyName: String? = null

    companion object {
        /**
         * No extras and no action are set, so the screen opens empty and leaving asks for
         * confirmation.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DailyReportActivity::class.java))
        }

        fun startQuickAppt(
            context: Context,
            meetingInDonee: Boolean?,
            meetingInLocationn: String?,
            meetingInLatt: String?,
            meetingInLonn: String?,
            meetingInTimee: String?,
            meetingOutDonee: Boolean?,
            meetingOutLocationn: String?,
            meetingOutLatt: String?,
            meetingOutLonn: String?,
            meetingOutTimee: String?,
            companyName: String?,
            clientListModel: ClientListResponse.ClientListModel?,
            customerid: String?,
        ) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("meetingInDonee", meetingInDonee)
            intent.putExtra("meetingInLocationn", meetingInLocationn)
            intent.putExtra("meetingInLatt", meetingInLatt)
            intent.putExtra("meetingInLonn", meetingInLonn)
            intent.putExtra("meetingInTimee", meetingInTimee)

            intent.putExtra("meetingOutDonee", meetingOutDonee)
            intent.putExtra("meetingOutLocationn", meetingOutLocationn)
            intent.putExtra("meetingOutLatt", meetingOutLatt)
            intent.putExtra("meetingOutLonn", meetingOutLonn)
            intent.putExtra("meetingOutTimee", meetingOutTimee)

            intent.putExtra("companyName", companyName)
            intent.putExtra("companyName", companyName)
            intent.putExtra("customerid", customerid)

            // The model must be Serializable or Parcelable to be carried as an extra; the receiver
            // reads it back under the same key.
            intent.putExtra("clientListModel", clientListModel)
            context.startActivity(intent)
        }

        fun start(context: Context, model: AppointmentList?) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("model", model)
            // The "update" action marks an existing appointment being edited, unlike the plain
            // starts, which set no action.
            intent.action = "update"
            context.startActivity(intent)
        }

        fun startView(
            context: Context,
            model: AppointmentList?,
            action: String?,
            appointmentId: String? = null,
            userId: String?
        ) {
            val intent = Intent(context, DailyReportActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("userId", userId)
            intent.putExtra("appointmentId", appointmentId)
            // The "view" action is the only one that lets back leave without confirmation.
            intent.action = "view"
            context.startActivity(intent)
        }
    }

    private var action: String? = null

    private fun photoPicker() {
        // A fresh empty list is passed as the selection, so the picker always opens with nothing
        // preselected and earlier picks are dropped from docPaths.
        dailyRportVM.docPaths = ArrayList()
        val builder =
            FilePickerBuilder.instance.setMaxCount(8)
        builder.setSelectedFiles(dailyRportVM.docPaths)
            .setActivityTheme(R.style.LibAppTheme)
            .pickPhoto(this)
    }

    private fun documentPicker() {
        // As with photos, any earlier document selection is cleared before the picker opens.
        dailyRportVM.docPaths = ArrayList()
        val builder =
            FilePickerBuilder.instance.setMaxCount(1)
        builder.setSelectedFiles(dailyRportVM.docPaths)
            .setActivityTheme(R.style.LibAppTheme)
            .pickFile(this as Activity)
    }

    enum class Type { COUNTRY, STATE, DISTRICT, VILLAGE }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is routed through onBackPressed so the up arrow also gets the data-loss
        // confirmation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so no menu selection falls through to default handling.
        return true
    }

    private fun setQuickApptData() {
        // With no client model the contact fields keep their current values, while the meeting
        // fields below are always overwritten, possibly with null.
        clientListModel?.let {
            clientId = it.customer_id
            dailyRportVM.concernedPersonDesignation.set(it.concerned_person_designation)
            dailyRportVM.concernedPerson.set(it.concerned_person)
            dailyRportVM.phone.set(it.phone)
            dailyRportVM.email.set(it.email)
            dailyRportVM.cmpnyAddress.set(it.company_address)
        }

        dailyRportVM.meetingInDone.set(meetingInDonee)
        dailyRportVM.meetingInLocation.set(meetingInLocationn)
        dailyRportVM.meetingInLat.set(meetingInLatt)
        dailyRportVM.meetingInLon.set(meetingInLonn)
        dailyRportVM.meetingInTime = meetingInTimee

        dailyRportVM.meetingOutDone.set(meetingOutDonee)
        dailyRportVM.meetingOutLocation.set(meetingOutLocationn)
        dailyRportVM.meetingOutLat.set(meetingOutLatt)
        dailyRportVM.meetingOutLon.set(meetingOutLonn)
        dailyRportVM.meetingOutTime = meetingOutTimee

        dailyRportVM.companyName.set(companyName)

        // Runs after both the in and out fields are set so the buttons reflect the full meeting
        // state.
        dailyRportVM.updateMeetingButtons()
    }

    // Unless the report is only being viewed, leaving asks for confirmation first.
    override fun onBackPressed() {
        // The comparison ignores case, and a null action counts as "not view", so screens opened
        // by start(context) or startQuickAppt also get the confirmation dialog.
        if (!("view".equals(action, true))) {
            DialogUtils.showGenericDialog(
                this, object : DialogUtils.OnHandleDialog {
                    override fun onPositive(dialog: Dialog) {
                        dialog.dismiss()
                        // The qualified super call runs the default back behaviour directly;
                        // calling onBackPressed() here would reopen this same dialog.
                        super@DailyReportActivity.onBackPressed()
                    }

                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }, getString(R.string.warning),
                getString(R.string.data_lost),
                true,
                resources.getString(R.string.yes_camel),
                resources.getString(R.string.no_camel)
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's cleanup runs after the activity's own teardown on every destroy.
        dailyRportVM.onDestroy()
    }

    internal var listener: Response.Listener<CompressImageTask.CompressedModel>? = null

}
