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
    val created: String?,
    // The rest of the form, read back by DSRActivity when a report is viewed or updated
    val emp_id: String? = null, val meeting_executed_with: String? = null, val business_type: String? = null,
    val shop_size: String? = null, val mobile_no: String? = null, val alt_mobile_no: String? = null, val email_id: String? = null,
    val pan_no: String? = null, val shop_address: String? = null, val monthly_sale: String? = null, val credit_sale: String? = null,
    val cash_sale: String? = null, val no_of_customers: String? = null, val credit: String? = null, val cash: String? = null,
    val monthly_regular_customers: String? = null, val daily_counter_customer: String? = null, val how_old_shop: String? = null,
    val shop_type: String? = null, val monthly_rent: String? = null, val revenue_cash: String? = null, val revenue_credit: String? = null,
    val revenue_card_online: String? = null, val monthly_income: String? = null, val source_of_income: String? = null,
    val available_lap_comp: String? = null, val internet_connection: String? = null, val ongoing_loan: String? = null,
    val amount: String? = null, val monthly_emi: String? = null, val cibil_score: String? = null, val capital_investment: String? = null,
    val req_loan_amount: String? = null, val loan_approval_status: String? = null, val decline_reason: String? = null,
    val areas_covering: String? = null, val kirana_stores: String? = null, val business_model: String? = null,
    val suggestions: String? = null, val meeting_outcome: String? = null, val registration_date: String? = null,
    val not_interested_reason: String? = null, val next_meeting_date: String? = null, val visits: String? = null,
    val bp_interest_level: String? = null, val checkin_address: String? = null, val checkin_lat: String? = null,
    val checkin_lon: String? = null, val checkin_time: String? = null, val checkout_address: String? = null,
    val checkout_lat: String? = null, val checkout_lon: String? = null, val checkout_time: String? = null,
    val shop_photo: String? = null, val shop_photo_url: String? = null, val otp_verified: String? = null
) : Parcelable
