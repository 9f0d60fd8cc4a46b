/*
 * Applies a chosen WorkPlace entry as the doctor: its id goes to the activity's doctorId and its
 * name to the nameOfDr spinner's text.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.R
import cylanor.chase.employee.models.WorkPlace
import cylanor.chase.employee.utils.MyCustomSpinner

internal class DRActivityGetDoctors11(private val activity: DRActivity) : (WorkPlace) -> Unit {
    override fun invoke(workPlace: WorkPlace) {
        activity.doctorId = workPlace.id
        activity.findViewById<MyCustomSpinner>(R.id.nameOfDr)
                .setCustomSpinnerText(workPlace.name)
    }
}
