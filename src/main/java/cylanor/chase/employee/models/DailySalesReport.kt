package cylanor.chase.employee.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One daily sales report as get_daily_sales_report lists it; the names are the form fields of
 * add_daily_sales_report.
 */
@Parcelize
data class DailySalesReport(
    val id: String?,
    val dsr_id: String?,
    val rsh_name: String?,
    val colleague_name: String?,
    val shopkeeper_name: String?,
    val shop_name: String?,
    val created: String?
) : Parcelable
