/*
 * Lists BTL entries from the employee API, reloading them on every resume and letting entries be
 * deleted. getList picks whose list to fetch and turns each stage of the request into an
 * APIResponse that handleResponse draws. A successful delete calls getList again. All requests
 * share one CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_btl_list.*
import org.jsoup.Jsoup
import retrofit2.HttpException
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.BTLListAdapter
import cylanor.chase.employee.api.APIResponse
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.api.APIStatus
import cylanor.chase.employee.models.BTLResponse
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast

class BTLListActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, employeeId: String?) {
            val intent = Intent(context, BTLListActivity::class.java)
            intent.putExtra("employeeId", employeeId)
            context.startActivity(intent)
        }
    }

    private var employeeId: String? = null
    /**
     * The first callback hands an id and its open dialog to delete; the second reloads the list.
     */
    private val adapter = BTLListAdapter({ s, dialog ->
        delete(s, dialog)
    }, {
        getList()
    })
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        employeeId = intent.getStringExtra("employeeId")
        setContentView(R.layout.activity_btl_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only employees get the add button, and returning from AddBTLActivity triggers onResume
        // and so a reload.
        if (SessionPrefs.getInstance().isEmployee) {
            fab.show()
        } else {
            fab.hide()
        }
        fab.setOnClickListener { AddBTLActivity.start(this@BTLListActivity) }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        getList()
    }

    private fun getList() {
        // Employees always see their own list from the session user id; other users see the list
        // for the id passed to start, which may be null.
        val employeeId = if (SessionPrefs.getInstance().isEmployee) SessionPrefs.getInstance().userId else this.employeeId

        // Updates the progress bar and list for each state of the request
        fun handleResponse(response: APIResponse<BTLResponse>) {
            when (response.status) {
                APIStatus.LOADING -> progressBar.show()
                APIStatus.ERROR -> {
                    progressBar.hide()
                    toast(response.error?.localizedMessage)
                }
                APIStatus.SUCCESS -> {
                    progressBar.hide()
                    // Null data and an empty list are treated alike: the server message is toasted
                    // and the adapter gets an empty list, so older rows don't linger.
                    if (response.data?.data.isNullOrEmpty()) {
                        toast(response.data?.message)
                        adapter.submitList(arrayListOf())
                    } else {
                        adapter.submitList(response.data!!.data)
                    }
                }
                else -> {
                }
            }
        }

        disposable.add(APIService.getEmployeeApi().getBtlList(employeeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    handleResponse(APIResponse(APIStatus.LOADING, null, null))
                }
                .subscribe({
                    handleResponse(APIResponse(APIStatus.SUCCESS, it, null))
                }, {
                    // Network failures become the no_internet string, HTTP errors also carry the
                    // error body with its HTML stripped by Jsoup, and anything else passes through
                    // unchanged.
                    val response: APIResponse<BTLResponse> = when (it) {
                        is IOException -> APIResponse(APIStatus.ERROR, null,
                                Exception(App.getInstance().getString(R.string.no_internet)))
                        is HttpException -> APIResponse(APIStatus.ERROR, null, it,
                                Jsoup.parse(it.response()?.errorBody()?.string()).text())
                        else -> APIResponse(APIStatus.ERROR, null, it)
                    }
                    handleResponse(response)
                }))
    }

    private fun delete(s: String?, dialog: Dialog) {
        val context: Context = this
        disposable.add(APIService.getEmployeeApi().delete(s, "btl_form")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ it ->
                    if (it != null) {
                        // Success means a case-insensitive "1" in the success field; only then is
                        // the dialog dismissed and the list reloaded, otherwise the dialog stays
                        // open and the message shows.
                        if ("1".equals(it.success, true)) {
                            dialog.dismiss()
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            getList()
                        } else {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
                    }
                }, {
                    if (it is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
    }

    override fun onDestroy() {
        // Clearing before super cancels pending requests, so their callbacks can't update views of
        // a destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled; only the home arrow acts, as back.
        return true
    }
}
