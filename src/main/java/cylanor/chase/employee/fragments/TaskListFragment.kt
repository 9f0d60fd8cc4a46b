/*
 * Shows a user's tasks as two lists, upcoming and past, and reloads both from the employee API
 * each time the fragment resumes. The mode in currentAction picks the request: "adminAddtask" asks
 * for admin tasks of the session user, and any other value asks for tasks of the user selected in
 * the hosting TaskListActivity, filtered by startDate and endDate. Pull-to-refresh and
 * onDateSelect both reload by calling onResume again. The date range comes from
 * ChooseDateFragment, which reports back through onDateSelect. Each result fills the two
 * TaskHistoryAdapters and switches every list between its RecyclerView and an empty-state card,
 * and each failure path empties both lists. Requests are kept in one CompositeDisposable, which is
 * cleared when the view is destroyed.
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
import cylanor.chase.employee.admin.AddTaskActivity
import cylanor.chase.employee.adpaters.TaskHistoryAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.models.TaskResponse.TaskData.TaskModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * action is only the starting mode. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and that is the one used when the fragment is recreated. In
 * that case action is "" and the real mode is read back from the saved state in onCreate.
 */
class TaskListFragment(val action: String = "") :
    Fragment(), ChooseDateFragment.OnChooseDateListener {

    /**
     * comingAdapter holds upcoming tasks and is built with false; historyAdapter holds past tasks
     * and is built with true. Both are nullable because onViewCreated builds them only while the
     * fragment is attached to an activity, and every later use goes through a safe call.
     */
    private var comingAdapter: TaskHistoryAdapter? = null
    private var historyAdapter: TaskHistoryAdapter? = null

    private var isFirstTime = false

    /**
     * Holds every in-flight request, so onDestroyView can cancel them all at once. Because clear()
     * is used rather than dispose(), requests added after a later view recreation are still
     * accepted.
     */
    private val disposable = CompositeDisposable()

    /**
     * Both dates stay empty until the user picks a range, and the empty strings are sent to
     * getTasks as they are. While both are empty, openDatePicker starts the picker at today.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Starts as the constructor's action but can be replaced by the saved copy in onCreate. From
     * then on this field, not action, decides which endpoint onResume calls and which mode is
     * passed to AddTaskActivity.
     */
    private var currentAction = action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value takes priority, which keeps the mode across recreation. When there is no
        // saved bundle, or no value under KEY_ACTION, the constructor argument is used.
        currentAction = savedInstanceState?.getString(KEY_ACTION) ?: action
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so the mode outlives the fragment
        // instance.
        outState.putString(KEY_ACTION, currentAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstTime = true
        // The add button appears in two cases: for an admin, or for a sub-admin who has the
        // task-target permission. A sub-admin without that permission, and every other user, gets
        // the button hidden.
        val isAdmin = SessionPrefs.instance.isAdmin
        if (isAdmin && activity != null) {
            requireView().findViewById<FloatingActionButton>(R.id.fab).show()
            requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                activity?.let { activity ->
                    val taskListActivity = activity as TaskListActivity
                    // Passes the selected user, the current mode and the name, so the new task is
                    // created in the same context the list is showing.
                    AddTaskActivity.start(
                        activity,
                        taskListActivity.getSelectedUserId(),
                        currentAction,
                        taskListActivity.getName()
                    )
                }
            }
        } else if (SessionPrefs.instance.isSubAdmin() && activity != null) {
            // Same launch as the admin branch, but shown only when the session grants the
            // task-target permission.
            if (SessionPrefs.instance.hasPermissionTaskTarget()) {
                requireView().findViewById<FloatingActionButton>(R.id.fab).show()
                requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                    activity?.let { activity ->
                        val taskListActivity = activity as TaskListActivity
                        AddTaskActivity.start(
                            activity,
                            taskListActivity.getSelectedUserId(),
                            currentAction,
                            taskListActivity.getName()
                        )
                    }
                }
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
            }
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
        }
        // Both adapters get the same list setup: a vertical LinearLayoutManager, nested scrolling
        // turned off and a vertical divider between rows.
        historyAdapter = activity?.let { TaskHistoryAdapter(it, true, null) }
        requireView().findViewById<RecyclerView>(R.id.historyList).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.historyList).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.historyList).adapter = historyAdapter
        requireView().findViewById<RecyclerView>(R.id.historyList)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        comingAdapter = activity?.let { TaskHistoryAdapter(it, false, null) }
        requireView().findViewById<RecyclerView>(R.id.comingList).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.comingList).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.comingList).adapter = comingAdapter
        requireView().findViewById<RecyclerView>(R.id.comingList)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Refreshing calls onResume directly, so a swipe repeats the same mode-dependent load as
        // returning to the screen, including the super.onResume() call.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { onResume() }
    }

    override fun onResume() {
        super.onResume()
        // For example, currentAction "adminAddtask" leads to unassignedTasks(). Any other value,
        // including "" after recreation with no saved state, leads to assignedTasks(). The
        // comparison is case-sensitive.
        if ("adminAddtask" == currentAction)
            unassignedTasks()
        else
            assignedTasks()
    }

    /**
     * Loads tasks for the logged-in session user instead of the selected user, and does not use
     * startDate or endDate.
     */
    private fun unassignedTasks() {
        // The spinner is turned on before the request and turned off first thing in both the
        // success and the error callback, so it never stays stuck after a reply.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
            true
        // subscribeOn moves the network call onto the io scheduler, and observeOn brings the
        // callbacks back to the main thread. That is needed because the callbacks change views and
        // show toasts.
        disposable.add(
            APIService.getEmployeeApi().getAllAdminTasks(SessionPrefs.instance.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: TaskResponse? ->
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                            false
                        // A null response counts as failure. Success means the success field
                        // equals "1", ignoring case. Any other value shows the server's message
                        // and empties both lists.
                        if (response != null) {
                            if ("1".equals(response.getSuccess(), ignoreCase = true)) {
                                //get pending tasks list
                                if (response.data != null) {
                                    // A null or empty upcoming list clears the adapter and shows
                                    // the noCurrentTask card in place of the RecyclerView. The
                                    // past list is handled the same way with noTaskHistory.
                                    if (response.data.upcoming == null ||
                                        response.data.upcoming.isEmpty()
                                    ) {
                                        comingAdapter?.updateList(ArrayList())
                                        view?.findViewById<CardView>(R.id.noCurrentTask)
                                            ?.visibility = View.VISIBLE
                                        view?.findViewById<RecyclerView>(R.id.comingList)
                                            ?.visibility = View.GONE
                                    } else {
                                        // The cast requires the parsed list to really be an
                                        // ArrayList at runtime. Any other List implementation
                                        // makes it throw inside the callback.
                                        comingAdapter?.updateList(response.data.upcoming as ArrayList<TaskModel>)
                                        view?.findViewById<CardView>(R.id.noCurrentTask)
                                            ?.visibility = View.GONE
                                        view?.findViewById<RecyclerView>(R.id.comingList)
                                            ?.visibility = View.VISIBLE
                                    }
                                    //get past tasks list

                                    if (response.data.past == null ||
                                        response.data.past.isEmpty()
                                    ) {
                                        historyAdapter?.updateList(ArrayList())
                                        view?.findViewById<RecyclerView>(R.id.historyList)
                                            ?.visibility = View.GONE
                                        view?.findViewById<CardView>(R.id.noTaskHistory)
                                            ?.visibility = View.VISIBLE
                                    } else {
                                        historyAdapter?.updateList(response.data.past as ArrayList<TaskModel>)
                                        view?.findViewById<RecyclerView>(R.id.historyList)
                                            ?.visibility = View.VISIBLE
                                        view?.findViewById<CardView>(R.id.noTaskHistory)
                                            ?.visibility = View.GONE
                                    }
                                } else {
                                    // A successful reply with no data block is shown as two empty
                                    // lists with both empty-state cards visible.
                                    comingAdapter?.updateList(ArrayList())
                                    historyAdapter?.updateList(ArrayList())
                                    view?.findViewById<CardView>(R.id.noCurrentTask)
                                        ?.visibility = View.VISIBLE
                                    view?.findViewById<RecyclerView>(R.id.comingList)
                                        ?.visibility = View.GONE
                                    view?.findViewById<RecyclerView>(R.id.historyList)
                                        ?.visibility = View.GONE
                                    view?.findViewById<CardView>(R.id.noTaskHistory)
                                        ?.visibility = View.VISIBLE
                                }
                            } else {
                                // The server's own message is shown before both lists are reset to
                                // empty.
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT)
                                    .show()

                                comingAdapter?.updateList(ArrayList())
                                view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                                    View.GONE

                                historyAdapter?.updateList(ArrayList())
                                view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                                    View.GONE
                                view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                                    View.VISIBLE
                            }
                        } else {
                            // With no response body there is no server message, so a fixed text is
                            // shown instead.
                            Toast.makeText(context, "An error occurred.", Toast.LENGTH_SHORT)
                                .show()

                            comingAdapter?.updateList(ArrayList())
                            view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                                View.VISIBLE
                            view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                                View.GONE

                            historyAdapter?.updateList(ArrayList())
                            view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                                View.GONE
                            view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                                View.VISIBLE
                        }
                    }
                ) { e: Throwable ->
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false
                    // Any stream error, whether from the network or from a throw in the success
                    // callback, ends here. It clears both lists and shows both empty-state cards.
                    Log.e(TAG, "onResume: ", e)
                    comingAdapter?.updateList(ArrayList())
                    historyAdapter?.updateList(ArrayList())
                    view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                        View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                        View.GONE
                    view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                        View.GONE
                    view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                        View.VISIBLE
                    // IOException is treated as lost connectivity and shown with the no_internet
                    // string. Any other error shows its own localized message.
                    if (e is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
        )
    }

    /**
     * Loads tasks for the user selected in TaskListActivity. If the host is some other activity,
     * or the fragment is detached, the user id sent is "".
     */
    private fun assignedTasks() {
        val userId = if (activity is TaskListActivity) {
            (activity as TaskListActivity).getSelectedUserId()
        } else {
            ""
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        // The chosen date range goes with the request. Until a range is picked, both dates are
        // empty strings. The reply is handled exactly as in unassignedTasks.
        disposable.add(
            APIService.getEmployeeApi().getTasks(userId, startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: TaskResponse? ->
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                            false
                        if (response != null) {
                            // Same success rule as before: the success field must equal "1",
                            // ignoring case, or the server's message is shown and both lists are
                            // emptied.
                            if ("1".equals(response.getSuccess(), ignoreCase = true)) {
                                //get pending tasks list
                                if (response.data != null) {
                                    if (response.data.upcoming == null ||
                                        response.data.upcoming.isEmpty()
                                    ) {
                                        comingAdapter?.updateList(ArrayList())
                                        view?.findViewById<CardView>(R.id.noCurrentTask)
                                            ?.visibility = View.VISIBLE
                                        view?.findViewById<RecyclerView>(R.id.comingList)
                                            ?.visibility = View.GONE
                                    } else {
                                        // This cast carries the same runtime requirement that the
                                        // upcoming list is an ArrayList.
                                        comingAdapter?.updateList(response.data.upcoming as ArrayList<TaskModel>)
                                        view?.findViewById<CardView>(R.id.noCurrentTask)
                                            ?.visibility = View.GONE
                                        view?.findViewById<RecyclerView>(R.id.comingList)
                                            ?.visibility = View.VISIBLE
                                    }
                                    //get past tasks list
                                    if (response.data.past == null ||
                                        response.data.past.isEmpty()
                                    ) {
                                        historyAdapter?.updateList(ArrayList())
                                        view?.findViewById<RecyclerView>(R.id.historyList)
                                            ?.visibility = View.GONE
                                        view?.findViewById<CardView>(R.id.noTaskHistory)
                                            ?.visibility = View.VISIBLE
                                    } else {
                                        historyAdapter?.updateList(response.data.past as ArrayList<TaskModel>)
                                        view?.findViewById<RecyclerView>(R.id.historyList)
                                            ?.visibility = View.VISIBLE
                                        view?.findViewById<CardView>(R.id.noTaskHistory)
                                            ?.visibility = View.GONE
                                    }
                                } else {
                                    comingAdapter?.updateList(ArrayList())
                                    historyAdapter?.updateList(ArrayList())
                                    view?.findViewById<CardView>(R.id.noCurrentTask)
                                        ?.visibility = View.VISIBLE
                                    view?.findViewById<RecyclerView>(R.id.comingList)
                                        ?.visibility = View.GONE
                                    view?.findViewById<RecyclerView>(R.id.historyList)
                                        ?.visibility = View.GONE
                                    view?.findViewById<CardView>(R.id.noTaskHistory)
                                        ?.visibility = View.VISIBLE
                                }
                            } else {
                                // Reached when success is anything but "1". The message comes from
                                // the response itself.
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT)
                                    .show()
                                comingAdapter?.updateList(ArrayList())
                                view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                                    View.VISIBLE
                                view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                                    View.GONE
                                historyAdapter?.updateList(ArrayList())
                                view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                                    View.GONE
                                view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                                    View.VISIBLE
                            }
                        } else {
                            Toast.makeText(context, "An error occurred.", Toast.LENGTH_SHORT)
                                .show()
                            comingAdapter?.updateList(ArrayList())
                            view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                                View.VISIBLE
                            view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                                View.GONE
                            historyAdapter?.updateList(ArrayList())
                            view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                                View.GONE
                            view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                                View.VISIBLE
                        }
                    }
                ) { e: Throwable ->
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false
                    // Same cleanup as in unassignedTasks: spinner off, both lists emptied, both
                    // cards shown, then a toast chosen by the error type.
                    Log.e(TAG, "onResume: ", e)
                    comingAdapter?.updateList(ArrayList())
                    historyAdapter?.updateList(ArrayList())
                    view?.findViewById<CardView>(R.id.noCurrentTask)?.visibility =
                        View.VISIBLE
                    view?.findViewById<RecyclerView>(R.id.comingList)?.visibility =
                        View.GONE
                    view?.findViewById<RecyclerView>(R.id.historyList)?.visibility =
                        View.GONE
                    view?.findViewById<CardView>(R.id.noTaskHistory)?.visibility =
                        View.VISIBLE
                    if (e is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
        )
    }

    /**
     * The date item opens the picker, but the result still comes from the superclass, so this
     * handler does not report the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dateSelect) {
            openDatePicker()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_date_picker, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens a ChooseDateFragment seeded with the current range and registers this fragment to
     * receive the chosen dates. The listener is set on the instance directly, not through the
     * arguments bundle.
     */
    private fun openDatePicker() {
        val fragment = ChooseDateFragment()
        fragment.onChooseDateListener = this
        val bundle = Bundle()
        var start = startDate
        var end = endDate
        // Both dates must be empty for today to be used. If only one is set, both current values
        // are passed through unchanged, including the empty one.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            start = M.todayDate()
            end = M.todayDate()
        }
        // The picker reads these values under the keys "start" and "end".
        bundle.putString("start", start)
        bundle.putString("end", end)
        fragment.arguments = bundle
        fragment.show(requireActivity().supportFragmentManager, "CHOOSE_DATE")
    }

    /**
     * Stores the range, then reloads through onResume. The range only affects assignedTasks, so in
     * "adminAddtask" mode choosing dates still reloads but returns the same data.
     */
    override fun onDateSelect(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes every pending request, so no callback runs after the fragment's view
        // is destroyed. The CompositeDisposable stays usable for later adds.
        disposable.clear()
    }

    companion object {
        private const val TAG = "TaskListFragment"
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for saving and restoring
         * currentAction.
         */
        private const val KEY_ACTION = "action"
    }
}
