package cylanor.chase.employee.activities

/**
 * A product added on the daily report: the name picked in the spinner or typed, and the quantity,
 * discount and amount entered for it.
 */
data class ProductModel(
    val productName: String?,
    val customProductName: String?,
    val quantity: String?,
    val discount: String?,
    val amount: String?,
    val IsRegistrationNeeded: Boolean = false,
    val RegistrationAmount: Int = 0
)
