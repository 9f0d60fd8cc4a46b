/*
 * Keeps the app's stored state in three SharedPreferences files. The default file holds numbered
 * account slots under keys such as username_N, usertype_N and userid_N, plus a slot count and the
 * current slot. A second file holds the push registration id, geofence values and a new-user flag,
 * and a third holds support chat contact details. Slots run from 1 to the stored count, and both
 * the count and the current slot default to 1. sessionItems rebuilds a shared in-memory list from
 * the slots, and the save methods read it again after each write. switchAccount ties the slots to
 * SessionPrefs.
 */
package cylanor.chase.employee.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import cylanor.chase.employee.App
import cylanor.chase.employee.SplashActivity
import cylanor.chase.employee.models.SessionModel

/**
 * The constructor is private, so the class is reached only through the companion's single
 * instance.
 */
class PreferenceUtils private constructor() {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
    private val sharedPreferencesFCM: SharedPreferences = App.instance.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)
    private val sharedPreferencesSupportChat: SharedPreferences =
            App.instance.getSharedPreferences("support_chat_prefs", Context.MODE_PRIVATE)

    /**
     * Changes made through this editor take effect only when the caller applies or commits them.
     */
    fun getSharePref(): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    /**
     * This one list is reused by every read of sessionItems, so a caller holding the reference
     * sees it cleared and refilled on each later read.
     */
    var dynamicSessionList = ArrayList<SessionModel>()

    /**
     * This block must stay below the dynamicSessionList declaration. Initializers and init blocks
     * run in source order, and the getter clears that list.
     */
    init {
        sessionItems
    }

    val sessionItems: ArrayList<SessionModel>
        get() {

            dynamicSessionList.clear()


            // A slot whose username is missing reads as empty and is skipped. With a count of 3
            // and slot 2 logged out, the list holds slots 1 and 3, so list positions stop matching
            // slot numbers.
            for (i in 1..getTotalPrefIndexes()) {
                if (!TextUtils.isEmpty(getUsername(i)))
                    dynamicSessionList.add(SessionModel(getUserType(i), getUsername(i)))
                else
                    Log.d("PreferenceUtils", "username is empty")
            }

            return dynamicSessionList
        }


    fun checkUser(username: String?, userType: String?): Boolean {
        for (i in 1..getTotalPrefIndexes()) {
            // A missing key reads as an empty string rather than null, so a null username or user
            // type never matches a stored slot.
            if (getUserType(i) == userType && getUsername(i) == username) {
                return true
            }

        }
        return false
    }

    /** The slot that stores this account (as sessionItems lists it). */
    fun indexOf(session: SessionModel): Int {
        // The slot number differs from the list position once a slot has been emptied. first
        // throws NoSuchElementException when no slot matches.
        return (1..getTotalPrefIndexes()).first { getUserType(it) == session.userType && getUsername(it) == session.username }
    }

    // Save UserId in SharePreferences
    fun saveUserId(username: String?, currentIndex: Int) {
        sharedPreferences?.edit()?.putString("userid_$currentIndex", username)?.apply()
        sessionItems

    }

    // Get UserId from SharePreferences
    fun getUserId(m: Int): String? {
        return sharedPreferences?.getString("userid_$m", "")
    }

    // Save Username in SharePreferences
    fun saveUserName(username: String?, currentIndex: Int) {
        // apply updates the in-memory preferences at once, so the following read of sessionItems
        // already sees the new name. A null name removes the key, which drops the slot from the
        // list.
        sharedPreferences?.edit()?.putString("username_$currentIndex", username)?.apply()
        sessionItems

    }


    // Get Username from SharePreferences
    fun getUsername(m: Int): String? {
        // Returns an empty string for an unused slot, which sessionItems treats as no account.
        return sharedPreferences?.getString("username_$m", "")
    }


    // Get Usertype from SharePreferences
    fun getUserType(m: Int): String? {
        return sharedPreferences?.getString("usertype_$m", "")
    }

    // Save UserType in SharePreferences
    fun saveUserStype(userType: String?, currentIndex: Int) {
        sharedPreferences?.edit()?.putString("usertype_$currentIndex", userType)?.apply()
        sessionItems

    }



    /**
     * Every branch first stores prefIndex as the current slot. When isLogin is false, the session
     * is recreated and the app restarts at SplashActivity.
     */
    fun switchAccount(prefIndex: Int, isAdd: Boolean, isLogin: Boolean, username: String?) {
        setCurrentIndex(prefIndex)

        if (!isLogin) {
            SessionPrefs.destroyInstance()
            SessionPrefs.getInstance()
            SplashActivity.start(App.instance)
        } else {
            // Both branches keep the slot count at least prefIndex, so a login into an emptied
            // slot keeps the later slots; only an unknown user also has the session rebuilt.
            if (checkUser(username, SessionPrefs.getInstance().userType)){
                // For example, with 2 slots stored, a login into slot 3 raises the count to 3,
                // while a login into slot 1 leaves it at 2.
                setTotalPrefIndexes(maxOf(prefIndex, getTotalPrefIndexes()))
            }else {
                setTotalPrefIndexes(maxOf(prefIndex, getTotalPrefIndexes()))
                SessionPrefs.destroyInstance()
                SessionPrefs.getInstance()
            }

        }
    }

    fun getTotalPrefIndexes(): Int {
        // Defaults to 1, so a fresh install still has one slot to scan before any account is
        // saved.
        return sharedPreferences.getInt(PREF_INDEX, 1)
    }

    fun setTotalPrefIndexes(value: Int) {
        sharedPreferences.edit().putInt(PREF_INDEX, value).apply()
    }

    fun getCurrentIndex(): Int {
        return sharedPreferences.getInt(CURRENT_INDEX, 1)
    }

    fun setCurrentIndex(value: Int) {
        sharedPreferences.edit().putInt(CURRENT_INDEX, value).apply()
    }

    fun getRegID(): String? {
        return sharedPreferencesFCM.getString(REG_ID, null)
    }

    fun getLatOfGeofencing(): String? {
        return sharedPreferencesFCM.getString(GEOFENCE_LAT, null)
    }

    fun getLonOfGeofencing(): String? {
        return sharedPreferencesFCM.getString(GEOFENCE_LON, null)
    }

    fun getRadiusOfGeofence(): String? {
        return sharedPreferencesFCM.getString(GEOFENCE_RADIUS, null)
    }

    fun isNewUser(): Boolean {
        // Reads true until setNewUser is called, and nothing in this class sets it back.
        return sharedPreferencesFCM.getBoolean(KEY_NEW_USER, true)
    }

    fun setRegId(regId: String?) {
        sharedPreferencesFCM.edit().putString(REG_ID, regId).apply()
    }

    fun setGeofenceLat(lat : String?){
        sharedPreferencesFCM.edit().putString(GEOFENCE_LAT, lat).apply()
    }

    fun setGeofenceLon(lon : String?){
        sharedPreferencesFCM.edit().putString(GEOFENCE_LON, lon).apply()
    }

    fun setGeofenceRad(rad : String?){
        sharedPreferencesFCM.edit().putString(GEOFENCE_RADIUS, rad).apply()
    }

    fun setNewUser() {
        sharedPreferencesFCM.edit().putBoolean(KEY_NEW_USER, false).apply()
    }

    fun getSupportChatId(): Int? {
        // An unset id and an id saved as null both read as 0, because the setters store 0 for
        // null.
        return sharedPreferencesSupportChat.getInt(KEY_SUPPORT_CHAT_ID, 0)
    }

    fun setSupportChatId(id: Int?) {
        sharedPreferencesSupportChat.edit().putInt(KEY_SUPPORT_CHAT_ID, id ?: 0).apply()
    }

    fun getSupportChatName(): String? {
        return sharedPreferencesSupportChat.getString(KEY_SUPPORT_CHAT_NAME, null)
    }

    fun setSupportChatName(name: String?) {
        sharedPreferencesSupportChat.edit().putString(KEY_SUPPORT_CHAT_NAME, name).apply()
    }

    fun getSupportChatEmail(): String? {
        return sharedPreferencesSupportChat.getString(KEY_SUPPORT_CHAT_EMAIL, null)
    }

    fun setSupportChatEmail(email: String?) {
        sharedPreferencesSupportChat.edit().putString(KEY_SUPPORT_CHAT_EMAIL, email).apply()
    }

    fun getSupportChatMobile(): String? {
        return sharedPreferencesSupportChat.getString(KEY_SUPPORT_CHAT_MOBILE, null)
    }

    fun setSupportChatMobile(mobile: String?) {
        sharedPreferencesSupportChat.edit().putString(KEY_SUPPORT_CHAT_MOBILE, mobile).apply()
    }

    /**
     * All four values go through one editor, so they are written together in a single apply.
     */
    fun saveSupportChatInfo(id: Int?, name: String?, email: String?, mobile: String?) {
        sharedPreferencesSupportChat.edit()
                .putInt(KEY_SUPPORT_CHAT_ID, id ?: 0)
                .putString(KEY_SUPPORT_CHAT_NAME, name)
                .putString(KEY_SUPPORT_CHAT_EMAIL, email)
                .putString(KEY_SUPPORT_CHAT_MOBILE, mobile)
                .apply()
    }

    // Property forms of the accessors above, as the Kotlin callers read and write them.
    @get:JvmName("totalPrefIndexesProp") @set:JvmName("totalPrefIndexesProp")
    var totalPrefIndexes: Int get() = getTotalPrefIndexes()
        set(value) = setTotalPrefIndexes(value)
    /**
     * Each JvmName gives the generated accessors a distinct JVM name. Default names such as
     * getCurrentIndex and setCurrentIndex would clash with the explicit functions that have the
     * same signatures.
     */
    @get:JvmName("currentIndexProp") @set:JvmName("currentIndexProp")
    var currentIndex: Int get() = getCurrentIndex()
        set(value) = setCurrentIndex(value)
    @get:JvmName("regIDProp")
    val regID: String? get() = getRegID()
    /**
     * regID and regId both read REG_ID, but only regId can also write it.
     */
    @get:JvmName("regIdProp") @set:JvmName("regIdProp")
    var regId: String? get() = getRegID()
        set(value) = setRegId(value)
    @get:JvmName("supportChatIdProp")
    val supportChatId: Int? get() = getSupportChatId()
    @get:JvmName("supportChatEmailProp")
    val supportChatEmail: String? get() = getSupportChatEmail()

    fun logoutCurrent() {
        // Only the current slot's three keys are removed and the slot count stays. Later slots
        // keep their numbers, and sessionItems skips the emptied slot.
        sharedPreferences.edit().remove("username_${getCurrentIndex()}").apply()
        sharedPreferences.edit().remove("usertype_${getCurrentIndex()}").apply()
        sharedPreferences.edit().remove("userid_${getCurrentIndex()}").apply()
    }


    companion object {

        /**
         * Created when the companion is first initialized, which also opens the three preference
         * files.
         */
        val instance = PreferenceUtils()
        /**
         * Renamed on the JVM because the getter of the instance property already takes the name
         * getInstance.
         */
        @JvmName("instanceFun")
        fun getInstance(): PreferenceUtils = instance
        private const val PREF_INDEX = "prefs_index"
        private const val CURRENT_INDEX = "current_index"

        private const val REG_ID = "regID"
        private const val KEY_NEW_USER = "NEW_USER"

        private const val KEY_SUPPORT_CHAT_ID = "SUPPORT_CHAT_ID"
        private const val KEY_SUPPORT_CHAT_NAME = "SUPPORT_CHAT_NAME"
        private const val KEY_SUPPORT_CHAT_EMAIL = "SUPPORT_CHAT_EMAIL"
        private const val KEY_SUPPORT_CHAT_MOBILE = "SUPPORT_CHAT_MOBILE"

        private const val GEOFENCE_LAT = "GEOFENCE_LAT"
        private const val GEOFENCE_LON = "GEOFENCE_LON"
        private const val GEOFENCE_RADIUS = "GEOFENCE_RADIUS"
    }
}
