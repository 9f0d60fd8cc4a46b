package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.ClientListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.fragments.ChooseDateFragment
import cylanor.chase.employee.models.ExportResponse
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.widgets.MaterialSearchView

/**
 * Shows one user's clients, filtered by a date range and a search query. Any change to either
 * reloads the list through onResume and getClientList. The same date range can be exported to a
 * downloaded file that the user can then share.
 */
class ClientListActivity : BaseActivity(), ChooseDateFragment.OnChooseDateListener, MaterialSearchView.OnQueryTextListener {

    companion object {
        private const val TAG = "ClientListActivity"
        /**
         * The id goes under the "user_id" extra, which onCreate reads back, and a null id is
         * forwarded unchanged to both API calls.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, ClientListActivity::class.java)
            intent.putExtra("user_id", userId);
            context.startActivity(intent)
        }
    }

    private var adapter: ClientListAdapter? = null
    private var root: SwipeRefreshLayout? = null
    /**
     * This is assigned in onCreate, before the options menu exists, so the export permission
     * request always finds it initialised.
     */
    private lateinit var rxPermission: RxPermissions
    private var searchHolder: MaterialSearchView? = null
    private var userId: String? = null


    /**
     * Collects the list, export and permission subscriptions so that onDestroy can dispose all of
     * them at once and no callback runs against a destroyed activity.
     */
    private val disposable = CompositeDisposable()
    /**
     * These stay empty until onDateSelect sets them, so the first load and any early export send
     * empty dates; openDatePicker shows today in that case.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Updated on every search keystroke as well as on submit, and sent with each list request.
     */
    private var query: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("user_id")
        setContentView(R.layout.activity_client_list)
        rxPermission = RxPermissions(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        root = findViewById(R.id.root_layout)
        searchHolder = findViewById(R.id.searchView)
        var recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ClientListAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)


        // Pull-to-refresh goes through onResume, the same route a date pick or a query change
        // takes to reach getClientList.
        root?.setOnRefreshListener {
            onResume()
        }

        searchHolder?.addQueryTextListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means every return to the foreground fetches the list again with the
        // current dates and query.
        getClientList();
    }


