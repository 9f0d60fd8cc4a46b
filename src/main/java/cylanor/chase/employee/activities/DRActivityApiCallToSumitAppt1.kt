/*
 * Gives a product entry's id as text, or an empty string when the id is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.ProductListResponse

internal object DRActivityApiCallToSumitAppt1 : (ProductListResponse.ProductListModel) -> CharSequence {
    override fun invoke(it: ProductListResponse.ProductListModel): CharSequence = it.id ?: ""
}
