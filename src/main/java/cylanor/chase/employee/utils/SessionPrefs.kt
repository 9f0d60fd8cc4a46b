/*
 * Keeps one user session's settings in a SharedPreferences file and exposes each value through a
 * typed getter and setter. The companion's getInstance opens the file "dynamic_prefs_" plus
 * PreferenceUtils' currentIndex once and stores it in the shared userPref, which every member
 * reads and writes. destroyInstance drops the singleton, so the next getInstance opens the file
 * for whatever index is current then. Server flags that arrive as strings such as "1" are either
 * stored raw and compared on read, or turned into booleans on write. A block at the end gives
 * property and function forms of the same accessors, with JVM names chosen so they do not collide.
 */
package cylanor.chase.employee.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import cylanor.chase.employee.App

/**
 * Holds no state of its own: every instance reads and writes through the companion's static
 * userPref, so two instances would see the same values.
 */
class SessionPrefs {
    companion object {

        /**
         * These strings are the names under which data already sits in the preferences file.
         * Changing one makes the value stored under the old name unreachable. Some keys further
         * down are written as literals in the accessors instead of constants, and each getter and
         * setter pair must spell them the same way.
         */
        private const val CHECKIN = "checkin"
        private const val CHECKIN1 = "checkin1"
        private const val CHECKIN2 = "checkin2"
        private const val CHECKOUT = "checkouy"
        private const val CHECKOUT1 = "checkouy1"
        private const val CHECKOUT2 = "checkouy2"

        private const val EMPLOYEE_NAME = "name"
        private const val EMPLOYEE_DESIGNATION = "designation"
        private const val ADMIN_ID = "Admin ID"
        private const val USER_ID = "userid"
        private const val CUSTOM_USER_ID = "customUserId"
        private const val USERNAME = "username"
        private const val SIM_NUMBER = "SIM_NUMBER"
        private const val IMEI_NUMBER = "IMEI_NUMBER"
        private const val PASSWORD = "password"
        private const val MOBILE = "mobile"
        private const val EMAIL = "email-id"
        private const val ATTENDANCE_ID = "attendance id"
        private const val ATTENDANCE_ID1 = "attendance id1"
        private const val ATTENDANCE_ID2 = "attendance id2"

        private const val ATTENDANCE_RESTRICT_TIME = "restrict_time"
        private const val ATTENDANCE_RESTRICT_CHECKOUT_TIME = "restrict_checkout_time"

        private const val TIME = "time"
        private const val OUT_TIME = "out_time"

        private const val POWER_BTN = "power_btn"
        private const val POWER_BTN_DIFF = "power_btn_diff"
        private const val POWER_BTN_BOOLEAN = "power_btn_boolean"
        private const val LATITUDE = "lat"
        private const val LONGITUDE = "longitude"

        /**
         * USER_TYPE's key string "Admin" differs from ADMIN_TYPE's "Admin Type", so userType and
         * adminType are stored separately. userType is the one the role checks compare.
         */
        private const val ADMIN_TYPE = "Admin Type"
        private const val USER_TYPE = "Admin"

        private const val CUSTOM_EMP = "customEmp"
        private const val CUSTOM_EMP_ID = "customEmpId"
        private const val BRANCH = "branch"

        /**
         * These three keys are written together by setPreviousLocation in a single editor.
         */
        private const val PREVIOUS_LAT = "PREVIOUS_LAT"
        private const val PREVIOUS_LON = "PREVIOUS_LON"
        private const val PREVIOUS_TIME_STAMP = "PREVIOUS_TIME_STAMP"

        /**
         * Permission values are kept as the raw strings received. They are only compared with "1"
         * when read by the hasPermission methods.
         */
        private const val KEY_PERMISSION_HISTORY = "PERMISSION_HISTORY"
        private const val KEY_PERMISSION_TA_DA = "PERMISSION_TA_DA"
        private const val KEY_PERMISSION_LEAVE = "PERMISSION_LEAVE"
        private const val KEY_PERMISSION_SERVICE = "PERMISSION_SERVICE"
        private const val KEY_PERMISSION_NOTICE = "PERMISSION_NOTICE"
        private const val KEY_PERMISSION_CONSOLIDATE_REPORT = "PERMISSION_CONSOLIDATE_REPORT"
        private const val KEY_PERMISSION_ROUTE_PLAN = "PERMISSION_ROUTE_PLAN"
        private const val KEY_PERMISSION_READING = "PERMISSION_READING"
        private const val KEY_PERMISSION_ASSIGN_LOCATION = "PERMISSION_ASSIGN_LOCATIONS"
        private const val KEY_PERMISSION_SHIFT = "PERMISSION_SHIFTS"

        private const val KEY_PERMISSION_TASK_TARGET = "PERMISSION_TASK_TARGET"

        /**
         * Each of these three keys is read by two getters: one returns Boolean? and the other
         * returns Boolean.
         */
        private const val KEY_TAP_TARGET_DASHBOARD = "TAP_TARGET"
        private const val KEY_TAP_TARGET_ONMAP = "TAP_TARGET_ONMAP"
        private const val KEY_TAP_TARGET_CHAT = "TAP_TARGET_CHAT"

        private const val KEY_SELFIE_ENABLE = "SELFIE_ENABLE"
        private const val KEY_NOTIFY_BLINK = "KEY_NOTIFY_BLINK"
        private const val KEY_NOTIFY_BLINK_CHAT = "KEY_NOTIFY_BLINK_CHAT"
        private const val KEY_PMS_ENABLE = "PMS_ENABLE"
        private const val KEY_SALES_ENABLE = "SALES_ENABLE"
        private const val KEY_SUPER_ADMIN = "SUPER_ADMIN"
        private const val KEY_FACE_VALIDATION = "FACE_VALIDATION"
        private const val KEY_SELFIE_CHECKIN_VALIDATION = "KEY_SELFIE_CHECKIN_VALIDATION"
        private const val KEY_CURRENT_EMPLOYEE_COUNT = "CURRENT_EMPLOYEE_COUNT"
        private const val KEY_API_HIT_TYM = "API_HIT_TYM"
        private const val KEY_SUBADMIN_COUNT = "SUBADMIN_COUNT"
        private const val KEY_NEED_ROUTE_PLAN = "NEED_ROUTE_PLAN"
        private const val KEY_REQUESTING_LOCATION = "REQUESTING_LOCATION"

        // Most setters throw when this has not been initialised
        var userPref: SharedPreferences? = null

        private val KEY_LOCATION_HISTORY = "LOCATION_HISTORY"
        private val KEY_LIVE_LOCATION = "LIVE_LOCATION"
        private val KEY_NOTIFICATION_ON = "NOTIFICATION_ON"

        private val KEY_EMPLOYEE_COUNT = "EMPLOYEE_COUNT"

        /**
         * Backs setAssignShift and isAssignedShift. It is separate from
         * KEY_PERMISSION_ASSIGN_LOCATION, so the two flags never affect each other.
         */
        private val KEY_ASSIGN_LOCATION = "ASSIGN_LOCATION"

        /**
         * Read both as a string by getShiftType and as a "1" flag by isBreaking.
         */
        private val KEY_SHIFT_TYPE = "SHIFT_TYPE"

        private val KEY_LOCATION_ACCURACY = "LOCATION_ACCURACY"

        private val KEY_SKIP_UPDATE = "SKIP_UPDATE"

        private val KEY_SHIFT_ID = "SHIFT_ID"

        /**
         * The singleton, which is non-null only between the first getInstance call and
         * destroyInstance. It is a public var, so other code can also replace it.
         */
        var sessionPrefs: SessionPrefs? = null
        /**
         * Creates the instance and opens the preferences file only when no instance exists.
         * userPref therefore keeps pointing at the file picked on the first call until
         * destroyInstance runs and getInstance is called again. For example, with currentIndex 2
         * the file is "dynamic_prefs_2"; if currentIndex later becomes 3, that file stays open
         * until such a reset.
         */
        fun getInstance(): SessionPrefs {
            if (sessionPrefs == null) {
                // currentIndex is read before the instance is created, so PreferenceUtils must
                // already be usable at this point.
                val oldUser = PreferenceUtils.getInstance().currentIndex
                sessionPrefs = SessionPrefs()
                // Each distinct currentIndex value gets its own file, so sessions stored under
                // different indexes never share keys. MODE_PRIVATE limits the file to this app.
                userPref = App.getInstance().getSharedPreferences("dynamic_prefs_$oldUser", Context.MODE_PRIVATE)
            }
            return sessionPrefs!!
        }
        /**
         * The JVM name instanceProp keeps this getter from clashing with the getInstance()
         * function, since both would otherwise compile to getInstance.
         */
        @get:JvmName("instanceProp")
        val instance: SessionPrefs get() = getInstance()

        /**
         * Only the singleton reference is cleared. userPref and the stored data stay, so existing
         * instances keep reading and writing the old file until getInstance is called again.
         */
        fun destroyInstance() {
            sessionPrefs = null
        }
    }

