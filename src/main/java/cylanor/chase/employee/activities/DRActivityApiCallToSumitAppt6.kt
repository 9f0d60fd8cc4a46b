/*
 * Gives a registration product's id unchanged, so a null id stays null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object DRActivityApiCallToSumitAppt6 : (RegistrationProduct) -> CharSequence? {
    override fun invoke(it: RegistrationProduct): CharSequence? = it.productId
}
