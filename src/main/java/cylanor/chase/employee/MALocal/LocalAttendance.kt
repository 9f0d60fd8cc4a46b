/*
 * Room entity for one attendance record; inserting it with a null uniqueId makes Room assign the
 * key, which deleteAttendance later matches to remove the row.
 */
package cylanor.chase.employee.MALocal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocalAttendance(

    @PrimaryKey(autoGenerate = true)
    val uniqueId: Long?,
    val userId: String?,
    val checkinLoc: String?,
    val checkinLat: String?,
    val checkinLon: String?,
    val checkinImageId: String?,
    val shiftId: String?,
    val shiftType: String?,
    val routePlan: String?,
    var isCheckin: Boolean,
)
