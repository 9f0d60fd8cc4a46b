/*
 * Maps a RegistrationProduct to its capacity text, or an empty string when null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object CreateSalesApptCapacitySelector : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct) = it.capacity ?: ""
}
