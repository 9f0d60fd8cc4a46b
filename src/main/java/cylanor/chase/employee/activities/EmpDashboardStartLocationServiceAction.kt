/*
 * Shared no-op () -> Unit object; invoking it performs no work.
 */
package cylanor.chase.employee.activities

object EmpDashboardStartLocationServiceAction : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
