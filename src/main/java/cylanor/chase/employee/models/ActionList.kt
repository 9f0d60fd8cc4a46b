/*
 * toString gives the name, or empty text when it is null, for widgets that render items by
 * toString.
 */
package cylanor.chase.employee.models

/**
 * One entry of the action list (get_industry), shown by its name.
 */
data class ActionList(
    val id: String?,
    val name: String?
) {
    override fun toString(): String {
        return name ?: ""
    }
}
