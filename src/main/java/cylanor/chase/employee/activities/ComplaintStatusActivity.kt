/*
 * Shows a complaint status form whose field groups switch between a personal-and-address set and a
 * company set, driven by two toggles, residential and business. onCreate inflates the layout and
 * makes the personal and address groups visible as the starting state. It then attaches a listener
 * to each toggle, and each listener rewrites the visibility of every group. The two listeners
 * mirror each other: residential checked gives the same result as business unchecked, and the
 * reverse. So if both fire for one user action, the final state is the same whichever runs last.
 * The action bar's up arrow returns to the previous screen.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import kotlinx.android.synthetic.main.activity_complaint_status.*
import cylanor.chase.employee.R
import androidx.appcompat.app.AppCompatActivity

class ComplaintStatusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_status)
        // Starting state: the personal and address groups are shown. The six company groups keep
        // whatever visibility the layout gives them, since none of them is touched until a toggle
        // changes.
        firstNameComplaintStatusL.visibility=View.VISIBLE
        middleNameComplaintStatusL.visibility=View.VISIBLE
        lastNameComplaintStatusL.visibility=View.VISIBLE
        phoneNo1ComplaintStatusL.visibility=View.VISIBLE
        phoneNo2ComplaintStatusL.visibility=View.VISIBLE
        emailComplaintStatusL.visibility=View.VISIBLE
        propertyAddressComplaintStatusL.visibility=View.VISIBLE

        // The address sub-groups always follow the same shown or hidden state as the personal
        // groups, here and in every branch below.
        flatNoComplaintStatusL.visibility=View.VISIBLE
        streetNameComplaintStatusL.visibility=View.VISIBLE
        firstLineOfAdressComplaintStatusL.visibility=View.VISIBLE
        secondLineOfAdressComplaintStatusL.visibility=View.VISIBLE
        cityComplaintStatusL.visibility=View.VISIBLE
        countryComplaintStatusL.visibility=View.VISIBLE
        postCodeComplaintStatusL.visibility=View.VISIBLE
        // Residential checked shows the personal and address groups and hides the six company
        // groups; unchecked does the exact opposite. GONE rather than INVISIBLE is used, so hidden
        // groups take no space and the remaining ones close up.
        residential.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                firstNameComplaintStatusL.visibility=View.VISIBLE
                middleNameComplaintStatusL.visibility=View.VISIBLE
                lastNameComplaintStatusL.visibility=View.VISIBLE
                phoneNo1ComplaintStatusL.visibility=View.VISIBLE
                phoneNo2ComplaintStatusL.visibility=View.VISIBLE
                emailComplaintStatusL.visibility=View.VISIBLE
                propertyAddressComplaintStatusL.visibility=View.VISIBLE

                flatNoComplaintStatusL.visibility=View.VISIBLE
                streetNameComplaintStatusL.visibility=View.VISIBLE
                firstLineOfAdressComplaintStatusL.visibility=View.VISIBLE
                secondLineOfAdressComplaintStatusL.visibility=View.VISIBLE
                cityComplaintStatusL.visibility=View.VISIBLE
                countryComplaintStatusL.visibility=View.VISIBLE
                postCodeComplaintStatusL.visibility=View.VISIBLE

                // The company groups are hidden whenever the personal set is shown; every branch
                // keeps the two sets opposite to each other.
                companyWebsiteComplaintStatusL.visibility=View.GONE
                contactNameComplaintStatusL.visibility=View.GONE
                workingDaysComplaintStatusL.visibility=View.GONE
                workinghoursComplaintStatusL.visibility=View.GONE
                billingCycleComplaintStatusL.visibility=View.GONE
                infoComplaintStatusL.visibility=View.GONE
            }
            else {
                // Unchecking residential on its own switches to the company set, even if business
                // has not been checked.
                firstNameComplaintStatusL.visibility=View.GONE
                middleNameComplaintStatusL.visibility=View.GONE
                lastNameComplaintStatusL.visibility=View.GONE
                phoneNo1ComplaintStatusL.visibility=View.GONE
                phoneNo2ComplaintStatusL.visibility=View.GONE
                emailComplaintStatusL.visibility=View.GONE
                propertyAddressComplaintStatusL.visibility=View.GONE

                flatNoComplaintStatusL.visibility=View.GONE
                streetNameComplaintStatusL.visibility=View.GONE
                firstLineOfAdressComplaintStatusL.visibility=View.GONE
                secondLineOfAdressComplaintStatusL.visibility=View.GONE
                cityComplaintStatusL.visibility=View.GONE
                countryComplaintStatusL.visibility=View.GONE
                postCodeComplaintStatusL.visibility=View.GONE

                companyWebsiteComplaintStatusL.visibility=View.VISIBLE
                contactNameComplaintStatusL.visibility=View.VISIBLE
                workingDaysComplaintStatusL.visibility=View.VISIBLE
                workinghoursComplaintStatusL.visibility=View.VISIBLE
                billingCycleComplaintStatusL.visibility=View.VISIBLE
                infoComplaintStatusL.visibility=View.VISIBLE
            }
        }
        // Business checked shows the company set, and unchecked restores the personal and address
        // set. This matches residential's branches in reverse, so switching from one toggle to the
        // other ends in the same state whatever order the two listeners run in.
        business.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                firstNameComplaintStatusL.visibility=View.GONE
                middleNameComplaintStatusL.visibility=View.GONE
                lastNameComplaintStatusL.visibility=View.GONE
                phoneNo1ComplaintStatusL.visibility=View.GONE
                phoneNo2ComplaintStatusL.visibility=View.GONE
                emailComplaintStatusL.visibility=View.GONE
                propertyAddressComplaintStatusL.visibility=View.GONE

                flatNoComplaintStatusL.visibility=View.GONE
                streetNameComplaintStatusL.visibility=View.GONE
                firstLineOfAdressComplaintStatusL.visibility=View.GONE
                secondLineOfAdressComplaintStatusL.visibility=View.GONE
                cityComplaintStatusL.visibility=View.GONE
                countryComplaintStatusL.visibility=View.GONE
                postCodeComplaintStatusL.visibility=View.GONE

                companyWebsiteComplaintStatusL.visibility=View.VISIBLE
                contactNameComplaintStatusL.visibility=View.VISIBLE
                workingDaysComplaintStatusL.visibility=View.VISIBLE
                workinghoursComplaintStatusL.visibility=View.VISIBLE
                billingCycleComplaintStatusL.visibility=View.VISIBLE
                infoComplaintStatusL.visibility=View.VISIBLE
            }
            else {
                // Unchecked business falls back to the personal set, the same outcome as checking
                // residential.
                firstNameComplaintStatusL.visibility=View.VISIBLE
                middleNameComplaintStatusL.visibility=View.VISIBLE
                lastNameComplaintStatusL.visibility=View.VISIBLE
                phoneNo1ComplaintStatusL.visibility=View.VISIBLE
                phoneNo2ComplaintStatusL.visibility=View.VISIBLE
                emailComplaintStatusL.visibility=View.VISIBLE
                propertyAddressComplaintStatusL.visibility=View.VISIBLE

                flatNoComplaintStatusL.visibility=View.VISIBLE
                streetNameComplaintStatusL.visibility=View.VISIBLE
                firstLineOfAdressComplaintStatusL.visibility=View.VISIBLE
                secondLineOfAdressComplaintStatusL.visibility=View.VISIBLE
                cityComplaintStatusL.visibility=View.VISIBLE
                countryComplaintStatusL.visibility=View.VISIBLE
                postCodeComplaintStatusL.visibility=View.VISIBLE

                companyWebsiteComplaintStatusL.visibility=View.GONE
                contactNameComplaintStatusL.visibility=View.GONE
                workingDaysComplaintStatusL.visibility=View.GONE
                workinghoursComplaintStatusL.visibility=View.GONE
                billingCycleComplaintStatusL.visibility=View.GONE
                infoComplaintStatusL.visibility=View.GONE
            }
        }
        // Title and up arrow are set after the listeners. supportActionBar is null when the theme
        // has no action bar, and the ?. call then skips enabling the arrow.
        title="Complaint Status"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * The up arrow, android.R.id.home, goes back through onBackPressed. The result of super is
     * still returned for every item, including home, rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Launches the screen with no extras; onCreate reads nothing from the intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, ComplaintStatusActivity::class.java)
            context.startActivity(intent)
        }
    }
}
