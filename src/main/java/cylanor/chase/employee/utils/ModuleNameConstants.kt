/*
 * Lists the app's module keys and turns the comma-separated hidden-module string kept in session
 * prefs into the matching constants. The string is split and each piece is compared exactly with
 * every key.
 */
package cylanor.chase.employee.utils

import android.util.Log

enum class ModuleNameConstants(val module: String) {
    ATTENDANCE("attendance"),
    DAILY_STATUS("daily_status"),
    ENQUIRY("enquiry_form"),
    TARGET("targets"),
    HISTORY("history"),
    ALLOWANCE("allowance"),
    NOTICE("notice"),
    ROUTE_PLAN("route_plans"),
    LEAVE("leaves"),
    RESIGNATION("resignation"),
    CHAT("chat"),
    HELP("help"),
    PRODUCT("product"),
    SHIFTS("shifts"),
    WORKING_LOCATION("working_location"),
    BRANCHES("branches"),
    SERVICE_LIST("service_list"),
    SUBSCRIPTION("subscription"),
    LOCATION_HISTORY("location_history"),
    TEAM_TRACKING("team_tracking"),
    CUSTOMER_SERVICE("customer_service"),
    DESIGNATION("designation"),
    HOLIDAY("holiday"),
    DOCTOR("doctor"),
    PHARMA("pharma"),
    SUPPORT_SERVICE("support_service"),
    HOSPITAL("hospital"),
    SUBADMIN("subadmin");

    companion object {

        fun getHiddenModules(): ArrayList<ModuleNameConstants> {
            val moduleList =
                ArrayList<ModuleNameConstants>()
            val hiddenModules =
                SessionPrefs.getInstance().hiddenModules
            // With no stored value the list comes back empty.
            if (hiddenModules != null) {
                val modules =
                    hiddenModules.split(",")
                // Pieces are not trimmed and match case-sensitively, so "attendance,leaves" gives
                // ATTENDANCE and LEAVE but "attendance, leaves" drops the second. Unknown pieces
                // are skipped, repeated ones are added again, and the result keeps the stored
                // order.
                for (module in modules) {
                    try {
                        for (mod in values()) {
                            if (mod.module == module) {
                                moduleList.add(mod)
                            }
                        }
                    } catch (e: Exception) {
                        // An error while matching one piece is logged, and the loop moves on to
                        // the next piece.
                        Log.e(
                            "ModuleNameConstants",
                            "getHiddenModules: ",
                            e
                        )
                    }

                }
            }
            return moduleList
        }
    }
}
