/*
 * Shows a user's targets in two lists, upcoming and past, loaded from the employee API for an
 * optional date range and target type. onViewCreated reads the "type" argument, sets up the add
 * button and builds both adapters. onResume sends the request and redraws both lists and their
 * placeholder cards. Pull-to-refresh and the date chooser's callback both call onResume again.
 * startDate, endDate and targetType are read on every request, and disposable keeps each request
 * until onDestroyView clears it.
 */
package cylanor.chase.employee.fragments

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.TaskListActivity
import cylanor.chase.employee.admin.AddTargetActivity
import cylanor.chase.employee.adpaters.TaskHistoryAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.models.TaskResponse.TaskData.TaskModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Implements OnChooseDateListener so that the ChooseDateFragment opened from the options menu can
 * hand the chosen range back through onDateSelect.
 */
class TargetListFragment : Fragment(), ChooseDateFragment.OnChooseDateListener {

    /**
     * Gathers every getTargets subscription made in onResume, so all of them can be cancelled
     * together in onDestroyView.
     */
    private val disposable = CompositeDisposable()
    private var comingAdapter: TaskHistoryAdapter? = null
    private var historyAdapter: TaskHistoryAdapter? = null
    /**
     * Both bounds stay empty until a range is chosen, and they are then passed to getTargets as
     * empty strings; openDatePicker treats "both empty" as "no range yet".
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Comes from the "type" argument and is null when the fragment has no arguments; the same
     * value reaches both adapters, the API call and AddTargetActivity.
     */
    private var targetType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_target_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the adapters are built, because both adapters take this value when they are
        // constructed.
        targetType = arguments?.getString("type")
        // Only admins and sub-admins with the task target permission may add targets
        if (SessionPrefs.getInstance().isAdmin && activity != null) {
            requireView().findViewById<FloatingActionButton>(R.id.fab).show()
            requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                // userId is read from the host TaskListActivity when the button is clicked, not
                // when it is set up; nothing starts while it is null.
                val userId = (activity as TaskListActivity?)!!.userId
                if (userId != null) {
                    AddTargetActivity.start(requireActivity(), userId, targetType)
                }
            }
        } else {
            // A sub-admin gets the same button and click behaviour as an admin only when the task
            // target permission is also present; in every other case the button is hidden.
            if (SessionPrefs.getInstance().isSubAdmin && activity != null && SessionPrefs.getInstance().hasPermissionTaskTarget()) {
                requireView().findViewById<FloatingActionButton>(R.id.fab).show()
                requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                    val userId = (activity as TaskListActivity?)!!.userId
                    if (userId != null) {
                        AddTargetActivity.start(requireActivity(), userId, targetType)
                    }
                }
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
            }
        }
        // Both lists use the same adapter class with the same targetType; only the boolean
        // differs, true for the past list and false for the upcoming list.
        historyAdapter = TaskHistoryAdapter(requireActivity(), true, targetType)
        requireView().findViewById<RecyclerView>(R.id.historyList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.historyList).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.historyList).adapter = historyAdapter
        requireView().findViewById<RecyclerView>(R.id.historyList).addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        comingAdapter = TaskHistoryAdapter(requireActivity(), false, targetType)
        requireView().findViewById<RecyclerView>(R.id.comingList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.comingList).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.comingList).adapter = comingAdapter
        requireView().findViewById<RecyclerView>(R.id.comingList).addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // A swipe reruns the whole load by calling onResume directly, so pull-to-refresh and
        // returning to the screen take the same path.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { onResume() }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to an empty id when the host is not a TaskListActivity; otherwise it passes
        // the activity's userId as it is.
        val id = if (activity is TaskListActivity) (activity as TaskListActivity?)!!.userId else ""
        // The spinner is turned on before the request, and both the success handler and the error
        // handler turn it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        // The network call runs on the IO scheduler, and results are delivered on the main thread,
        // because the handlers touch views.
        disposable.add(
            APIService.getEmployeeApi().getTargets(id, startDate, endDate, targetType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: TaskResponse? ->
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    if (response != null) {
                        // The API marks success with the string "1", compared without regard to
                        // case; any other value goes to the message branch below.
                        if ("1".equals(response.success, ignoreCase = true)) {
                            if (response.data != null) {
                                // Each list is handled on its own: a null or empty list clears its
                                // adapter and shows its placeholder card. For example, 3 upcoming
                                // items and no past items show three rows in comingList and the
                                // noTaskHistory card.
                                val upcoming = response.data!!.upcoming
                                if (upcoming != null && upcoming.isNotEmpty()) {
                                    comingAdapter?.updateList(upcoming as ArrayList<TaskModel?>)
                                    requireView().findViewById<CardView>(R.id.noCurrentTask).setVisibility(View.GONE)
                                    requireView().findViewById<RecyclerView>(R.id.comingList).setVisibility(View.VISIBLE)
                                } else {
                                    comingAdapter?.updateList(ArrayList())
                                    requireView().findViewById<CardView>(R.id.noCurrentTask).setVisibility(View.VISIBLE)
                                    requireView().findViewById<RecyclerView>(R.id.comingList).setVisibility(View.GONE)
                                }
                                val taskModels = response.data!!.past
                                if (taskModels != null && taskModels.isNotEmpty()) {
                                    historyAdapter?.updateList(taskModels as ArrayList<TaskModel?>)
                                    requireView().findViewById<RecyclerView>(R.id.historyList).setVisibility(View.VISIBLE)
                                    requireView().findViewById<CardView>(R.id.noTaskHistory).setVisibility(View.GONE)
                                } else {
                                    historyAdapter?.updateList(ArrayList())
                                    requireView().findViewById<RecyclerView>(R.id.historyList).setVisibility(View.GONE)
                                    requireView().findViewById<CardView>(R.id.noTaskHistory).setVisibility(View.VISIBLE)
                                }
                            } else {
                                // Success with no data is drawn like two empty lists, so stale
                                // rows from an earlier range are not left on screen.
                                comingAdapter?.updateList(ArrayList())
                                historyAdapter?.updateList(ArrayList())
                                requireView().findViewById<CardView>(R.id.noCurrentTask).setVisibility(View.VISIBLE)
                                requireView().findViewById<RecyclerView>(R.id.comingList).setVisibility(View.GONE)
                                requireView().findViewById<RecyclerView>(R.id.historyList).setVisibility(View.GONE)
                                requireView().findViewById<CardView>(R.id.noTaskHistory).setVisibility(View.VISIBLE)
                            }
                        } else {
                            // The server reported a failure, so its message is shown in a snackbar
                            // and both lists are emptied.
                            SnackBarUtils.show(requireView().findViewById<View>(R.id.refreshLayout), response.message)
                            comingAdapter?.updateList(ArrayList())
                            historyAdapter?.updateList(ArrayList())
                            requireView().findViewById<CardView>(R.id.noCurrentTask).setVisibility(View.VISIBLE)
                            requireView().findViewById<RecyclerView>(R.id.comingList).setVisibility(View.GONE)
                            requireView().findViewById<RecyclerView>(R.id.historyList).setVisibility(View.GONE)
                            requireView().findViewById<CardView>(R.id.noTaskHistory).setVisibility(View.VISIBLE)
                        }
                    } else {
                        // A null response gets a fixed message and the same empty state as a
                        // server failure.
                        SnackBarUtils.show(requireView().findViewById<View>(R.id.refreshLayout), "An error occurred.")
                        comingAdapter?.updateList(ArrayList())
                        historyAdapter?.updateList(ArrayList())
                        requireView().findViewById<CardView>(R.id.noCurrentTask).setVisibility(View.VISIBLE)
                        requireView().findViewById<RecyclerView>(R.id.comingList).setVisibility(View.GONE)
                        requireView().findViewById<RecyclerView>(R.id.historyList).setVisibility(View.GONE)
                        requireView().findViewById<CardView>(R.id.noTaskHistory).setVisibility(View.VISIBLE)
                    }
                }) { error: Throwable? ->
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    Log.e(TAG, "onResume: ", error)
                    // IOException is taken as a connection problem and shown with the no_internet
                    // string; any other error shows its own localized message. The lists keep
                    // their previous contents in both cases.
                    if (error is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, error!!.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opening the picker does not consume the event: the superclass result is still returned.
        if (item.itemId == R.id.dateSelect) {
            openDatePicker()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_date_picker, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun openDatePicker() {
        val chooseDateFragment = ChooseDateFragment()
        chooseDateFragment.onChooseDateListener = this
        val bundle = Bundle()
        // When no range has been chosen, both bounds start at today. Otherwise the stored values
        // are passed even if only one of them is set, so "" and "" offers today to today.
        bundle.putString("start", if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) M.todayDate() else startDate)
        bundle.putString("end", if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) M.todayDate() else endDate)
        chooseDateFragment.arguments = bundle
        chooseDateFragment.show(requireActivity().supportFragmentManager, "CHOOSE_DATE")
    }

    /**
     * Called by ChooseDateFragment. The range is stored before onResume runs, so this fetch and
     * every later resume or swipe use it.
     */
    override fun onDateSelect(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared when the view goes away, so no response reaches requireView()
        // without a view; onResume sends a fresh request once the view is back.
        disposable.clear()
    }

    companion object {
        private const val TAG = "TargetListFragment"
        /**
         * Builds the fragment with type "overall", which onViewCreated reads into targetType and
         * so reaches the adapters, the API filter and AddTargetActivity.
         */
        fun overall(): TargetListFragment {
            val targetListFragment = TargetListFragment()
            val bundle = Bundle()
            bundle.putString("type", "overall")
            targetListFragment.arguments = bundle
            return targetListFragment
        }
    }
}
