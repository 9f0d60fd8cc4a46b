/*
 * Plain holder with the fields of LocalAttendance except isCheckin; it has no Room annotations, so
 * Room maps it to no table.
 */
package cylanor.chase.employee.MALocal

data class AttendanceLocal(
    val unqId: Long?,
    val userId: String?,
    val checkinLoc: String?,
    val checkinLat: String?,
    val checkinLon: String?,
    val checkinImageId: String?,
    val shiftId: String?,
    val shiftType: String?,
    val routeplan: String?,
)
