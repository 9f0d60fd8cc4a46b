/*
 * Drives the notice board screen. The constructor gives the list a vertical linear layout and
 * registers itself for pull-to-refresh, and both a pull and onResume run the same notice request.
 * The reply only toggles the empty-state text, which is shown unless the body reports success. A
 * failed call shows the empty text and a snackbar. Every view is optional and touched only through
 * safe calls, so any of them may be null.
 */
package cylanor.chase.employee.admin.vm

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.noticeboard.NoticeList
import cylanor.chase.employee.utils.SessionPrefs

class NoticeBoardVM(internal var context: Context, private val empty: TextView?, recyclerview: RecyclerView?, private val swipeRefreshLayout: SwipeRefreshLayout?,private val root: View?) : BaseObservable(), SwipeRefreshLayout.OnRefreshListener {

    init {
        recyclerview?.layoutManager = LinearLayoutManager(context)

        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        getNoticeList()
    }

    fun onResume(){
        getNoticeList()
    }

    /**
     * Admins query by their own userId, and everyone else by the adminId saved in the session; a
     * null id becomes an empty string before the request. The spinner is turned on here and turned
     * off in both callbacks, so it clears whatever the outcome.
     */
    private fun getNoticeList() {
        var adminId:String?
        if (SessionPrefs.getInstance().isAdmin){
            adminId = SessionPrefs.getInstance().userId
            if (adminId==null)
                adminId = ""
        }else{
            adminId = SessionPrefs.getInstance().adminId
            if (adminId==null)
                adminId = ""
        }
        swipeRefreshLayout?.isRefreshing = true
        APIService.getEmployeeApi().getParticularAdminNotices(adminId, SessionPrefs.getInstance().userId, SessionPrefs.getInstance().userType).enqueue(object : Callback<NoticeList?> {
            override fun onResponse(call: Call<NoticeList?>, response: Response<NoticeList?>) {
                swipeRefreshLayout?.isRefreshing = false
                val responseBody = response.body()
                // A null body, as Retrofit gives for a non-2xx reply, counts as failure; success
                // is matched against "1" ignoring case.
                if (responseBody!=null && "1".equals(responseBody.success,true)){
                    empty?.visibility =  View.GONE
                }else{
                    empty?.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<NoticeList?>, t: Throwable) {
                empty?.visibility = View.VISIBLE
                swipeRefreshLayout?.isRefreshing = false
                if (t is IOException) {
                    root?.let { Snackbar.make(it, R.string.no_internet, Snackbar.LENGTH_SHORT).show() }
                } else {
                    // Concatenating with "" turns a null message into the text "null".
                    root?.let { Snackbar.make(it, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show() }
                }
            }
        })
    }
}
