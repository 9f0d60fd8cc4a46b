package cylanor.chase.employee.models.completeLists

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One task line of a TaskDetail.
 */
@Parcelize
data class Task(
    val id: String?,
    val task: String?,
    val status: String?,
    val reason: String?,
    val created: String?
) : Parcelable
