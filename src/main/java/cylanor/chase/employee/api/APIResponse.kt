/*
 * Wraps the outcome of a network call as a status plus optional data, error and debug text. The
 * companion builds each state. The throwable form turns I/O failures into a localized
 * no-connection message, and turns HTTP failures into the server's error body reduced to plain
 * text.
 */
package cylanor.chase.employee.api

import java.io.IOException
import org.jsoup.Jsoup
import retrofit2.HttpException
import cylanor.chase.employee.App
import cylanor.chase.employee.R

data class APIResponse<T> constructor(val status: APIStatus, val data: T?, val error: Throwable?, val debugLog: String? = null) {
    /**
     * The data class already generates getError and getDebugLog for its properties, so these
     * methods take other JVM names to avoid a signature clash.
     */
    @JvmName("getErrorFun") fun getError() = error
    @JvmName("getDebugLogFun") fun getDebugLog() = debugLog

    companion object {

        fun <T> loading(): APIResponse<T> {
            return APIResponse(APIStatus.LOADING, null, null)
        }

        fun <T> success(data: T?): APIResponse<T> {
            return APIResponse(APIStatus.SUCCESS, data, null)
        }

        // The form with data and debug log that the Icrotone allowance consumers call
        fun error(data: Any?, error: Throwable?, debugLog: String? = null) = APIResponse(APIStatus.ERROR, data, error, debugLog)

        fun <T> error(error: Throwable): APIResponse<T> {
            return when(error) {
                is IOException -> {
                    APIResponse(APIStatus.ERROR, null, Exception(App.getInstance().getString(R.string.no_internet)))
                }
                is HttpException -> {
                    // Reading the error body consumes it, so it can be read only once.
                    val body = error.response()?.errorBody()?.string()
                    // The error body may be an HTML page; keep only its text
                    val message = Jsoup.parse(body).text()
                    APIResponse(APIStatus.ERROR, null, error, message)
                }
                else -> {
                    APIResponse(APIStatus.ERROR, null, error)
                }
            }
        }

    }
}
