package cylanor.chase.employee.activities

/**
 * Intent keys shared by the daily report and the screens it opens.
 */
object AppConstants {
    /** The products offered by the product selection (ArrayList of ProductListModel). */
    const val ALL_PRODUCT = "all_product"
}
