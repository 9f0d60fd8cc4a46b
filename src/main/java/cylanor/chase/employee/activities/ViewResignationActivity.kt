/*
 * Shows one resignation record passed in through the intent and, while it is pending, lets a user
 * who is not an employee approve or reject it. onCreate reads the record into `model`, and
 * handleView fills the status, detail fields, rejection reason and attachment list from it. The
 * approve and reject buttons lead to respond, which sends status "1" or "2" to the API. On a
 * successful reply respond writes the new status into `model` and calls handleView again, so the
 * screen redraws. Requests are held in `disposable`, which onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ResignationModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.snackBar

class ViewResignationActivity : AppCompatActivity() {

    /**
     * Collects each respond subscription so that onDestroy can drop any that are still pending.
     */
    private val disposable = CompositeDisposable()

    /**
     * Read from the "model" extra in onCreate. When it is null, handleView returns before wiring
     * any button, so respond's `model!!` is only reached with a record present.
     */
    private var model: ResignationModel? = null

    /**
     * Replaced with a new instance on every handleView call, so a redraw never adds the same
     * attachments twice.
     */
    private var adapter: AttachmentListAdapter? = null

    companion object {

        private const val TAG = "ViewResignationActivity"

        /**
         * Opens the screen without a record: handleView then returns at once and the layout stays
         * unfilled.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ViewResignationActivity::class.java))
        }

        /**
         * Stores the record under "model", the key onCreate reads back. A null model behaves like
         * the no-argument start.
         */
        fun start(context: Context, model: ResignationModel?) {
            val intent = Intent(context, ViewResignationActivity::class.java)
            intent.putExtra("model", model)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = intent?.getParcelableExtra("model")
        setContentView(R.layout.activity_view_resignation)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This must come after setContentView, because handleView looks up views in the layout.
        handleView()
    }

    /**
     * The approve path passes status "1" and the reject path passes "2" with the typed reason.
     * Nothing is sent unless NetworkUtils reports a connection. The progress dialog is hidden in
     * both the success and the error callback.
     */
    private fun respond(status: String, reason: String = "") {
        if (NetworkUtils.isConnectionAvailable(this, true)) {
            val progress = LPLUtils.showProgress(this)
            disposable.add(
                APIService.employeeApi
                    .respondResignation(model!!.id, status, reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LPLUtils.hideProgress(progress)
                        // The change is applied only when `success` is the string "1". In that
                        // case the status is stored and the view redrawn, so the action row hides.
                        // Any other reply leaves the screen as it was, and the server message is
                        // shown in the snackbar either way.
                        if (it?.success == "1") {
                            model!!.status = status
                            handleView()
                        }
                        findViewById<NestedScrollView>(R.id.rootLayout).snackBar(it?.message)
                    }, {
                        LPLUtils.hideProgress(progress)
                        Log.e(TAG, "respond: ", it)
                        // An IOException is reported with the no-internet string; any other error
                        // shows its own localized message.
                        if (it is IOException)
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        else
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    })
            )
        }
    }

    /**
     * This is called from onCreate and again after each successful response, so it resets
     * listeners, texts, visibility and the adapter from the current `model` every time.
     */
    private fun handleView() {
        if (model == null) return

        // Approve first asks for confirmation. Only "Yes" calls respond("1").
        findViewById<MaterialButton>(R.id.btnApprove).setOnClickListener {
            DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
                override fun onPositive(dialog: Dialog) {
                    respond("1")
                    dialog.dismiss()
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, "Confirmation", "Are you sure, you want to Approve this Resignation?", true, "Yes", "No")
        }
        // Reject opens a reason popup that fills the screen width. Its back icon and cancel button
        // only close it.
        findViewById<MaterialButton>(R.id.btnReject).setOnClickListener {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_reason)
            dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            val iv_back = dialog.findViewById(R.id.iv_back) as ImageView
            val reasonText = dialog.findViewById(R.id.reason) as EditText
            val login = dialog.findViewById(R.id.submit) as Button
            val btncancel = dialog.findViewById(R.id.cancel) as Button

            iv_back.setOnClickListener { dialog.dismiss() }
            btncancel.setOnClickListener { dialog.dismiss() }

            login.setOnClickListener {
                // The check tests only the length, so a reason made of spaces still gets through.
                if (TextUtils.isEmpty(reasonText.text.toString())) {

                    Toast.makeText(this, "Enter Reason", Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    respond("2", reasonText.text.toString())
                }
            }

            dialog.show()

        }

        // Status "1" shows approved in dark green and "2" shows rejected in red, and both hide the
        // action row. Any other value, null included, shows waiting in orange. The action row is
        // then shown only for a user who is not an employee; for an employee it keeps the layout's
        // own visibility.
        if (model!!.status == "1") {
            findViewById<TextView>(R.id.status).text = getString(R.string.approved)
            findViewById<TextView>(R.id.status).setTextColor(Color.rgb(0, 100, 0))
            val actionLayout = findViewById<LinearLayout>(R.id.actionLayout)
            actionLayout.hide()
        } else if (model!!.status == "2") {
            findViewById<TextView>(R.id.status).text = getString(R.string.rejected)
            findViewById<TextView>(R.id.status).setTextColor(Color.RED)
            val actionLayout = findViewById<LinearLayout>(R.id.actionLayout)
            actionLayout.hide()
        } else {
            findViewById<TextView>(R.id.status).text = getString(R.string.waiting_Approval)
            findViewById<TextView>(R.id.status).setTextColor(Color.rgb(255, 165, 0))
            if (!SessionPrefs.getInstance().isEmployee) {
                val actionLayout = findViewById<LinearLayout>(R.id.actionLayout)
                actionLayout.show()
            }
        }

        findViewById<TextInputEditText>(R.id.employeeId).setText(model!!.employeeId)
        findViewById<TextInputEditText>(R.id.employeeName).setText(model!!.employeeName)
        findViewById<TextInputEditText>(R.id.designation).setText(model!!.designation)
        findViewById<TextInputEditText>(R.id.reason).setText(model!!.reason)
        findViewById<TextInputEditText>(R.id.resignDate)
            .setText(M.getFormattedDate(model!!.created))
        findViewById<TextInputEditText>(R.id.relivingDate)
            .setText(M.getFormattedDate(model!!.releavingDate))

        // The rejection-reason block is shown only for status "2" and hidden otherwise.
        if (model!!.status == "2") {
            val rejectionReasonLayout = findViewById<LinearLayout>(R.id.rejectionReasonLayout)
            rejectionReasonLayout.show()
            val rejectionReason: TextView = findViewById(R.id.rejectionReason)
            rejectionReason.text = model!!.rejectReason

        } else {
            val rejectionReasonLayout = findViewById<LinearLayout>(R.id.rejectionReasonLayout)
            rejectionReasonLayout.hide()
        }

        val context = this@ViewResignationActivity
        adapter = AttachmentListAdapter(context, DownloadTask.DownloadType.SALES_TEAM)
        // A null or empty list hides the RecyclerView and shows the no-attachments text. Otherwise
        // each attachment is wrapped and added, and the count is shown; three items, for example,
        // give "3 Attachment's".
        if (model?.attachments == null || model?.attachments == null || model?.attachments!!.isEmpty()) {
            val attachmentList = findViewById<RecyclerView>(R.id.attachment_list)
            attachmentList.hide()
            findViewById<TextView>(R.id.attachmentText).text = getString(R.string.no_attachmenbts)
        } else {
            model?.attachments?.forEach {
                adapter?.addItem(AttachmentListAdapter.ResumeModel(null, it))
            }
            val attachmentList = findViewById<RecyclerView>(R.id.attachment_list)
            attachmentList.show()
            findViewById<TextView>(R.id.attachmentText).text =
                model!!.attachments?.size.toString() + " Attachment's"
        }
        // The layout manager and adapter are set even when the list is hidden.
        findViewById<RecyclerView>(R.id.attachment_list)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.attachment_list)?.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.attachment_list)?.adapter = adapter

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in onCreate acts as back, and the item is still passed on to
        // super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Clearing before super disposes of pending requests, so their callbacks cannot touch the
        // views of a destroyed activity.
        disposable.clear()
        super.onDestroy()
    }
}
