/*
 * Lets the user pick a start and end date and export attendance, appointment, location or
 * consolidated attendance records as a file downloaded from the server. The intent action chosen
 * by one of the companion start helpers decides the title and which export buttons are visible.
 * Each export button checks that both dates are set, asks the employee API for an export, and on a
 * success flag of "1" passes the returned file to DownloadTask. DownloadTask reports back through
 * the shared listener, which shows a Snackbar with a Share action. The dates live in the start and
 * end fields, which the date pickers write and every export reads.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityExportBinding
import cylanor.chase.employee.models.ExportResponse
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Export Attendance, Appointment and Location.
 */
class ExportActivity : BaseActivity() {

    /**
     * Holds the Rx subscriptions for the permission request and the consolidate and my-attendance
     * exports so that onDestroy can clear them together.
     */
    private val disposable = CompositeDisposable()
    lateinit var binding: ActivityExportBinding
    private lateinit var rxPermissions: RxPermissions
    /**
     * Both dates stay null until the matching picker returns a value; every export method refuses
     * to run while either is null or empty.
     */
    var start: String? = null
    var end: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to be set before the action checks below, which read binding views;
        // export_consolidate is looked up with findViewById instead of through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export)
        rxPermissions = RxPermissions(this)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val intent = this.intent
        var title = "Export all Employee's Record"
        val action = intent.action
        // Null when the activity was started by startConsolidateReport or startMyAttendance, which
        // put no user_id extra.
        val userId = intent.getStringExtra("user_id")

