/*
 * Holds one employee's task summary and its optional list of Task entries, passes it between
 * Android components as a Parcel, and compares rows for RecyclerView diffing. The Parcel
 * constructor reads values back in the exact order writeToParcel writes them: twelve strings, then
 * a presence flag, a count and each task. CREATOR hands incoming parcels to that constructor.
 * DIFF_CALLBACK matches rows by id, then compares them with data class equality.
 */
package cylanor.chase.employee.models.completeLists

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.parcelableCreator

data class TaskDetail (

    val completed: String,
    val pending: String,
    val id: String,
    val employee_id: String,
    val emp_id: String,
    val admin_id: String,
    val from_date: String,
    val to_date: String,
    val target_status: String,
    val created: String,
    val name: String,
    val from_Date: String,
    val tasks: List<Task>?
) : Parcelable {
    /**
     * Every string slot must hold a non-null value, because each !! read throws on null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // presence flag, then the size and the tasks themselves
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Task>().createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completed)
        parcel.writeString(pending)
        parcel.writeString(id)
        parcel.writeString(employee_id)
        parcel.writeString(emp_id)
        parcel.writeString(admin_id)
        parcel.writeString(from_date)
        parcel.writeString(to_date)
        parcel.writeString(target_status)
        parcel.writeString(created)
        parcel.writeString(name)
        parcel.writeString(from_Date)
        // A null list is written as a single 0. A list of two tasks is written as 1, 2, task,
        // task, which the constructor reads as flag, size and items.
        if (tasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tasks.size)
            for (task in tasks) {
                // Tasks are written inline, with no class name, so the reader must rebuild each
                // one with the Task creator in the same order.
                task.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        var DIFF_CALLBACK: DiffUtil.ItemCallback<TaskDetail> = object : DiffUtil.ItemCallback<TaskDetail>() {


            override fun areItemsTheSame(
                oldData: TaskDetail,
                newData: TaskDetail
            ): Boolean {
                // Two rows are the same item when their ids match, even if other fields changed.
                return oldData.id == newData.id
            }

            override fun areContentsTheSame(
                oldData: TaskDetail,
                newData: TaskDetail
            ): Boolean {
                // Data class equality covers every constructor property, including the tasks list.
                return oldData == newData
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskDetail> {
            override fun createFromParcel(parcel: Parcel): TaskDetail {
                return TaskDetail(parcel)
            }

            override fun newArray(size: Int): Array<TaskDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
