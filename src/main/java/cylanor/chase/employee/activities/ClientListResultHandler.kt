/*
 * Fills the service team form in ServiceTeamActivity from a chosen client record and stores the
 * record's id on the activity as customer_id. It is a function object, so it can be passed
 * wherever a callback taking a ClientListModel is expected. Contact details go one of two ways.
 * For the admin ids "6868" and "1", the adapter gets an empty list and then a single detail row.
 * For any other id, they are written into the single-contact text fields.
 */
package cylanor.chase.employee.activities

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AddDetailAdp
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.utils.SessionPrefs

internal class ClientListResultHandler(private val activity: ServiceTeamActivity) :
    (ClientListResponse.ClientListModel) -> Unit {

    override fun invoke(it: ClientListResponse.ClientListModel) {
        // existing_lists is looked up without a safe call, so the layout must contain it. The
        // other fields use safe calls and are skipped when absent.
        activity.findViewById<TextView>(R.id.existing_lists).setText(it.company_name)
        activity.findViewById<TextInputEditText>(R.id.company_name)?.setText(it.company_name)
        activity.findViewById<TextInputEditText>(R.id.concernedpersonDesignation)?.setText(it.concerned_person_designation)
        activity.findViewById<TextInputEditText>(R.id.addresss)?.setText(it.company_address)
        activity.findViewById<TextInputEditText>(R.id.addresss2)?.setText(it.company_address2)
        activity.customer_id = it.id
        val adminId = SessionPrefs.getInstance().adminId
        if (adminId == "6868") {
            // Both admin branches are identical: an empty list, then one DetailModel built from
            // this client's contact and date fields.
            activity.adp?.addList(arrayListOf())
            activity.adp?.addData(
                AddDetailAdp.DetailModel(
                    it.concerned_person,
                    it.email,
                    it.phone,
                    it.from_date,
                    it.to_date
                )
            )
        } else if (adminId == "1") {
            activity.adp?.addList(arrayListOf())
            activity.adp?.addData(
                AddDetailAdp.DetailModel(
                    it.concerned_person,
                    it.email,
                    it.phone,
                    it.from_date,
                    it.to_date
                )
            )
        } else {
            activity.findViewById<TextInputEditText>(R.id.concernedPersonName)
                ?.setText(it.concerned_person)
            activity.findViewById<TextInputEditText>(R.id.mobileNumber)?.setText(it.phone)
            activity.findViewById<TextInputEditText>(R.id.emailId)?.setText(it.email)
        }
    }
}
