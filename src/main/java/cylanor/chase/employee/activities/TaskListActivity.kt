/*
 * Both start and adminAddtask put user_id and name, and only the intent action differs; onCreate
 * turns that action into either one tab or three. userId is resolved once in onCreate and is
 * read-only from outside. getSelectedUserId maps its empty value to null for the fragments. The
 * pages list is filled before the pager adapter is set, and the adapter only reads it, so tab
 * order follows insertion order and each fragment instance is created once here.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ActivityTaskListBinding
import cylanor.chase.employee.fragments.TargetListFragment
import cylanor.chase.employee.fragments.TaskListFragment
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Tabs of tasks, targets and value targets for one employee (the signed-in employee, or the one
 * an admin chose). With the "adminAddtask" action it shows only the admin's own task list.
 * The fragments read the employee through userId, getSelectedUserId() and getName().
 */
class TaskListActivity : BaseActivity() {
    private lateinit var binding: ActivityTaskListBinding

    /** The employee whose lists are shown; empty for the admin's own task list. */
    var userId: String = ""
        private set
    private var name: String? = null

    companion object {
        /**
         * Also given to TaskListFragment as its argument in the single-tab mode.
         */
        const val ACTION_ADMIN_ADD_TASK = "adminAddtask"

        /** An employee's own lists, or with userId and name an admin's view of that employee. */
        fun start(context: Context, userId: String? = null, name: String? = null) {
            val intent = Intent(context, TaskListActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        fun adminAddtask(context: Context, userId: String?, name: String?) {
            val intent = Intent(context, TaskListActivity::class.java)
            intent.action = ACTION_ADMIN_ADD_TASK
            intent.putExtra("user_id", userId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adminTasks = ACTION_ADMIN_ADD_TASK == intent.action
        // The user_id extra wins; otherwise an employee's own id is used, and anyone else gets "".
        // For example, an admin opening this screen with no extra gets "", which getSelectedUserId
        // reports as null.
        userId = intent.getStringExtra("user_id")
            ?: if (SessionPrefs.instance.isEmployee) SessionPrefs.instance.userId ?: "" else ""
        name = intent.getStringExtra("name")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to the generic title when name is null or empty.
        title = if (TextUtils.isEmpty(name)) getString(R.string.task_list_title) else name

        // Each entry pairs a tab title with its fragment, in display order.
        val pages = ArrayList<Pair<String, Fragment>>()
        if (adminTasks) {
            pages.add(getString(R.string.task_tab_tasks) to TaskListFragment(ACTION_ADMIN_ADD_TASK))
        } else {
            pages.add(getString(R.string.task_tab_tasks) to TaskListFragment())
            pages.add(getString(R.string.task_tab_targets) to TargetListFragment())
            pages.add(getString(R.string.task_tab_value_targets) to TargetListFragment.overall())
        }
        // Only the visible page is moved to resumed, so the other tabs do not run their resume
        // work until selected.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position].second
            override fun getPageTitle(position: Int): CharSequence = pages[position].first
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Gives callers null instead of "" when no employee was resolved.
     */
    fun getSelectedUserId(): String? = if (userId.isEmpty()) null else userId

    fun getName(): String? = name

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
