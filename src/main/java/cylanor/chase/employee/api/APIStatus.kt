/*
 * The three states an APIResponse can carry: pending, finished or failed.
 */
package cylanor.chase.employee.api

enum class APIStatus {
    LOADING, SUCCESS, ERROR
}
