/*
 * Gives a typed view of a Retrofit error body.
 */
package cylanor.chase.employee.activities

import com.google.gson.JsonParser

/**
 * The JSON body of a failed request: success ("1" or true), message and id.
 */
class AppErrorMessage(val success: Boolean, val message: String?, val id: String?) {

    companion object {
        /**
         * Reads the error body of response; null when there is none or it is not a JSON object.
         */
        fun parse(response: retrofit2.Response<*>?): AppErrorMessage? {
            // The body is read as a string here, which consumes it. A missing response or missing
            // body returns null.
            val body = response?.errorBody()?.string() ?: return null
            return try {
                val json = JsonParser.parseString(body).asJsonObject
                // Accepts a string or a number: {"success":1} reads "1" and gives true, and "TRUE"
                // also gives true. A missing or null success gives false.
                val success = json.get("success")?.takeIf { !it.isJsonNull }?.asString
                AppErrorMessage(
                    success == "1" || "true".equals(success, true),
                    json.get("message")?.takeIf { !it.isJsonNull }?.asString,
                    json.get("id")?.takeIf { !it.isJsonNull }?.asString
                )
            } catch (e: Exception) {
                // Malformed JSON, a non-object body or a non-primitive field all end here as null.
                null
            }
        }
    }
}
