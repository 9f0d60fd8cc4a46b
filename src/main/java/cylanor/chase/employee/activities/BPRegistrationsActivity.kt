/*
 * Shows a paged list of BP registrations from BPRegistrationViewModel in a RecyclerView and lets
 * each row fetch and share a PDF. onCreate wires the view model's list LiveData to the adapter and
 * its network-state LiveData to the adapter, progress bar and empty-state views, and onResume
 * calls invalidate on the view model each time the screen comes back. A row's share action calls
 * the employee API on the io scheduler, handles the result on the main thread, and passes the
 * returned file to DownloadTask, whose listener reports back through a snackbar. Share
 * subscriptions live in a CompositeDisposable that is cleared in onDestroy.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.tasks.Response

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.adapters.BPRegistrationAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.repository.Status
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.viewmodels.BPRegistrationViewModel

class BPRegistrationsActivity : AppCompatActivity() {


    private var userId: String? = null

    private var bPRegistrationViewModel: BPRegistrationViewModel? = null

    var adp:BPRegistrationAdapter? = null

    /**
     * Receives DownloadTask's result. The Share action offers only the first Uri, and it does
     * nothing when the list is empty.
     */
    private val listener = object : Response.Listener<ArrayList<Uri>> {
        override fun onResponse(uris: ArrayList<Uri>) {
            Snackbar.make(
                findViewById(R.id.root),
                "Download Complete",
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction("Share") {
                if (uris.size > 0) {
                    M.shareFile(this@BPRegistrationsActivity, uris[0])
                }
            }.show()
        }

        // On failure, the exception is logged and its localized message is shown in a snackbar
        // that stays until dismissed.
        override fun onErrorResponse(e: Exception) {
            Log.e("BPRegistrationsActivity", "downloadFile", e)
            Snackbar.make(
                findViewById(R.id.root),
                "Download Failed due to " + e.localizedMessage,
                Snackbar.LENGTH_INDEFINITE
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userId = intent.getStringExtra("userId")
        setContentView(R.layout.activity_b_p_registrations)


        findViewById<RecyclerView>(R.id.drRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.drRV).setHasFixedSize(true);

        bPRegistrationViewModel = ViewModelProvider(this).get(BPRegistrationViewModel ::class.java)
        // getLeads is called before the observers below are attached. LiveData still hands its
        // current value to an observer when it is attached.
        bPRegistrationViewModel?.getLeads()


        // The item-click lambda only logs the position and asks the view model to retry.
        // onShareClick sends the row's string to shareOnWhatsapp.
        adp = BPRegistrationAdapter({ _: View, i: Int ->
            Log.d("BPRegistrationsActivity","Position $i")
            bPRegistrationViewModel?.retry()


        },onShareClick = {
            shareOnWhatsapp(it)
        })


        // The button is shown only when the session is an employee's. The click listener below is
        // attached in every case, but a hidden button cannot be tapped.
        if (SessionPrefs.getInstance().isEmployee) {
            findViewById<FloatingActionButton>(R.id.floatingActionButton).show()
        } else {
            findViewById<FloatingActionButton>(R.id.floatingActionButton).hide()
        }

        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            BPRegistrationFormActivity.start(this)
        }


        bPRegistrationViewModel?.nticeList?.observe(this, Observer { pagedList ->

            Log.d(
                "BPRegistrationsActivity",
                "onCreate() called with: pagedList = [" + pagedList.size + "]"
            )
            adp?.submitList(pagedList);

        })

        // Each state is passed to the adapter first. For example, RUNNING shows the spinner and
        // "Please Wait...", while FAILED hides it and shows "No Record Found.". SUCCESS and
        // COMPLETED hide both the spinner and the empty view, and any other status only hides the
        // spinner.
        bPRegistrationViewModel?.networkState?.observe(this, Observer { state ->
            adp?.setNetworkStateFn(state)

            when (state.status) {
                Status.RUNNING -> {
                    findViewById<ProgressBar>(R.id.pbNotices).show()
                    findViewById<TextView>(R.id.noDataText).setText("Please Wait...")

                }

                Status.FAILED -> {
                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<TextView>(R.id.noDataText).setText("No Record Found.")

                }
                Status.SUCCESS -> {
                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<View>(R.id.empty).hide()
                }

                Status.COMPLETED -> {

                    findViewById<ProgressBar>(R.id.pbNotices).hide()
                    findViewById<View>(R.id.empty).hide()
                }
                else -> findViewById<ProgressBar>(R.id.pbNotices).hide()
            }

            Log.d("GetDRActivity", "Network State Change $state")

        })

        findViewById<RecyclerView>(R.id.drRV).adapter = adp



        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * This also runs right after the first onCreate, so invalidate follows getLeads on every
     * launch and again after returning from the form activity.
     */
    override fun onResume() {
        super.onResume()
        bPRegistrationViewModel?.invalidate()
    }

   /**
    * Clearing this in onDestroy disposes of pending share requests, so their callbacks do not
    * reach the views of a destroyed activity.
    */
   val disposable: CompositeDisposable = CompositeDisposable()


    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * The toolbar's up arrow acts as back, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    companion object{
        const val TAG = "BPRegistrationsActivity"
        /**
         * userId is stored as the "userId" extra and may be null.
         */
        fun start(context: Context,  userId: String?) {
            val intent = Intent(context, BPRegistrationsActivity::class.java)
            intent.putExtra("userId",userId)
            context.startActivity(intent)
        }
    }

    /**
     * A result whose success equals "1" (ignoring case) starts a download of its file. Any other
     * value toasts the server message, and a null result toasts "Unable to export.". An
     * IOException shows the no-internet snackbar. Other errors show their localized message, which
     * the string prefix turns into the text "null" when that message is absent.
     */
    private fun shareOnWhatsapp(s: String?) {
        disposable.add(APIService.getEmployeeApi().silver_gold_form_pdf(s).
        observeOn(AndroidSchedulers.mainThread()).
        subscribeOn(Schedulers.io()).subscribe({
            if (it != null) {
                if ("1".equals(it.success, true)) {
                    val downloadTask = DownloadTask(
                        listener,
                        this@BPRegistrationsActivity,
                        DownloadTask.DownloadType.CONSOLIDATE_ATTENDANCE
                    )
                    downloadTask.execute(it.file)
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Unable to export.", Toast.LENGTH_SHORT).show()
            }

        },{
            Log.e(TAG, "onFailure: ", it)
            if (it is IOException) {
                Snackbar.make(
                    findViewById(R.id.root), R.string.no_internet,
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(
                    findViewById(R.id.root), "" + it.localizedMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

        }))

    }
}
