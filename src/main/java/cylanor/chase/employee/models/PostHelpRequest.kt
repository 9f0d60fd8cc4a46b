/*
 * Bundles private, non-null name, mobile and message strings together.
 */
package cylanor.chase.employee.models

data class PostHelpRequest(private val name: String, private val mobile: String, private val message: String)
