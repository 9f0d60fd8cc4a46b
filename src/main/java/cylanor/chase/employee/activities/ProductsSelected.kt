package cylanor.chase.employee.activities

/**
 * One entry of the daily report's product entries: its kind ("1" to "6") and the product id.
 */
data class ProductsSelected(val type: String, val productId: String)
