/*
 * Holds one panic record: the manager's coordinates and location text, ids, creation time and
 * status. Parcelize makes it Parcelable so it can be placed in a Bundle or Intent.
 */
package cylanor.chase.employee.adpaters

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import cylanor.chase.employee.models.ManagerModel

@Parcelize
data class RecentPanic(
    val id: String?,
    val manager_lat: String?,
    val manager_lon: String?,
    val manager_location: String?,
    val manager_id: String?,
    val employee_id: String?,
    val created: String?,
    val manager_info: ManagerModel?,
    val manager_name: String?,
    val status: String?
) : Parcelable
