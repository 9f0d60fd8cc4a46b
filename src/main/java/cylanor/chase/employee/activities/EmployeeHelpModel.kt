/*
 * Immutable row data for the help list: id, title and description text.
 */
package cylanor.chase.employee.activities

data class EmployeeHelpModel(val id: Int, val title: String, val desc: String)
