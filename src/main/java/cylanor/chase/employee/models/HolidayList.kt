/*
 * Carries one holiday entry, with its attachment, branch and optional sub-admin, and lets Android
 * pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a
 * pair: ten strings in constructor order, then an int presence flag, then the sub-admin's own
 * parcel data. Because of that, adding, removing or reordering a field has to change both methods
 * in step. Explicit getters sit beside properties whose JVM getters are renamed, and equals,
 * hashCode and toString cover all eleven values.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import kotlinx.parcelize.parcelableCreator

data class HolidayList(
    @get:JvmName("idProp") val id: String?,
    @get:JvmName("nameProp") val name: String?,
    @get:JvmName("dateProp") val date: String?,
    private val admin_id: String?,
    @get:JvmName("attachmentProp") val attachment: String?,
    @get:JvmName("createdProp") val created: String?,
    @get:JvmName("admin_typeProp") val admin_type: String?,
    @get:JvmName("viewed_countProp") val viewed_count: String?,
    @get:JvmName("branchProp") val branch: String?,
    @get:JvmName("branch_idProp") val branch_id: String?,
    @get:JvmName("subadminProp") val subadmin: Sub_employee_list?
) : Parcelable {
    /**
     * admin_id is private, so this is its only outside reader; the public properties have their
     * generated getters renamed with a Prop suffix so these same-named methods avoid a JVM
     * signature clash.
     */
    fun getAdmin_id(): String? {
        return admin_id
    }

    fun getDate(): String? {
        return date
    }

    fun getId(): String? {
        return id
    }

    fun getName(): String? {
        return name
    }

    fun getAdmin_type(): String? {
        return admin_type
    }

    fun getAttachment(): String? {
        return attachment
    }

    fun getCreated(): String? {
        return created
    }

    fun getViewed_count(): String? {
        return viewed_count
    }

    fun getBranch(): String? {
        return branch
    }

    fun getBranch_id(): String? {
        return branch_id
    }

    fun getSubadmin(): Sub_employee_list? {
        return subadmin
    }

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks fields in constructor order and stops at the first difference; subadmin is compared
     * through Sub_employee_list's own equals, so holiday equality also depends on that type.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            other !is HolidayList -> return false
            else -> {
                if (id != other.id) {
                    return false
                }
                if (name != other.name) {
                    return false
                }
                if (date != other.date) {
                    return false
                }
                if (admin_id != other.admin_id) {
                    return false
                }
                if (attachment != other.attachment) {
                    return false
                }
                if (created != other.created) {
                    return false
                }
                if (admin_type != other.admin_type) {
                    return false
                }
                if (viewed_count != other.viewed_count) {
                    return false
                }
                if (branch != other.branch) {
                    return false
                }
                if (branch_id != other.branch_id) {
                    return false
                }
                if (subadmin != other.subadmin) {
                    return false
                }
                return true
            }
        }
    }

    /**
     * Same 31-based fold as HistorySub, over the fields in the order equals checks them; null
     * fields add 0.
     */
    override fun hashCode(): Int { var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (admin_id?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (admin_type?.hashCode() ?: 0)
        result = 31 * result + (viewed_count?.hashCode() ?: 0)
        result = 31 * result + (branch?.hashCode() ?: 0)
        result = 31 * result + (branch_id?.hashCode() ?: 0)
        result = 31 * result + (subadmin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HolidayList(id=$id, name=$name, date=$date, admin_id=$admin_id, attachment=$attachment, created=$created, admin_type=$admin_type, viewed_count=$viewed_count, branch=$branch, branch_id=$branch_id, subadmin=$subadmin)"
    }

    /**
     * Strings go out in the exact order createFromParcel reads them back, and writeString accepts
     * null, which readString restores as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(date)
        parcel.writeString(admin_id)
        parcel.writeString(attachment)
        parcel.writeString(created)
        parcel.writeString(admin_type)
        parcel.writeString(viewed_count)
        parcel.writeString(branch)
        parcel.writeString(branch_id)
        // The sub-admin's data is written inline with no class name, so a leading 0 for null or 1
        // for present tells the reader whether to consume it.
        if (subadmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subadmin.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidayList> = object : Parcelable.Creator<HolidayList> {
            override fun createFromParcel(parcel: Parcel): HolidayList {
                // Arguments are read in write order; a mismatch would shift every later string
                // into the wrong field and leave the flag read at the wrong position.
                return HolidayList(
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
                    if (parcel.readInt() == 0) null else parcelableCreator<Sub_employee_list>()
                        .createFromParcel(parcel)
                )
            }

            // Lets the platform create typed arrays of this class; every slot starts as null.
            override fun newArray(size: Int): Array<HolidayList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