        // Check intent action and extra.
        if ("location" == action) {
            title = "Export Location History"
            binding.exportAttendance.visibility = View.GONE
            binding.exportStatus.visibility = View.GONE
            findViewById<MaterialButton>(R.id.export_consolidate).visibility = View.GONE
            binding.exportLocation.visibility = View.VISIBLE
        } else if ("consolidate" == action) {
            title = "Export all Employee's Attendance"
            binding.exportAttendance.visibility = View.GONE
            binding.exportStatus.visibility = View.GONE
            findViewById<MaterialButton>(R.id.export_consolidate).visibility = View.VISIBLE
            binding.exportLocation.visibility = View.GONE
        } else if ("MyAttendance" == action) {
            title = "Export Attendance"
            binding.exportAttendance.visibility = View.GONE
            binding.exportStatus.visibility = View.GONE
            findViewById<MaterialButton>(R.id.export_consolidate).visibility = View.VISIBLE
            binding.exportLocation.visibility = View.GONE
        } else if ("leave" == action) {
            title = "Export All Employee's Leaves"
            binding.exportAttendance.visibility = View.GONE
            binding.exportStatus.visibility = View.GONE
            findViewById<MaterialButton>(R.id.export_consolidate).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.export_consolidate).text = getString(R.string.export_leaves)
            binding.exportLocation.visibility = View.GONE
        } else {
            binding.exportLocation.visibility = View.GONE
            findViewById<MaterialButton>(R.id.export_consolidate).visibility = View.GONE
            // start() may put a null user id, and getStringExtra then returns null, which
            // TextUtils.isEmpty treats as empty, so the attendance button stays hidden.
            if (TextUtils.isEmpty(userId)) {
                binding.exportAttendance.visibility = View.GONE
            } else {
                title = "Export Record"
                binding.exportAttendance.visibility = View.VISIBLE
            }
        }
        setTitle(title)

        /* Click events */
        binding.start.setOnClickListener {
            // A new picker is created on each click; the listener writes the chosen text both to
            // the button label and to the start field that the exports read.
            val datePickerFragment = MyDatePicker()
            datePickerFragment.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(selectedDate: String) {
                    super.onDateSelect(selectedDate)
                    binding.start.text = selectedDate
                    start = selectedDate
                }
            })
            datePickerFragment.show(supportFragmentManager, "DATE_PICKER")
        }

        binding.end.setOnClickListener {
            val datePickerFragment = MyDatePicker()
            datePickerFragment.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(selectedDate: String) {
                    super.onDateSelect(selectedDate)
                    binding.end.text = selectedDate
                    end = selectedDate
                }
            })
            datePickerFragment.show(supportFragmentManager, "DATE_PICKER")
        }

        // A null user id is passed on as an empty string, so these handlers never receive null.
        binding.exportAttendance.setOnClickListener { exportAttendanceWithPermissionCheck(userId ?: "") }
        binding.exportStatus.setOnClickListener { exportStatusWithPermissionCheck(userId ?: "") }
        binding.exportLocation.setOnClickListener { exportLocationHistoryWithPermissionCheck(userId ?: "") }

        findViewById<MaterialButton>(R.id.export_consolidate).setOnClickListener {
            // requestEach emits one Permission for the single permission asked for, and the lambda
            // then runs the export chosen from the same action that shaped the screen in onCreate.
            disposable.add(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ _: Permission ->
                        when (action) {
                            "leave" -> {}
                            "MyAttendance" -> exportMyAttendance()
                            else -> exportConsolidate()
                        }
                    }, { }))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results to a two-argument overload after the framework
        // handling in super.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Consolidate report of all users.
     */
    private fun exportConsolidate() {
        // TextUtils.isEmpty is true for both null and "", so a picker that was opened and then
        // dismissed without a selection still blocks the export.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "Please select date.", Toast.LENGTH_SHORT).show()
            return
        }
        // The report is requested for the session user, not for the intent's user id; the user
        // type is sent as well.
        disposable.add(APIService.getEmployeeApi()
                .exportConsolidate(SessionPrefs.instance.userId,
                        start,
                        end,
                        M.getUserType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it != null) {
                        // Only a success value equal to "1", ignoring case, counts as success; a
                        // null or any other value shows the server's message instead.
                        if ("1".equals(it.getSuccess(), ignoreCase = true)) {
                            // Inside this Kotlin lambda, this is the activity, which DownloadTask
                            // receives as its context; the download type is the
                            // consolidated-attendance one.
                            DownloadTask(listener, this, DownloadTask.DownloadType.CONSOLIDATE_ATTENDANCE).execute(it.getFile())
                        } else {
                            Toast.makeText(this, it.getMessage(), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Unable to export.", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Log.e("ExportActivity", "onFailure: ", it)
                    // An IOException is reported as no internet; any other error shows its
                    // localized message, and the "" prefix turns a null message into the text
                    // "null" rather than failing.
                    if (it is IOException) {
                        Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(binding.root, "" + it.localizedMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }))
    }

    /**
     * Shared by every DownloadTask this activity starts, so every export type ends in the same
     * success and failure Snackbars.
     */
    private val listener = object : Response.Listener<ArrayList<Uri>> {
        override fun onErrorResponse(e: Exception) {
            Log.e("ExportActivity", "downloadFile", e)
            // LENGTH_INDEFINITE keeps the failure message on screen until it is dismissed or
            // replaced.
            Snackbar.make(binding.root, "Download Failed due to " + e.localizedMessage, Snackbar.LENGTH_INDEFINITE).show()
        }

        override fun onResponse(fileUriList: ArrayList<Uri>) {
            Snackbar.make(binding.root, "Download Complete", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Share") {
                        // Only the first Uri is shared; an empty list leaves the Share action with
                        // nothing to do.
                        if (fileUriList.size > 0) M.shareFile(this@ExportActivity, fileUriList[0])
                    }
                    .show()
        }
    }

    /**
     * Attendance report of the logged in user.
     */
    private fun exportMyAttendance() {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "Please select date.", Toast.LENGTH_SHORT).show()
            return
        }
        // Like exportConsolidate, but without the user type, and it downloads with the same
        // consolidated-attendance type.
        disposable.add(APIService.getEmployeeApi()
                .exportMyAttendance(SessionPrefs.instance.userId,
                        start,
                        end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it != null) {
                        if ("1".equals(it.getSuccess(), ignoreCase = true)) {
                            DownloadTask(listener, this, DownloadTask.DownloadType.CONSOLIDATE_ATTENDANCE).execute(it.getFile())
                        } else {
                            Toast.makeText(this, it.getMessage(), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Unable to export.", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Log.e("ExportActivity", "onFailure: ", it)
                    if (it is IOException) {
                        Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(binding.root, "" + it.localizedMessage, Snackbar.LENGTH_SHORT).show()
                    }
                }))
    }


    /**
     * Sends the appointment export for the given user id through a Retrofit Call rather than Rx,
     * so this request is not added to disposable.
     */
    fun exportStatus(userId: String) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "Please select date.", Toast.LENGTH_SHORT).show()
            return
        }

        // Checked only after the date check, so missing dates are reported first; on no connection
        // it returns without a request.
        if (!NetworkUtils.isConnectionAvailable(this, true)) return

        APIService.getEmployeeApi()
                .exportAppointment(userId,
                        start,
                        end)
                .enqueue(object : Callback<ExportResponse> {
                    override fun onResponse(call: Call<ExportResponse>, response: retrofit2.Response<ExportResponse>) {
                        // body() is null for a non-2xx response, and that case falls through to
                        // the generic "Unable to export." message.
                        val exportResponse = response.body()
                        if (exportResponse != null) {
                            if ("1".equals(exportResponse.getSuccess(), ignoreCase = true)) {
                                // this@ExportActivity is needed because a bare this here would be
                                // the anonymous Callback.
                                DownloadTask(listener, this@ExportActivity, DownloadTask.DownloadType.EXCEL_REPORTS).execute(exportResponse.getFile())
                            } else {
                                Toast.makeText(this@ExportActivity, exportResponse.getMessage(), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@ExportActivity, "Unable to export.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ExportResponse>, t: Throwable) {
                        Log.e("ExportActivity", "onFailure: ", t)
                        if (t is IOException) {
                            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(binding.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * Same flow as exportStatus but calls the attendance endpoint; both download with
     * EXCEL_REPORTS.
     */
    fun exportAttendance(userId: String) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "Please select date.", Toast.LENGTH_SHORT).show()
            return
        }

        if (!NetworkUtils.isConnectionAvailable(this, true)) return

        APIService.getEmployeeApi()
                .exportAttendance(userId,
                        start,
                        end)
                .enqueue(object : Callback<ExportResponse> {
                    override fun onResponse(call: Call<ExportResponse>, response: retrofit2.Response<ExportResponse>) {
                        val exportResponse = response.body()
                        if (exportResponse != null) {
                            if ("1".equals(exportResponse.getSuccess(), ignoreCase = true)) {
                                DownloadTask(listener, this@ExportActivity, DownloadTask.DownloadType.EXCEL_REPORTS).execute(exportResponse.getFile())
                            } else {
                                Toast.makeText(this@ExportActivity, exportResponse.getMessage(), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@ExportActivity, "Unable to export.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ExportResponse>, t: Throwable) {
                        Log.e("ExportActivity", "onFailure: ", t)
                        if (t is IOException) {
                            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(binding.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * Same flow as the other Retrofit exports, but downloads with the LOCATION type and reports a
     * null body with the unexpected_error string resource.
     */
    fun exportLocationHistory(userId: String) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "Please select date.", Toast.LENGTH_SHORT).show()
            return
        }

        if (!NetworkUtils.isConnectionAvailable(this, true)) return

        APIService.getEmployeeApi()
                .exportLocationHistory(userId,
                        start,
                        end)
                .enqueue(object : Callback<ExportResponse> {
                    override fun onResponse(call: Call<ExportResponse>, response: retrofit2.Response<ExportResponse>) {
                        val exportResponse = response.body()
                        if (exportResponse != null) {
                            if ("1".equals(exportResponse.getSuccess(), ignoreCase = true)) {
                                DownloadTask(listener, this@ExportActivity, DownloadTask.DownloadType.LOCATION).execute(exportResponse.getFile())
                            } else {
                                Toast.makeText(this@ExportActivity, exportResponse.getMessage(), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@ExportActivity, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ExportResponse>, t: Throwable) {
                        Log.e("ExportActivity", "onFailure: ", t)
                        if (t is IOException) {
                            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(binding.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts like Back, and the result of super is still returned afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After clear() the Rx callbacks above are not delivered, so they cannot touch views of a
        // destroyed activity; the Retrofit callbacks are not covered by this.
        disposable.clear()
    }

    companion object {

        /**
         * Start normal
         *
         * @param context Context used to start the activity.
         * @param userId  User Id of the Employee.
         */
        fun start(context: Context, userId: String?) {
            // Starts with no action, so onCreate uses the default layout branch; userId may be
            // null.
            val intent = Intent(context, ExportActivity::class.java)
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }

        fun startLocation(context: Context, userId: String?) {
            val intent = Intent(context, ExportActivity::class.java)
            intent.putExtra("user_id", userId)
            // The action "location" has to match the string onCreate compares against to show only
            // the location export.
            intent.action = "location"
            context.startActivity(intent)
        }

        fun startConsolidateReport(context: Context) {
            val intent = Intent(context, ExportActivity::class.java)
            // Puts no user id; the consolidate export then uses the session user id.
            intent.action = "consolidate"
            context.startActivity(intent)
        }

        fun startMyAttendance(context: Context) {
            val intent = Intent(context, ExportActivity::class.java)
            // "MyAttendance" makes the consolidate button call exportMyAttendance instead of
            // exportConsolidate.
            intent.action = "MyAttendance"
            context.startActivity(intent)
        }
    }

}
