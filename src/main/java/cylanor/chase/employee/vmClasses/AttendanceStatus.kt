/*
 * String codes for attendance status; EMPTY marks no selection.
 */
package cylanor.chase.employee.vmClasses

object AttendanceStatus {
    const val OFFICE = "office"
    const val WFH = "wfh"
    const val FIELD = "field"
    const val EMPTY = ""
}
