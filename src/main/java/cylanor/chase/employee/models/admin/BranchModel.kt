package cylanor.chase.employee.models.admin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the "data" list of EmployeeListResponse: the offline employees list and the branch
 * picker read it.
 */
@Parcelize
data class BranchModel(
    val id: String?,
    val name: String?,
    val phone: String?,
    val branch: String?
) : Parcelable
