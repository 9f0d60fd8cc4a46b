/*
 * Gives a registration product's amount unchanged, so a null amount stays null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object DRActivityApiCallToSumitAppt7 : (RegistrationProduct) -> CharSequence? {
    override fun invoke(it: RegistrationProduct): CharSequence? = it.amount
}
