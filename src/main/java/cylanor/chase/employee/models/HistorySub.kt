/*
 * Holds one history row decoded from JSON through the Gson annotations, with per-category counts
 * kept as strings, and supplies the DiffUtil callback a RecyclerView list adapter uses to compare
 * rows. In that callback, row identity rests on id alone, while a change of content rests on
 * equals, which compares all eleven constructor values. hashCode folds the same eleven values, so
 * rows that are equal also hash alike.
 */
package cylanor.chase.employee.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.utils.M

data class HistorySub(
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("count")
    @Expose
    var count: String?,
    @SerializedName("appointment_id")
    @Expose
    var appointmentId: String?,
    @SerializedName("created")
    @Expose
    var created: String?,
    @SerializedName("checkin_count")
    @Expose
    var checkinCount: String?,
    @SerializedName("attendance_id")
    @Expose
    var attendance_id: String?,
    @SerializedName("not_visit_count")
    @Expose
    var not_visit_count: String?,
    @SerializedName("bd_pms_count")
    @Expose
    var bd_pms_count: String?,
    private val liaison_count: String?,
    private val service_count: String?,
    @get:JvmName("dsr_countProp") val dsr_count: String?
) {
    /**
     * Private constructor values get no generated getter, so these plain methods are the only way
     * to read them from outside.
     */
    fun getLiaison_count(): String? {
        return liaison_count
    }

    fun getService_count(): String? {
        return service_count
    }

    /**
     * dsr_count's generated getter is renamed through JvmName, so this method's JVM name does not
     * clash with it.
     */
    fun getDsr_count(): String? {
        return dsr_count
    }

    /**
     * Recomputed from created on every read rather than stored, so it follows later changes to
     * created.
     */
    val formattedDate: String? get() {
        return M.getFormattedDate(created)
    }

    /**
     * Prints only count, appointmentId and created, so rows differing only in other fields print
     * the same.
     */
    override fun toString(): String {
        return "History_{" +
                "count='" + count + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", created='" + created + '\'' +
                '}'
    }

    /**
     * Returns at the first differing value; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            other !is HistorySub -> return false
            else -> {
                if (id != other.id) {
                    return false
                }
                if (count != other.count) {
                    return false
                }
                if (appointmentId != other.appointmentId) {
                    return false
                }
                if (created != other.created) {
                    return false
                }
                if (checkinCount != other.checkinCount) {
                    return false
                }
                if (attendance_id != other.attendance_id) {
                    return false
                }
                if (not_visit_count != other.not_visit_count) {
                    return false
                }
                if (bd_pms_count != other.bd_pms_count) {
                    return false
                }
                if (liaison_count != other.liaison_count) {
                    return false
                }
                if (service_count != other.service_count) {
                    return false
                }
                if (dsr_count != other.dsr_count) {
                    return false
                }
                return true
            }
        }
    }

    /**
     * For each field after id, multiplies by 31 and adds that field's hash, a null adding 0, so a
     * row with every field null hashes to 0.
     */
    override fun hashCode(): Int { var result = id?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (appointmentId?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (checkinCount?.hashCode() ?: 0)
        result = 31 * result + (attendance_id?.hashCode() ?: 0)
        result = 31 * result + (not_visit_count?.hashCode() ?: 0)
        result = 31 * result + (bd_pms_count?.hashCode() ?: 0)
        result = 31 * result + (liaison_count?.hashCode() ?: 0)
        result = 31 * result + (service_count?.hashCode() ?: 0)
        result = 31 * result + (dsr_count?.hashCode() ?: 0)
        return result
    }

    companion object {
        var DIFF_CALLBACK: DiffUtil.ItemCallback<HistorySub> = object : DiffUtil.ItemCallback<HistorySub>() {
            // Rows with the same id count as one item even if their counts changed, and two null
            // ids also match.
            override fun areItemsTheSame(oldItem: HistorySub, newItem: HistorySub): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HistorySub,
                newItem: HistorySub
            ): Boolean {
                // With id "5" and count going from "2" to "3", the row is the same item with
                // changed contents, so the list rebinds it in place.
                return oldItem == newItem
            }
        }
    }
}
