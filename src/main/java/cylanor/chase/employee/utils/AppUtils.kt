/*
 * Writes a debug log line, and a null message is logged as empty text.
 */
package cylanor.chase.employee.utils

import android.util.Log

object AppUtils {
    /**
     * Debug log of a value, e.g. a request payload before it is sent.
     */
    fun log(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }
}
