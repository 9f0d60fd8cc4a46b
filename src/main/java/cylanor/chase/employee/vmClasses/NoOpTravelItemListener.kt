/*
 * Travel item listener whose invoke ignores both arguments, for when no reaction is needed.
 */
package cylanor.chase.employee.vmClasses

import cylanor.chase.employee.adpaters.TravelAllowanceAdapter

object NoOpTravelItemListener : (TravelAllowanceAdapter.TravelModel, Int) -> Unit {
    override fun invoke(p1: TravelAllowanceAdapter.TravelModel, p2: Int) {
    }
}
