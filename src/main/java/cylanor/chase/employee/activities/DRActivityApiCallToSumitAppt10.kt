/*
 * Gives a registration product's discount type, or an empty string when it is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object DRActivityApiCallToSumitAppt10 : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct): CharSequence = it.discountType ?: ""
}
