/*
 * Collects app-wide helpers in one singleton. They cover date and time text in yyyy-MM-dd and
 * HH:mm:ss shapes, multipart request parts, the file locations under the app's external documents
 * folder, opening and sharing files, leaving a session through logout or expiry, device and
 * battery readings, view styling, and the allowance total. Much of the code reads role flags and
 * values from SessionPrefs. logout and sessionExpired send a logout request without waiting for
 * it, then replace the whole task with a fresh screen. getFileUri turns absolute paths into
 * FileProvider content URIs, and openFile and shareFile hand those to other apps.
 */
package cylanor.chase.employee.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.location.Location
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.fenvezo.core.utils.LPLUtils

import it.sephiroth.android.library.tooltip.Tooltip

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import jxl.WorkbookSettings
import jxl.write.Label
import jxl.write.WriteException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.apache.commons.io.FilenameUtils
import org.apache.commons.lang.time.DurationFormatUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.App
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.activities.SelectUserActivity
import cylanor.chase.employee.admin.LoginActivity
import cylanor.chase.employee.admin.SubscriptionActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.location.ForegroundLocationService
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.models.admin.EmployeeListResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.models.admin.SubAdminModel
import cylanor.chase.employee.receivers.PingAlarmReceiver
import cylanor.chase.employee.tasks.DownloadTask.DownloadType

/**
 * Add code in [.calculateTotalAllowance] if app flavour is other than cylanor.my.ichhapurti.tracker
 */
object M {

