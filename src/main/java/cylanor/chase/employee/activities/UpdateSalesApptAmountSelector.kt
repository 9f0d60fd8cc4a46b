/*
 * Function object that maps a RegistrationProduct to its amount as text.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object UpdateSalesApptAmountSelector : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct) = it.amount
}
