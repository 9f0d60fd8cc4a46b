/*
 * Holds a record of mostly string fields that Gson fills from JSON by key, and that can be passed
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any field added, removed or moved must change in both places
 * at once. The nested records subAdmins and admin_info go through this same write/read pair
 * recursively, while shiftDetails uses ShiftModel's own writeToParcel and CREATOR. isPrime_2 is a
 * Boolean view of the isPrime string and is not part of the constructor or the parcel.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.admin.ShiftModel

/**
 * Gson sets each property from the JSON key in its SerializedName, so "manual_emp_id" lands in
 * custom_emp_id and "branch_logout_status" in can_logout. Properties without SerializedName, such
 * as accuracy, radius, lat, lon and the current_* group, use the field name as the key under
 * Gson's default naming. Most flags are kept as strings and are not parsed here. Being a data
 * class, equals and hashCode compare every constructor property, including the nested subAdmins
 * list and admin_info record.
 */
data class Details(
        @Expose
        @SerializedName("emp_id")
        var emp_id: String?,
        @Expose
        @SerializedName("id") var id: String?,
        @Expose
        @SerializedName("branch") var branch: String?,
        @Expose
        @SerializedName("manual_emp_id") var custom_emp_id: String?,
        @Expose
        @SerializedName("is_service") var is_service: String?,
        @Expose
        @SerializedName("online_delay") var onlineDelay: String?,
        @Expose
        @SerializedName("employeeCount") var employeeCount: Int?,
        @Expose
        @SerializedName("employees_count") var employees_count: String?,
        @Expose
        @SerializedName("sub_admin_count") var sub_admin_count: String?,
        @Expose
        @SerializedName("name") var name: String?,
        @Expose
        @SerializedName("email") var email: String?,
        @Expose
        @SerializedName("image") var image: String?,
        @Expose
        @SerializedName("phone") var phone: String?,
        @Expose
        @SerializedName("password") var password: String?,
        @Expose
        @SerializedName("reg_id") var regId: String?,
        @Expose
        @SerializedName("device_type") var deviceType: String?,
        @Expose
        @SerializedName("created") var created: String?,
        @Expose
        @SerializedName("updated") var updated: String?,
        @Expose
        @SerializedName("designation") var designation: String?,
        @Expose
        @SerializedName("admin_type") var adminType: String?,
        @Expose
        @SerializedName("admin_id") var admin_id: String?,
        @Expose
        @SerializedName("is_prime") val isPrime: String?,
        @Expose
        @SerializedName("save_location") val saveLocation: String?,
        @Expose
        @SerializedName("no_of_employees") val noOfEmployees: String?,
        @Expose
        @SerializedName("sales_enable") val salesEnable: String?,
        @Expose
        @SerializedName("bd_pms_enable") val bdPmsEnable: String?,
        @Expose
        @SerializedName("is_history") val isHistory: String?,
        @Expose
        @SerializedName("is_live_location") val isLiveLocation: String?,
        @Expose
        @SerializedName("is_ta_da") val isTaDa: String?,
        @Expose
        @SerializedName("is_leave") val isLeave: String?,
        @Expose
        @SerializedName("is_notice") val isNotice: String?,
        @Expose
        @SerializedName("is_consolidate") val isConsolidate: String?,
        @Expose
        @SerializedName("is_route_plan") val isRoutePlan: String?,
        @Expose
        @SerializedName("is_task_target") val isTaskTarget: String?,
        @Expose
        @SerializedName("super_admin") val superAdmin: String?,
        @Expose
        @SerializedName("face_validation") val faceValidation: String?,
        @Expose
        @SerializedName("gps_status") val gpsStatus: String?,
        @Expose
        @SerializedName("required_routeplan") val requiredRoutePlan: String?,
        @Expose
        @SerializedName("mobile_status") val mobileStatus: String?,
        @Expose
        @SerializedName("is_breaking") val isBreaking: String?,
        @Expose
        @SerializedName("is_shift") val isShift: String?,
        @Expose
        @SerializedName("is_assign_location") val isAssignLocation: String?,
        @Expose
        @SerializedName("shift_id") val shiftId: String?,
        @Expose
        @SerializedName("selfie_validation") val selfie_validation: String?,
        @Expose
        @SerializedName("shift_details") val shiftDetails: ShiftModel?,
        val accuracy: String?,
        @Expose
        @SerializedName("sub_admin_info") val subAdmins: ArrayList<Details>?,
        @Expose
        @SerializedName("accuracy_distance") val accuracyDistance: Int,
        @SerializedName("is_radius") val isRadius: String?,
        val radius: String?,
        val lat: String?,
        val lon: String?,
        @SerializedName("is_location_assigned") val isLocationAssigned: String?,
        @SerializedName("branch_logout_status") val can_logout: String?,
        val appointment_attendance: String?,
        @SerializedName("hidden_modules") val hiddenModules: String?,
        @SerializedName("is_gps_required") val is_gps_required: String?,
        @SerializedName("admin_info") val admin_info: Details?,
        @SerializedName("attendance_id") val attendace_id: String?,
        var current_time: String?,
        var tbl: String?,
        var current_address: String?,
        var current_longitude: String?,
        var current_latitude: String?,
        var current_date: String?,
        var net_status: String?,
        var emp_location: String?,
        var restrict_attendance_time: String?,
        var restrict_checkout_time: String?,
        @Expose
        @SerializedName("required_meter_reading") val requiredMeterReading: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ShiftModel.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Details>(size).apply {
                    // The loop reads exactly size nested records, each through the same
                    // constructor. If the list was written empty, the flag is 1 and size is 0, so
                    // the result is an empty list rather than null.
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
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
            parcel.readString(),
            parcel.readString()) {
    }

    // The result is true only when isPrime is exactly "1"; ignoreCase has no effect on a digit. A
    // null isPrime, "0", or any other text such as "true" gives false.
    val isPrime_2: Boolean get() = "1".equals(isPrime, ignoreCase = true)

    // Writes the fields in the order the Parcel constructor reads them. Strings are written
    // directly and may be null. The nullable Int, the ShiftModel, the list and the nested Details
    // each get a presence flag first. The only plain Int is accuracyDistance, which is non-null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emp_id)
        parcel.writeString(id)
        parcel.writeString(branch)
        parcel.writeString(custom_emp_id)
        parcel.writeString(is_service)
        parcel.writeString(onlineDelay)
        // employeeCount is a var, so it is copied to a local before the null check. This lets the
        // compiler smart-cast the local to Int for writeInt.
        val employeeCount = this.employeeCount
        if (employeeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeCount)
        }
        parcel.writeString(employees_count)
        parcel.writeString(sub_admin_count)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(image)
        parcel.writeString(phone)
        parcel.writeString(password)
        parcel.writeString(regId)
        parcel.writeString(deviceType)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(designation)
        parcel.writeString(adminType)
        parcel.writeString(admin_id)
        parcel.writeString(isPrime)
        parcel.writeString(saveLocation)
        parcel.writeString(noOfEmployees)
        parcel.writeString(salesEnable)
        parcel.writeString(bdPmsEnable)
        parcel.writeString(isHistory)
        parcel.writeString(isLiveLocation)
        parcel.writeString(isTaDa)
        parcel.writeString(isLeave)
        parcel.writeString(isNotice)
        parcel.writeString(isConsolidate)
        parcel.writeString(isRoutePlan)
        parcel.writeString(isTaskTarget)
        parcel.writeString(superAdmin)
        parcel.writeString(faceValidation)
        parcel.writeString(gpsStatus)
        parcel.writeString(requiredRoutePlan)
        parcel.writeString(mobileStatus)
        parcel.writeString(isBreaking)
        parcel.writeString(isShift)
        parcel.writeString(isAssignLocation)
        parcel.writeString(shiftId)
        parcel.writeString(selfie_validation)
        // The ShiftModel writes its own fields right after the flag 1. The constructor then hands
        // the same parcel position to ShiftModel.CREATOR, so the two classes must agree on that
        // layout.
        val shiftDetails = this.shiftDetails
        if (shiftDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shiftDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(accuracy)
        // Traced example: a list of two sub-admins writes 1, then 2, then two complete Details
        // records one after another. An empty list writes 1 and 0. A null list writes only 0. Each
        // nested record may carry its own subAdmins and admin_info, so the parcel grows with the
        // depth of nesting.
        val subAdmins = this.subAdmins
        if (subAdmins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subAdmins.size)
            for (details in subAdmins) {
                details.writeToParcel(parcel, flags)
            }
        }
        // Because accuracyDistance is non-null, it has no presence flag, and the constructor reads
        // it with a plain readInt at the matching position.
        parcel.writeInt(accuracyDistance)
        parcel.writeString(isRadius)
        parcel.writeString(radius)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(isLocationAssigned)
        parcel.writeString(can_logout)
        parcel.writeString(appointment_attendance)
        parcel.writeString(hiddenModules)
        parcel.writeString(is_gps_required)
        // admin_info is another Details record, written in full by recursion. On reading, the
        // constructor hands the same position to CREATOR, which rebuilds it.
        val admin_info = this.admin_info
        if (admin_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            admin_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(attendace_id)
        // current_time through restrict_checkout_time are mutable vars. A caller can set them on
        // an existing instance before it is parceled, and they travel in this order.
        parcel.writeString(current_time)
        parcel.writeString(tbl)
        parcel.writeString(current_address)
        parcel.writeString(current_longitude)
        parcel.writeString(current_latitude)
        parcel.writeString(current_date)
        parcel.writeString(net_status)
        parcel.writeString(emp_location)
        parcel.writeString(restrict_attendance_time)
        parcel.writeString(restrict_checkout_time)
        // This is the last value written. The constructor's final readString must stay paired with
        // it, or every later read of a parcel built from this record shifts.
        parcel.writeString(requiredMeterReading)
    }

    // Zero means nothing written by writeToParcel is a file descriptor; all the values are
    // strings, ints and nested parcelables.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR produces the static CREATOR field that Android's Parcel looks
    // up to rebuild a Details. The constructor also calls it directly for nested records.
    companion object CREATOR : Parcelable.Creator<Details> {
        /**
         * This delegates to the secondary constructor, which consumes this record's values from
         * the parcel's current position, including any nested records.
         */
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; the caller fills it in.
         */
        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
}
