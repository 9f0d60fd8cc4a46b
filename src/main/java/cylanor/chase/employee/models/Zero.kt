/*
 * Parcelable record of check-in, check-out, attendance id and route plans, all non-null strings.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Zero(
    val check_in: String,
    val attendance_id: String,
    val route_plans: String,
    val check_out: String
) : Parcelable