    private fun getClientList() {
        // The spinner is switched on before the request, and each of the two callbacks switches it
        // off again.
        root?.isRefreshing = true;
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // adapter and views may be touched.
        disposable.add(APIService.getEmployeeApi()
                .getClientList(userId, startDate, endDate, "", query, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    root?.isRefreshing = false;

                    if (response != null) {
                        // Success means the flag equals "1" ignoring case; a successful reply with
                        // a null list still falls into the else branch, which empties the list and
                        // shows the server message.
                        if ("1".equals(response.success, true) && response.appointment_list != null) {
                            adapter?.submitList(response.appointment_list)
                        } else {
                            adapter?.submitList(ArrayList())
                            root?.let { SnackBarUtils.show(it, response.message) }
                        }
                    }

                }, { throwable ->
                    root?.isRefreshing = false;
                    // Clearing the list on failure keeps rows from an earlier range or query from
                    // staying on screen.
                    adapter?.submitList(ArrayList())
                    root?.let { SnackBarUtils.show(it, throwable.localizedMessage) }
                    Log.e(TAG, "getClientList: ", throwable)
                    // An IOException is reported as no connection; any other error shows its own
                    // message, in addition to the snackbar above.
                    if (throwable is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                    }

                }))
    }


    /**
     * Each item id is checked separately, and only search returns early; home, date and export
     * fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        if (item.itemId == R.id.dateSelect) {
            openDatePicker()
        }

        if (item.itemId == R.id.action_search) {
            searchHolder?.showSearch()
            return true
        }


        if (item.itemId == R.id.action_export) {

            // requestEach emits one result per requested permission, and only one is requested, so
            // a single tap starts at most one export.
            disposable.add(rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ permission ->
                if (permission.granted) {
                    export()
                } else {
                    Toast.makeText(this, "Storage permission denied.", Toast.LENGTH_SHORT).show()
                }
            }, { throwable -> L.e(TAG, "onOptionsItemSelected: ", throwable) }))
        }


        return super.onOptionsItemSelected(item)
    }

    private fun export() {
        // The export uses the same user and date range as the list but ignores the search query.
        disposable.add(APIService.getEmployeeApi().exportClientList(userId, startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: ExportResponse? ->

                    if (response != null) {
                        if ("1".equals(response.success, true)) {
                            // The download gets this activity's listener, and the file value from
                            // the reply is passed to execute.
                            var task =
                                    DownloadTask(listener, this,
                                            DownloadTask.DownloadType.CLIENT_LIST)
                            task.execute(response.file)


                        } else {
                            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()

                        }
                    } else {
                        // A null reply gets a generic message, which is distinct from a
                        // server-reported failure.
                        Toast.makeText(
                                this, "Unable to export.",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }, { throwable ->
                    Log.e(TAG, "onFailure: ", throwable)
                    // Export failures are shown as snackbars on main_content, not as the toasts
                    // used for list loading.
                    if (throwable is IOException) {
                        Snackbar.make(findViewById<CoordinatorLayout>(R.id.main_content), R.string.no_internet, Snackbar.LENGTH_SHORT)
                                .show()
                    } else {
                        // Concatenating with an empty string turns a null message into text rather
                        // than passing null on.
                        Snackbar.make(
                                findViewById<CoordinatorLayout>(R.id.main_content),
                                "" + throwable.localizedMessage,
                                Snackbar.LENGTH_SHORT
                        ).show()
                    }


                }))

    }

    // Reports the download result and offers to share the first downloaded file.
    private val listener = object : Response.Listener<ArrayList<Uri>> {
        // The indefinite snackbar stays until dismissed or replaced, and Share sends only the
        // first Uri; with an empty list the action does nothing.
        override fun onResponse(uris: ArrayList<Uri>) {
            val snackbar: Snackbar = Snackbar
                    .make(
                            findViewById<CoordinatorLayout>(R.id.main_content),
                            "Download Complete",
                            Snackbar.LENGTH_INDEFINITE
                    )
            snackbar.setAction("Share") {
                if (uris.size > 0) {
                    M.shareFile(this@ClientListActivity, uris[0])
                }
            }.show()

        }

        override fun onErrorResponse(exception: Exception) {
            Log.e(TAG, "downloadFile", exception)

            // No action is offered, so the user only sees the message until the snackbar is
            // dismissed or replaced.
            val snackbar: Snackbar = Snackbar
                    .make(
                            findViewById<CoordinatorLayout>(R.id.main_content),
                            "Download Failed due to " + exception.localizedMessage,
                            Snackbar.LENGTH_INDEFINITE
                    )
            snackbar.show()

        }

    }


    private fun openDatePicker() {
        val datePickerFragment = ChooseDateFragment()
        datePickerFragment.setOnChooseDateListener(this)
        val bundle = Bundle()
        // These locals shadow the fields, which is why the fields are read through this.
        var startDate: String = ""
        var endDate: String = ""

        // Today is used only when both fields are empty; if either one is set, both are passed on
        // exactly as stored.
        if (TextUtils.isEmpty(this.startDate) && TextUtils.isEmpty(this.endDate)) {
            startDate = M.todayDate()
            endDate = M.todayDate()
        } else {
            startDate = this.startDate
            endDate = this.endDate
        }
        // The picker receives its initial range under the "start" and "end" keys.
        bundle.putString("start", startDate)
        bundle.putString("end", endDate)
        datePickerFragment.arguments = bundle
        datePickerFragment.show(supportFragmentManager, "CHOOSE_DATE")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_date_with_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes every pending request and permission subscription, so none of their
        // callbacks can reach views after destruction.
        disposable.clear()
    }

    override fun onDateSelect(startDate: String, endDate: String) {
        // The raw year-month-day strings are kept for the API, and only the subtitle gets the
        // reformatted text.
        this.startDate = startDate
        this.endDate = endDate
        val apiSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val d1 = apiSdf.parse(startDate)
            val d2 = apiSdf.parse(endDate)
            // The same formatter is reused for output, which is safe because both dates were
            // already parsed with the input pattern; month names follow the default locale.
            apiSdf.applyPattern("MMM dd, yyyy")
            val start = apiSdf.format(d1)
            val end = apiSdf.format(d2)
            supportActionBar?.subtitle = String.format(Locale.ENGLISH, "%s - %s", start, end)
        } catch (e: ParseException) {
            e.printStackTrace()
            // If either string fails to parse, the subtitle shows both raw strings joined by a
            // dash.
            supportActionBar?.subtitle = String.format(Locale.ENGLISH, "%s - %s", startDate, endDate)
        }
        // The request is issued again with the new range through the usual onResume path.
        onResume()
    }


    override fun onBackPressed() {
        // Back first closes an open search view and only leaves the screen when no search is
        // showing.
        if (searchHolder?.isVisible == true) {
            searchHolder?.hideSearch()
        } else
            super.onBackPressed()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting reloads with the final text; the same value has usually already been sent by
        // onQueryTextChange.
        this.query = query;
        this.onResume()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Every text change starts its own request, so typing a word sends one request per change.
        this.query = newText;
        this.onResume()
        return true;
    }


}
