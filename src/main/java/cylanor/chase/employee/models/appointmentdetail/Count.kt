/*
 * Summary figures kept as nullable strings, Parcelable through @Parcelize; total_kms_travelled
 * alone defaults to null.
 */
package cylanor.chase.employee.models.appointmentdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Count(
        val interested_count: String?,
        val checkin_count: String?,
        val business_hours: String?,
        val travel_time: String?,
        val total_kms_travelled: String? = null

    ) : Parcelable
