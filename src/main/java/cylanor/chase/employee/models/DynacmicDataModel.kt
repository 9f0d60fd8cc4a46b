/*
 * Pairs a DashboardItemTypes value and int id with an untyped payload.
 */
package cylanor.chase.employee.models

data class DynacmicDataModel(
    val type:DashboardItemTypes,
    var data:Any?,
    val id:Int
) {
}
