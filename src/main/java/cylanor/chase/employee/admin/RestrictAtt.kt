/*
 * Mutable data holder pairing a nullable id with a nullable time string.
 */
package cylanor.chase.employee.admin

data class RestrictAtt(var id: String?, var time: String?)