    /**
     * Formats the current moment as 24-hour HH:mm:ss in the default locale, e.g. 14:05:09. A new
     * formatter is built on each call, so no SimpleDateFormat instance is shared between threads.
     */
    fun getTodayTime(): String {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * These are property forms of the two getters. The JvmName annotations give their JVM getters
     * names that differ from getTodayTime and getUserType, which would otherwise clash with the
     * explicit functions of the same signature.
     */
    @get:JvmName("todayTimeProp")
    val todayTime: String get() = getTodayTime()
    @get:JvmName("userTypeProp")
    val userType: String get() = getUserType()

    /**
     * Maps the session role to the user-type text the API calls take, testing employee, then
     * admin, then manager. Anything else, including no role at all, becomes sub_admin. If several
     * flags were true, the first match would win.
     */
    fun getUserType(): String {
        return when {
            SessionPrefs.getInstance().isEmployee -> "employees"
            SessionPrefs.getInstance().isAdmin -> "admin"
            SessionPrefs.getInstance().isManager -> "manager"
            else -> "sub_admin"
        }
    }

    /**
     * Wraps plain text as a form-data part body. A null becomes an empty body, so the field is
     * still sent with no value.
     */
    fun createPartFromString(text: String?): RequestBody {
        return if (text == null) RequestBody.create(MultipartBody.FORM, "") else
            RequestBody.create(MultipartBody.FORM, text)
    }

    /**
     * Builds a file part named param that carries the file's own name as its filename. The body is
     * tied to the File, not to bytes read here, so the file's contents are read when the request
     * is written.
     */
    fun createPart(param: String, path: String?): MultipartBody.Part {
        val file = File(path)
        // create RequestBody instance from file
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(
                param,
                file.name,
                requestFile
        )
    }

    /**
     * On extra-large screens the dialog takes two thirds of the screen width, e.g. 1200 px wide
     * gives 1200 - 1200 / 3 = 800. Everywhere else it takes the full width. The width is written
     * into the window's attribute object directly, and no setAttributes call follows.
     */
    fun getPopupWidth(activity: Activity, dialog: Dialog) {
        if (isXLargeTablet(activity)) {
            val mSize = LPLUtils.getScreenSize(activity)
            val deviceWidth = mSize.width
            val width = deviceWidth - deviceWidth / 3
            val wmlp = dialog.window!!.attributes
            wmlp.width = width
        } else {
            val wmlp = dialog.window!!.attributes
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Masking with SCREENLAYOUT_SIZE_MASK keeps only the size bits of screenLayout, so other
     * layout flags cannot affect the comparison with the xlarge bucket.
     */
    private fun isXLargeTablet(context: Context) =
        ((context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE)

    /**
     * The address must match whole and ignoring case: word characters, dots or hyphens before the
     * @, then one or more labels each ending in a dot, then a final run of 2 to 4 letters. A final
     * run of five letters fails, as does a single label with no dot.
     */
    fun isEmailValid(emailList: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        val EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE)
        matcher = pattern.matcher(emailList)
        return matcher.matches()
    }


    /**
     * Absolute paths, the ones starting with /, become content URIs through the app's FileProvider
     * authority, so another app can be given read access to them. Any other string, such as a
     * remote link, is parsed as a URI as it stands, and null gives Uri.EMPTY.
     */
    fun getFileUri(path: String?): Uri {
        return if (path != null && path.startsWith("/")) {
            FileProvider.getUriForFile(
                App.getInstance(),
                BuildConfig.APPLICATION_ID + ".fileProvider",
                File(path)
            )
        } else {
            path?.toUri() ?: Uri.EMPTY
        }
    }


    /**
     * Chooses a MIME type by substring tests on the URI path, and the first branch that matches
     * wins. Because contains is used, .docx, .pptx and .xlsx are caught by their shorter prefixes,
     * and a name holding .doc anywhere, e.g. notes.doc.txt, lands in the first branch.
     */
    fun openFile(context: Context, uri: Uri, view: View) {
        val file = File(uri.path)

        val intent = Intent(Intent.ACTION_VIEW)

        if (file.toString().contains(".doc") || file.toString().contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword")
        } else if (file.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf")
        } else if (file.toString().contains(".ppt") || file.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        } else if (file.toString().contains(".xls") || file.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel")
        } else if (file.toString().contains(".zip") || file.toString().contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(uri, "application/x-wav")
        } else if (file.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf")
        } else if (file.toString().contains(".wav") || file.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(uri, "audio/x-wav")
        } else if (file.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif")
        } else if (file.toString().contains(".jpg") || file.toString().contains(".jpeg") || file.toString()
                .contains(".png")
        ) {
            // JPG or PNG file
            intent.setDataAndType(uri, "image/jpeg")
        } else if (file.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain")
        } else if (file.toString().contains(".3gp") || file.toString().contains(".mpg") || file.toString()
                .contains(".mpeg") ||
            file.toString().contains(".mpe") ||
            file.toString().contains(".mp4") ||
            file.toString().contains(".avi")
        ) {
            // Video files
            intent.setDataAndType(uri, "video/*")
        } else {
            // With no recognised extension, the wildcard type lets any app that accepts generic
            // content offer to open the file.
            intent.setDataAndType(uri, "*/*")
        }
        // The read grant lets the receiving app open a FileProvider content URI. NEW_TASK is
        // required when context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no installed app handles the type, a short message is shown first. An indefinite
        // snackbar then offers INSTALL, which calls handlePortal for a fixed package name.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SnackBarUtils.show(view, "No handler for this type of file.")
            val snackbar = Snackbar.make(
                view,
                "Please Install WPS  Application To View Files",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("INSTALL") { handlePortal(context, "cn.wps.moffice_eng") }
            snackbar.show()

        }

    }

    fun shareFile(context: Context, uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
        share.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
        context.startActivity(Intent.createChooser(share, "Share File"))
    }

    /**
     * With isMimeType the dot is not required, so a type such as image/png matches. Otherwise the
     * text needs .jpg, .jpeg or .png somewhere in it. A null path gives false on either branch.
     */
    fun isImageFile(path: String?, isMimeType: Boolean) =
        if (isMimeType)
            path?.contains("jpg") ?: false ||
                    path?.contains("jpeg") ?: false ||
                    path?.contains("png") ?: false
        else
            path?.contains(".jpg") ?: false ||
                    path?.contains(".jpeg") ?: false ||
                    path?.contains(".png") ?: false


    /**
     * Maps each download type to its own folder under the external documents directory plus
     * ChaseApp. TADA and ALLOWANCE both map to the Allowances folder, so their files sit together.
     */
    fun getFile(url: String, name: String?, type: DownloadType): File {
        val dir = when (type) {
            DownloadType.BILLS -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Bills")
            DownloadType.NOTICE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Notice")
            DownloadType.DAILY_RECORD -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Daily Record")
            DownloadType.EXCEL_REPORTS -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Excel Reports")
            DownloadType.SALES_TEAM -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Sales Record")
            DownloadType.SERVICE_TEAM -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Service Record")
            DownloadType.LIAISON -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Liaison Status")
            DownloadType.LEAVE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Leaves")
            DownloadType.TADA -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Allowances")
            DownloadType.LOCATION -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Excel Locations")
            DownloadType.QUOTATION_FORM -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Enquiry Form")
            DownloadType.CLIENT_LIST -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Client List")

            DownloadType.CONSOLIDATE_ATTENDANCE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Attendance")
            DownloadType.CONSOLIDATE_LEAVES -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Leaves")
            DownloadType.CHAT -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Chat Attachments")
            DownloadType.CONSOLIDATE_QUOTATION_FORM -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Quotation Form")
            DownloadType.CONSOLIDATE_TARGETS -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Targets")
            DownloadType.CONSOLIDATE_ROUTE_PLAN -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Route Plan")
            DownloadType.CONSOLIDATE_ALLOWANCE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Allowance")

            DownloadType.CONSOLIDATE_CLIENTLIST -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Clients List")
            DownloadType.CONSOLIDATE_TASK -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Tasks")
            DownloadType.CONSOLIDATE_DAILY_REPORT -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Daily Report")
            DownloadType.CONSOLIDATE_BRANCH_WISE_ATTENDANCE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Consolidate Branch Wise Attendance")
            DownloadType.EMPLOYEE_DOCS -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Employee Documents")
            DownloadType.HOLIDAY -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Employee Holidays")
            DownloadType.ALLOWANCE -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Allowances")
            DownloadType.DR -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/DR")
            DownloadType.FEEDBACK -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/Feedback Form")
            DownloadType.PRODUCT_PRICE_IMAGES -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/PRODUCT PRICE IMAGES")
            DownloadType.DAILY_SALES_REPORT -> File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/DAILY SALES REPORT")
        }
        // mkdirs returns false both when it fails and when the folder already exists. The result
        // is ignored, so a failure only shows up later, when the file is written.
        dir.mkdirs()
        // Without a name, the file takes the last segment of url, e.g. a link ending /docs/a.pdf
        // gives a.pdf, and a later download with the same name maps to the same file. With a name,
        // it becomes Card_, the name, an underscore, the current millis and the url's extension,
        // so repeat downloads stay separate.
        return if (name == null) {
            val fileName = FilenameUtils.getName(url)
            File(dir, fileName)
        } else {
            val extension = FilenameUtils.getExtension(url)
            val fileName = "Card_" + name + "_" + System.currentTimeMillis() + "." + extension
            File(dir, fileName)
        }
    }


    /**
     * An all-zero time is treated as unset, the same as null or empty, and the comparison ignores
     * case.
     */
    fun isTimeNull(time: String?) = TextUtils.isEmpty(time) || "00:00:00".equals(time, true)


    /**
     * An all-zero date is treated as unset, the same as null or empty.
     */
    fun isDateNull(date: String?) = TextUtils.isEmpty(date) || "0000-00-00".equals(date, true)

    /**
     * Parses yyyy-MM-dd, then swaps the same formatter's pattern to Constants.DATE_FORMAT to print
     * the date. Text after the date part, such as a time, is ignored by parse. On failure the
     * input comes back unchanged, except that a null input becomes the string null through the
     * concatenation.
     */
    fun getFormattedDate(oldDate: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val date = format.parse(oldDate)
            format.applyPattern(Constants.DATE_FORMAT) // your desired format
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            oldDate + ""
        }

    }

    /**
     * Today's date in yyyy-MM-dd, which canMarkAttendance and canCheckoutAttendance prefix to a
     * stored time.
     */
    fun todayDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }


    /**
     * Subtracting a day through Calendar rolls month and year over, so the first day of a month
     * yields the last day of the month before it.
     */
    fun yesterdayDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return sdf.format(calendar.time)
    }

    /**
     * The same day as yesterdayDate, but written in Constants.DATE_FORMAT for display.
     */
    fun yesterdayDateDateFormat(): String {
        val sdf = SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return sdf.format(calendar.time)
    }

