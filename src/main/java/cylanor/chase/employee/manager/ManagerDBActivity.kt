/*
 * Runs the manager's single workflow: after a confirmation dialog, ask for location permission,
 * find the best last-known position, reverse-geocode it and post it to the live-location check,
 * then show the returned message and employees. The employees list and the adapter's strings are
 * kept in the same order so a tap position indexes both. A screen on/off receiver lives as long as
 * the activity, and all Rx work goes into one CompositeDisposable cleared on destroy.
 */
package cylanor.chase.employee.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_manager_db.*
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.activities.RecentPanicListActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.receivers.Buttonreceiver
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getAddressName

/**
 * The manager's home. The manager's one backend call, check_employee_live_location, sends the
 * manager's position and alerts the admin's employees near it; the alerted employees are listed,
 * and a tap opens that employee's panic list (where the alert can be stopped).
 */
class ManagerDBActivity : BaseActivity() {

    companion object {
        private const val TAG = "ManagerDBActivity"

        // Clears the task, so this home is the only screen in it.
        fun start(context: Context) {
            // NEW_TASK also lets this be called from a non-activity context, and CLEAR_TASK only
            // takes effect together with it.
            val starter = Intent(context, ManagerDBActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(starter)
        }
    }

    private val disposable = CompositeDisposable()
    private val employees = ArrayList<EmployeeModel>()
    private lateinit var adapter: ArrayAdapter<String>
    // Counts the power-button presses (the screen going off and on) that raise a panic; each event
    // is judged by a Buttonreceiver given that event's own time.
    private val powerButton = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Buttonreceiver(System.currentTimeMillis()).onReceive(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_db)
        title = getString(R.string.manager_home)
        managerTitle.text = SessionPrefs.getInstance().employeeName
        // ACTION_SCREEN_ON and ACTION_SCREEN_OFF reach only receivers registered at runtime, so
        // presses are counted only while this activity exists; onDestroy unregisters it.
        registerReceiver(powerButton, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
        // Starts empty; sendPanic refills it with one display string per employee.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        alertedList.adapter = adapter
        // position indexes employees directly, which holds because sendPanic rebuilds both lists
        // together in one order.
        alertedList.setOnItemClickListener { _, _, position, _ ->
            RecentPanicListActivity.start(this, employees[position])
        }
        btnPanic.setOnClickListener {
            confirm(R.string.manager_send_panic, R.string.manager_panic_confirm) { requestLocation() }
        }
        btnManagerLogout.setOnClickListener {
            confirm(R.string.tile_logout, R.string.home_logout_confirm) {
                M.logout(this)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(powerButton)
        // clear disposes any pending panic or permission request, so no callback touches views
        // after destroy.
        disposable.clear()
    }

    /**
     * title and body are string resource ids; only the positive button runs onYes, after the
     * dialog is dismissed.
     */
    private fun confirm(title: Int, body: Int, onYes: () -> Unit) {
        DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                onYes()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, getString(title), getString(body), true, getString(R.string.home_yes), getString(R.string.home_cancel))
    }

    private fun requestLocation() {
        // The request emits true only when both permissions are granted, so granting just one
        // still shows the denied message.
        disposable.add(RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe({ granted ->
                val location = if (granted) lastLocation() else null
                when {
                    !granted -> panicStatus.setText(R.string.home_location_denied)
                    location == null -> panicStatus.setText(R.string.manager_no_location)
                    else -> sendPanic(location)
                }
            }, { Log.e(TAG, "requestLocation: ", it) }))
    }

    /** The newest fix any enabled provider has, else the one the app last stored. */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Of the last fixes from enabled providers, the largest time wins; e.g. gps at t=100 and
        // network at t=200 picks network. With none, App.location is used, and if that is null
        // too, no location is reported.
        return lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: App.location
    }

    private fun sendPanic(location: Location) {
        val lat = location.latitude.toString()
        val lon = location.longitude.toString()
        val progress = LPLUtils.showProgress(this)
        // When reverse geocoding gives no address, the coordinates themselves are sent as the
        // address, e.g. "12.5, 77.25".
        disposable.add(Observable.fromCallable { getAddressName(this, lat, lon) ?: "$lat, $lon" }
            .flatMap { address ->
                APIService.getEmployeeApi().checkEmployeeLiveLocation(lat, lon, address,
                    SessionPrefs.getInstance().userId ?: "")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(progress)
                // The list is rebuilt from scratch on every success, so an empty or missing list
                // clears earlier results.
                panicStatus.text = response?.message
                employees.clear()
                (response?.employees ?: response?.employeeModel)?.let { employees.addAll(it) }
                adapter.clear()
                // Each row reads name · phone; a null part is dropped, so an employee with no
                // phone shows the name alone.
                adapter.addAll(employees.map { e -> listOfNotNull(e.name, e.phone).joinToString(" · ") })
            }, {
                LPLUtils.hideProgress(progress)
                Log.e(TAG, "sendPanic: ", it)
                // IOException covers network failures and shows the no-internet text; other errors
                // show their own message.
                if (it is IOException) panicStatus.setText(R.string.no_internet)
                else panicStatus.text = it.localizedMessage
            }))
    }
}
