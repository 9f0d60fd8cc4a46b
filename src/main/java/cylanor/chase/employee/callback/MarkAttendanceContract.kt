/*
 * Three no-argument methods with no results and no default bodies, so implementers must supply all
 * of them.
 */
package cylanor.chase.employee.callback

interface MarkAttendanceContract {
    fun initMap()
    fun onFindMeClick()
    fun createLocationRequest()
}
