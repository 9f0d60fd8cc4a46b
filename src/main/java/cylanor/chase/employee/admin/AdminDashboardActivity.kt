/*
 * Builds and refreshes an admin dashboard screen: a two-column grid of typed items whose set
 * depends on session flags, hidden modules, the build's application id and whether the screen was
 * opened for a sub admin. onCreate reads the launch action and subAdminId, formats today's date,
 * starts a counts request and builds the adapter. Each counts response then pushes new models into
 * the adapter through updateData, keyed by the same numbers used when the items were built. The
 * counts request reruns on swipe-to-refresh, on the local "UpdateAdminDashboard" broadcast and in
 * onResume, and whichever response arrives last sets the shared count, employees_count, present
 * and absent fields. A separate employee list request caches the list to a JSON file and stores
 * its size in SessionPrefs.
 */
package cylanor.chase.employee.admin

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import com.fenvezo.core.utils.CacheManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_dynamic_admin_dashboard.*
import retrofit2.Call
import retrofit2.Response
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.datasource.DataRepository
import cylanor.chase.employee.models.AdminDashboardCompleteCount
import cylanor.chase.employee.models.DashboardItemTypes
import cylanor.chase.employee.models.DynacmicDataModel
import cylanor.chase.employee.models.Subscription
import cylanor.chase.employee.models.admin.EmployeeListResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.receivers.PingAlarmReceiver
import cylanor.chase.employee.services.SessionService
import cylanor.chase.employee.utils.HeaderItemDecoration
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.ModuleNameConstants
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Opened either through start, which makes it the root of a fresh task, or through iAmAdmin, which
 * stacks it with ACTION_SUBADMIN and a sub admin id.
 */
class AdminDashboardActivity : AppCompatActivity() {

    /**
     * Intent action read in onCreate. Only a match with ACTION_SUBADMIN matters: it changes the
     * user type sent for counts, hides some items in getDashboardItems, swaps the back icon and
     * can make backBtn go back instead of opening the drawer.
     */
    private var action: String? = null
    /**
     * Set by dateAndTitle and read once by recyclerView for the adapter, so dateAndTitle must run
     * first or the adapter gets null.
     */
    private var todayString: String? = null
    /**
     * Read from the "subAdminId" extra. Callers test it with TextUtils.isEmpty, so an empty string
     * counts the same as null.
     */
    private var subAdminId: String? = null

    /**
     * Null until recyclerView runs. The counts callback is delivered on the main thread after
     * onCreate returns, so by then this has been assigned; the safe calls cover any other case.
     */
    private var adp: DynamicAdminDashboardAdp? = null
    /**
     * Holds the last successful response's count object, or null. Typed Any? and cast to
     * AdminDashboardCompleteCount wherever it is read.
     */
    private var count: Any? = null
    /**
     * This and the next two fields are copied from count on each successful response. They only
     * reach the adapter through its constructor, which runs in onCreate while they are still null.
     */
    private var employees_count: String? = null
    private var present: String? = null
    private var absent: String? = null
    /**
     * Holds the employee list subscription, which is disposed in onDestroy.
     */
    val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "DynamicAdminDashBoard"
        // Used both as the intent action that marks a sub admin launch and as the usertype sent
        // with the counts request for that launch.
        const val ACTION_SUBADMIN = "sub_admin"