    /**
     * The current moment as yyyy-MM-dd HH:mm:ss. This is the shape that getFormattedDateTime,
     * calculateSpeed, calculateLocationDuration and getHumanReadableTime parse.
     */
    fun todayDateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Turns 24-hour HH:mm:ss into a 12-hour clock with a marker, e.g. 14:05:00 becomes 2:05 PM in
     * an English locale. On any failure it returns the input, or empty text for null.
     */
    fun getFormattedTime(oldTime: String?): String {
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            val date = format.parse(oldTime)
            format.applyPattern("h:mm a") // your desired format
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            (oldTime ?: "")
        }

    }

    /**
     * Keeps only the clock part of a full timestamp, e.g. one ending 13:30:00 gives 1:30 PM.
     */
    fun getFormattedTimeOnly(dateTime: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val date = format.parse(dateTime)
            // Any failure, including null input, returns the input, or "" for null.
            format.applyPattern("h:mm a") // your desired format
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            (dateTime ?: "")
        }

    }

    /**
     * Joins the display date and the 12-hour time with an @, e.g. a timestamp at 09:15:00 ends in
     * @ 9:15 AM. Failures return the input, or empty text for null.
     */
    fun getFormattedDateTime(dateTime: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val date = format.parse(dateTime)
            format.applyPattern(Constants.DATE_FORMAT + " @ h:mm a") // your desired format
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            (dateTime ?: "")
        }

    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task before the dashboard
     * starts. isExit=true is passed along for the dashboard to read.
     */
    fun closeApp(context: Context) {
        val intent = Intent(context, EmpDashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isExit", true)
        context.startActivity(intent)
    }

    /**
     * Tears down the session in this order: send a logout request without waiting for it, stop
     * location tracking, cancel the ping alarm, wipe SessionPrefs and the current preference
     * login, then open the entry screen on a cleared task. userId is read when the call is built,
     * before clear() runs. Here a manager is reported as admin, unlike in getUserType and
     * sessionExpired.
     */
    fun logout(context: Context) {
        val userType: String =
            if (SessionPrefs.getInstance().isEmployee) "employees" else if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isManager) "admin" else "sub_admin"
        val call: Call<SubAdminModel> = APIService.getEmployeeApi()
                .logoutEmployee(SessionPrefs.getInstance().userId, userType)
        // Both callbacks are empty, so the local logout goes ahead whatever the server answers,
        // including when the request fails.
        call.enqueue(object : Callback<SubAdminModel> {
            override fun onResponse(call: Call<SubAdminModel>, response: Response<SubAdminModel>) {
            }

            override fun onFailure(call: Call<SubAdminModel>, t: Throwable) {
            }
        })
        context.stopService(Intent(context, ForegroundLocationService::class.java))
        cancelAllAlarms(context)
        SessionPrefs.getInstance().clear()
        PreferenceUtils.getInstance().logoutCurrent()
        // When the is_only_sub_admin boolean resource is true, the user goes straight to the login
        // screen. Otherwise the user goes to the user-type picker.
        val intent: Intent = if (context.getBool(R.bool.is_only_sub_admin)) {
            Intent(context, LoginActivity::class.java)
        } else {
            Intent(context, SelectUserActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Rebuilds a PendingIntent that matches the ping alarm by target component and request code 0.
     * AlarmManager cancels any alarm whose intent is filter-equal to this one, so extras set when
     * the alarm was scheduled do not need to match.
     */
    private fun cancelAllAlarms(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PingAlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        try {
            alarmManager.cancel(alarmIntent)
        } catch (e: Exception) {
            L.e("M", "cancelAllAlarms: ", e)
        }
    }

    /**
     * Shows a toast, then sends the same unawaited logout request with the role read before any
     * clearing. Admins go to the subscription screen with their session kept. Everyone else goes
     * to the user-type picker after the session is cleared. Unlike logout, the location service
     * and the alarm are left running.
     */
    fun sessionExpired(context: Context, isAdmin: Boolean) {
        Toast.makeText(context, "Subscription expired.", Toast.LENGTH_SHORT).show()
        val userType: String =
            if (SessionPrefs.getInstance().isEmployee) "employees" else if (SessionPrefs.getInstance().isAdmin) "admin" else if (SessionPrefs.getInstance().isManager) "manager" else "sub_admin"
        val call: Call<SubAdminModel> = APIService.getEmployeeApi()
                .logoutEmployee(SessionPrefs.getInstance().userId, userType)
        call.enqueue(object : Callback<SubAdminModel> {
            override fun onResponse(call: Call<SubAdminModel>, response: Response<SubAdminModel>) {
            }

            override fun onFailure(call: Call<SubAdminModel>, t: Throwable) {
            }
        })

        val intent: Intent = if (isAdmin) {
            Intent(context, SubscriptionActivity::class.java)
        } else {
            SessionPrefs.getInstance().clear()
            Intent(context, SelectUserActivity::class.java)

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Returns nothing despite its name. It only lets the snackbar's message wrap to three lines.
     */
    fun getSnackBarText(snackbar: Snackbar) {
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 3
    }

    /**
     * Reads the cached employee list JSON from the cache directory in full on every call, then
     * returns the first entry whose id equals employeeId, ignoring case. A missing file, a read
     * error or malformed JSON is logged and yields null, the same as finding no match.
     */
    fun getEmployeeFromId(employeeId: String?): EmployeeModel? {
        // read the cached employee list from cache/json/employee_list.json
        val cacheDir = File(App.getInstance().cacheDir, "json")
        val cacheFile = File(cacheDir, "employee_list.json")
        val gson = GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create()
        var employeeListResponse: EmployeeListResponse? = null
        var inputStream: InputStream? = null
        try {
            inputStream = FileInputStream(cacheFile)
            // Both branches decode UTF-8. The check only picks the StandardCharsets constant on
            // API 19 and above, where that class exists.
            val reader = if (Build.VERSION.SDK_INT >= 19) {
                InputStreamReader(inputStream, StandardCharsets.UTF_8)
            } else {
                InputStreamReader(inputStream, "UTF-8")
            }
            employeeListResponse = gson.fromJson(reader, object : TypeToken<EmployeeListResponse>() {
            }.type)
            reader.close()
        } catch (e: FileNotFoundException) {
            Log.e("CacheManagerNew", "loadJson, FileNotFoundException e: '$e'")
        } catch (e: IOException) {
            Log.e("CacheManagerNew", "loadJson, IOException e: '$e'")
        } catch (e: JsonParseException) {
            Log.e("CacheManagerNew", "loadJson, JsonParseException e: '$e'")
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.e("CacheManagerNew", "loadJson, finally, e: '$e'")
            }
        }
        val employeeList: List<EmployeeModel>? = employeeListResponse?.employeeModel
        if (employeeList != null) {
            for (employee in employeeList) {
                if (employee.id.equals(employeeId, true)) return employee
            }
        }
        return null
    }

    /**
     * Stores device identifiers in the session. On Android O and later it reads modem ids for
     * slots 0 to 3; before that it reads the single device id. It also reads SIM serials for slots
     * 1 and 2 through reflection. Each list is joined with commas, e.g. two modems give id1,id2,
     * and an empty list gives empty text.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceInfo(context: Context) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var imeiSIM1 = getOutput(context, "getSimSerialNumber", 1)
        var imeiSIM2 = getOutput(context, "getSimSerialNumber", 2)
        val imeiList = ArrayList<String>()
        val simList = ArrayList<String>()
        val imeiCombined: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
            if (telephonyManager.getImei(0) != null)
                imeiList.add(telephonyManager.getImei(0))
            if (telephonyManager.getImei(1) != null)
                imeiList.add(telephonyManager.getImei(1))
            if (telephonyManager.getImei(2) != null)
                imeiList.add(telephonyManager.getImei(2))
            if (telephonyManager.getImei(3) != null)
                imeiList.add(telephonyManager.getImei(3))
            } catch (e: SecurityException) {
                L.e("M", "getDeviceInfo: ", e)
            }
            imeiCombined = TextUtils.join(",", imeiList)
        } else {
            imeiCombined = telephonyManager.deviceId
        }
        // Slots with no SIM, or where the reflective lookup failed, return null and are left out
        // of the joined text.
        if (imeiSIM1 != null)
            simList.add(imeiSIM1)
        if (imeiSIM2 != null)
            simList.add(imeiSIM2)
        val simCombined = TextUtils.join(",", simList)
        SessionPrefs.getInstance().imeiNumber = imeiCombined
        SessionPrefs.getInstance().simNumber = simCombined
    }


    /**
     * Scans the public methods of the runtime TelephonyManager class for any whose name contains
     * methodName and which take exactly one int, then calls that method with slotID. When several
     * methods match, the last one in getMethods order is used. No match, or any failure, returns
     * null.
     */
    @SuppressLint("HardwareIds")
    fun getOutput(
            context: Context,
            methodName: String,
            slotID: Int
    ): String? {
        var returnVal: String? = null
        var tmSer: String? = null
        val TelManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try{
            // Class.forName on the object's own class name gives its runtime class, which may be a
            // subclass of TelephonyManager.
            val c = Class.forName(TelManager.javaClass.name)
            val mButton = c.getMethods()
            for (m in mButton) {
                val mName = m.name
                if (mName.contains(methodName)) {
                    val p =
                            m.parameterTypes
                    if (p.size == 1) {
                        val name0 = p[0].name
                        if (name0 == "int") {
                            tmSer = mName
                        }
                    }
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        if (tmSer != null) {

            try {

                returnVal = getOpByReflection(TelManager, tmSer, slotID, false)


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return returnVal
    }

    /**
     * Looks up predictedMethodName as a public method, inherited ones included, or with isPrivate
     * only among methods declared on that exact class. It takes one int argument unless slotID is
     * -1, in which case it takes none. Every exception, from lookup or from invoke, is swallowed
     * and gives null. A non-null return value comes back as its toString().
     */
    private fun getOpByReflection(
            telephony: TelephonyManager,
            predictedMethodName: String,
            slotID: Int,
            isPrivate: Boolean
    ): String? {

        var result: String? = null

        try {

            //We will use a telephony service specific manager class. Hence a Class Object is needed.

            val telephonyClass = Class.forName(telephony.javaClass.name)

            //Used to hold return object after method is invoked on telephony
            var returnObject: Any?


            //Get parameter types we need to pass to the method (parameter at position 0). In this case we need to pass integer slot id.
            var parameter: Array<Class<*>>? = null

            // -1 marks a call with no slot: parameter stays null, and the no-argument branches
            // below are taken, so the !! on parameter only runs when it was set.
            if (slotID != -1){
                parameter = arrayOf<Class<*>>(Integer.TYPE)
            }
            // Depending upon whether we have to make private or public method calls, a Method object is needed.

            val method: Method?

            if (slotID != -1) {

                method = if (isPrivate)
                    telephonyClass.getDeclaredMethod(predictedMethodName, *parameter!!)
                else
                    telephonyClass.getMethod(predictedMethodName, *parameter!!)
            } else {

                method = if (isPrivate)
                    telephonyClass.getDeclaredMethod(predictedMethodName)
                else
                    telephonyClass.getMethod(predictedMethodName)
            }

            //Invoke method on telephony, passing the slot id when one is given.
            returnObject = if (slotID != -1) method!!.invoke(telephony, slotID) else method!!.invoke(telephony)

            if (returnObject != null) {

                //If returnObject is not null, we have successfully invoked the desired method.
                //Convert the returnObject to a simple string.

                result = returnObject.toString()
            }

        } catch (e: Exception) {
        }

        return result

    }


    /**
     * Starts the installed app with the given package name. When it is not installed,
     * getLaunchIntentForPackage gives null and startActivity fails, so the code falls through to a
     * store-app link. If no app handles that link, it opens the store's web page.
     */
    private fun handlePortal(context: Context, mobile_portal_name: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(mobile_portal_name)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val uri = Uri.parse("market://details?id=$mobile_portal_name")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                context.startActivity(goToMarket)
            } catch (e1: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$mobile_portal_name")
                    )
                )
            }

        }

    }

    /**
     * Opens this app's own store listing using the market scheme. It falls back to the web page
     * when no app handles that scheme.
     */
    fun openPlayStore(context: Context) {
        var packageName = BuildConfig.APPLICATION_ID
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
            )
        }

    }

    /**
     * Parses apiDate to midnight of its date in the default time zone, then compares it with
     * today's midnight. Trailing text such as a time is ignored by parse, so a full timestamp
     * works too. A string that does not start with a valid date throws ParseException to the
     * caller.
     */
    @Throws(ParseException::class)
    fun isToday(apiDate: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val strDate = sdf.parse(apiDate)
        val today = Calendar.getInstance()

        val day = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val year = today.get(Calendar.DAY_OF_MONTH)

        // The three locals hold year, month and day of month, in set's argument order. clear()
        // drops the hour, minute, second and millisecond fields, so the rebuilt value is today at
        // midnight, matching what sdf produced.
        today.clear()
        today.set(day, month, year)

        return strDate == today.time
    }

    /**
     * Writes an Excel sheet to a new file: one header row, then each employee on rows 1, 2 and so
     * on, in list order. With a null list nothing is written to the sheet and no snackbar appears.
     * The snackbar is skipped when view is null, even though the file is written.
     */
    @Throws(IOException::class, WriteException::class)
    fun exportEmployees(context: Context, view: View?, employeeList: List<EmployeeModel>?) {
        val wbSettings = WorkbookSettings()
        wbSettings.locale = Locale("en", "IN")
        val file = getExportFile("Employee List")
        val workbook = jxl.Workbook.createWorkbook(file)
        val sheet = workbook.createSheet("Employee List", 0)
        if (employeeList != null) {
            sheet.addCell(Label(0, 0, "Employee ID"))
            sheet.addCell(Label(1, 0, "Name"))
            sheet.addCell(Label(2, 0, "Designation"))
            sheet.addCell(Label(3, 0, "Mobile No."))
            sheet.addCell(Label(4, 0, "Address"))
            sheet.addCell(Label(5, 0, "Email ID"))
            sheet.addCell(Label(6, 0, "Working Status"))
            sheet.addCell(Label(7, 0, "Date of Joining"))

            var rowCount = 0
            for (data in employeeList) {
                rowCount += 1
                // The eight columns follow the header order above, and rowCount is incremented
                // before it is used, so data starts under the header.
                sheet.addCell(Label(0, rowCount, data.customEmpId))
                sheet.addCell(Label(1, rowCount, data.name))
                sheet.addCell(Label(2, rowCount, data.designation))
                sheet.addCell(Label(3, rowCount, data.phone))
                sheet.addCell(Label(4, rowCount, data.address))
                sheet.addCell(Label(5, rowCount, data.email))
                sheet.addCell(Label(6, rowCount, data.working_status))
                sheet.addCell(Label(7, rowCount, data.dateOfJoining))

            }

            workbook.write()
            workbook.close()
            if (view != null) {
                val snackbar = Snackbar.make(
                        view,
                        "Employee List exported successfully.",
                        Snackbar.LENGTH_INDEFINITE
                )
                // The content URI is built only when SHARE is tapped, and it points to the file
                // written just above.
                snackbar.setAction("SHARE") {
                    val uri = FileProvider.getUriForFile(
                            context,
                            BuildConfig.APPLICATION_ID + ".fileProvider",
                            file
                    )
                    shareFile(context, uri)
                }
                snackbar.show()
            }
        }
    }

    /**
     * Each export is named from the current millisecond, as XLS_ followed by the millis and .xls,
     * so earlier exports in the same folder are kept.
     */
    private fun getExportFile(folder: String): File {
        val dir: File = File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/ChaseApp/$folder")
        dir.mkdirs()
        return File(dir, "XLS_" + System.currentTimeMillis().toString() + ".xls")
    }

    /**
     * Splits hyphen-separated numbers into up to three ints in order, after dropping trailing
     * empty pieces, e.g. 1-2-3 gives [1, 2, 3] and 5-6 gives [5, 6, 0]. A non-number makes
     * parseInt throw, and a fourth piece falls outside the array and throws.
     */
    fun getDaysArray(day: String): IntArray {
        val days = IntArray(3)
        val split = day.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in split.indices) days[i] = Integer.parseInt(split[i])
        return days
    }

    /**
     * Both values must be non-empty, and neither may be the exact text 0 or 0.0, which count as no
     * position. Other spellings of zero, such as 0.00, are accepted.
     */
    fun isLatLonExist(lat: String?, lon: String?) =
            !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon) &&
                    "0" != lat && "0" != lon && "0.0" != lat && "0.0" != lon

    /**
     * Tints the spinner green by multiplying its drawable's colours. With a null bar or a null
     * drawable the ?. chain stops before progressBar.context is read.
     */
    fun changeCircleProgressColor(progressBar: ProgressBar?) {
        progressBar?.isIndeterminate = true
        progressBar?.indeterminateDrawable?.setColorFilter(
                ContextCompat.getColor(
                        progressBar.context, R.color.btn_green
                ), android.graphics.PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Compares the route owner with the signed-in user by role text and id, both ignoring case.
     * Managers map to sub_admin here, unlike in getUserType.
     */
    fun isMyRoute(uType: String, userId: String): Boolean {
        val myType = if (SessionPrefs.getInstance().isEmployee) "employees" else if (SessionPrefs.getInstance().isAdmin) "admin" else "sub_admin"
        return myType.equals(uType, true) && SessionPrefs.getInstance().userId.equals(
                userId,
                true
        )
    }

    /**
     * Every tooltip made here uses id 101. It is anchored above the view, shows after 300 ms,
     * closes on a touch inside or outside, and closes on its own after 3000 ms.
     */
    fun showTooltip(context: Context, view: View, @StringRes text: Int) {
        val tooltip = Tooltip.make(
                context,
                Tooltip.Builder(101)
                        .anchor(view, Tooltip.Gravity.TOP)
                        .closePolicy(
                                Tooltip.ClosePolicy()
                                        .insidePolicy(true, false)
                                        .outsidePolicy(true, false),
                                3000
                        )
                        .activateDelay(800)
                        .withStyleId(R.style.ToolTipOverlayStyle)
                        .withStyleId(R.style.ToolTipLayoutStyle)
                        .showDelay(300)
                        .text(context.resources, text)
                        .maxWidth(500)
                        .withArrow(true)
                        .withOverlay(true)
                        .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                        .build()
        )
        tooltip.show()
    }

    /**
     * The opening sentence made by the two literals is exactly 85 characters long (62 plus 23).
     * That puts the link at index 85, so the red span covers the link and the final dot; editing
     * that wording moves where the red starts. LinkMovementMethod is what makes the clickable span
     * respond to taps.
     */
    fun setupPolicies(context: Context, disclaimer:TextView?) {
        val text = SpannableStringBuilder("I certify that the information provided is true & correct and " +
            " I also agree with the ")

        var txt = "Terms & Conditions"
        text.append(txt)
        text.setSpan(TermsClickableSpan(context), text.length - txt.length, text.length, 0)
        txt = "."
        text.append(txt)
        text.setSpan(ForegroundColorSpan(Color.RED), 85, text.length, 0)
        disclaimer?.movementMethod = LinkMovementMethod.getInstance()
        disclaimer?.setText(text, TextView.BufferType.SPANNABLE)

    }

    /**
     * Null or empty URLs open nothing. Otherwise Glide loads the image into a title-less dialog
     * that closes from its own button.
     */
    fun openProfilePic(context: Context, imageUrl: String?) {
        if (TextUtils.isEmpty(imageUrl)) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_profile_pic_view)
        GlideApp.with(context).load(imageUrl).into(dialog.findViewById<ImageView>(R.id.profilePic))
        dialog.findViewById<ImageView>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Only when the manufacturer matches a fixed list of names, ignoring case, is a dialog shown.
     * AutoStartDialogHandler receives the manufacturer, an empty intent and the context. The "" +
     * prefix turns a null MANUFACTURER into the text null, which matches none of the names.
     */
    fun addToAutoStart(context: Context) {
        try {
            val intent = Intent()
            val manufacturer: String = "" + Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer, true) || "oppo".equals(manufacturer, true)
                    || "vivo".equals(manufacturer, true) || "Letv".equals(manufacturer, true)
                    || "Honor".equals(manufacturer, true)
            ) {
                DialogUtils.showGenericDialog(
                        context = context,
                        onHandleDialog = AutoStartDialogHandler(manufacturer, intent, context),
                        txtTitle = "Ask for permission",
                        txtBody = "We need some special permission on your device, please grant them manually.",
                        negativeVisible = true,
                        positive = "Grant",
                        negative = "Deny"
                )
            }
        } catch (e: Exception) {
            L.e("M", "addToAutoStart: ", e)
        }

    }

    /**** Method for setting the height of the grid view from the heights of its items. */
    fun setListViewHeightBasedOnChildren(listView: GridView) {
        // Sizes the grid to fit measured items. listSize is (count - 1) / 2 in integer division,
        // and rowSize rounds an odd listSize up, e.g. 6 items give listSize 2 and rowSize 2, so
        // items 0 and 1 are measured; 8 items give listSize 3 and rowSize 4, so items 0 to 3 are
        // measured. Without an adapter the grid is left as it is.
        val listAdapter = listView.adapter ?: // pre-condition
            return
        val listSize = (listAdapter.count - 1) / 2
        var totalHeight = listView.paddingTop + listView.paddingBottom
        var rowSize = 0
        var itemHeight = 0
        if (listSize % 2 == 0) {
            rowSize = listSize
        } else {
            rowSize = listSize + 1 // round an odd count up
        }
        // rowSize is 0 for one or two items, e.g. a count of 2 gives 1 / 2 = 0, and also for an
        // empty adapter, since -1 / 2 truncates to 0. Only item 0 is measured then, and a failure
        // from getView is logged.
        if (rowSize == 0) {// measure just the first item
            val listItem: View
            try {
                listItem = listAdapter.getView(0, null, listView)
                if (listItem is ViewGroup) {
                    listItem.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // UNSPECIFIED measure specs let each item report its natural size, not limited by
                // the grid's width.
                listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                itemHeight = listItem.measuredHeight

                totalHeight += listItem.measuredHeight

            } catch (e: Exception) {
                L.e("M", "setListViewHeightBasedOnChildren: ", e)
            }

        } else if (rowSize > 0) {
            for (i in 0 until rowSize) {

                val listItem = listAdapter.getView(i, null, listView)
                if (listItem is ViewGroup) {
                    listItem.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                totalHeight += listItem.measuredHeight

                itemHeight = listItem.measuredHeight
            }
        }
        val params = listView.layoutParams
        // The new height is the padding plus the measured item heights plus listSize pixels, e.g.
        // items of 100 and 120 px, with 10 px padding top and bottom and listSize 2, give 240 + 2
        // = 242.
        if (rowSize % 2 == 0) {
            params.height = totalHeight + listSize
        } else {
            params.height = totalHeight + itemHeight // add one more item height
        }
        listView.layoutParams = params
    }

    /**
     * Saturation 0 removes all colour. The image is then faded to 30% opacity, and this filter
     * replaces any earlier colour filter on the view.
     */
    fun setGreyScale(imageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)

        val filter = ColorMatrixColorFilter(matrix)
        imageView.colorFilter = filter
        imageView.alpha = 0.3f
    }

    /**
     * Enabling sets a red tint, which replaces the greyscale filter, and restores full opacity on
     * both views. Disabling greys the icon and fades the label to 30%. Calls can alternate in
     * either order.
     */
    fun setButtonState(context: Context, imageView: ImageView, textView: TextView, isEnable: Boolean) {
        if (isEnable) {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.icon_color_red))
            imageView.alpha = 1.0f
            textView.alpha = 1.0f
        } else {
            setGreyScale(imageView)
            textView.alpha = 0.3f
        }
    }

    /**
     * Returns true if the current time is between the two passed time value.
     *
     * @param initialTime HH:mm format required
     * @param finalTime   HH:mm format required
     */
    @Throws(ParseException::class)
    fun isTimeBetweenTwoTime(initialTime: String, finalTime: String): Boolean {
        val currentTime = Date()
        val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        val actualTime = sdfTime.format(currentTime)
        // Hours must be 00 to 23 and minutes 00 to 59, each as two digits. Any input that fails,
        // e.g. 9:30, makes the method return false.
        val reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9])\$"
        if (initialTime.matches(reg.toRegex()) && finalTime.matches(reg.toRegex()) && actualTime.matches(
                        reg.toRegex()
                )
        ) {
            // An HH:mm string parses to that clock time on the epoch day in the default time zone,
            // so only the clock parts take part in the comparisons.
            val inTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(initialTime)
            val calendarInTime = Calendar.getInstance()
            calendarInTime.time = inTime

            val checkTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(actualTime)
            val calendarCheckTime = Calendar.getInstance()
            calendarCheckTime.time = checkTime

            val finTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(finalTime)
            val calendarFinTime = Calendar.getInstance()
            calendarFinTime.time = finTime

            // Both strings already matched the zero-padded HH:mm pattern, so string order equals
            // time order. A final time lexically below the initial one, e.g. 22:00 to 06:00, is
            // treated as crossing midnight. The end is then moved one day forward, and the current
            // time too when it falls before the start.
            if (finalTime.compareTo(initialTime) < 0) {
                calendarFinTime.add(Calendar.DATE, 1)
                if (calendarCheckTime.time.before(calendarInTime.time))
                    calendarCheckTime.add(Calendar.DATE, 1)
            }
            // The start is inclusive and the end exclusive. From 09:00 to 18:00, 09:00 is inside
            // and 18:00 is not. From 22:00 to 06:00 at 01:00, the current time moves one day
            // forward, lands after the start and before the moved end, and gives true. Equal start
            // and end always give false.
            val actualTime1 = calendarCheckTime.time
            return (actualTime1.after(calendarInTime.time) ||
                    actualTime1.compareTo(calendarInTime.time) == 0) && actualTime1.before(
                    calendarFinTime.time
            )
        }
        return false
    }

    /**
     * Gives average speed as great-circle metres over elapsed hours, e.g. 1500 m in 6 minutes is
     * 1.5 km / 0.1 h = 15 KM/hour. DecimalFormat prints at most two decimals, so 15.0 shows as 15.
     * Equal timestamps make the Double division produce infinity or NaN rather than throw.
     */
    @Throws(ParseException::class)
    fun calculateSpeed(
            firstDate: String,
            secondDate: String,
            firstLocation: LatLng,
            secondLocation: LatLng
    ): String {
        val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        val date1 = simpleDateFormat.parse(firstDate)
        val date2 = simpleDateFormat.parse(secondDate)

        val differenceMilliseconds = date2.time - date1.time
        val differenceHours = differenceMilliseconds.toDouble() / (60.0 * 60.0 * 1000.0)
        val distance = DistanceCalculator.greatCircleInMeters(firstLocation, secondLocation)
        val speed = distance / 1000 / differenceHours
        val df = DecimalFormat("##.##")
        return "${df.format(speed)} KM/hour"
    }

    /**
     * Converts metres per second to km/h, e.g. 5 m/s gives 18.0. The Float is printed without
     * rounding.
     */
    fun getFormattedLocationSpeed(locationSpeed: Float): String {
        val speed = locationSpeed * 3600 / 1000
        return "$speed KM/hour"
    }

    /**
     * Returns the automatic-time setting as text, 1 when it is on and 0 otherwise, with 0 also
     * used when the setting is missing. Both branches read the same key name, from the Global
     * table on API 17 and above and from the System table before that.
     */
    fun isTimeAutomatic(c: Context): String? {
        return if (Build.VERSION.SDK_INT >= 17)
            Settings.Global.getInt(c.contentResolver, Settings.Global.AUTO_TIME, 0)
                    .toString()
        else
            Settings.System.getInt(c.contentResolver, Settings.Global.AUTO_TIME, 0)
                    .toString()
    }

    /**
     * From Android O, getRunningServices returns only the caller's own services, so only this
     * app's service classes can be found there.
     */
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * registering anything. The percent is level over scale, truncated, e.g. 45 of 100 gives 45%
     * and 7 of 10 gives 70%. With no intent both values are -1, which divide to 100%.
     */
    fun getBatteryPercentage(context: Context): String {
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            context.registerReceiver(null, ifilter)
        }

        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

        val values: Float = (level.toFloat() / scale * 100)
        return "${values.toInt()}%"
    }

    /**
     * FLAG_NO_CREATE returns an existing matching PendingIntent, or null, without creating one. So
     * true means a PendingIntent with request code 0 and a filter-equal intent exists.
     */
    fun isAlarmSet(context: Context, intent: Intent): Boolean {
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_NO_CREATE
        ) != null
    }

    /**
     * Prints the latitude and longitude with the doubles' default toString. A null location gives
     * a fixed text.
     */
    fun getLocationText(location: Location?): String {
        return when {
            location == null -> "Unknown Location"
            else -> "(" + location.latitude + "," + location.longitude + ")"
        }
    }

    /**
     * The stored timestamp is read as epoch milliseconds and checked against today's date in the
     * device's time zone.
     */
    fun isLocationSavedToday(): Boolean {
        return android.text.format.DateUtils.isToday(SessionPrefs.getInstance().previousLocationTimeStamp.toLong())
    }

    /**
     * Splits on colons and spells out the first two parts, e.g. 08:30 gives 08 Hours, 30 Minutes,
     * keeping any zero padding. A seconds part is ignored. A value without a colon fails on
     * parts[1] and gives -, as do null, empty text and -.
     */
    fun calculateWorkingHours(workingTime: String?): String {
        if (TextUtils.isEmpty(workingTime) || workingTime == "-") return "-"
        return try {
            val parts = workingTime!!.split(":")
            parts[0] + " Hours, " + parts[1] + " Minutes"
        }catch (e:Exception){
            "-"
        }
    }

    /**
     * Parses both timestamps and spells out start minus end in words, dropping leading zero units
     * but keeping trailing ones, e.g. a start 90 minutes after the end gives 1 hour 30 minutes 0
     * seconds.
     */
    fun calculateLocationDuration(start: String, end: String): String {
        val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val date1 = simpleDateFormat.parse(start)
        val date2 = simpleDateFormat.parse(end)

        val difference = date1.time - date2.time

        return DurationFormatUtils.formatDurationWords(difference, true, false)
    }

    /**
     * The exponent is the whole part of the logarithm of bytes in the chosen base, and it picks
     * the prefix letter; binary units add an i. For example, 1536 with si false gives exp 1 and
     * 1536 / 1024 = 1.5, so 1.5 KiB; with si true it gives 1.5 kB. Values below the unit stay in
     * plain bytes. String.format uses the default locale, so the decimal mark can be a comma.
     */
    fun humanReadableByteCount(bytes: Long, si: Boolean = false): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
        return String.format(
                "%.1f %sB",
                bytes / Math.pow(unit.toDouble(), exp.toDouble()),
                pre
        )
    }

    fun shareApp(context: Context?) {
        val shareBody =
                "To Kick startJob your Job Career\nDOWNLOAD & INSTALL \"My LifeLine Job\" APP\n" +
                        "https://share.example/app \n" +
                        "Click \"Earn With Us\" Feature and Start Earning.\n" +
                        "Regards,\n" +
                        "Team Chase App"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/*"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context?.startActivity(Intent.createChooser(sharingIntent, "Share with"))
    }

    /**
     * Builds an invitation that holds the employee's name, email and password and the app name,
     * then passes it to a chooser. With a null context the text is still built, the app-name parts
     * read null, and nothing starts.
     */
    fun shareCredential(context: Context?, model: EmployeeModel) {
        val shareBody = "Hello ${model.name}," +
                "\n \nWelcome to ${context?.getString(R.string.app_name)}. " +
                "Your Employer has invited you to join ${context?.getString(R.string.app_name)}" +
                " as Employee User. " +
                "Please follow following steps to join ${context?.getString(R.string.app_name)}. \n" +
                "1. Click below link " +
                " to Download ${context?.getString(R.string.app_name)}." +
                "\n" + "https://download.example/app" +
                "\n2. On Next Screen select User Type as Employee." +
                "\n3. Login using \nEmail : ${model.email} \nPassword: ${model.password}\n \n" +
                "Please remember your credentials for future." +
                "\nRegards,\n" +
                "Team Chase App."
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/*"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context?.startActivity(Intent.createChooser(sharingIntent, "Share with"))
    }

    /**
     * Timestamps from today become relative spans with minutes shortened to min, and the two
     * zero-minute forms, compared as English text, become Just now. Other days go through
     * getRelativeDateTimeString, and every comma in its result becomes @. A parse failure or a
     * null input returns the input as it was.
     */
    fun getHumanReadableTime(date: String?): String? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {

            val value = format.parse(date).time

            val dateTime: CharSequence? =
                if (android.text.format.DateUtils.isToday(value)) {
                    val sms = android.text.format.DateUtils.getRelativeTimeSpanString(value)
                    sms?.let {
                        if ("In 0 minutes".equals(it.toString(), true) ||
                            "0 minutes ago".equals(it.toString(), true)
                        )
                            "Just now"
                        else
                            it.toString().replace("minutes", "min")
                    }

                } else
                    android.text.format.DateUtils.getRelativeDateTimeString(
                            App.getInstance(),
                            value,
                            android.text.format.DateUtils.DAY_IN_MILLIS,
                            android.text.format.DateUtils.WEEK_IN_MILLIS,
                            android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
                    )?.toString()?.replace(",", "@")
            dateTime?.toString()
        } catch (ignored: Exception) {
            date
        }
    }

    /**
     * Saturation 0 gives greyscale. The non-grey case uses 10, above the identity value 1, so
     * colours come out stronger than in the source.
     */
    fun makeImageGrey(imageView: ImageView, isGrey: Boolean) {
        val matrix = ColorMatrix()
        if (isGrey)
            matrix.setSaturation(0f) //0 means grayscale
        else
            matrix.setSaturation(10f)
        imageView.colorFilter = ColorMatrixColorFilter(matrix)

    }

    /**
     * Blocks check-in before the restriction time, which is joined to today's date and compared
     * with now. For example, a restriction of 09:30:00 checked at 09:10 shows a toast naming 9:30
     * AM and returns false. An empty, all-zero or unparsable restriction allows attendance.
     */
    fun canMarkAttendance(): Boolean {
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().attendanceRestrictTime)) {
            if (!isTimeNull(SessionPrefs.getInstance().attendanceRestrictTime)) {
                try {
                    val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val firstTime = todayDate() + " " + SessionPrefs.getInstance()
                            .attendanceRestrictTime!!
                    val date = simpleDateFormat.parse(firstTime)

                    val isBefore = Date().before(date)
                    if (isBefore) {
                        toast(
                                App.getInstance(),
                                "You can't mark your attendance before " + getFormattedTime(
                                        SessionPrefs.getInstance()
                                                .attendanceRestrictTime
                                )
                        )
                        return false
                    }
                } catch (ignored: Exception) {
                }

            }
        }
        return true
    }

    /**
     * Applies the same gate to check-out, using attendanceRestrictCheckoutTime and the same
     * message text.
     */
    fun canCheckoutAttendance(): Boolean {
        if (!TextUtils.isEmpty(SessionPrefs.getInstance().attendanceRestrictCheckoutTime)) {
            if (!isTimeNull(SessionPrefs.getInstance().attendanceRestrictCheckoutTime)) {
                try {
                    val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val firstTime = todayDate() + " " + SessionPrefs.getInstance()
                            .attendanceRestrictCheckoutTime!!
                    val date = simpleDateFormat.parse(firstTime)

                    val isBefore = Date().before(date)
                    if (isBefore) {
                        toast(
                                App.getInstance(),
                                "You can't mark your attendance before " + getFormattedTime(
                                        SessionPrefs.getInstance()
                                                .attendanceRestrictCheckoutTime
                                )
                        )
                        return false
                    }
                } catch (ignored: Exception) {
                }

            }
        }
        return true
    }

    // this changes as we change the prod flavor
    fun calculateTotalAllowance(allowanceModel: AllowanceModel?): Double {
        // An advance amount other than empty or 0 is the whole total, e.g. 500 gives 500.0
        // whatever the other fields hold. Advance text that is not numeric gives 0.0.
        return if (!TextUtils.isEmpty(allowanceModel?.advanceAmount) && allowanceModel?.advanceAmount != "0")
            allowanceModel?.advanceAmount?.toDoubleOrNull() ?: 0.0
        else {
            var totalKm = 0
            // Comma-separated charges are summed as whole numbers, and any piece that is not an
            // integer counts 0, e.g. 100,50,abc gives 150. A decimal piece such as 12.5 also
            // counts 0.
            val chargeAmount: Int = allowanceModel?.charges_amount?.split(",")?.sumBy {
                it.toIntOrNull() ?: 0
            } ?: 0

            val foodAmount = allowanceModel?.food_amount?.toDoubleOrNull() ?: 0.0

            val giftAmount = allowanceModel?.gift_amount?.toDoubleOrNull() ?: 0.0

            val otherAmount = allowanceModel?.other_amount?.toDoubleOrNull() ?: 0.0

            val stayAmount = allowanceModel?.stay_amount?.toDoubleOrNull() ?: 0.0

            // Transport depends on the application id. For the named build, summed kilometres are
            // priced by the first allowance bill with the same designation: baseLocation for
            // Local, outstation for Outstation, e.g. 40,60 km at Local with a rate of 5 gives
            // 500.0. Any other area, or no matching bill, gives 0. Every other build sums
            // transport_amount as comma-separated decimals.
            val transportAmount = run {
                val flavour = BuildConfig.APPLICATION_ID
                if (flavour == "cylanor.my.ichhapurti.tracker") {
                    totalKm = allowanceModel?.killometers?.split(",")?.sumBy {
                        it.toIntOrNull() ?: 0
                    } ?: 0
                    val allowanceBill: List<AllowanceBill> =
                        DataProvider.getAllowanceBills().filter {
                            it.designation == allowanceModel?.designation
                        }

                    when (allowanceBill.isNotEmpty()) {
                        true -> {
                            val currentDesignation = allowanceBill.first()
                            when (allowanceModel?.allowance_area) {
                                "Local" -> {
                                    (totalKm * currentDesignation.baseLocation).toDouble()
                                }
                                "Outstation" -> {
                                    (totalKm * currentDesignation.outstation).toDouble()
                                }
                                else -> 0.0
                            }
                        }
                        else -> {
                            0.0
                        }
                    }
                } else {
                    allowanceModel
                            ?.transport_amount
                            ?.split(",")
                            ?.sumByDouble {
                                it.toDoubleOrNull() ?: 0.0
                            } ?: 0.0
                }
            }

            // Adds all parts, e.g. charges 150, food 200.0, transport 500.0 and the rest 0 give
            // 850.0.
            chargeAmount.toDouble() + foodAmount + giftAmount + otherAmount + stayAmount + transportAmount
        }
    }

    /**
     * 0 shl 32 is 0, because Int shifts use only the low five bits of the count. x and 0.inv()
     * keeps every bit, so the result equals x, e.g. -1 stays -1.
     */
    fun getUnsignedInt(x: Int): Int {
        return (0 shl 32) or (x and 0.inv())
    }
}
