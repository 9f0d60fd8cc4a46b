/*
 * Same mapping as ProductAmountText: hands back the product's amount field unchanged.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

object ProductAmountTextCopy : Function1<RegistrationProduct, CharSequence> {
    override fun invoke(item: RegistrationProduct) = item.amount
}
