/*
 * Holds three nullable strings: a success value, a message and an id.
 */
package cylanor.chase.employee.models

data class SingleAttachment(val success:String?, val message:String?, val id:String?)
