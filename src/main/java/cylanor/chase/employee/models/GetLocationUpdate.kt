/*
 * Gson wrapper whose only field, the nullable current_address, is filled from the JSON key of the
 * same name.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetLocationUpdate(

         @SerializedName("current_address")
         @Expose
         var current_address: CurrentAddress?

) {}
