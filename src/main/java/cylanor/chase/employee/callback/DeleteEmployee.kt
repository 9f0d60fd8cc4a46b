/*
 * A one-method callback with no arguments or result.
 */
package cylanor.chase.employee.callback

interface DeleteEmployee {
    fun onDelete()
}
