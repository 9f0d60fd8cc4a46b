package cylanor.chase.employee.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One address of a CNC customer; type is "head_office" or "factory".
 */
@Parcelize
data class FactoryAddressModel(
    val type: String?,
    val address: String?,
    val contact_person_name: String?,
    val designation: String?,
    val mobile_no: String?,
    val email_id: String?
) : Parcelable
