/*
 * Pairs an id and an Int icon with display text for one entry.
 */
package cylanor.chase.employee.models

data class AdminSelectModel (
    var id : Long,
    var icon : Int,
    var text : String
)
