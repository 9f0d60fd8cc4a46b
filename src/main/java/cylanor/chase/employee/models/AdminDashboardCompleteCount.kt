/*
 * Carries the admin dashboard's totals for employees, sub-admins and today's activity in one data
 * class. Every field is a nullable String, so counts and the target percentage arrive as text and
 * any of them may be missing.
 */
package cylanor.chase.employee.models

/**
 * Callers must parse each value and handle null before doing any arithmetic.
 */
data class AdminDashboardCompleteCount(
    val employees_count: String?,
    val sub_admin_count: String?,
    val today_total_allowance: String?,
    val today_total_route_plans: String?,
    val today_total_leaves: String?,
    val today_present_employees: String?,
    val today_absent_list: String?,
    val today_target_count: String?,
    val today_quotation_count: String?,
    val today_daily_status_count: String?,
    val today_client_count: String?,
    val today_task_count: String?,
    val today_distributor_count: String?,
    val today_outlet_count: String?,
    val today_total_distributors_count: String?,
    val today_total_outlets_count: String?,
    val today_total_services_count: String?,
    val today_appointment_count: String?,
    val today_daily_status_quantity_count: String?,
    val today_overall_target_percentage: String?,
    val today_on_leave: String?,
    val resigned_emp_count: String?
)
