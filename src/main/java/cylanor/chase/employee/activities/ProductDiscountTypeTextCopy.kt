/*
 * Same mapping as ProductDiscountTypeText, turning a null discountType into empty text and passing
 * others through.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.RegistrationProduct

object ProductDiscountTypeTextCopy : Function1<RegistrationProduct, CharSequence> {
    override fun invoke(item: RegistrationProduct) = item.discountType ?: ""
}
