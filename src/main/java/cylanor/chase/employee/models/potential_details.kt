/*
 * Parcelable record of a service item: id, service id, product make and creation time, each
 * nullable.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class potential_details(val id: String?, val service_id: String?, val product_make: String?, val created: String?) : Parcelable