        // CLEAR_TASK together with NEW_TASK wipes the existing task, so the dashboard becomes its
        // only activity. NEW_TASK also lets callers pass a non-activity context.
        fun start(context: Context) {
            val starter = Intent(context, AdminDashboardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(starter)
        }

        // Adds no flags, so the dashboard opens on top of the current stack. With a non-empty
        // subAdminId, backBtn then returns to the previous screen.
        fun iAmAdmin(context: Context, subAdminId: String?) {
            context.startActivity(
                Intent(
                    context,
                    AdminDashboardActivity::class.java
                ).putExtra("subAdminId", subAdminId).apply {
                    // Inside apply this sets the Intent's own action property, not the activity
                    // field of the same name.
                    action = ACTION_SUBADMIN
                })
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Each broadcast reruns the counts
     * request.
     */
    val listener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i(TAG, "onReceive calleddddddddddddddddddd")
            completeDashboardCount()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // action and subAdminId must be set before recyclerView, because getDashboardItems and the
        // adapter constructor read them.
        action = intent?.action
        subAdminId = intent?.getStringExtra("subAdminId")
        setContentView(R.layout.activity_dynamic_admin_dashboard)
        // dateAndTitle runs before recyclerView so todayString is ready. completeDashboardCount
        // runs after setContentView because it touches swipeTorefreshLayout.
        dateAndTitle()
        completeDashboardCount()
        recyclerView()


        if (SessionPrefs.instance.isAdmin) {
            // Ping the server every five minutes
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Request code 0 and an identical explicit intent resolve to the same PendingIntent on
            // every create, so setRepeating replaces the earlier alarm instead of adding another.
            // The start time is now, so the first ping fires at once, then every 300000 ms (5 × 60
            // × 1000).
            val pending =
                PendingIntent.getBroadcast(this, 0, Intent(this, PingAlarmReceiver::class.java), 0)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                300000L,
                pending
            )
        }

        // Called on every create. If the service is already running, it gets another start command
        // rather than a second instance.
        startService(Intent(this, SessionService::class.java))


        // Paired with unregisterReceiver in onDestroy. The action string must match what senders
        // broadcast.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(listener, IntentFilter("UpdateAdminDashboard"))


        // The spinner turned on by completeDashboardCount is turned off again in both its success
        // and error callbacks.
        swipeTorefreshLayout.setOnRefreshListener {
            completeDashboardCount()
        }



        backBtn.setOnClickListener {
            // adminsView shows the arrow icon for any ACTION_SUBADMIN launch. When subAdminId is
            // empty, though, this branch is skipped and the drawer opens instead.
            if (ACTION_SUBADMIN == action && !TextUtils.isEmpty(subAdminId)) {
                onBackPressed()
            } else {
                drawer_layout.openDrawer(GravityCompat.START)
            }

        }

        getEmployeeList()


        if (ACTION_SUBADMIN == action) {
            adminsView()
        }

    }

    /**
     * Only swaps the back button's icon; backBtn's click listener decides what the button does.
     */
    private fun adminsView() {
        backBtn.setImageResource(R.drawable.ic_arrow_back)
    }




