/*
 * Applies a chosen work place: its id is stored and its name shown in the placeOfWork spinner,
 * then doctors and medical stores are reloaded for that place.
 */
package cylanor.chase.employee.activities

import android.text.TextUtils
import cylanor.chase.employee.R
import cylanor.chase.employee.models.WorkPlace
import cylanor.chase.employee.utils.MyCustomSpinner

internal class DRActivityGetWorkPlaces11(private val activity: DRActivity) : (WorkPlace) -> Unit {
    override fun invoke(workPlace: WorkPlace) {
        // Stored as given, without the fallback that the two loads below use.
        activity.workPlaceId = workPlace.id
        activity.findViewById<MyCustomSpinner>(R.id.placeOfWork)
                .setCustomSpinnerText(workPlace.name)
        // A work place without id falls back to the appointment's work place, if it has one
        activity.getDoctors(if (TextUtils.isEmpty(workPlace.id))
            if (!TextUtils.isEmpty(activity.appointmentDetails?.work_place_id))
                activity.appointmentDetails?.work_place_id else workPlace.id else workPlace.id)

        // Same fallback as getDoctors: an empty id with appointment work_place_id "7" passes "7",
        // and with both empty the entry's own id passes.
        activity.getMedicalStores(if (TextUtils.isEmpty(workPlace.id))
            if (!TextUtils.isEmpty(activity.appointmentDetails?.work_place_id))
                activity.appointmentDetails?.work_place_id else workPlace.id else workPlace.id)
    }
}