    /**
     * Like most setters here, this writes through apply(), which updates the in-memory map at once
     * and persists to disk in the background. With a null userPref the safe-call chain yields null
     * and the trailing !! throws NullPointerException. Passing null removes the key, after which
     * getAdminId returns "".
     */
    fun setAdminId(adminId: String?) {
        userPref?.edit()?.putString(ADMIN_ID, adminId)?.apply()!!
    }
    /**
     * Gives "" both when the key is absent and when userPref is null, so callers never see null.
     */
    fun getAdminId(): String {
        return userPref?.getString(ADMIN_ID, null) ?: ""
    }
    fun setRealAdminId(adminId: String?) {
        // Writes the same key as setAdminId on purpose: the employee, sub-admin and manager logins
        // call only this setter, and their adminId readers (notice board, locations, shifts,
        // clients, service) rely on it. The two getters therefore return the same stored value.
        userPref?.edit()?.putString(ADMIN_ID, adminId)?.apply()!!
    }
    fun getRealAdminId(): String {
        return userPref?.getString(ADMIN_ID, null) ?: ""
    }
    /**
     * Returns null both when no name was ever stored and when userPref is null.
     */
    fun getEmployeeName(): String? {
        return userPref?.getString(EMPLOYEE_NAME, null)
    }

    fun setEmployeeName(value: String?) {
        userPref?.edit()?.putString(EMPLOYEE_NAME, value)?.apply()!!
    }

    fun getEmployeeDesignation(): String? {
        return userPref?.getString(EMPLOYEE_DESIGNATION, null)
    }

    fun setEmployeeDesignation(value: String?) {
        userPref?.edit()?.putString(EMPLOYEE_DESIGNATION, value)?.apply()!!
    }

    /**
     * The stored role string. isEmployee, isAdmin, isSubAdmin and isManager each compare it with a
     * fixed word, ignoring case.
     */
    var userType: String?
        get() = userPref?.getString(USER_TYPE, null)
        set(value) {
            userPref?.edit()?.putString(USER_TYPE, value)?.apply()!!
        }

