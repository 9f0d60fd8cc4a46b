/*
 * Same as ProductIdText: returns the product's productId unchanged as text.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

object ProductIdTextCopy : Function1<RegistrationProduct, CharSequence> {
    override fun invoke(item: RegistrationProduct) = item.productId
}
