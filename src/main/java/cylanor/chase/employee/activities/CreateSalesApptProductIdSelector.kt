/*
 * Function object that maps a RegistrationProduct to its product id as text.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

internal object CreateSalesApptProductIdSelector : (RegistrationProduct) -> CharSequence {
    override fun invoke(it: RegistrationProduct) = it.productId
}
