/*
 * Turns epoch milliseconds and 24-hour times into display text and reads today's date fields,
 * always formatting with the English locale.
 */
package cylanor.chase.employee.activities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date and time helpers of the daily report's platform date and time pickers.
 */
object Utilities {

    /**
     * A time in milliseconds, given as text, written in the given pattern, e.g. "dd-MM-yyyy".
     */
    fun changefromDateToServerDate(timeInMillis: String, pattern: String): String {
        // toLong() throws NumberFormatException for text that is not a whole number. The Long is
        // read as milliseconds since the epoch, so "0" with pattern "yyyy" gives 1970 in a UTC
        // time zone.
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(timeInMillis.toLong())
    }

    /** Today's year, month (0-11, as the date picker takes it) and day of month. */
    val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Each getter builds a new Calendar, so every read reflects the current moment in the device's
     * default time zone.
     */
    val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH)
    val currentDay: Int
        get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * "14:30" as "02:30 PM"; text that is no such time comes back unchanged.
     */
    fun change24HrsTimeTo12hrs(time: String): String {
        return try {
            val date = SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time)
            // A null parse result is handled like a ParseException, so callers always get a string
            // back.
            if (date == null) time else SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)
        } catch (e: ParseException) {
            time
        }
    }
}