    /**
     * Longs default to 0 when unset or when userPref is null, so a stored 0 cannot be told apart
     * from an unset value.
     */
    var outTime: Long
        get() = userPref?.getLong(OUT_TIME, 0L) ?: 0L
        set(value) {
            userPref?.edit()?.putLong(OUT_TIME, value)?.apply()!!
        }
    var time: Long
        get() = userPref?.getLong(TIME, 0L) ?: 0L
        set(value) {
            userPref?.edit()?.putLong(TIME, value)?.apply()!!
        }
    /**
     * The checkin, checkOut and attendanceId properties form parallel slots with suffixes none, 1
     * and 2. Each slot is its own key, and nothing here keeps the slots in step.
     */
    var checkin: Boolean
        get() = userPref?.getBoolean(CHECKIN, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKIN, value)?.apply()!!
        }
    var checkin1: Boolean
        get() = userPref?.getBoolean(CHECKIN1, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKIN1, value)?.apply()!!
        }
    var checkin2: Boolean
        get() = userPref?.getBoolean(CHECKIN2, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKIN2, value)?.apply()!!
        }

    var checkOut: Boolean
        get() = userPref?.getBoolean(CHECKOUT, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKOUT, value)?.apply()!!
        }
    var checkOut1: Boolean
        get() = userPref?.getBoolean(CHECKOUT1, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKOUT1, value)?.apply()!!
        }
    var checkOut2: Boolean
        get() = userPref?.getBoolean(CHECKOUT2, false) ?: false
        set(value) {
            userPref?.edit()?.putBoolean(CHECKOUT2, value)?.apply()!!
        }

    /**
     * Returns null when no attendance ID has been stored; setting null removes the key.
     */
    var attendanceId: String?
        get() = userPref?.getString(ATTENDANCE_ID, null)
        set(value) {
            userPref?.edit()?.putString(ATTENDANCE_ID, value)?.apply()!!
        }

    var attendanceId1: String?
        get() = userPref?.getString(ATTENDANCE_ID1, null)
        set(value) {
            userPref?.edit()?.putString(ATTENDANCE_ID1, value)?.apply()!!
        }

    var attendanceId2: String?
        get() = userPref?.getString(ATTENDANCE_ID2, null)
        set(value) {
            userPref?.edit()?.putString(ATTENDANCE_ID2, value)?.apply()!!
        }

    var email: String?
        get() = userPref?.getString(EMAIL, null)
        set(value) {
            userPref?.edit()?.putString(EMAIL, value)?.apply()!!
        }
    var mobile: String?
        get() = userPref?.getString(MOBILE, null)
        set(value) {
            userPref?.edit()?.putString(MOBILE, value)?.apply()!!
        }
    var password: String?
        get() = userPref?.getString(PASSWORD, null)
        set(value) {
            userPref?.edit()?.putString(PASSWORD, value)?.apply()!!
        }
    var userId: String?
        get() = userPref?.getString(USER_ID, null)
        set(value) {
            userPref?.edit()?.putString(USER_ID, value)?.apply()!!
        }

    var customUserId: String?
        get() = userPref?.getString(CUSTOM_USER_ID, null)
        set(value) {
            userPref?.edit()?.putString(CUSTOM_USER_ID, value)?.apply()!!
        }
    var username: String?
        get() = userPref?.getString(USERNAME, null)
        set(value) {
            userPref?.edit()?.putString(USERNAME, value)?.apply()!!
        }
    var adminType: String?
        get() = userPref?.getString(ADMIN_TYPE, null)
        set(value) {
            userPref?.edit()?.putString(ADMIN_TYPE, value)?.apply()!!
        }
    /**
     * True only when userId is non-null and non-empty, so a stored "" counts as no session. It is
     * false after clear() and false when userPref is null.
     */
    fun sessionExists(): Boolean {
        return !TextUtils.isEmpty(userId)
    }

    /**
     * Unlike most string getters here, the default is "" rather than null, though the result is
     * still null when userPref is null.
     */
    var simNumber: String?
        get() = userPref?.getString(SIM_NUMBER, "")
        set(value) {
            userPref?.edit()?.putString(SIM_NUMBER, value)?.apply()!!
        }
    var imeiNumber: String?
        get() = userPref?.getString(IMEI_NUMBER, "")
        set(value) {
            userPref?.edit()?.putString(IMEI_NUMBER, value)?.apply()!!
        }
    /**
     * Removes every key in the current file, so all getters fall back to their defaults and
     * sessionExists becomes false. The file itself and the singleton stay in place.
     */
    fun clear() {
        userPref?.edit()?.clear()?.apply()!!
    }

    /**
     * A null argument makes bool!! throw before the editor is applied, so nothing is written.
     */
    fun setTapTargetDashboardSet(bool: Boolean?) {
        userPref?.edit()?.putBoolean(KEY_TAP_TARGET_DASHBOARD, bool!!)?.apply()!!
    }
    /**
     * Returns null, not false, when userPref is null. getTapTargetDashboard reads the same key but
     * maps that case to false.
     */
    fun getTapTargetDashboardSet(): Boolean? {
        return userPref?.getBoolean(KEY_TAP_TARGET_DASHBOARD, false)
    }

    /**
     * Writes the ONMAP key, which is the same key getTapTargetDailyStatusOnMap reads.
     */
    fun setTapTargetDaailyStatusSet(bool: Boolean?) {
        userPref?.edit()?.putBoolean(KEY_TAP_TARGET_ONMAP, bool!!)?.apply()!!
    }

    fun getTapTargetDaailyStatusSet(): Boolean? {
        return userPref?.getBoolean(KEY_TAP_TARGET_ONMAP, false)
    }

    fun setTapTargetChatSet(bool: Boolean?) {
        userPref?.edit()?.putBoolean(KEY_TAP_TARGET_CHAT, bool!!)?.apply()!!
    }
    fun getTapTargetChatSet(): Boolean? {
        return userPref?.getBoolean(KEY_TAP_TARGET_CHAT, false)
    }

    /**
     * Because the comparison ignores case, "User" and "USER" both count as an employee. A null
     * userType makes all four role checks false.
     */
    fun isEmployee(): Boolean {
        return "user".equals(userType, ignoreCase = true)
    }

    /**
     * True when the stored userType is "employee" in any case. isEmployee matches "user" instead,
     * so the two checks are never true together.
     */
    fun isAdmin(): Boolean {
        return "employee".equals(userType, ignoreCase = true)
    }

    /**
     * Matches only the spelling "sub_empoyees" (case aside), so the stored role must use exactly
     * that spelling for this to be true.
     */
    fun isSubAdmin(): Boolean {
        return "sub_empoyees".equals(userType, ignoreCase = true)
    }

    fun isManager(): Boolean {
        return "manager".equals(userType, ignoreCase = true)
    }

    /**
     * Coordinates come back as the strings setPreviousLocation wrote, so callers must parse them.
     * null means no previous location is stored.
     */
    fun getPreviousLat(): String? {
        return userPref?.getString(PREVIOUS_LAT, null)
    }

    fun getPreviousLon(): String? {
        return userPref?.getString(PREVIOUS_LON, null)
    }

    /**
     * Milliseconds since the epoch, as taken by System.currentTimeMillis in setPreviousLocation,
     * or 0 when none is stored.
     */
    fun getPreviousLocationTimeStamp(): Long = userPref?.getLong(PREVIOUS_TIME_STAMP, 0L) ?: 0L

    fun getLocationHistoryStatus(): Boolean {
        return userPref?.getBoolean(KEY_LOCATION_HISTORY, false) ?: false
    }

    fun getLiveLocationStatus(): Boolean {
        return userPref?.getBoolean(KEY_LIVE_LOCATION, false) ?: false
    }

    fun setNotificationStatus(value: Boolean) {
        userPref?.edit()?.putBoolean(KEY_NOTIFICATION_ON, value)?.apply()!!
    }

    fun getNotificationStatus(): Boolean {
        // Defaults to true when the key is absent but to false when userPref is null.
        // Notifications therefore count as on until setNotificationStatus(false) is called.
        return userPref?.getBoolean(KEY_NOTIFICATION_ON, true) ?: false
    }

    fun getSelfieEnable(): Boolean {
        return userPref?.getBoolean(KEY_SELFIE_ENABLE, false) ?: false
    }

    fun getNotifyAndBlink(): Boolean {
        // false default case
        return userPref?.getBoolean(KEY_NOTIFY_BLINK, false) ?: false
    }

    fun getNotifyAndBlinkChat(): Boolean {
        // false default case
        return userPref?.getBoolean(KEY_NOTIFY_BLINK_CHAT, false) ?: false
    }

    fun getPmsEnable(): Boolean {
        return userPref?.getBoolean(KEY_PMS_ENABLE, false) ?: false
    }

    /**
     * Same key as getTapTargetDashboardSet, but this form never returns null.
     */
    fun getTapTargetDashboard(): Boolean {
        return userPref?.getBoolean(KEY_TAP_TARGET_DASHBOARD, false) ?: false
    }

    fun getTapTargetDailyStatusOnMap(): Boolean {
        return userPref?.getBoolean(KEY_TAP_TARGET_ONMAP, false) ?: false
    }

    fun getTapTargetChat(): Boolean {
        return userPref?.getBoolean(KEY_TAP_TARGET_CHAT, false) ?: false
    }

    /**
     * Stores the permission string unchanged. Only hasPermissionHistory interprets it, and only
     * "1" counts as granted.
     */
    fun setPermissionHistory(history: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_HISTORY, history)?.apply()!!
    }

    fun setPermissionTaDa(taDa: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_TA_DA, taDa)?.apply()!!
    }

    fun setPermissionLeave(leave: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_LEAVE, leave)?.apply()!!
    }

    fun setPermissionService(leave: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_SERVICE, leave)?.apply()!!
    }

    fun setPermissionNotice(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_NOTICE, notice)?.apply()!!
    }
    fun setPermissionConsolidateReport(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_CONSOLIDATE_REPORT, notice)?.apply()!!
    }
    fun setPermissionRoutePlan(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_ROUTE_PLAN, notice)?.apply()!!
    }
    fun setPermissionTaskTarget(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_TASK_TARGET, notice)?.apply()!!
    }

    fun setPermissionShift(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_SHIFT, notice)?.apply()!!
    }

    /**
     * Case-insensitive comparison with "1": null, "0", "" or any other value gives false.
     */
    fun hasPermissionShift(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_SHIFT, null), ignoreCase = true)
    }

    /**
     * Has no trailing !!, so with a null userPref this write is skipped silently instead of
     * throwing.
     */
    fun setPermissionAssignLocation(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_ASSIGN_LOCATION, notice)?.apply()
    }

    fun hasPermissionAssignLocation(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_ASSIGN_LOCATION, null), ignoreCase = true)
    }

    fun hasPermissionHistory(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_HISTORY, null), ignoreCase = true)
    }

    fun hasPermissionTaDa(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_TA_DA, null), ignoreCase = true)
    }

    fun hasPermissionLeave(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_LEAVE, null), ignoreCase = true)
    }

    fun hasPermissionService(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_SERVICE, null), ignoreCase = true)
    }

    fun hasPermissionNotice(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_NOTICE, null), ignoreCase = true)
    }
    fun hasPermissionConsolidateReport(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_CONSOLIDATE_REPORT, null), ignoreCase = true)
    }
    fun hasPermissionRoutePlan(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_ROUTE_PLAN, null), ignoreCase = true)
    }

    fun hasPermissionTaskTarget(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_TASK_TARGET, null), ignoreCase = true)
    }

    /**
     * All three values go into one editor and one apply(), so a reader never sees a new latitude
     * with an old longitude or time stamp. For example, lat 12.5 and lon 77.25 are stored as
     * "12.5" and "77.25" through their toString forms. With a null userPref nothing is written and
     * nothing is thrown.
     */
    fun setPreviousLocation(lat: Double, lon: Double) {
        userPref?.edit()?.apply {
            putString(PREVIOUS_LAT, "$lat")
            putString(PREVIOUS_LON, "$lon")
            // The time stamp is taken here at save time, not from when the location was obtained.
            putLong(PREVIOUS_TIME_STAMP, System.currentTimeMillis())
        }?.apply()
    }

    /**
     * Turns the server flag into a boolean: "1" in any case gives true, and anything else,
     * including null, gives false. Only the false branch carries the trailing !!, so only that
     * branch throws when userPref is null.
     */
    fun setLocationHistoryStatus(status: String?) {
        if ("1".equals(status, ignoreCase = true)) {
            userPref?.edit()?.putBoolean(KEY_LOCATION_HISTORY, true)?.apply()
        } else {
            userPref?.edit()?.putBoolean(KEY_LOCATION_HISTORY, false)?.apply()!!
        }
    }

    /**
     * Exact comparison with "1". As with the other flags, null or any other string stores false.
     */
    fun setLiveLocationStatus(status: String?) {
        if ("1" == status) {
            userPref?.edit()?.putBoolean(KEY_LIVE_LOCATION, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_LIVE_LOCATION, false)?.apply()!!
        }
    }

    /**
     * Converts the flag into the boolean that getSelfieEnable reads; "1" in any case gives true.
     */
    fun setSelfieCheckinEnable(status: String?) {
        if ("1".equals(status, true)) {
            userPref?.edit()?.putBoolean(KEY_SELFIE_ENABLE, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_SELFIE_ENABLE, false)?.apply()!!
        }
    }

    /**
     * Both branches store the argument unchanged, so the result is the same as putting status
     * directly.
     */
    fun setNotificationBlink(status: Boolean) {
        if (status) {
            userPref?.edit()?.putBoolean(KEY_NOTIFY_BLINK, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_NOTIFY_BLINK, false)?.apply()!!
        }
    }
    fun setNotificationBlinkOfChat(status: Boolean) {
        if (status) {
            userPref?.edit()?.putBoolean(KEY_NOTIFY_BLINK_CHAT, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_NOTIFY_BLINK_CHAT, false)?.apply()!!
        }
    }

    fun setPmsEnable(status: String?) {
        if ("1".equals(status, true)) {
            userPref?.edit()?.putBoolean(KEY_PMS_ENABLE, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_PMS_ENABLE, false)?.apply()!!
        }
    }

    /**
     * Stored as a string and parsed only when getEmployeeCount reads it.
     */
    fun setEmployeeCount(count: String?) {
        userPref?.edit()?.putString(KEY_EMPLOYEE_COUNT, count)?.apply()!!
    }

    /**
     * Null or "" gives 0 from the first branch. Otherwise the string is parsed, so "12" gives 12
     * and "abc" gives 0 through toIntOrNull. The key is read twice, once for the check and once
     * for the value.
     */
    fun getEmployeeCount(): Int {
        return if (TextUtils.isEmpty(userPref?.getString(KEY_EMPLOYEE_COUNT, null))) {
            0
        } else {
            userPref?.getString(KEY_EMPLOYEE_COUNT, null)?.toIntOrNull() ?: 0
        }
    }

    /**
     * Null or "" stores 0. Otherwise the text is parsed as a Long, so "25" stores 25, while "2.5"
     * or "abc" makes toLong throw NumberFormatException and nothing is written.
     */
    fun setLocationAccuracy(accuracy: String?) {
        if (TextUtils.isEmpty(accuracy)) {
            userPref?.edit()?.putLong(KEY_LOCATION_ACCURACY, 0)?.apply()!!
        } else {
            userPref?.edit()?.putLong(KEY_LOCATION_ACCURACY, accuracy?.toLong() ?: 0)?.apply()!!
        }
    }

    fun getLocationAccuracy(): Long {
        return userPref?.getLong(KEY_LOCATION_ACCURACY, 0) ?: 0L
    }

    /**
     * Takes a non-null String; the getter maps a missing value to "".
     */
    fun setSkipUpdate(value: String) {
        userPref?.edit()?.putString(KEY_SKIP_UPDATE, value)?.apply()!!
    }

    fun getSkipUpdate(): String {
        // Returning empty string instead of null
        return userPref?.getString(KEY_SKIP_UPDATE, "") ?: ""
    }

    /**
     * The literal key is shared with setServiceNotificationCount. Both must use the same spelling,
     * and 0 is returned when nothing is stored.
     */
    fun getServiceNotificationCount(): Int {
        return userPref?.getInt("serviceNotificationCount", 0) ?: 0
    }

    fun setServiceNotificationCount(value: Int) {
        userPref?.edit()?.putInt("serviceNotificationCount", value)?.apply()!!
    }

    /**
     * "1" in any case stores true; null or any other value stores false.
     */
    fun setSalesEnable(status: String?) {
        if ("1".equals(status, true)) {
            userPref?.edit()?.putBoolean(KEY_SALES_ENABLE, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(KEY_SALES_ENABLE, false)?.apply()!!
        }
    }

    fun getSalesEnable(): Boolean {
        return userPref?.getBoolean(KEY_SALES_ENABLE, false) ?: false
    }

    /**
     * Stores a boolean derived from the "1" flag, while setCustomEmpId keeps the ID itself under a
     * separate key.
     */
    fun setCustomEmp(status: String?) {
        if ("1".equals(status, true)) {
            userPref?.edit()?.putBoolean(CUSTOM_EMP, true)?.apply()!!
        } else {
            userPref?.edit()?.putBoolean(CUSTOM_EMP, false)?.apply()!!
        }
    }

    fun getCustomEmpIdEnabled(): Boolean {
        // status => 1 means true else false
        return userPref?.getBoolean(CUSTOM_EMP, false) ?: false
    }

    fun setCustomEmpId(customEmpId: String?) {
        userPref?.edit()?.putString(CUSTOM_EMP_ID, customEmpId)?.apply()!!
    }

    fun getCustomEmpId(): String? {
        return userPref?.getString(CUSTOM_EMP_ID, null)
    }

    fun setBranch(branch: String?) {
        userPref?.edit()?.putString(BRANCH, branch)?.apply()!!
    }

    fun getBranch(): String? {
        return userPref?.getString(BRANCH, null)
    }

    /**
     * "1" in any case counts here, while isFaceValidation and isSelfieForCheckinValidation need
     * exactly "1".
     */
    fun isSuperAdmin(): Boolean {
        return "1".equals(userPref?.getString(KEY_SUPER_ADMIN, null), true)
    }

    fun setSuperAdmin(superAdmin: String?) {
        userPref?.edit()?.putString(KEY_SUPER_ADMIN, superAdmin)?.apply()!!
    }

    /**
     * Exact match: a stored "1" gives true, while null, "0" or " 1" give false.
     */
    fun isFaceValidation(): Boolean {
        return "1" == userPref?.getString(KEY_FACE_VALIDATION, null)
    }

    fun isSelfieForCheckinValidation(): Boolean {
        return "1" == userPref?.getString(KEY_SELFIE_CHECKIN_VALIDATION, null)
    }

    /**
     * Stores the raw string; only isFaceValidation interprets it.
     */
    fun setFaceValidation(faceValidation: String?) {
        userPref?.edit()?.putString(KEY_FACE_VALIDATION, faceValidation)?.apply()!!
    }

    fun setSelfieForCheckinValidation(selfieValidation: String?) {
        userPref?.edit()?.putString(KEY_SELFIE_CHECKIN_VALIDATION, selfieValidation)?.apply()!!
    }

    /**
     * Defaults to "" when absent, whereas hasEmployee reads the same key with the default "0".
     */
    fun getCurrentEmployeeCount(): String? {
        return userPref?.getString(KEY_CURRENT_EMPLOYEE_COUNT, "")
    }

    fun setCurrentEmployeeCount(currentEmployeeCount: String?) {
        userPref?.edit()?.putString(KEY_CURRENT_EMPLOYEE_COUNT, currentEmployeeCount)?.apply()!!
    }

    /**
     * The stored count is parsed as an Int: "3" gives true, while "0", a negative number, an
     * absent key (default "0") or "" give false. A null userPref also gives false from the first
     * branch, so the !! below is not reached then. Text that is not a whole number, such as "abc"
     * or "2.0", makes toInt throw NumberFormatException.
     */
    fun hasEmployee(): Boolean {
        return if (TextUtils.isEmpty(userPref?.getString(KEY_CURRENT_EMPLOYEE_COUNT, "0"))) {
            false
        } else {
            userPref?.getString(KEY_CURRENT_EMPLOYEE_COUNT, "0")!!.toInt() > 0
        }
    }

    fun getShiftType(): String? {
        return userPref?.getString(KEY_SHIFT_TYPE, "")
    }

    fun setShiftType(value: String?) {
        userPref?.edit()?.putString(KEY_SHIFT_TYPE, value)?.apply()!!
    }

    /**
     * Returns "" when no shift ID has been stored.
     */
    fun getShiftid(): String? {
        return userPref?.getString(KEY_SHIFT_ID, "")
    }

    fun setShiftId(shiftId: String?) {
        userPref?.edit()?.putString(KEY_SHIFT_ID, shiftId)?.apply()!!
    }

    /**
     * Reads KEY_ASSIGN_LOCATION, the key written by setAssignShift, and needs exactly "1".
     */
    fun isAssignedShift(): Boolean {
        return "1" == userPref?.getString(KEY_ASSIGN_LOCATION, null)
    }

    fun setAssignShift(assignShift: String?) {
        userPref?.edit()?.putString(KEY_ASSIGN_LOCATION, assignShift)?.apply()!!
    }

    /**
     * Reads the shift type key, so it is true only when getShiftType would return exactly "1".
     */
    fun isBreaking(): Boolean {
        return "1" == userPref?.getString(KEY_SHIFT_TYPE, null)
    }

    fun getApiHitTym(): String? {
        return userPref?.getString(KEY_API_HIT_TYM, null)
    }

    /**
     * Stored as given, with no parsing or check of its format.
     */
    fun setApiHitTym(apiHitTym: String?) {
        userPref?.edit()?.putString(KEY_API_HIT_TYM, apiHitTym)?.apply()!!
    }

    /**
     * Same parsing as hasEmployee: "2" gives true, "0" or an absent key gives false, and
     * non-numeric text throws NumberFormatException.
     */
    fun hasSubAdmin(): Boolean {
        return if (TextUtils.isEmpty(userPref?.getString(KEY_SUBADMIN_COUNT, "0"))) {
            false
        } else {
            userPref?.getString(KEY_SUBADMIN_COUNT, "0")!!.toInt() > 0
        }
    }

    /**
     * Returns a single space when the key is absent, not "" or "0". hasSubAdmin reads the same key
     * with its own default of "0".
     */
    fun getSubAdminCount(): String? {
        return userPref?.getString(KEY_SUBADMIN_COUNT, " ")
    }

    fun setSubAdminCount(currentEmployeeCount: String?) {
        userPref?.edit()?.putString(KEY_SUBADMIN_COUNT, currentEmployeeCount)?.apply()!!
    }

    fun isRoutePlanRequired(): Boolean {
        return "1" == userPref?.getString(KEY_NEED_ROUTE_PLAN, null)
    }

    /**
     * Stored raw; isRoutePlanRequired needs exactly "1".
     */
    fun setRoutePlanRequired(needRoutePlanRequired: String?) {
        userPref?.edit()?.putString(KEY_NEED_ROUTE_PLAN, needRoutePlanRequired)?.apply()!!
    }

    /**
     * Defaults to false when the key is absent and when userPref is null.
     */
    fun isRequestingLocation(): Boolean {
        return userPref?.getBoolean(KEY_REQUESTING_LOCATION, false) ?: false
    }

    fun setRequestingLocation(value: Boolean) {
        userPref?.edit()?.putBoolean(KEY_REQUESTING_LOCATION, value)?.apply()!!
    }

    /**
     * An Int under a literal key. The getter returns 0 both for an unset value and for a stored 0.
     */
    fun setAccuracyDistance(accuracyDistance: Int) {
        userPref?.edit()?.putInt("accuracyDistance", accuracyDistance)?.apply()!!
    }

    fun getAccuracyDistance(): Int {
        return userPref?.getInt("accuracyDistance", 0) ?: 0
    }

    /**
     * Overloaded: this Int form writes "workingRadius", while the Boolean form below writes
     * "isWorkingRadius". The argument type picks the key.
     */
    fun setWorkingRadius(workingRadius: Int) {
        userPref?.edit()?.putInt("workingRadius", workingRadius)?.apply()!!
    }

    fun getWorkingRadius(): Int {
        return userPref?.getInt("workingRadius", 0) ?: 0
    }

    /**
     * Coordinates are kept as strings; getWorkingLat returns "" when none is stored.
     */
    fun setWorkingLat(value: String?) {
        userPref?.edit()?.putString("workingLat", value)?.apply()!!
    }

    fun getWorkingLat(): String {
        return userPref?.getString("workingLat", null) ?: ""
    }

    fun setWorkingLon(value: String?) {
        userPref?.edit()?.putString("workingLon", value)?.apply()!!
    }

    fun getWorkingLon(): String {
        return userPref?.getString("workingLon", null) ?: ""
    }

    /**
     * Stored and returned as a raw string. isGeoFence gives "" when the key is absent, and callers
     * compare the text themselves.
     */
    fun setGeoFence(value: String?) {
        userPref?.edit()?.putString("isGeoFence", value)?.apply()!!
    }

    fun isGeoFence(): String {
        return userPref?.getString("isGeoFence", null) ?: ""
    }
    /**
     * Boolean overload of setWorkingRadius. It sets the flag read by isWorkingRadius and leaves
     * the Int radius untouched.
     */
    fun setWorkingRadius(value: Boolean) {
        userPref?.edit()?.putBoolean("isWorkingRadius", value)?.apply()!!
    }

    fun isWorkingRadius(): Boolean {
        return userPref?.getBoolean("isWorkingRadius", false) ?: false
    }

    fun setLocationAssigned(value: Boolean) {
        userPref?.edit()?.putBoolean("isLocationAssigned", value)?.apply()!!
    }

    fun isLocationAssigned(): Boolean {
        return userPref?.getBoolean("isLocationAssigned", false) ?: false
    }

    /**
     * getCanLogout treats an absent key as true, so storing false here is the only way to make it
     * return false on a loaded file.
     */
    fun setCanLogout(value: Boolean) {
        userPref?.edit()?.putBoolean("canLogout", value)?.apply()!!
    }

    fun setAppointmentAttendance(value: Boolean) {
        userPref?.edit()?.putBoolean("appointmentAttendance", value)?.apply()!!
    }

    fun setLatitude(value: String) {
        userPref?.edit()?.putString(LATITUDE, value)?.apply()!!
    }

    fun setLongitude(value: String) {
        userPref?.edit()?.putString(LONGITUDE, value)?.apply()!!
    }

    // Returns the latitude stored by setLatitude, or "" when none is stored
    fun getLatitude(): String {
        return userPref?.getString(LATITUDE, null) ?: ""
    }

    // Returns the key name, not a stored coordinate
    fun getLongitude(): String {
        return LONGITUDE
    }

    /**
     * Null is stored as "00:00:00", the same value the getter returns for an absent key, so the
     * two cases look alike to callers. The string is not checked to be a valid time.
     */
    fun setAttendanceRestrictTime(value: String?) {
        userPref?.edit()?.putString(ATTENDANCE_RESTRICT_TIME, if (value != null)  value else "00:00:00")?.apply()!!
    }

    fun getAttendanceRestrictTime(): String? {
        return userPref?.getString(ATTENDANCE_RESTRICT_TIME, "00:00:00")
    }

    fun setAttendanceRestrictCheckoutTime(value: String?) {
        userPref?.edit()?.putString(ATTENDANCE_RESTRICT_CHECKOUT_TIME, if (value != null)  value else "00:00:00")?.apply()!!
    }

    fun getAttendanceRestrictCheckoutTime(): String? {
        return userPref?.getString(ATTENDANCE_RESTRICT_CHECKOUT_TIME, "00:00:00")
    }

    /**
     * Null is stored as "0", matching the getter's default. The value is kept as text and never
     * parsed here.
     */
    fun setPoweBtnMilliseconds(value: String?) {
        userPref?.edit()?.putString(POWER_BTN, if (value != null)  value else "0")?.apply()!!
    }

    fun getPoweBtnMilliseconds(): String? {
        return userPref?.getString(POWER_BTN, "0")
    }

    fun setPowerBtnMillisecondsDifferenceOfFirstAndSecond(value: String?) {
        userPref?.edit()?.putString(POWER_BTN_DIFF, if (value != null)  value else "0")?.apply()!!
    }

    fun getPowerBtnMillisecondsDifferenceOfFirstAndSecond(): String? {
        return userPref?.getString(POWER_BTN_DIFF, "0")
    }

    /**
     * Defaults to false when absent.
     */
    fun setPoweBtnBoolean(value: Boolean) {
        userPref?.edit()?.putBoolean(POWER_BTN_BOOLEAN, value)?.apply()!!
    }

    fun getPoweBtnBoolean(): Boolean {
        return userPref?.getBoolean(POWER_BTN_BOOLEAN, false) ?: false
    }

    /**
     * An absent key gives true, so logout is allowed until setCanLogout(false) is called. A null
     * userPref gives false instead.
     */
    fun getCanLogout(): Boolean {
        return userPref?.getBoolean("canLogout", true) ?: false
    }

    /**
     * Same default pattern: true when the key is absent, false when userPref is null.
     */
    fun getAppointmentAttendance(): Boolean {
        return userPref?.getBoolean("appointmentAttendance", true) ?: false
    }

    /**
     * Stored as one raw string, and any splitting is left to callers. An absent value reads as "".
     */
    fun setHiddenModules(value: String?) {
        userPref?.edit()?.putString("hiddenModules", value)?.apply()!!
    }

    fun getHiddenModules(): String {
        return userPref?.getString("hiddenModules", null) ?: ""
    }

    fun setGpsRequired(value: String?) {
        userPref?.edit()?.putString("isGpsRequired", value)?.apply()!!
    }

    /**
     * Raw string, or "" when absent; callers interpret the text.
     */
    fun isGpsRequired(): String {
        return userPref?.getString("isGpsRequired", null) ?: ""
    }

    /**
     * Case-insensitive check against "1", like the other permissions.
     */
    fun hasPermissionReading(): Boolean {
        return "1".equals(userPref?.getString(KEY_PERMISSION_READING, null), ignoreCase = true)
    }

    /**
     * No trailing !!, so the write is skipped silently when userPref is null.
     */
    fun setPermissionReading(notice: String?) {
        userPref?.edit()?.putString(KEY_PERMISSION_READING, notice)?.apply()
    }

    // Property forms of the functions above and function forms of the properties, as the
    // callers use both; the JVM names keep the two forms apart.
    @get:JvmName("isEmployeeProp") val isEmployee: Boolean get() = isEmployee()
    @get:JvmName("isAdminProp") val isAdmin: Boolean get() = isAdmin()
    @get:JvmName("isSubAdminProp") val isSubAdmin: Boolean get() = isSubAdmin()
    @get:JvmName("isManagerProp") val isManager: Boolean get() = isManager()
    @get:JvmName("isSuperAdminProp") val isSuperAdmin: Boolean get() = isSuperAdmin()
    @get:JvmName("isAssignedShiftProp") val isAssignedShift: Boolean get() = isAssignedShift()
    @get:JvmName("isBreakingProp") val isBreaking: Boolean get() = isBreaking()
    @get:JvmName("isFaceValidationProp") val isFaceValidation: Boolean get() = isFaceValidation()
    /**
     * isGeoFence and isGpsRequired are Strings, not Booleans, because they pass through the raw
     * stored text.
     */
    @get:JvmName("isGeoFenceProp") val isGeoFence: String get() = isGeoFence()
    @get:JvmName("isGpsRequiredProp") val isGpsRequired: String get() = isGpsRequired()
    @get:JvmName("isRoutePlanRequiredProp") val isRoutePlanRequired: Boolean get() = isRoutePlanRequired()
    @get:JvmName("isWorkingRadiusProp") val isWorkingRadius: Boolean get() = isWorkingRadius()
    /**
     * Reflects the CUSTOM_EMP flag set by setCustomEmp, not whether a custom employee ID is
     * stored.
     */
    @get:JvmName("customEmpIdEnabledProp") val customEmpIdEnabled: Boolean get() = getCustomEmpIdEnabled()
    @get:JvmName("selfieEnableProp") val selfieEnable: Boolean get() = getSelfieEnable()
    @get:JvmName("previousLocationTimeStampProp") val previousLocationTimeStamp: Long get() = getPreviousLocationTimeStamp()
    @get:JvmName("shiftidProp") val shiftid: String? get() = getShiftid()
    @get:JvmName("salesEnableProp") val salesEnable: Boolean get() = getSalesEnable()
    @get:JvmName("pmsEnableProp") val pmsEnable: Boolean get() = getPmsEnable()
    @get:JvmName("liveLocationStatusProp") val liveLocationStatus: Boolean get() = getLiveLocationStatus()
    @get:JvmName("locationHistoryStatusProp") val locationHistoryStatus: Boolean get() = getLocationHistoryStatus()
    @get:JvmName("employeeCountProp") val employeeCount: Int get() = getEmployeeCount()
    @get:JvmName("locationAccuracyProp") val locationAccuracy: Long get() = getLocationAccuracy()
    /**
     * Reads and writes ADMIN_ID, so assigning realAdminId below changes this value too.
     */
    @get:JvmName("adminIdProp") @set:JvmName("adminIdProp")
    var adminId: String get() = getAdminId()
        set(value) = setAdminId(value)
    @get:JvmName("realAdminIdProp") @set:JvmName("realAdminIdProp")
    var realAdminId: String get() = getRealAdminId()
        set(value) = setRealAdminId(value)
    @get:JvmName("employeeNameProp") @set:JvmName("employeeNameProp")
    var employeeName: String? get() = getEmployeeName()
        set(value) = setEmployeeName(value)
    @get:JvmName("employeeDesignationProp") @set:JvmName("employeeDesignationProp")
    var employeeDesignation: String? get() = getEmployeeDesignation()
        set(value) = setEmployeeDesignation(value)
    @get:JvmName("branchProp") @set:JvmName("branchProp")
    var branch: String? get() = getBranch()
        set(value) = setBranch(value)
    @get:JvmName("customEmpIdProp") @set:JvmName("customEmpIdProp")
    var customEmpId: String? get() = getCustomEmpId()
        set(value) = setCustomEmpId(value)
    @get:JvmName("currentEmployeeCountProp") @set:JvmName("currentEmployeeCountProp")
    var currentEmployeeCount: String? get() = getCurrentEmployeeCount()
        set(value) = setCurrentEmployeeCount(value)
    @get:JvmName("subAdminCountProp") @set:JvmName("subAdminCountProp")
    var subAdminCount: String? get() = getSubAdminCount()
        set(value) = setSubAdminCount(value)
    @get:JvmName("hiddenModulesProp") @set:JvmName("hiddenModulesProp")
    var hiddenModules: String get() = getHiddenModules()
        set(value) = setHiddenModules(value)
    @get:JvmName("shiftTypeProp") @set:JvmName("shiftTypeProp")
    var shiftType: String? get() = getShiftType()
        set(value) = setShiftType(value)
    @get:JvmName("apiHitTymProp") @set:JvmName("apiHitTymProp")
    var apiHitTym: String? get() = getApiHitTym()
        set(value) = setApiHitTym(value)
    /**
     * Int pair under "accuracyDistance". It is separate from locationAccuracy, which is a Long
     * under its own key.
     */
    @get:JvmName("accuracyDistanceProp") @set:JvmName("accuracyDistanceProp")
    var accuracyDistance: Int get() = getAccuracyDistance()
        set(value) = setAccuracyDistance(value)
    /**
     * Bound to the Int overload of setWorkingRadius, so assigning this property never touches the
     * isWorkingRadius flag.
     */
    @get:JvmName("workingRadiusProp") @set:JvmName("workingRadiusProp")
    var workingRadius: Int get() = getWorkingRadius()
        set(value) = setWorkingRadius(value)
    @get:JvmName("workingLatProp") @set:JvmName("workingLatProp")
    var workingLat: String get() = getWorkingLat()
        set(value) = setWorkingLat(value)
    @get:JvmName("workingLonProp") @set:JvmName("workingLonProp")
    var workingLon: String get() = getWorkingLon()
        set(value) = setWorkingLon(value)
    @get:JvmName("isLocationAssignedProp") @set:JvmName("isLocationAssignedProp")
    var isLocationAssigned: Boolean get() = isLocationAssigned()
        set(value) = setLocationAssigned(value)
    /**
     * Reads through getCanLogout, so an absent key gives true.
     */
    @get:JvmName("canLogoutProp") @set:JvmName("canLogoutProp")
    var canLogout: Boolean get() = getCanLogout()
        set(value) = setCanLogout(value)
    @get:JvmName("appointmentAttendanceProp") @set:JvmName("appointmentAttendanceProp")
    var appointmentAttendance: Boolean get() = getAppointmentAttendance()
        set(value) = setAppointmentAttendance(value)
    @get:JvmName("attendanceRestrictTimeProp") @set:JvmName("attendanceRestrictTimeProp")
    var attendanceRestrictTime: String? get() = getAttendanceRestrictTime()
        set(value) = setAttendanceRestrictTime(value)
    @get:JvmName("attendanceRestrictCheckoutTimeProp") @set:JvmName("attendanceRestrictCheckoutTimeProp")
    var attendanceRestrictCheckoutTime: String? get() = getAttendanceRestrictCheckoutTime()
        set(value) = setAttendanceRestrictCheckoutTime(value)
    @get:JvmName("poweBtnBooleanProp") @set:JvmName("poweBtnBooleanProp")
    var poweBtnBoolean: Boolean get() = getPoweBtnBoolean()
        set(value) = setPoweBtnBoolean(value)
    @get:JvmName("poweBtnMillisecondsProp") @set:JvmName("poweBtnMillisecondsProp")
    var poweBtnMilliseconds: String? get() = getPoweBtnMilliseconds()
        set(value) = setPoweBtnMilliseconds(value)
    @get:JvmName("powerBtnMillisecondsDifferenceOfFirstAndSecondProp") @set:JvmName("powerBtnMillisecondsDifferenceOfFirstAndSecondProp")
    var powerBtnMillisecondsDifferenceOfFirstAndSecond: String? get() = getPowerBtnMillisecondsDifferenceOfFirstAndSecond()
        set(value) = setPowerBtnMillisecondsDifferenceOfFirstAndSecond(value)
    @get:JvmName("skipUpdateProp") @set:JvmName("skipUpdateProp")
    var skipUpdate: String get() = getSkipUpdate()
        set(value) = setSkipUpdate(value)
    @get:JvmName("serviceNotificationCountProp") @set:JvmName("serviceNotificationCountProp")
    var serviceNotificationCount: Int get() = getServiceNotificationCount()
        set(value) = setServiceNotificationCount(value)
    /**
     * The userId, checkin, checkOut, simNumber and imeiNumber properties already compile to JVM
     * methods such as getUserId and setCheckin. These function forms take "Fun" JVM names to avoid
     * duplicate signatures, while Kotlin callers still use the plain names.
     */
    @JvmName("getUserIdFun") fun getUserId() = userId
    @JvmName("getCheckinFun") fun getCheckin() = checkin
    @JvmName("getCheckin1Fun") fun getCheckin1() = checkin1
    @JvmName("getCheckin2Fun") fun getCheckin2() = checkin2
    @JvmName("getCheckOutFun") fun getCheckOut() = checkOut
    @JvmName("getCheckOut1Fun") fun getCheckOut1() = checkOut1
    @JvmName("getCheckOut2Fun") fun getCheckOut2() = checkOut2
    @JvmName("getSimNumberFun") fun getSimNumber() = simNumber
    @JvmName("getImeiNumberFun") fun getImeiNumber() = imeiNumber
    /**
     * Each setter function assigns the property, so it writes through the property setter and
     * throws in the same way when userPref is null.
     */
    @JvmName("setCheckinFun") fun setCheckin(value: Boolean) { checkin = value }
    @JvmName("setCheckin1Fun") fun setCheckin1(value: Boolean) { checkin1 = value }
    @JvmName("setCheckin2Fun") fun setCheckin2(value: Boolean) { checkin2 = value }
    @JvmName("setCheckOutFun") fun setCheckOut(value: Boolean) { checkOut = value }
    @JvmName("setCheckOut1Fun") fun setCheckOut1(value: Boolean) { checkOut1 = value }
    @JvmName("setCheckOut2Fun") fun setCheckOut2(value: Boolean) { checkOut2 = value }
    @JvmName("setAttendanceIdFun") fun setAttendanceId(value: String?) { attendanceId = value }
    @JvmName("setAttendanceId1Fun") fun setAttendanceId1(value: String?) { attendanceId1 = value }
    @JvmName("setAttendanceId2Fun") fun setAttendanceId2(value: String?) { attendanceId2 = value }
}