    /**
     * Sends userId, M.userType and an empty third argument through DataRepository, along with the
     * "employee_list.json" name and the response type. A response with success "1" and a non-null
     * list stores its size in SessionPrefs and writes the list to "employees.json". Any other
     * response stores "0". Errors only produce a toast, and leave the stored count and cached file
     * as they were.
     */
    private fun getEmployeeList() {
        val api = APIService.employeeApi
        val userId = SessionPrefs.instance.userId
        val call = api.employeeListApi(userId, M.userType, "")
        // The anonymous TypeToken subclass keeps the generic type at runtime so it can be passed
        // in for Gson parsing.
        val type = object : TypeToken<EmployeeListResponse?>() {}.type
        val dataRepository = DataRepository(this, type, call, "employee_list.json")
        disposable.add(dataRepository.getData().subscribe({ response ->


            if (response != null) {
                // Compared ignoring case, unlike the exact "1" match in completeDashboardCount.
                when {
                    "1".equals(
                        response.success,
                        ignoreCase = true
                    ) -> {
                        when (val list = response.employeeModel) {
                            null -> {
                                SessionPrefs.instance.currentEmployeeCount = "0"
                            }
                            else -> {
                                // Stored as a string, so 12 employees are stored as "12".
                                SessionPrefs.instance.currentEmployeeCount = list.size.toString()


                                // Reached only for a successful response with a non-null list.
                                CacheManager(this).writeJson(
                                    list,
                                    object : TypeToken<List<EmployeeModel>>() {}.type,
                                    "employees.json"
                                )
                            }
                        }
                    }
                    else -> {
                        SessionPrefs.instance.currentEmployeeCount = "0"
                    }
                }
            } else {
                SessionPrefs.instance.currentEmployeeCount = "0"
            }

        }, {
            // IOException is shown as the no_internet string. Any other error shows its message,
            // which may be null.
            Log.e(TAG, it.localizedMessage ?: it.toString(), it)
            if (it is IOException) {
                Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }))
    }


    private fun dateAndTitle() {
        // The title text is hard-coded rather than taken from a string resource.
        findViewById<TextView>(R.id.title).text = "TODAY'S SUMMARY"
        val todaysDate = Calendar.getInstance().time

        // Four-digit year, two-digit month and day, joined by hyphens. The default locale is used,
        // so the digits follow the device's locale.
        val yyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        todayString = yyyyMMdd.format(todaysDate)


    }


    private fun recyclerView() {
        // A GridLayoutManager with two spans. The span lookup set below gives cards one column and
        // every other item the full width.
        dymanicADRV.setHasFixedSize(true)

        val lm = GridLayoutManager(this, 2)

        dymanicADRV.layoutManager = lm
        dymanicADRV.addItemDecoration(HeaderItemDecoration(dymanicADRV, isHeader()))

        // Built from the current field values. During onCreate, count, employees_count, present
        // and absent are still null, and later counts arrive only through updateData.
        adp = DynamicAdminDashboardAdp(
            this,
            getDashboardItems(),
            todayString,
            count as AdminDashboardCompleteCount?,
            employees_count,
            present,
            absent,
            when {
                // Passes null instead of an empty id.
                TextUtils.isEmpty(subAdminId) -> null
                else -> subAdminId
            },
            action
        )

        dymanicADRV.adapter = adp

        // Positions index the adapter's list. For example, the empty header, pie chart, slider,
        // sticky header and subscription item each fill a row, while two consecutive cards share
        // one.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adp?.list?.get(position)?.type == DashboardItemTypes.TYPE_CARD) 1 else 2
            }

        }
    }




    /**
     * Tells HeaderItemDecoration which positions hold a TYPE_STICKY_HEADER item. The cast assumes
     * the adapter is already set.
     */
    private fun isHeader(): (Int) -> Boolean {
        return {
            (dymanicADRV.adapter as DynamicAdminDashboardAdp)
                .list[it]
                .type == DashboardItemTypes.TYPE_STICKY_HEADER
        }
    }


    /**
     * Always starts with four fixed items numbered -1, 0, 1 and 2, then adds cards by condition.
     * The third argument matches the number passed with the same model to updateData. For example,
     * a user who is neither admin nor sub admin, with nothing hidden, no assigned shift, sales off
     * and a build that matches no listed application id, gets 11 items: -1, 0, 1, 2, 3, 5, 6, 7,
     * 10, 13, 18.
     */
    fun getDashboardItems(): ArrayList<DynacmicDataModel> {
        val hiddenModules = ModuleNameConstants.getHiddenModules()


        val array = ArrayList<DynacmicDataModel>()



        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_EMPTY_HEADER, false, -1))
        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_PIE_CHART, false, 0))
        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_SLIDER, false, 1))
        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_STICKY_HEADER, false, 2))


        // Sub admins get item 14, placed ahead of item 3.
        if (SessionPrefs.instance.isSubAdmin) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, false, 14))
        }

        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, false, 3))



        // Item 4 needs all four conditions: an admin session, the SUBADMIN module not hidden, no
        // sub admin launch action and an empty subAdminId.
        if (SessionPrefs.instance.isAdmin
            && !hiddenModules.contains(ModuleNameConstants.SUBADMIN)
            && ACTION_SUBADMIN != action
            && TextUtils.isEmpty(subAdminId)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, false, 4))
        }


        if (!hiddenModules.contains(ModuleNameConstants.BRANCHES)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 5))
        }

        if (!hiddenModules.contains(ModuleNameConstants.NOTICE)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 6))
        }

        if (!hiddenModules.contains(ModuleNameConstants.PRODUCT)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 7))
        }

        if (!hiddenModules.contains(ModuleNameConstants.RESIGNATION)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 10))
        }



        // Items 8 and 9 depend on an assigned shift, and each also on its own module not being
        // hidden.
        if (SessionPrefs.instance.isAssignedShift) {

            if (!hiddenModules.contains(ModuleNameConstants.WORKING_LOCATION)) {
                array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 8))
            }

            if (!hiddenModules.contains(ModuleNameConstants.SHIFTS)) {
                array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 9))

            }
        }





        // Items 11 and 12 need salesEnable, and each also needs its module not hidden.
        if (SessionPrefs.instance.salesEnable) {
            if (!hiddenModules.contains(ModuleNameConstants.SERVICE_LIST)) {
                array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 11))
            }


            if (!hiddenModules.contains(ModuleNameConstants.CUSTOMER_SERVICE)) {
                array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 12))
            }
        }

        if (!hiddenModules.contains(ModuleNameConstants.HOLIDAY)) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 13))
        }




        // Items 15, 16 and 17 are added only for builds whose application id equals the given
        // strings.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.hellochandigarh.tracker") {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 15))
        }


        if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker") {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 16))
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 17))
        }








        // Item 18 has no condition.
        array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 18))


        // Admins get item 19. The subscription item (100) also needs its module visible and a
        // normal, non-sub-admin launch. Its type is not TYPE_CARD, so it spans both columns.
        if (SessionPrefs.instance.isAdmin) {
            array.add(DynacmicDataModel(DashboardItemTypes.TYPE_CARD, true, 19))

            if (!hiddenModules.contains(ModuleNameConstants.SUBSCRIPTION)
                && ACTION_SUBADMIN != action
                && TextUtils.isEmpty(subAdminId)) {
                array.add(DynacmicDataModel(DashboardItemTypes.TYPE_SUBSCRIPTION, false, 100))
            }

        }



        return array
    }




    /**
     * Picks the id and user type to send. A sub admin launch with an id sends (ACTION_SUBADMIN,
     * subAdminId), a sub admin launch without an id sends nulls, and any other launch sends
     * (M.userType, userId or ""). The request runs on the io scheduler and its result is handled
     * on the main thread. A response with success "1" stores count and, if it is non-null, updates
     * each numbered item; other responses show a toast.
     */
    fun completeDashboardCount() {


        val id: String?
        val usertype: String?
        when {
            ACTION_SUBADMIN == action -> {
                when {
                    TextUtils.isEmpty(subAdminId) -> {
                        usertype = null
                        id = null
                    }
                    else -> {

                        usertype = ACTION_SUBADMIN
                        id = subAdminId ?: ""
                    }
                }

            }

            else -> {

                usertype = M.userType
                id = SessionPrefs.instance.userId ?: ""
            }
        }



        val api = APIService.employeeApi
        // Shown for every caller, not just swipe-to-refresh, and cleared in both callbacks.
        swipeTorefreshLayout.isRefreshing = true
        val completeDashboardCount = api.completeDashboardCount(id, usertype)
        completeDashboardCount.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                swipeTorefreshLayout.isRefreshing = false
                when {
                    it != null -> when {
                        "1" == it.success -> {

                            // Assigned before the null check, so a successful response without a
                            // count leaves count null and skips all updates.
                            count = it.count
                            when (val comp = it.count) {
                                null -> Unit
                                else -> {


                                    employees_count = comp.employees_count
                                    // Reads the same object as comp, through the shared field.
                                    present = (count as AdminDashboardCompleteCount).today_present_employees
                                    absent = (count as AdminDashboardCompleteCount).today_absent_list




                                    // Updates for 0 through 13 and for 18, 19 and 100 are sent
                                    // whether or not getDashboardItems added that item. Only 14,
                                    // 15, 16 and 17 repeat the conditions used when the list was
                                    // built.
                                    adp?.updateData(
                                        0,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_PIE_CHART,
                                            count as AdminDashboardCompleteCount,
                                            0
                                        )
                                    )


                                    // Items 0 through 15 and item 100 receive the counts object.
                                    // Items 16 through 19 receive true, the same boolean form used
                                    // in getDashboardItems.
                                    adp?.updateData(
                                        1,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_SLIDER,
                                            count,
                                            1
                                        )
                                    )

                                    if (SessionPrefs.instance.isSubAdmin) {

                                        adp?.updateData(
                                            14,
                                            DynacmicDataModel(
                                                DashboardItemTypes.TYPE_CARD,
                                                count,
                                                14
                                            )
                                        )
                                    }

                                    adp?.updateData(
                                        3,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            3
                                        )
                                    )
                                    adp?.updateData(
                                        4,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            4
                                        )
                                    )
                                    adp?.updateData(
                                        5,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            5
                                        )
                                    )
                                    adp?.updateData(
                                        6,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            6
                                        )
                                    )
                                    adp?.updateData(
                                        7,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            7
                                        )
                                    )
                                    adp?.updateData(
                                        8,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            8
                                        )
                                    )
                                    adp?.updateData(
                                        9,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            9
                                        )
                                    )
                                    adp?.updateData(
                                        10,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            10
                                        )
                                    )
                                    adp?.updateData(
                                        11,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            11
                                        )
                                    )


                                    adp?.updateData(
                                        12,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            12
                                        )
                                    )
                                    adp?.updateData(
                                        13,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            count,
                                            13
                                        )
                                    )


                                    if (BuildConfig.APPLICATION_ID == "cylanor.my.hellochandigarh.tracker") {

                                        adp?.updateData(
                                            15,
                                            DynacmicDataModel(
                                                DashboardItemTypes.TYPE_CARD,
                                                count,
                                                15
                                            )
                                        )
                                    }

                                    if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker") {

                                        // These items get true rather than the counts object.
                                        adp?.updateData(
                                            16,
                                            DynacmicDataModel(
                                                DashboardItemTypes.TYPE_CARD,
                                                true,
                                                16
                                            )
                                        )

                                        adp?.updateData(
                                            17,
                                            DynacmicDataModel(
                                                DashboardItemTypes.TYPE_CARD,
                                                true,
                                                17
                                            )
                                        )

                                    }

                                    adp?.updateData(
                                        18,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            true,
                                            18
                                        )
                                    )
                                    adp?.updateData(
                                        19,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_CARD,
                                            true,
                                            19
                                        )
                                    )




                                    adp?.updateData(
                                        100,
                                        DynacmicDataModel(
                                            DashboardItemTypes.TYPE_SUBSCRIPTION,
                                            count,
                                            100
                                        )
                                    )


                                }
                            }
                        }

                        else -> {
                            // A response whose success is anything other than exactly "1" shows
                            // the server's message.
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> Toast.makeText(this, "unexpected error occurred", Toast.LENGTH_SHORT)
                        .show()
                }

            }, {
                // IOException shows the no_internet string in a snackbar. Any other error shows
                // its message.
                swipeTorefreshLayout.isRefreshing = false
                Log.d(TAG, it.localizedMessage ?: it.toString(), it)

                if (it is IOException) {
                    SnackBarUtils.show(swipeTorefreshLayout, R.string.no_internet)
                } else {
                    SnackBarUtils.show(swipeTorefreshLayout, it.localizedMessage)
                }

            })
    }


    /**
     * An async Retrofit call for the session's adminId. On Android, Retrofit delivers its
     * callbacks on the main thread. Failures show a snackbar. A response returns early when the
     * body or subscription_details is missing, and for a prime subscription also when title is
     * null or amount is empty.
     */
    private fun getSubscription() {
        APIService.employeeApi.getPaymentAdmin(SessionPrefs.instance.adminId).enqueue(object :
            retrofit2.Callback<Subscription> {
            override fun onFailure(call: Call<Subscription>, t: Throwable) {


                if (t is IOException) {

                    // The safe call skips the snackbar if the view reference is null.
                    swipeTorefreshLayout?.let { Snackbar.make(it, R.string.no_internet, Snackbar.LENGTH_SHORT).show() }
                } else {

                    swipeTorefreshLayout?.let {

                        Snackbar.make(
                            it,
                            "" + t.localizedMessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onResponse(call: Call<Subscription>, response: Response<Subscription>) {
                // Retrofit gives a null body for non-2xx responses and for empty bodies, and both
                // stop here.
                val body = response.body() ?: return

                val subscriptionDetails = body.subscription_details ?: return




                // isPrime is compared to "1" ignoring case.
                if ("1".equals(subscriptionDetails.isPrime, ignoreCase = true)) {

                    when {

                        subscriptionDetails.title == null -> return


                        TextUtils.isEmpty(subscriptionDetails.amount) -> return
                    }
                }

            }
        })

    }

    /**
     * The toolbar home button opens the start drawer, the same as backBtn on a non-sub-admin
     * launch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            drawer_layout.openDrawer(GravityCompat.START)
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * onResume also runs right after onCreate, so the first launch issues two counts requests.
     * Later resumes refresh both the subscription and the counts.
     */
    override fun onResume() {
        super.onResume()

        getSubscription()
        completeDashboardCount()


    }




    /**
     * The receiver is unregistered before super.onDestroy. Clearing the disposable afterwards
     * disposes the employee list subscription, so its callbacks stop.
     */
    override fun onDestroy() {

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(listener)

        super.onDestroy()

        disposable.clear()


    }




}
