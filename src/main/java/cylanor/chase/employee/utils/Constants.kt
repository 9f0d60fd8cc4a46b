/*
 * Holds the fixed keys and values that screens share, plus one mutable customer record that is
 * filled in for the daily report being built.
 */
package cylanor.chase.employee.utils

import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson

object Constants {
    /** Display format of dates; the server sends and takes "yyyy-MM-dd". */
    const val DATE_FORMAT = "dd MMM yyyy"

    /** Priority of the location requests. */
    const val LOCATION_ACCURACY = LocationRequest.PRIORITY_HIGH_ACCURACY

    /** List types of CommonSelectionActivity. */
    const val COUNTRY = "country"
    const val STATE = "state"
    const val DISTRICT = "district"
    const val VILLAGE = "village"

    /** Types sent with an uploaded attachment. */
    const val ADHAAR = "adhaar"
    const val PAN = "pan"
    const val PASSPORT = "passport"
    const val PROFILE_PIC = "profile_pic"
    const val CHECKIN_ATTACHMENT = "checkin"
    const val NORMAL_ATTACHMENT = "attachment"

    /** The two halves of a breaking shift. */
    const val SHIFT_TYPE_MORNING = "morning"
    const val SHIFT_TYPE_EVENING = "evening"

    /** Key and value that mark a daily report submission. */
    const val DO_DAILY_REPORT_SUBMIT_COMPONENT = "component"
    const val DO_DAILY_REPORT_SUBMIT_METHOD = "daily_report_submit"

    /** Customer details gathered for the daily report being submitted. */
    val CUSTOMER_INFO = CustomerInfo()

    /**
     * One instance lives in CUSTOMER_INFO for as long as the process runs. Its fields keep their
     * last values until a caller overwrites them. listOfProductsByID is a val, so it cannot be
     * replaced, only changed in place.
     */
    class CustomerInfo {
        // toString serialises with Gson, which leaves out null fields by default. For example,
        // possibleValue "Hot", a null reference and products ["12"] give
        // {"possibleValue":"Hot","listOfProductsByID":["12"]}.
        var possibleValue: String? = null
        var reference: String? = null
        val listOfProductsByID = ArrayList<String>()

        /** JSON text, as the report payload and its log show it. */
        override fun toString(): String = Gson().toJson(this)
    }
}
