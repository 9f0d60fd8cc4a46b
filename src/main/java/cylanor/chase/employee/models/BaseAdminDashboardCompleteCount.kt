/*
 * Holds a success text, a message and a nullable AdminDashboardCompleteCount.
 */
package cylanor.chase.employee.models

data class  BaseAdminDashboardCompleteCount(
    val success:String?,
    val message:String?,
    val count:AdminDashboardCompleteCount?
)
