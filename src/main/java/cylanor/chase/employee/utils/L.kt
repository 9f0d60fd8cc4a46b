/*
 * Forwards error and debug messages to Logcat. A null message logs as empty, and errors may carry
 * a throwable.
 */
package cylanor.chase.employee.utils

import android.util.Log

/**
 * Log wrapper used across the app; messages go to android.util.Log.
 */
object L {
    fun e(tag: String, msg: String?, t: Throwable? = null) {
        Log.e(tag, msg ?: "", t)
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }
}
