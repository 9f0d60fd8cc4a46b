/*
 * Lists the employees tied to a notice or a holiday, using one of four server queries chosen by
 * the intent action that the companion start methods set. onCreate reads the id and the action,
 * and onResume picks the title and the query, so the list reloads every time the screen resumes.
 * Each query shows the progress bar first. On success it fills the ListView with a new
 * NoticeViewAdapter, and on an empty result or a failure it shows the noViews text instead. The
 * holiday query runs as an RxJava stream, while the notice queries use Retrofit callbacks.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityNoticeViewListBinding
import cylanor.chase.employee.models.noticeboard.NoticeViewResponse
import cylanor.chase.employee.utils.SessionPrefs

class NoticeViewListActivity : BaseActivity() {
    /**
     * Holds a notice id or a holiday id, because both arrive under the same "notice_id" extra.
     */
    private var noticeId: String? = null
    private lateinit var viewListBinding: ActivityNoticeViewListBinding
    /**
     * This is null when the screen was opened through start(), which leads to the plain notice
     * views branch in onResume.
     */
    internal var action: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noticeId = intent.getStringExtra("notice_id")
        action = intent.action
        viewListBinding = ActivityNoticeViewListBinding.inflate(layoutInflater)
        setContentView(viewListBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onResume() {
        super.onResume()
        // The intent action picks which list is shown
        if ("1".equals(action, ignoreCase = true)) {
            // The action strings "1" and "0" are passed on unchanged as the interest status
            // filter.
            title = "Interested Employees"
            getNoticeViews("1")
        } else if ("0".equals(action, ignoreCase = true)) {
            title = "Not Interested Employees"
            getNoticeViews("0")
        } else if (ACTION_HOLIDAY_USERS.equals(action, ignoreCase = true)) {
            title = "Holiday views"
            getHolidayViewsList()
        } else {
            title = "Notice views"
            getNoticeViews()
        }
    }

    private fun getHolidayViewsList() {
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE

        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers the
        // result and the error to the main thread, where the views below are changed.
        APIService.employeeApi.holidayViewList(noticeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    if (result != null) {

                        // Unlike the two notice queries, an empty model list here also counts as
                        // no views and shows the noViews text.
                        if (result.success == "1" && result.model != null && !result.model!!.isEmpty()) {

                            findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            findViewById<TextView>(R.id.noViews)?.visibility = View.GONE
                            val noticeViewAdapter = NoticeViewAdapter(result.model!!)

                            findViewById<ListView>(R.id.listView).adapter = noticeViewAdapter

                        } else {
                            findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE

                        }
                    } else {
                        // A null result only shows a toast and does not change the progress bar or
                        // the noViews text.
                        Toast.makeText(this@NoticeViewListActivity, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                    }
                }) { t ->
                    Log.e(TAG, t.localizedMessage, t)
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE
                    // An IOException is treated as having no connection, and every other error
                    // shows its own message.
                    if (t is IOException) {
                        Toast.makeText(this@NoticeViewListActivity, R.string.no_internet, Toast.LENGTH_SHORT).show()

                    } else {
                        Toast.makeText(this@NoticeViewListActivity,  t.localizedMessage, Toast.LENGTH_SHORT).show()


                    }
                }

    }

    /**
     * Without a status, this asks for every view of the notice rather than one interest group.
     */
    private fun getNoticeViews() {

        val call = APIService.employeeApi.viewNoticeList(noticeId)
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        call.enqueue(object : Callback<NoticeViewResponse> {
            override fun onResponse(call: Call<NoticeViewResponse>, response: Response<NoticeViewResponse>) {
                val result = response.body()
                // For a non-2xx response, Retrofit's body() is null, so HTTP errors also take the
                // else branch and show noViews.
                if (result != null && "1".equals(result.success, ignoreCase = true) && result.model != null) {
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noViews)?.visibility = View.GONE
                    val noticeViewAdapter = NoticeViewAdapter(result.model!!)

                    findViewById<ListView>(R.id.listView).adapter = noticeViewAdapter

                } else {
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE

                }
            }

            override fun onFailure(call: Call<NoticeViewResponse>, t: Throwable) {
                if (t is IOException) {
                    Snackbar.make(viewListBinding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                } else {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // failing.
                    Snackbar.make(viewListBinding.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()

                }
                Log.e(TAG, "onFailure: ", t)
                findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The status is "1" for interested or "0" for not interested, as taken from the intent action.
     */
    private fun getNoticeViews(status: String?) {
        val call = APIService.employeeApi.viewNoticeInterestList(noticeId, status)
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        call.enqueue(object : Callback<NoticeViewResponse> {
            override fun onResponse(call: Call<NoticeViewResponse>, response: Response<NoticeViewResponse>) {
                val result = response.body()
                if (result != null && "1".equals(result.success, ignoreCase = true) && result.model != null) {
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noViews)?.visibility = View.GONE
                    val noticeViewAdapter = NoticeViewAdapter(result.model!!)

                    findViewById<ListView>(R.id.listView).adapter = noticeViewAdapter

                } else {
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE
                    // Only this query replaces the noViews text with no_emp, and the other two
                    // queries leave that text as it is.
                    findViewById<TextView>(R.id.noViews)?.text = resources.getString(R.string.no_emp)


                }
            }

            override fun onFailure(call: Call<NoticeViewResponse>, t: Throwable) {
                if (t is IOException) {
                    Snackbar.make(viewListBinding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                } else {
                    Snackbar.make(viewListBinding.root, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()

                }
                Log.e(TAG, "onFailure: ", t)
                findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                findViewById<TextView>(R.id.noViews)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.noViews)?.text = resources.getString(R.string.no_emp)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like the back button, and the call still falls through to
            // super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps the server list as it is, and a new adapter is made for each successful load instead
     * of updating an old one.
     */
    private inner class NoticeViewAdapter(internal var list: List<NoticeViewResponse.NoticeViewModel>) : BaseAdapter() {


        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(i: Int): Any {
            return list[i]
        }

        /**
         * Every row reports the id 0.
         */
        override fun getItemId(i: Int): Long {
            return 0
        }

        /**
         * A new row view is inflated only when there is none to recycle, and its three TextViews
         * are cached in the view's tag, so recycled rows skip findViewById.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            var view = view
            var viewHolder: ViewHolder?
            if (view == null) {
                view = LayoutInflater.from(this@NoticeViewListActivity).inflate(R.layout.adapter_item_notice_view, viewGroup, false)
                viewHolder = ViewHolder()
                viewHolder.id = view?.findViewById<TextView>(R.id.id)
                viewHolder.name = view?.findViewById<TextView>(R.id.name)
                viewHolder.date = view?.findViewById<TextView>(R.id.date)
                view?.tag = viewHolder
            }
            viewHolder = view?.tag as ViewHolder?
            viewHolder?.name?.setText(list[i].username)
            // The id column shows the custom employee id when SessionPrefs enables it, otherwise
            // the server id, with "-" when the chosen field is empty. For example, with the flag
            // on, an emp_id of "" gives "-" even if id is set.
            if (SessionPrefs.getInstance().customEmpIdEnabled) {
                if (!TextUtils.isEmpty(list[i].emp_id)) {
                    viewHolder?.id?.setText(list[i].emp_id)
                } else {
                    viewHolder?.id?.setText("-")
                }
            } else if (!TextUtils.isEmpty(list[i].id)) {
                viewHolder?.id?.setText(list[i].id)
            } else {
                viewHolder?.id?.setText("-")
            }
            viewHolder?.date?.setText(list[i].created)

            return view!!
        }

        /**
         * Holds the three TextViews of one row, kept in the row view's tag.
         */
        inner class ViewHolder {
            var name: TextView? = null
            var id: TextView? = null
            var date: TextView? = null
        }
    }

    /**
     * The four start methods differ only in the intent action, which onResume reads to choose the
     * query.
     */
    companion object {
        private const val TAG = "NoticeViewListActivity"
        const val ACTION_HOLIDAY_USERS = "ACTION_HOLIDAY_USERS"

        fun start(context: Context, noticeId: String?) {
            val intent = Intent(context, NoticeViewListActivity::class.java)
            intent.putExtra("notice_id", noticeId)
            context.startActivity(intent)
        }

        /**
         * The holiday id travels in the "notice_id" extra, and ACTION_HOLIDAY_USERS selects the
         * holiday query.
         */
        fun viewListOfHolidayUsers(context: Context, holidayId: String?) {
            val intent = Intent(context, NoticeViewListActivity::class.java)
            intent.putExtra("notice_id", holidayId)
            intent.action = ACTION_HOLIDAY_USERS
            context.startActivity(intent)
        }

        /**
         * The action "1" becomes the status for the interested list.
         */
        fun startInterested(context: Context, noticeId: String?) {
            val intent = Intent(context, NoticeViewListActivity::class.java)
            intent.putExtra("notice_id", noticeId)
            intent.action = "1"
            context.startActivity(intent)

        }

        /**
         * The action "0" becomes the status for the not-interested list.
         */
        fun startNotInterested(context: Context, noticeId: String?) {
            val intent = Intent(context, NoticeViewListActivity::class.java)
            intent.putExtra("notice_id", noticeId)
            intent.action = "0"
            context.startActivity(intent)
        }
    }


}
