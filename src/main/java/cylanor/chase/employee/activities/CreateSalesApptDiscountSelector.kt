/*
 * Maps a RegistrationProduct to its discount text, or an empty string when null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object CreateSalesApptDiscountSelector : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct) = it.discount ?: ""
}
