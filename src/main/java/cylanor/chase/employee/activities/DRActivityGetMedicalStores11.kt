/*
 * Applies a chosen WorkPlace entry as the medical store: its id goes to medicalStoreId and its
 * name to the medicalStore spinner's text.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.R
import cylanor.chase.employee.models.WorkPlace
import cylanor.chase.employee.utils.MyCustomSpinner

internal class DRActivityGetMedicalStores11(private val activity: DRActivity) : (WorkPlace) -> Unit {
    override fun invoke(workPlace: WorkPlace) {
        activity.medicalStoreId = workPlace.id
        activity.findViewById<MyCustomSpinner>(R.id.medicalStore)
                .setCustomSpinnerText(workPlace.name)
    }
}
