/*
 * A stateless singleton usable as a () -> Unit callback; calling it has no effect.
 */
package cylanor.chase.employee.activities

object EmpDashboardPrepareGeoFencingAction : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
