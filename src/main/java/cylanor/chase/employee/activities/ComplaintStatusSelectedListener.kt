/*
 * Switches the meeting section of ServiceTeamActivity when the complaint status spinner changes. A
 * "Pending" status hides the meeting layout and shows the next-meeting date button and its
 * heading. Any other status does the reverse, so only one of the two sections is visible at a
 * time.
 */
package cylanor.chase.employee.activities

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import cylanor.chase.employee.R

class ComplaintStatusSelectedListener(private val activity: ServiceTeamActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = TODO("not implemented")
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // The match ignores case. A null parent becomes the string "null", which falls into the
        // else branch.
        if (parent?.selectedItem.toString().equals("Pending", true)) {
            activity.findViewById<LinearLayout>(R.id.meetinLayout).visibility =
                View.GONE
            activity.findViewById<MaterialButton>(R.id.nextMeetingDate).visibility =
                View.VISIBLE
            activity.findViewById<TextView>(R.id.nextMeetingHeading).visibility =
                View.VISIBLE

        } else {
            activity.findViewById<LinearLayout>(R.id.meetinLayout).visibility =
                View.VISIBLE
            activity.findViewById<MaterialButton>(R.id.nextMeetingDate).visibility =
                View.GONE

            activity.findViewById<TextView>(R.id.nextMeetingHeading).visibility =
                View.GONE
        }
    }
}
