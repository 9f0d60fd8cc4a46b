/*
 * Holds nullable lead tallies for visited, not visited, pending and total.
 */
package cylanor.chase.employee.models

data class LeadCount(
	val visited: Int?,
	val not_visited: Int?,
	val pending: Int?,
	val total: Int?
)
