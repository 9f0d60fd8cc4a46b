/*
 * Gives a registration product's discount, or an empty string when it is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object DRActivityApiCallToSumitAppt9 : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct): CharSequence = it.discount ?: ""
}
