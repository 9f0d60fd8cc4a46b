/*
 * Maps a RegistrationProduct to its discount type, or an empty string when null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object CreateSalesApptDiscountTypeSelector : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct) = it.discountType ?: ""
}
