/*
 * Shows the admin's paged list of work locations, lets the admin add a location once fine-location
 * permission is granted, and assigns picked employees to a location. onCreate sets up Places,
 * connects LocationViewModel's paged list and network state to a LocationAdapter, and separately
 * loads the employee list to store a count in SessionPrefs and cache the employees. Every Rx
 * subscription goes into one CompositeDisposable, which is also handed to the adapter and cleared
 * in onDestroy. The list is invalidated on resume, on each working-location event, and after a
 * successful assignment that arrives through onActivityResult.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.gson.reflect.TypeToken
import com.fenvezo.core.utils.CacheManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_locations.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.datasource.DataRepository
import cylanor.chase.employee.models.admin.EmployeeListResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.NetworkState
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.LocationViewModel

class LocationsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before locationPagination and the listeners use it; onResume relies on
     * onCreate having run first.
     */
    private lateinit var locationViewModel: LocationViewModel
    private var adapter: LocationAdapter? = null
    /**
     * Shared by the permission request, event bus, employee fetch, assignment call and the
     * adapter, so one clear in onDestroy stops every callback that touches this activity's views.
     */
    private val disposable = CompositeDisposable()
    private lateinit var rxPermissions: RxPermissions

    companion object {
        private const val TAG = "LocationsActivity"

        fun start(context: Context) {
            val intent = Intent(context, LocationsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locations)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Built once here so each btnAdd click reuses the same instance.
        rxPermissions = RxPermissions(this)
        refreshLayout.isEnabled = false

        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        // Places keeps process-wide state, so it is initialized only on the first creation of this
        // screen.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, resources.getString(R.string.map_api_key))
        }
        // Each click asks for fine location again; the dialog opens only on a grant, and the empty
        // error lambda drops any request error.
        btnAdd.setOnClickListener {
            disposable.add(
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(
                                    { b ->
                                        if (b) {
                                            AddLocationDialog.add(supportFragmentManager)
                                        } else {
                                            Toast.makeText(this, "Access location permission denied.", Toast.LENGTH_SHORT).show()
                                        }
                                    }) {}
            )
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)

        // Needs the view model and the layout manager set up above.
        locationPagination()
        refreshLayout.setOnRefreshListener {
            locationViewModel.invalidate()
        }

        // Runs once per creation and does not depend on the location list.
        getEmployeeList()
        // Any emission reloads the locations; stream errors are ignored.
        disposable.add(
            EventBus.getInstance().addWorkingLocationObserver
                .subscribe({
                    locationViewModel.invalidate()
                }) {
                }
        )
    }

    private fun locationPagination() {
        // Admins query locations under their own userId; other users query under their adminId, so
        // both see the same admin's locations.
        val adminId = if (SessionPrefs.getInstance().isAdmin)
            SessionPrefs.getInstance().userId
        else
            SessionPrefs.getInstance().adminId
        locationViewModel.getLocations(adminId)
        // The adapter's callback gets a position, which is only logged, and then retries the view
        // model's last request.
        adapter = LocationAdapter(this, disposable) { _, position ->
            Log.d(TAG, "Position $position")
            locationViewModel.retry()
        }
        // The safe calls mean nothing is observed if the view model has not built these LiveData
        // in getLocations.
        locationViewModel.locationModel?.observe(this, Observer { pagedList ->
            Log.d(TAG, "onCreate() called with: pagedList = [" + pagedList.snapshot().size + "]")
            adapter?.submitList(pagedList)
        })
        locationViewModel.networkState?.observe(this, Observer<NetworkState> { networkState ->
            Log.d(TAG, "Network State Change $networkState")
            // RUNNING shows progress and a wait text, COMPLETED and SUCCESS hide progress and the
            // empty view, FAILED hides progress and sets "No Record Found.", and any other status
            // only hides progress.
            when {
                networkState.status == Status.RUNNING -> {
                    pbLocations.show()
                    noDataText.text = "Please Wait..."
                }
                networkState.status == Status.COMPLETED -> {
                    pbLocations.hide()
                    empty.hide()
                }
                networkState.status == Status.SUCCESS -> {
                    pbLocations.hide()
                    empty.hide()
                }
                networkState.status == Status.FAILED -> {
                    pbLocations.hide()
                    noDataText.text = "No Record Found."
                }
                else -> {
                    pbLocations.hide()
                }
            }
            // Every state is also passed to the adapter, whatever branch ran above.
            adapter?.setNetworkStateFn(networkState)
        })
        recyclerView.adapter = adapter
    }

    private fun getEmployeeList() {
        val adminId = SessionPrefs.getInstance().userId
        // The TypeToken keeps the generic type for DataRepository, which also gets the file name
        // "employee_list.json".
        val type = object : TypeToken<EmployeeListResponse>() {}.type
        val api = APIService.getEmployeeApi().employeeListApi(adminId, M.userType, "", null, null)
        val dataRepository = DataRepository(this, type, api, "employee_list.json")
        disposable.add(
            dataRepository.getData().subscribe({
                if (it != null) {
                    // success is compared with "1" ignoring case; for example "1" with 5 employees
                    // stores "5" and caches the list, while a null list, another success value or
                    // a null response stores "0", and only the non-"1" case shows the message.
                    if ("1".equals(it.success, true)) {
                        val employeeModel = it.employeeModel
                        if (employeeModel != null) {
                            SessionPrefs.getInstance().currentEmployeeCount = employeeModel.size.toString()
                            CacheManager(this).writeJson(
                                employeeModel,
                                object : TypeToken<List<EmployeeModel>>() {}.type,
                                "employees.json"
                            )
                        } else {
                            SessionPrefs.getInstance().currentEmployeeCount = "0"
                        }
                    } else {
                        SessionPrefs.getInstance().currentEmployeeCount = "0"
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                } else
                    SessionPrefs.getInstance().currentEmployeeCount = "0"
            }, {
                // An IOException is shown as the no_internet text; any other error shows its own
                // message on root.
                if (it is IOException) {
                    SnackBarUtils.show(root, R.string.no_internet)
                } else {
                    SnackBarUtils.show(root, it.localizedMessage)
                }
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 307 are handled; null data leaves both extras null, so
        // nothing is assigned.
        if (Activity.RESULT_OK == resultCode && requestCode == 307) {
            val employeeSet = data?.getParcelableArrayListExtra<EmployeeModel>("data")
            val locationId = data?.getStringExtra("locationId")
            employeeSet?.let {
                assignEmployeeToLocation(it, locationId)
            }
        }
    }

    private fun assignEmployeeToLocation(employees: java.util.ArrayList<EmployeeModel>, locationId: String?) {
        // Ids are joined with commas, for example "4" and "9" give "4,9"; a null id becomes an
        // empty entry, giving "4,,9".
        val employeeId = employees.joinToString(",") {
            it.id.orEmpty()
        }
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // success toasts the message and reloads the locations.
        disposable.add(APIService.getEmployeeApi()
            .assignEmployeeToLocation(employeeId, locationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Toast.makeText(this, it?.message, Toast.LENGTH_SHORT).show()
                locationViewModel.invalidate()
            }, {
                Log.e(TAG, "assignEmployeeToLocation: ", it)
                if (it is IOException) {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    override fun onResume() {
        super.onResume()
        // Also fires right after onCreate, so the list reloads on every return to this screen.
        locationViewModel.invalidate()
    }

    override fun onDestroy() {
        // Disposed before super so no pending callback reaches destroyed views.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow behaves as Back, and the item still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
