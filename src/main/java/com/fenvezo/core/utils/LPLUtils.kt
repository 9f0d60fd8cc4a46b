/*
 * Stateless helpers, all @JvmStatic so Java calls them as LPLUtils.method. Every date calculation
 * uses the default Calendar and time zone, so today and start of day mean local midnight.
 */
package com.fenvezo.core.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.Size
import android.widget.Spinner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Small UI and time helpers shared by the screens: a blocking progress dialog, spinner selection
 * by text, the screen size, and day/time conversions.
 */
object LPLUtils {

    /**
     * Shows a non-cancelable spinner dialog with the given message; the caller closes it with
     * hideProgress.
     */
    @JvmStatic
    @JvmOverloads
    fun showProgress(context: Context, message: String = "Please wait..."): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(message)
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
        return progressDialog
    }

    @JvmStatic
    fun hideProgress(dialog: Dialog?) {
        // A null dialog or one that is no longer showing is ignored, so both the success and error
        // paths can call this.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Selects the first entry whose text equals the given one, ignoring case; an unknown or null
     * text leaves the selection as it is.
     */
    @JvmStatic
    fun setSpinnerText(spinner: Spinner?, text: String?) {
        if (spinner == null || text == null) return
        val adapter = spinner.adapter ?: return
        for (i in 0 until adapter.count) {
            // Items are compared by toString(). A null item never matches, and among equal texts
            // the earliest index wins.
            if (text.equals(adapter.getItem(i)?.toString(), ignoreCase = true)) {
                spinner.setSelection(i)
                return
            }
        }
    }

    @JvmStatic
    fun getScreenSize(activity: Activity): Size {
        val metrics = activity.resources.displayMetrics
        // Both sizes are in pixels, not dp.
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Whole days from the start of today to the start of the given date's day: 0 for today,
     * negative for a past day.
     */
    @JvmStatic
    fun daysBetween(timeInMillis: Long): Long {
        val date = startOfDay(timeInMillis)
        val today = startOfDay(System.currentTimeMillis())
        // Rounding instead of dividing absorbs days that are 23 or 25 hours long: a 23-hour gap
        // gives 0.958, which rounds to 1.
        return Math.round((date - today).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /**
     * Today's date at the given hour (0-23) and minute, in milliseconds.
     */
    @JvmStatic
    fun convertToTimeStamp(hour: Int, minute: Int): Long {
        // Calendar is lenient by default, so out-of-range values roll over: hour 24 gives tomorrow
        // at 00:00.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Reads a 12-hour time such as "02:30 PM" (or a 24-hour "14:30") and gives today's date at
     * that time in milliseconds; text that is no time gives the current time.
     */
    @JvmStatic
    fun convert24HoursTimeStamp(time: String): Long {
        val text = time.trim()
        // Patterns are tried in order with strict parsing, and uppercasing lets "pm" match. "02:30
        // pm" becomes 14:30 through the first pattern; "14:30" fails the first and parses with the
        // second.
        val parsed = listOf("hh:mm a", "HH:mm").firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(text.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
        } ?: return System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // The parsed Date falls on 1 January 1970. Only its hour and minute are kept and moved
        // onto today.
        calendar.time = parsed
        return convertToTimeStamp(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * The time of day of a timestamp as "HH:mm", e.g. "14:30".
     */
    @JvmStatic
    fun convert24HourFormat(timeInMillis: Long): String {
        // DateFormat.format accepts a Number as milliseconds, so the Long is formatted directly,
        // in the default time zone.
        return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(timeInMillis)
    }

    /**
     * Local midnight of the timestamp's day; daysBetween compares two of these.
     */
    private fun startOfDay(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
