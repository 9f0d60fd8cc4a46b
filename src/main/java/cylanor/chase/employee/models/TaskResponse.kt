/*
 * Models a task-list response that holds upcoming and past lists of task records. Gson reads the
 * records from JSON using the serialized field names, and Android passes them between components
 * as Parcelables. TaskData writes each list as a presence flag, a size and then every TaskModel in
 * turn. TaskModel writes its strings, flagged ints, Serializable detail entries and a nested
 * TaskSeenModel in a fixed order, and its CREATOR must read them back in exactly that order. A
 * DiffUtil callback lets list adapters match tasks by id and compare them by data-class equality.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskResponse(val data: TaskData?) : BaseResponse() {

    /**
     * Either list may be null independently, and the parcel format keeps null and empty apart.
     */
    data class TaskData(val upcoming: List<TaskModel>?, val past: List<TaskModel>?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 0 flag stands for a null list. An empty list writes flag 1 and size 0, so it comes
            // back as an empty list rather than null.
            if (upcoming == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(upcoming.size)
                // Each task is flattened inline with no per-element flag. This works because the
                // element type is non-null and TaskModel.CREATOR knows how many bytes to consume.
                for (e in upcoming) e.writeToParcel(parcel, flags)
            }
            if (past == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(past.size)
                for (e in past) e.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskData> = object : Parcelable.Creator<TaskData> {
                override fun createFromParcel(parcel: Parcel): TaskData {
                    // Reads must mirror the write order: flag, size and entries for upcoming, then
                    // the same for past. For example, two upcoming tasks and a null past are
                    // written as 1, 2, task, task, 0.
                    val upcoming = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val len1 = parcel.readInt()
                        val list1 = ArrayList<TaskModel>(len1)
                        for (ii in 0 until len1) list1.add(TaskModel.CREATOR.createFromParcel(parcel))
                        list1
                    }
                    val past = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val len1 = parcel.readInt()
                        val list1 = ArrayList<TaskModel>(len1)
                        for (ii in 0 until len1) list1.add(TaskModel.CREATOR.createFromParcel(parcel))
                        list1
                    }
                    return TaskData(upcoming, past)
                }

                override fun newArray(size: Int): Array<TaskData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The fields arrive as strings from JSON. The product_ids key maps into product_id, and
         * task_seen_details maps into seenModel.
         */
        data class TaskModel(
            val id: String?,
            @SerializedName("employee_id")
            val employeeId: String?,
            @SerializedName("admin_id")
            val adminId: String?,
            @SerializedName("product_ids")
            val product_id: String?,
            @SerializedName("product_name")
            val product_name: String?,
            val quantity: String?,
            @SerializedName("from_date")
            val fromDate: String?,
            @SerializedName("to_date")
            val toDate: String?,
            @SerializedName("target_details")
            val targetDetails: String?,
            val duration: String?,
            val completed: Int? = 0,
            val pending: Int? = 0,
            val type: String?,
            val amount: String?,
            @SerializedName("seen_status")
            val seenStatus: String?,
            @SerializedName("task_details")
            val taskDetails: List<TaskDetailModel>?,
            @SerializedName("task_seen_details")
            val seenModel: TaskSeenModel?
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This write order is the contract with createFromParcel: ten strings, completed,
             * pending, three strings, the detail list and then the seen model. Reordering either
             * side breaks every field that follows.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(employeeId)
                parcel.writeString(adminId)
                parcel.writeString(product_id)
                parcel.writeString(product_name)
                parcel.writeString(quantity)
                parcel.writeString(fromDate)
                parcel.writeString(toDate)
                parcel.writeString(targetDetails)
                parcel.writeString(duration)
                // A nullable Int needs a presence flag because writeInt cannot carry null. For
                // example, completed = 5 writes 1 then 5, while null writes a single 0.
                if (completed == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(completed)
                }
                if (pending == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(pending)
                }
                parcel.writeString(type)
                parcel.writeString(amount)
                parcel.writeString(seenStatus)
                if (taskDetails == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(taskDetails.size)
                    // Details go through Java serialization because TaskDetailModel is
                    // Serializable rather than Parcelable.
                    for (e in taskDetails) parcel.writeSerializable(e)
                }
                if (seenModel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Only the bytes that TaskSeenModel writes here are consumed by its CREATOR on
                    // the read side, so the two must stay in step.
                    seenModel.writeToParcel(parcel, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TaskModel> = object : Parcelable.Creator<TaskModel> {
                    override fun createFromParcel(parcel: Parcel): TaskModel {
                        // Kotlin evaluates constructor arguments left to right, so these
                        // positional reads happen in the same order as writeToParcel.
                        return TaskModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                val len1 = parcel.readInt()
                                val list1 = ArrayList<TaskDetailModel>(len1)
                                // The cast throws ClassCastException if the stream holds any other
                                // type at this position.
                                for (ii in 0 until len1) list1.add(parcel.readSerializable() as TaskDetailModel)
                                list1
                            },
                            if (parcel.readInt() == 0) null else TaskSeenModel.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<TaskModel?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * This is a var, so any caller can replace the callback that adapters use.
                 */
                var DIFF_CALLBACK: DiffUtil.ItemCallback<TaskModel> =
                    object : DiffUtil.ItemCallback<TaskModel>() {

                        override fun areItemsTheSame(
                            oldItem: TaskModel,
                            newItem: TaskModel
                        ): Boolean {
                            // Items are matched by their id
                            return oldItem.id == newItem.id
                        }

                        // Data-class equality covers every constructor property, including the
                        // detail list and seenModel. An item whose details change is therefore
                        // redrawn even when its id is unchanged.
                        override fun areContentsTheSame(
                            oldItem: TaskModel, newItem: TaskModel
                        ): Boolean {
                            // NOTE: if you use equals, your object must properly override Object#equals()
                            // Incorrectly returning false here will result in too many animations.
                            return oldItem == newItem
                        }
                    }
            }

            /**
             * Only task and status belong to the constructor. Because of that, equals, hashCode,
             * toString and copy ignore the body properties, and copy() returns them as null.
             */
            data class TaskDetailModel(
                var task: String?,
                val status: String?
            ) : Serializable {
                /**
                 * The private setters mean these values can only be filled from inside the class
                 * or by reflection, such as Gson or Java deserialization.
                 */
                var created: String? = null
                    private set
                var id: String? = null
                    private set
                var rating: String? = null
                    private set
                var rating_remarks: String? = null
                    private set
                var reason: String? = null
                    private set
                /**
                 * Maps the JSON key target_id onto targetId. The private setter is why it is
                 * read-only to callers.
                 */
                @SerializedName("target_id")
                var targetId: String? = null
                    private set
            }
        }
    }
}
