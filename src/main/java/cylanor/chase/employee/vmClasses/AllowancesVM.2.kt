/*
 * Backs a travel and daily allowance form through data binding. The constructor wires three
 * RecyclerViews and starts loading transport modes from the server. It then fills the observable
 * fields from an existing AllowanceModel, either as an editable update or as a read-only view; a
 * null model leaves a blank add form. The bound handlers keep four values in step: totalAmount
 * (food plus stay), travelAmount and totalKm (sums over the travel rows), and consolidateAmount
 * (travel plus total). Travel rows are added through the dialog opened by onTravelClick.
 * dialogOpen validates the form and submits through addAllowance or updateAllowance, while
 * onAcceptClick and onRejectClick post a status change; every successful call finishes the hosting
 * Activity.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import com.mynameismidori.currencypicker.CurrencyPicker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter.TravelModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker
import kotlin.jvm.internal.Ref

/**
 * The host is read through context. Titles, pickers and finish() cast it to Activity or
 * AppCompatActivity, so it must be an AppCompatActivity for those paths to run. The RecyclerViews,
 * spinner and radio group are the screen's own views, owned by it, and this class only sets their
 * adapters and reads their state. allowanceModel is null when a new allowance is being added.
 * employeeModel is read only by updateAllowance, for users who are not employees.
 */
class AllowancesVM(
    internal var context: Context,
    internal val root: View,
    recyclerView: RecyclerView,
    private val dailyReportContract: DailyReportContract,
    attachmentList: RecyclerView, list: RecyclerView,
    private val rgroup: RadioGroup,
    val allowanceModel: AllowanceModel?,
    private val spinner: Spinner,
    action: String?,
    private val employeeModel: EmployeeModel?
) :
    BaseObservable() {

    var mStatus: String? = ""
    var travelAttachment: ArrayList<Uri> = arrayListOf()
    var stayAttachment: ArrayList<String> = arrayListOf()
    /**
     * Travel attachments to upload. On submit, each entry's path becomes one "attachment[]"
     * multipart part.
     */
    var travelAttach: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()
    /**
     * Stay attachments to upload. On submit, each entry's path becomes one "stay_attachment[]"
     * multipart part.
     */
    var stayAttach: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()
    /**
     * Raw date string as returned by the picker or the server. Validation tests it for emptiness,
     * and it is the value sent as the start date.
     */
    val dateFrom = ObservableField<String>()
    /**
     * Display copy of dateFrom, recomputed with M.getFormattedDate every time dateFrom is set, so
     * the two stay paired.
     */
    val dateFromFormatted = ObservableField<String>()
    /**
     * Raw end date. Like dateFrom, it is what validation checks and what the request carries.
     */
    val dateTo = ObservableField<String>()
    val dateToFormatted = ObservableField<String>()
    /**
     * Set only by onItemSelected from the main spinner. This single value goes into the request as
     * the transportation mode, while each travel row also carries its own mode.
     */
    private val modeTransportation = ObservableField<String>()
    val remarks = ObservableField<String>()
    /**
     * Currency code sent with the request. It starts as "INR" and is replaced by the code chosen
     * in onCurrencySelected.
     */
    val currency = ObservableField("INR")
    /**
     * Number of days, loaded from number_of_days. It is sent as text, unparsed.
     */
    val daysNum = ObservableField("0")
    private val foodType = ObservableField("")
    /**
     * Kept as text because it is bound to an input. The handlers parse it to Int and count text
     * that does not parse, including "", as 0.
     */
    val foodAmount = ObservableField("")
    /**
     * Same parsing rule as foodAmount. validation refuses an empty value whenever the daily
     * section is enabled.
     */
    val stayAmount = ObservableField("")
    /**
     * Sum of food and stay only, for example food "100" plus stay "200" gives "300". Travel is
     * excluded here and is added in consolidateAmount.
     */
    val totalAmount = ObservableField("0")
    val reason = ObservableField("")
    /**
     * Sum of the km of every travel row, recomputed by calculateKms after each row is added.
     */
    val totalKm = ObservableField("0")
    /**
     * False in "view" mode and true otherwise, as set by handleVisibilityAdd and setData.
     */
    val attachHide = ObservableField(false)
    /**
     * Starts true. It turns false, with attachmentTextView set to "No Attachments", when a viewed
     * allowance has no travel attachments.
     */
    val attachrecycle = ObservableField(false)
    /**
     * Counterpart of attachrecycle for the stay attachments, paired with attachmentTextView1.
     */
    val attachrecycle1 = ObservableField(false)
    /**
     * The food handlers keep this and checkBoxNoFood opposite when either is checked. Validation
     * requires at least one to be true once the daily section is enabled.
     */
    val checkBoxFood = ObservableField(false)
    val checkBoxNoFood = ObservableField(false)
    /**
     * Follows checkBoxEnable. Loading sets both true when the saved total_amount is anything other
     * than "0".
     */
    val enable = ObservableField(false)
    /**
     * True only while "With Food" is in effect, since the handlers set it false as soon as
     * "Without Food" is chosen.
     */
    val enableFood = ObservableField(false)
    val attachmentTextView = ObservableField<String>()
    val attachmentTextView1 = ObservableField<String>()
    /**
     * True only for an allowance whose status is "2", the status shown as "Allowance Rejected", so
     * the rejection reason appears.
     */
    val resonVisibility = ObservableField(false)
    val statusGone = ObservableField(false)
    /**
     * Button caption. Loading replaces it with "Update" or with a status text such as "Waiting for
     * Approval".
     */
    val buttonChng = ObservableField("Request Allowance")
    /**
     * Gate for the daily section. When true, days, a food choice, a food amount if with food, and
     * a stay amount are all required before submitting.
     */
    val checkBoxEnable = ObservableField(false)
    private val btnEnable = ObservableField(false)
    private val btnSelected = ObservableField(false)
    /**
     * Set from the session role for an allowance waiting for approval. Admins and sub-admins with
     * TaDa permission get true and employees get false; any other role leaves it unchanged.
     */
    val linearDisable = ObservableField(false)
    private val timeInActive = ObservableField(false)
    /**
     * Saved transportation mode, shown as text when an existing allowance is displayed instead of
     * the editable spinner.
     */
    val textOfSpinner = ObservableField<String>()
    /**
     * True when an existing allowance is shown in setData, and false for a blank add form.
     */
    val visOfSpnTV = ObservableField(false)
    val visTextCr = ObservableField(false)
    /**
     * travelAmount plus totalAmount, rewritten by calculateConsolidate after every change to
     * either.
     */
    val consolidateAmount = ObservableField("0")
    /**
     * Sum of the amounts of every travel row. A row added without a travel amount contributes "0".
     */
    val travelAmount = ObservableField("0")
    /**
     * Holds the transport-mode request and the kms event-bus subscription. Both are cleared when
     * the hosting AppCompatActivity is destroyed.
     */
    private val disposable = CompositeDisposable()
    /**
     * dialogOpen returns at once while this is false. It is true for a blank add form or an
     * update, and false when an existing allowance is shown by setData.
     */
    internal var clickable: Boolean = false
    /**
     * Set only in setDataToUpdate, so addAllowance sends "" as the id unless an update model was
     * loaded.
     */
    private var allowanceId: String? = ""
    /**
     * Scratch values for the food checkbox handlers. Each call resets them to 0 before parsing, so
     * a failed parse counts as 0 rather than as an older value.
     */
    private var stayAmt: Int = 0
    private var foodAmt: Int = 0

    /**
     * Adapters
     */
    var travelAdapter: AttachmentListAdapter
    /**
     * Horizontal list of stay attachments. Like travelAdapter, it is filled from the loaded
     * model's stayAttachments.
     */
    var stayAdapter: AttachmentListAdapter
    /**
     * Travel rows of the allowance. Its list is read by validation, by calculateKms and by both
     * submit paths to build the comma-joined fields.
     */
    private val allowanceAdapter: TravelAllowanceAdapter

    /**
     * Order matters here. Companion.action must be set before handleVisibilityAdd and the loaders
     * read it, and the adapters must exist before setData or setDataToUpdate add attachments and
     * rows to them.
     */
    init {
        // Stored on the companion object rather than on the instance, so every read of action in
        // this class sees the value passed to the most recently constructed instance.
        Companion.action = action
        this.attachrecycle.set(true)
        this.attachrecycle1.set(true)
        this.statusGone.set(true)
        // Runs asynchronously. Its result arrives on the main thread after init has finished, and
        // only then does the spinner get its adapter and the saved mode.
        getTransportTypes()


        // Both attachment lists scroll horizontally and use the TADA download type.
        val travelLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        attachmentList.layoutManager = travelLayoutManager
        travelAdapter = AttachmentListAdapter(
            context,
            action,
            null,
            DownloadTask.DownloadType.TADA
        )
        attachmentList.adapter = travelAdapter


        val stayLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.layoutManager = stayLayoutManager
        stayAdapter = AttachmentListAdapter(context, action, null,
            DownloadTask.DownloadType.TADA)
        list.adapter = stayAdapter

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        // The row click callback is a no-op, so tapping a travel row has no effect here.
        allowanceAdapter = TravelAllowanceAdapter(context, action) { _, _ -> }
        recyclerView.adapter = allowanceAdapter



        // Sets attachHide from action before the loaders, which may override visibility fields
        // again.
        handleVisibilityAdd()

        // "updateAllowance", compared ignoring case, loads the model as editable. Every other
        // action, including a null one, goes through setData, which handles both view and blank
        // add.
        if (ACTION_UPDATE.equals(action, ignoreCase = true)) {
            setDataToUpdate(allowanceModel, spinner)
        } else {
            setData(allowanceModel, spinner)
        }
        // Runs once after loading so consolidateAmount reflects the loaded travel and total
        // amounts. For example, travel "150" and total "300" give "450".
        calculateConsolidate()

        // Each emission recomputes all sums from the rows. The emitted value is passed along, but
        // calculateKms totals the adapter's list instead.
        disposable.add(EventBus.instance.kmsAddObserver
            .subscribe({
                calculateKms(it)
            }, { e ->
                Log.e(TAG, "AllowancesVM: ", e)
            })
        )

        // Subscriptions are released when the hosting screen is destroyed.
        (context as? AppCompatActivity)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.clear()
        })

    }


    /**
     * Fills an editable form from an existing allowance. clickable becomes true and btnEnable
     * true, and the title and button switch to update wording. Amounts, dates, food choice and
     * attachments are copied in. Comma-separated travel fields are split and zipped by position
     * into TravelModel rows. Does nothing when the model is null.
     */
    private fun setDataToUpdate(allowanceModel: AllowanceModel?, spinner: Spinner) {
        if (allowanceModel != null) {
            visTextCr.set(true)

            statusGone.set(true)
            clickable = true
            (context as Activity).setTitle("Update Allowance")
            btnEnable.set(true)
            // Kept so that addAllowance can send it. updateAllowance reads allowanceModel?.id
            // directly instead.
            allowanceId = allowanceModel.id
            buttonChng.set("Update")
            reason.set(allowanceModel.reason)
            dateFrom.set(allowanceModel.date_from)
            dateFromFormatted.set(M.getFormattedDate(dateFrom.get()))
            dateTo.set(allowanceModel.date_to)
            remarks.set(allowanceModel.remarks)
            dateToFormatted.set(M.getFormattedDate(dateTo.get()))
            // A saved total of exactly "0" means no daily section, so its checkbox and inputs
            // start off. Any other value, including null, turns them on.
            if ("0".equals(allowanceModel.total_amount, ignoreCase = true)) {
                enableFood.set(false)
                checkBoxEnable.set(false)
                enable.set(false)
            } else {
                enableFood.set(true)
                checkBoxEnable.set(true)
                enable.set(true)
            }
            daysNum.set(allowanceModel.number_of_days)
            foodAmount.set(allowanceModel.food_amount)
            stayAmount.set(allowanceModel.stay_amount)
            totalAmount.set(allowanceModel.total_amount)

            // Food type matching ignores case. Any other value leaves both food checkboxes false,
            // which validation then asks the user to fix.
            if ("With Food".equals(allowanceModel.food_type, ignoreCase = true)) {
                checkBoxFood.set(true)
            } else if ("Without Food".equals(allowanceModel.food_type, ignoreCase = true)) {
                checkBoxNoFood.set(true)
                foodType.set("Without Food")
            }

            // Each saved attachment becomes one ResumeModel item holding its id and stored path.
            if (allowanceModel.attachments != null) {
                val attachments = allowanceModel.attachments
                if (!attachments.isNullOrEmpty()) {
                    for (attachment in attachments) {
                        travelAdapter.addItem(ResumeModel(attachment.id,
                            attachment.attachment))
                    }
                }
            }

            if ("view".equals(action, ignoreCase = true)) {
                if (allowanceModel.stayAttachments != null) {
                    val stayAttachments = allowanceModel.stayAttachments
                    if (!stayAttachments.isNullOrEmpty()) {
                        for (attachment in stayAttachments) {
                            stayAdapter.addItem(ResumeModel(attachment.id,
                                attachment.attachment))
                        }
                    } else {
                        attachrecycle1.set(false)
                        attachmentTextView1.set("No Attachments")
                    }
                } else {
                    attachrecycle1.set(false)
                    attachmentTextView1.set("No Attachments")
                }
            } else {
                if (allowanceModel.stayAttachments != null) {
                    val stayAttachments = allowanceModel.stayAttachments
                    if (!stayAttachments.isNullOrEmpty()) {
                        for (attachment in stayAttachments) {
                            stayAdapter.addItem(ResumeModel(attachment.id,
                                attachment.attachment))
                        }
                    }
                }
            }
            // Declared outside the try and left empty, so if splitting fails the sums below total
            // an empty array to 0.
            var aSource = arrayOf<String>()
            var aDestination = arrayOf<String>()
            var allkm = arrayOf<String>()
            var allTravelAmount = arrayOf<String>()
            val list = ArrayList<TravelModel>()
            try {
                // Parallel comma lists. For example, source "A,B", destination "B,C" and
                // killometers "10,20" yield two rows: A→B at 10 km and B→C at 20 km.
                aSource = TextUtils.split(allowanceModel.source, ",")
                aDestination = TextUtils.split(allowanceModel.destination, ",")
                allkm = TextUtils.split(allowanceModel.killometers, ",")
                val travelAmount = allowanceModel.travel_amount
                if (!TextUtils.isEmpty(travelAmount)) {
                    allTravelAmount = TextUtils.split(travelAmount, ",")
                }
                val aTravelType = TextUtils.split(allowanceModel.travel_type, ",")
                val mTravelStartDate = TextUtils.split(allowanceModel.travelStartDate, ",")
                val allTravelEndDates = TextUtils.split(allowanceModel.travelEndDate, ",")
                val transportationModes = TextUtils.split(allowanceModel.mode_transportation, ",")
                var live_inr = arrayOf<String>()
                // Rows are built only when travel_amount is non-empty. A null travel_amount throws
                // here and is caught below, so no rows are listed.
                if (allowanceModel.travel_amount!!.isNotEmpty()) {
                    live_inr = TextUtils.split(allowanceModel.travel_amount, ",")
                    // Start dates are optional. Without them, each row gets "" for both dates.
                    if (mTravelStartDate.isNotEmpty()) {
                        // aSource decides the row count. A shorter parallel array throws on its
                        // first missing index, and the rows built up to that point are still added
                        // below.
                        for (i in aSource.indices) {
                            val source = aSource[i]
                            val destination = aDestination[i]
                            val km = allkm[i]
                            val timStmps = live_inr[i]
                            val type = aTravelType[i]
                            val startDate = mTravelStartDate[i]
                            val endDate = allTravelEndDates[i]
                            val mode = transportationModes[i]
                            list.add(TravelModel(
                                source,
                                destination,
                                km,
                                timStmps,
                                type,
                                startDate,
                                endDate,
                                mode
                            ))
                        }
                    } else {
                        for (i in aSource.indices) {
                            val source = aSource[i]
                            val destination = aDestination[i]
                            val km = allkm[i]
                            val type = aTravelType[i]
                            val timStmps = live_inr[i]
                            val mode = transportationModes[i]
                            list.add(TravelModel(
                                source,
                                destination,
                                km,
                                timStmps,
                                type,
                                "",
                                "",
                                mode
                            ))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Example: allkm ["10","20"] gives "30". A non-numeric entry throws, and totalKm keeps
            // its earlier value ("0" on first load).
            try {
                totalKm.set(allkm.sumBy { Integer.parseInt(it) }.toString())
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            // Stays "0" when travel_amount was empty, because allTravelAmount is then the empty
            // array it was declared as.
            try {
                travelAmount.set(allTravelAmount.sumBy { Integer.parseInt(it) }.toString())
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            // Added in one call after all parsing, so the adapter gets the rows built before any
            // failure.
            allowanceAdapter.addList(list)
        }
    }

    /**
     * Reads the two text fields, treating empty as 0, and writes their sum. Example: travelAmount
     * "120" and totalAmount "650" give "770". Text that is not numeric throws
     * NumberFormatException out of this method.
     */
    private fun calculateConsolidate() {

        val travel = if (TextUtils.isEmpty(travelAmount.get())) 0 else Integer.parseInt(travelAmount.get()!!)
        val others = if (TextUtils.isEmpty(totalAmount.get())) 0 else Integer.parseInt(totalAmount.get()!!)

        val total = travel + others
        consolidateAmount.set(total.toString())
    }


    /**
     * Requests the transport modes for the session's admin on the io scheduler and delivers the
     * result on the main thread. The modes fill the main spinner, and the saved mode is restored
     * when a model is loaded.
     */
    private fun getTransportTypes() {
        disposable.add(APIService.employeeApi.transportModes(SessionPrefs.instance.adminId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response?.transportationMode != null) {
                    val modes =
                        ArrayAdapter(context, android.R.layout.simple_list_item_1, response.transportationMode)
                    spinner.adapter = modes
                    // Restores the saved mode only after the adapter exists, which is why this
                    // happens in the callback rather than in the loaders.
                    if (allowanceModel != null) {
                        if (!TextUtils.isEmpty(allowanceModel.mode_transportation)) {
                            LPLUtils.setSpinnerText(spinner, allowanceModel.mode_transportation)
                        }
                    }
                } else {
                    Toast.makeText(context, "Unable to get Transportation Modes.", Toast.LENGTH_SHORT)
                        .show()
                }
            }, { e ->
                Log.e(TAG, "getTransportTypes: ", e)
                // IOException is read as a connectivity failure and shows the no-internet string;
                // any other error shows its own message.
                if (e is IOException) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    /**
     * Shows an existing allowance, or prepares a blank add form when the model is null. With a
     * model, clickable becomes false, so dialogOpen does nothing. The status picks the button text
     * and reason visibility, and the role sets linearDisable. Fields, attachments and travel rows
     * are then copied in as in setDataToUpdate.
     */
    private fun setData(allowanceModel: AllowanceModel?, spinner: Spinner) {
        if (allowanceModel != null) {
            visTextCr.set(true)
            visOfSpnTV.set(true)
            statusGone.set(false)
            clickable = false

            // In view mode, the title changes and the attachment picker is hidden, though existing
            // attachments are still listed below.
            if ("view".equals(action, ignoreCase = true)) {
                (context as Activity).setTitle("Check Allowance")
                statusGone.set(false)
                attachHide.set(false)
            }

            // The status codes map to captions: "1" is approved, "2" is rejected and shows the
            // reason, and "0" is waiting for approval. Any other value leaves the caption as
            // "Request Allowance".
            if ("1".equals(allowanceModel.status, ignoreCase = true)) {
                buttonChng.set("Allowance Approved")
                timeInActive.set(true)
                resonVisibility.set(false)
            } else if ("2".equals(allowanceModel.status, ignoreCase = true)) {
                buttonChng.set("Allowance Rejected")
                resonVisibility.set(true)
                btnEnable.set(false)
            } else if ("0".equals(allowanceModel.status, ignoreCase = true)) {
                btnSelected.set(true)
                buttonChng.set("Waiting for Approval")
                resonVisibility.set(false)
                // The role checks run in order admin, employee, then sub-admin with TaDa
                // permission. Only the first match sets linearDisable.
                if (SessionPrefs.instance.isAdmin) {
                    linearDisable.set(true)
                } else {
                    if (SessionPrefs.instance.isEmployee) {
                        linearDisable.set(false)

                    } else {
                        if (SessionPrefs.instance.isSubAdmin && SessionPrefs.instance.hasPermissionTaDa()) {
                            linearDisable.set(true)
                        }
                    }
                }

            }

            textOfSpinner.set(allowanceModel.mode_transportation)
            reason.set(allowanceModel.reason)
            dateFrom.set(allowanceModel.date_from)
            dateFromFormatted.set(M.getFormattedDate(dateFrom.get()))
            dateTo.set(allowanceModel.date_to)

            // An empty remark is shown as "-" so the read-only view never displays a blank.
            if (TextUtils.isEmpty(allowanceModel.remarks)) {
                remarks.set("-")
            } else {
                remarks.set(allowanceModel.remarks)
            }

            dateToFormatted.set(M.getFormattedDate(dateTo.get()))
            if ("0".equals(allowanceModel.total_amount, ignoreCase = true)) {
                enableFood.set(false)
                checkBoxEnable.set(false)
                enable.set(false)
            } else {
                enableFood.set(true)
                checkBoxEnable.set(true)
                enable.set(true)
            }
            daysNum.set(allowanceModel.number_of_days)
            foodAmount.set(allowanceModel.food_amount)
            stayAmount.set(allowanceModel.stay_amount)
            totalAmount.set(allowanceModel.total_amount)

            if ("With Food".equals(allowanceModel.food_type, ignoreCase = true)) {
                checkBoxFood.set(true)
            } else if ("Without Food".equals(allowanceModel.food_type, ignoreCase = true)) {
                checkBoxNoFood.set(true)
                foodType.set("Without Food")
            }

            // Outside view mode, this branch adds no travel attachments, so the lists stay empty
            // and keep their default visibility.
            if ("view".equals(action, ignoreCase = true)) {
                if (allowanceModel.attachments != null) {
                    val attachments = allowanceModel.attachments
                    if (!attachments.isNullOrEmpty()) {
                        for (attachment in attachments) {
                            travelAdapter.addItem(ResumeModel(attachment.id, attachment.attachment))
                        }
                    } else {
                        attachrecycle.set(false)
                        attachmentTextView.set("No Attachments")
                    }
                } else {
                    attachrecycle.set(false)
                    attachmentTextView.set("No Attachments")
                }
            }

            if ("view".equals(action, ignoreCase = true)) {
                if (allowanceModel.stayAttachments != null) {
                    val stayAttachments = allowanceModel.stayAttachments
                    if (!stayAttachments.isNullOrEmpty()) {
                        for (attachment in stayAttachments) {
                            stayAdapter.addItem(ResumeModel(attachment.id, attachment.attachment))
                        }
                    } else {
                        attachrecycle1.set(false)
                        attachmentTextView1.set("No Attachments")
                    }
                } else {
                    attachrecycle1.set(false)
                    attachmentTextView1.set("No Attachments")
                }
            }

            // Same position-by-position zip as in setDataToUpdate, except that the rows are built
            // whether or not travel_amount is present.
            var aSource = arrayOf<String>()
            var aDestination = arrayOf<String>()
            var allTravelModes = arrayOf<String>()
            var allkm = arrayOf<String>()
            var allTravelAmount = arrayOf<String>()
            val list = ArrayList<TravelModel>()
            try {
                aSource = TextUtils.split(allowanceModel.source, ",")
                allTravelModes = TextUtils.split(allowanceModel.mode_transportation, ",")
                aDestination = TextUtils.split(allowanceModel.destination, ",")
                allkm = TextUtils.split(allowanceModel.killometers, ",")
                val aTravelType = TextUtils.split(allowanceModel.travel_type, ",")

                // An empty travel_amount leaves allTravelAmount empty. The first row's lookup then
                // throws into the catch below, and no rows are listed.
                val travelAmount = allowanceModel.travel_amount
                if (!TextUtils.isEmpty(travelAmount)) {
                    allTravelAmount = TextUtils.split(travelAmount, ",")
                }

                val mTravelStartDate = TextUtils.split(allowanceModel.travelStartDate, ",")
                val allTravelEndDates = TextUtils.split(allowanceModel.travelEndDate, ",")

                // When start dates are present, each row takes its start and end date by the same
                // index. Otherwise both dates are "".
                if (mTravelStartDate.isNotEmpty()) {
                    for (i in aSource.indices) {
                        val source = aSource[i]
                        val destination = aDestination[i]
                        val km = allkm[i]
                        val timStmps = allTravelAmount[i]
                        val type = aTravelType[i]
                        val startDate = mTravelStartDate[i]
                        val endDate = allTravelEndDates[i]
                        val mode = allTravelModes[i]
                        list.add(TravelModel(
                            source,
                            destination,
                            km,
                            timStmps,
                            type,
                            startDate,
                            endDate,
                            mode
                        ))
                    }
                } else {
                    for (i in aSource.indices) {
                        val source = aSource[i]
                        val destination = aDestination[i]
                        val km = allkm[i]
                        val timStmps = allTravelAmount[i]
                        val type = aTravelType[i]
                        val mode = allTravelModes[i]
                        list.add(TravelModel(
                            source,
                            destination,
                            km,
                            timStmps,
                            type,
                            "",
                            "",
                            mode
                        ))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Example: killometers "15,5" gives totalKm "20". Any non-numeric entry keeps the
            // previous value.
            try {
                totalKm.set(allkm.sumBy { Integer.parseInt(it) }.toString())
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            try {
                travelAmount.set(allTravelAmount.sumBy { Integer.parseInt(it) }.toString())
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            // Called after both sums, so the list shows whatever rows were parsed, even if a sum
            // failed.
            allowanceAdapter.addList(list)
        } else {
            // Blank add form: the spinner is shown instead of the text, and clickable becomes true
            // so dialogOpen will validate and submit.
            visOfSpnTV.set(false)
            btnEnable.set(true)
            clickable = true
        }
    }

    /**
     * The attachment picker is shown for every action except "view", compared ignoring case.
     */
    private fun handleVisibilityAdd() {
        if ("view".equals(action, ignoreCase = true)) {
            attachHide.set(false)
        } else {
            attachHide.set(true)
        }
    }

    /**
     * Bound to the stay input. It receives the new stay text and recomputes totalAmount as stay
     * plus the current food amount. Empty stay text shows a Snackbar and leaves the total equal to
     * the food amount. Example: stay "200" with food "100" gives "300", and clearing stay gives
     * "100".
     */
    fun onTextChangedStay(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(charSequence)) {
            Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
            // Both branches parse the same text, so an empty or non-numeric food amount falls into
            // the catch and counts as 0.
            var foodDefault = 0
            try {
                if (!TextUtils.isEmpty(foodAmount.get())) {
                    foodDefault = Integer.parseInt(foodAmount.get()!!)
                } else {
                    foodDefault = Integer.parseInt(foodAmount.get()!!)
                }
            } catch (nfe: NumberFormatException) {
            }
            totalAmount.set(foodDefault.toString())
        } else {
            // Typed text that does not parse, such as a lone "-", counts as 0 instead of failing.
            val amt = try { Integer.parseInt(charSequence.toString()) } catch (nfe: NumberFormatException) { 0 }
            var foodDefault = 0
            try {
                if (!TextUtils.isEmpty(foodAmount.get())) {
                    foodDefault = Integer.parseInt(foodAmount.get()!!)
                } else {
                    foodDefault = Integer.parseInt(foodAmount.get()!!)
                }
            } catch (nfe: NumberFormatException) {
            }
            totalAmount.set((amt + foodDefault).toString())
        }
        // Runs on every keystroke so consolidateAmount follows the new total.
        calculateConsolidate()
    }

    /**
     * Mirror of onTextChangedStay for the food input. It adds the new food text to the current
     * stay amount, treats unparsable text as 0, and prompts with a Snackbar when the field is
     * cleared. Example: food "80" with stay "500" gives totalAmount "580".
     */
    fun onTextChangedFood(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(charSequence)) {
            Snackbar.make(root, "Enter Food Amount", Snackbar.LENGTH_LONG).show()
            var stayDefault = 0
            try {
                if (!TextUtils.isEmpty(stayAmount.get())) {
                    stayDefault = Integer.parseInt(stayAmount.get()!!)
                } else {
                    stayDefault = Integer.parseInt(stayAmount.get()!!)
                }
            } catch (nfe: NumberFormatException) {
            }
            totalAmount.set(stayDefault.toString())
        } else {
            var stayDefault = 0
            var amt = 0
            try {
                if (!TextUtils.isEmpty(stayAmount.get())) {
                    stayDefault = Integer.parseInt(stayAmount.get()!!)
                } else {
                    stayDefault = Integer.parseInt(stayAmount.get()!!)
                }
            } catch (nfe: NumberFormatException) {
            }

            try {
                amt = Integer.parseInt(charSequence.toString())
            } catch (nfe: NumberFormatException) {
            }

            totalAmount.set((stayDefault + amt).toString())
        }
        calculateConsolidate()
    }

    /**
     * Turns the daily section on or off. checkBoxEnable and enable always end up equal to
     * isChecked. Only the validation in dialogOpen and the submit paths read checkBoxEnable.
     */
    fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {

        checkBoxEnable.set(isChecked)

        if (isChecked) {
            enable.set(true)
        } else {
            enable.set(false)
        }
    }

    /**
     * "With Food" toggle. Both amounts are parsed fresh, with failures counting as 0. Checked
     * makes the total food plus stay, for example 150 + 500 = 650. Unchecked drops food, giving
     * 500. consolidateAmount is refreshed either way.
     */
    fun onCheckedChangedFood(compoundButton: CompoundButton, isChecked: Boolean) {

        foodAmt = 0
        try {
            foodAmt = if (!TextUtils.isEmpty(foodAmount.get())) {
                Integer.parseInt(foodAmount.get()!!)
            } else {
                Integer.parseInt(foodAmount.get()!!)
            }
        } catch (nfe: NumberFormatException) {
        }


        stayAmt = 0
        try {
            stayAmt = if (!TextUtils.isEmpty(stayAmount.get())) {
                Integer.parseInt(stayAmount.get()!!)
            } else {
                Integer.parseInt(stayAmount.get()!!)
            }
        } catch (nfe: NumberFormatException) {
        }


        if (isChecked) {
            // Selecting "With Food" clears "Without Food", so at most one of the pair is true
            // after this handler.
            checkBoxFood.set(true)
            checkBoxNoFood.set(false)
            enableFood.set(true)

            val total = foodAmt + stayAmt
            totalAmount.set(total.toString())

        } else {
            enableFood.set(false)
            totalAmount.set(stayAmt.toString())
        }
        calculateConsolidate()
    }

    /**
     * Inverse of onCheckedChangedFood. Checked selects "Without Food", disables food and sets the
     * total to the stay amount alone, for example "500". Unchecked re-enables food and restores
     * stay plus food, for example 500 + 150 = "650".
     */
    fun onCheckedChangedWithoutFood(compoundButton: CompoundButton, isChecked: Boolean) {
        foodAmt = 0
        try {
            foodAmt = if (!TextUtils.isEmpty(foodAmount.get())) {
                Integer.parseInt(foodAmount.get()!!)
            } else {
                Integer.parseInt(foodAmount.get()!!)
            }
        } catch (nfe: NumberFormatException) {
        }

        stayAmt = 0
        try {
            stayAmt = if (!TextUtils.isEmpty(stayAmount.get())) {
                Integer.parseInt(stayAmount.get()!!)
            } else {

                Integer.parseInt(stayAmount.get()!!)
            }
        } catch (nfe: NumberFormatException) {

        }


        if (isChecked) {
            checkBoxFood.set(false)
            checkBoxNoFood.set(true)
            enableFood.set(false)
            totalAmount.set(stayAmt.toString())
        } else {
            enableFood.set(true)
            val total = stayAmt + foodAmt
            totalAmount.set(total.toString())
        }
        calculateConsolidate()
    }

    /**
     * Opens the shared date picker. The chosen string goes into dateTo unchanged, and its
     * formatted copy goes into dateToFormatted. The host must be an AppCompatActivity to supply
     * the fragment manager.
     */
    fun openDatePickerTo() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                dateTo.set(date)
                dateToFormatted.set(M.getFormattedDate(dateTo.get()))
            }
        })
        datePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Items come from the transport-mode list, so each is cast to String. Position 0 is still
     * stored, but the submit checks reject it.
     */
    fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val transportation = adapterView.getItemAtPosition(position) as String
        modeTransportation.set(transportation)
    }

    /**
     * Only the chosen code is kept, for example the code replacing the default "INR". The picker
     * closes itself after a selection.
     */
    fun onCurrencySelected(view: View) {
        val picker = CurrencyPicker.newInstance("Select Currency")
        picker.setListener { name, code, symbol, flagDrawableResID ->
            currency.set(code)
            picker.dismiss()
        }
        picker.show((context as AppCompatActivity).supportFragmentManager, "CURRENCY_PICKER")
    }

    /**
     * Same flow as openDatePickerTo, writing dateFrom and dateFromFormatted.
     */
    fun openDatePickerFrom() {
        val datePicker = MyDatePicker()
        datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                dateFrom.set(date)
                dateFromFormatted.set(M.getFormattedDate(dateFrom.get()))
            }
        })
        datePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Submits a new allowance. It repeats the form checks, builds attachment parts and
     * comma-joined travel fields from the rows, and sends them with the form values. On success
     * the Activity finishes; otherwise the response message or the failure message is shown. Only
     * the confirm button in dialogOpen calls it, when action is ACTION_ADD.
     */
    private fun addAllowance(progressBar: ProgressBar) {
        // Spinner position 0 counts as no transport mode chosen.
        if (spinner.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }
        if (allowanceAdapter.list.size < 1) {
            Toast.makeText(context, "Fill Your Travel Allowance Detail ", Toast.LENGTH_SHORT).show()
            return
        }
        // These checks apply only while the daily section is enabled. With it off, days, food and
        // stay are sent as they stand.
        if (checkBoxEnable.get() == true) {
            if (TextUtils.isEmpty(daysNum.get()) && "0".equals(daysNum.get(), ignoreCase = true)) {
                Toast.makeText(context, "Enter Number of Days", Toast.LENGTH_SHORT).show()
                return
            }
            if (checkBoxFood.get() != true && checkBoxNoFood.get() != true) {
                Toast.makeText(context, "Select from With Food and No Food", Toast.LENGTH_SHORT).show()
                return
            }
            if (checkBoxFood.get() == true && TextUtils.isEmpty(foodAmount.get())) {
                Toast.makeText(context, "Fill Food Amount", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(stayAmount.get())) {
                Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                return
            }
        }

        // A new allowance is always filed under the signed-in user.
        val userId = SessionPrefs.instance.userId

        val travelFiles = ArrayList<MultipartBody.Part>()
        for (model in travelAttach) {
            travelFiles.add(M.createPart("attachment[]", model.path))
        }

        val stayFiles = ArrayList<MultipartBody.Part>()
        for (model in stayAttach) {
            stayFiles.add(M.createPart("stay_attachment[]", model.path))
        }

        // The food type sent comes from the radio buttons, not from the checkbox fields. No
        // checked button sends "".
        var foodType = ""
        when (rgroup.checkedRadioButtonId) {
            R.id.radio1 -> foodType = "With Food"
            R.id.radio2 -> foodType = "Without Food"
        }

        var allSource = ""
        var allDestination = ""
        var allkm = ""
        var allLiveINR = ""

        var allTravelType = ""

        var requestFrom = ""
        var requestTo = ""

        // Always true by now, because the size check above returned for an empty list.
        if (allowanceAdapter.list.isNotEmpty()) {
            val sources = ArrayList<String?>()
            val destinations = ArrayList<String?>()
            val kms = ArrayList<String>()
            val inrs = ArrayList<String>()
            val travelTypeset = ArrayList<String?>()

            // Each row contributes its from and to values, joined with commas in row order. For
            // example, two rows give "d1,d2".
            requestFrom = allowanceAdapter.list.map { it.from }.joinToString(",")
            requestTo = allowanceAdapter.list.map { it.to }.joinToString(",")

            for (model in allowanceAdapter.list) {
                sources.add(model.source)
                destinations.add(model.destination)
                // A row whose inr or km is null adds nothing to that list, so it can hold fewer
                // entries than sources. Rows from onAllowanceDialogClick always carry both.
                model.inr?.let { inrs.add(it) }
                model.km?.let { kms.add(it) }
                travelTypeset.add(model.travelType)
            }

            allSource = TextUtils.join(",", sources)
            allDestination = TextUtils.join(",", destinations)
            allLiveINR = TextUtils.join(",", inrs)
            allkm = TextUtils.join(",", kms)
            allTravelType = TextUtils.join(",", travelTypeset)
        }

        // Nothing is sent when NetworkUtils reports no connection. The progress bar then stays
        // hidden, and the confirm button stays disabled.
        if (NetworkUtils.isConnectionAvailable(context, true)) {
            // The argument order must match the parameter order of employeeApi.addAllowance, since
            // every value is passed by position.
            val call = APIService.employeeApi.addAllowance(
                M.createPartFromString(userId),
                M.createPartFromString(allowanceId),
                M.createPartFromString(dateFrom.get()),
                M.createPartFromString(dateTo.get()),
                M.createPartFromString(modeTransportation.get()),
                M.createPartFromString(allkm),
                M.createPartFromString(daysNum.get()),
                M.createPartFromString(foodType),
                M.createPartFromString(foodAmount.get()),
                M.createPartFromString(stayAmount.get()),
                M.createPartFromString(totalAmount.get()),
                travelFiles,
                M.createPartFromString("image"),
                stayFiles,
                M.createPartFromString(reason.get()),
                M.createPartFromString(allDestination),
                M.createPartFromString(totalKm.get()),
                M.createPartFromString(allSource),
                M.createPartFromString(allTravelType),
                M.createPartFromString(currency.get()),
                M.createPartFromString(allLiveINR),
                M.createPartFromString(requestFrom),
                M.createPartFromString(requestTo),
                M.createPartFromString(remarks.get())
            )



            // Shown just before the call is queued and hidden in both callbacks.
            progressBar.visibility = View.VISIBLE
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        (context as Activity).finish()
                    } else {
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Same checks and payload as addAllowance, sent to the same addAllowance endpoint. It differs
     * in the id sent, which is the loaded model's id, and in the user. Employees send their own
     * id, while other roles send the id of the employee being edited. Called only from the confirm
     * button when action is ACTION_UPDATE.
     */
    private fun updateAllowance(progressBar: ProgressBar) {
        if (spinner.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }
        if (allowanceAdapter.list.size < 1) {
            Toast.makeText(context, "Fill Your Travel Allowance Detail ", Toast.LENGTH_SHORT).show()
            return
        }
        if (checkBoxEnable.get() == true) {
            if (TextUtils.isEmpty(daysNum.get()) && "0".equals(daysNum.get(), ignoreCase = true)) {
                Toast.makeText(context, "Enter Number of Days", Toast.LENGTH_SHORT).show()
                return
            }
            if (checkBoxFood.get() != true && checkBoxNoFood.get() != true) {
                Toast.makeText(context, "Select from With Food and No Food", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (checkBoxFood.get() == true && TextUtils.isEmpty(foodAmount.get())) {
                Toast.makeText(context, "Fill Food Amount", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(stayAmount.get())) {
                Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                return
            }
        }

        // A null employeeModel gives a null user id for non-employee roles, and that null is
        // passed on to M.createPartFromString.
        val userId: String?
        if (SessionPrefs.instance.isEmployee) {
            userId = SessionPrefs.instance.userId
        } else {
            userId = employeeModel?.id
        }

        val travelFiles = ArrayList<MultipartBody.Part>()
        for (model in travelAttach) {
            travelFiles.add(M.createPart("attachment[]", model.path))
        }

        val stayFiles = ArrayList<MultipartBody.Part>()
        for (model in stayAttach) {
            stayFiles.add(M.createPart("stay_attachment[]", model.path))
        }

        var foodType = ""
        when (rgroup.checkedRadioButtonId) {
            R.id.radio1 -> foodType = "With Food"
            R.id.radio2 -> foodType = "Without Food"
        }

        var allSource = ""
        var allDestination = ""
        var allkm = ""
        var allLiveINR = ""

        var allTravelType = ""

        var requestFrom = ""
        var requestTo = ""

        if (allowanceAdapter.list.isNotEmpty()) {
            val sources = ArrayList<String?>()
            val destinations = ArrayList<String?>()
            val kms = ArrayList<String>()
            val inrs = ArrayList<String>()
            val travelTypeset = ArrayList<String?>()

            requestFrom = allowanceAdapter.list.map { it.from }.joinToString(",")
            requestTo = allowanceAdapter.list.map { it.to }.joinToString(",")

            for (model in allowanceAdapter.list) {
                sources.add(model.source)
                destinations.add(model.destination)
                model.inr?.let { inrs.add(it) }
                model.km?.let { kms.add(it) }
                travelTypeset.add(model.travelType)
            }

            allSource = TextUtils.join(",", sources)
            allDestination = TextUtils.join(",", destinations)
            allkm = TextUtils.join(",", kms)
            allLiveINR = TextUtils.join(",", inrs)
            allTravelType = TextUtils.join(",", travelTypeset)
        }

        if (NetworkUtils.isConnectionAvailable(context, true)) {
            // The id comes from allowanceModel, not allowanceId, although both hold the same value
            // after setDataToUpdate.
            val call = APIService.employeeApi.addAllowance(
                M.createPartFromString(userId),
                M.createPartFromString(allowanceModel?.id),
                M.createPartFromString(dateFrom.get()),
                M.createPartFromString(dateTo.get()),
                M.createPartFromString(modeTransportation.get()),
                M.createPartFromString(allkm),
                M.createPartFromString(daysNum.get()),
                M.createPartFromString(foodType),
                M.createPartFromString(foodAmount.get()),
                M.createPartFromString(stayAmount.get()),
                M.createPartFromString(totalAmount.get()),
                travelFiles,
                M.createPartFromString("image"),
                stayFiles,
                M.createPartFromString(reason.get()),
                M.createPartFromString(allDestination),
                M.createPartFromString(totalKm.get()),
                M.createPartFromString(allSource),
                M.createPartFromString(allTravelType),
                M.createPartFromString(currency.get()),
                M.createPartFromString(allLiveINR),
                M.createPartFromString(requestFrom),
                M.createPartFromString(requestTo),
                M.createPartFromString(remarks.get())
            )




            progressBar.visibility = View.VISIBLE
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        (context as Activity).finish()
                    } else {
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }


    /**
     * Entry point of the submit button. It does nothing unless clickable is set. It validates the
     * form and then shows a confirm popup, whose confirm button starts enabled only once its
     * checkbox is ticked. Confirm then routes to addAllowance or updateAllowance according to
     * action.
     */
    fun dialogOpen() {

        if (!clickable) return

        // The same checks run again inside addAllowance and updateAllowance, so a form that
        // changes while the popup is open is still checked.
        if (spinner.selectedItemPosition == 0) {
            Toast.makeText(context, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(dateFrom.get())) {
            Toast.makeText(context, "Select Date From", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(dateTo.get())) {
            Toast.makeText(context, "Select Date To", Toast.LENGTH_SHORT).show()
            return
        }

        if (allowanceAdapter.list.size < 1) {
            Toast.makeText(context, "Fill Your Travel Allowance Detail ", Toast.LENGTH_SHORT).show()
                return
        }

        if (checkBoxEnable.get() == true) {
            // Here an empty days value is enough to stop. A value of "0" passes.
            if (TextUtils.isEmpty(daysNum.get())) {
                Toast.makeText(context, "Enter Number of Days", Toast.LENGTH_SHORT).show()
                return
            }

            if (checkBoxFood.get() != true && checkBoxNoFood.get() != true) {
                Toast.makeText(context, "Select from With Food and No Food", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            if (checkBoxFood.get() == true && TextUtils.isEmpty(foodAmount.get())) {
                Toast.makeText(context, "Fill Food Amount", Toast.LENGTH_SHORT).show()
                return
            }

            if (TextUtils.isEmpty(stayAmount.get())) {
                Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                return
            }
        }

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_allowance)
        val window = dialog.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        val cross = dialog.findViewById<ImageView>(R.id.cross)
        val checkBox = dialog.findViewById<CheckBox>(R.id.checkBox)
        val cancel = dialog.findViewById<Button>(R.id.dismiss)
        val confirm = dialog.findViewById<Button>(R.id.confirm)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar2)



        // Confirm starts disabled, so the user must tick the checkbox to agree to the details
        // first.
        confirm.isEnabled = false

        cross.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        // Unticking disables confirm again and shows a reminder toast.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                confirm.isEnabled = true
            } else {
                Toast.makeText(context, "Confirm Allowance details", Toast.LENGTH_SHORT).show()
                confirm.isEnabled = false
            }
        }

        confirm.setOnClickListener {
            // Disabled before submitting so repeated taps cannot queue a second request. Ticking
            // the checkbox again re-enables it.
            confirm.isEnabled = false
            // An action matching neither constant makes confirm do nothing beyond disabling
            // itself.
            if (ACTION_ADD.equals(action, ignoreCase = true)) {
                addAllowance(progressBar)
            } else if (ACTION_UPDATE.equals(action, ignoreCase = true)) {
                updateAllowance(progressBar)
            }
        }

        dialog.show()
    }

    /**
     * Opens the popup for one travel row. The amount input stays hidden until its checkbox is
     * ticked, and the dates picked are kept on the from and to buttons. Submit is routed through
     * AllowancesClickListener to onAllowanceDialogClick with every field it needs. The popup's own
     * attachment list uses the ALLOWANCE download type.
     */
    fun onTravelClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_travel_allowance)
        val window = dialog.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT


        val cross = dialog.findViewById<ImageView>(R.id.cross)
        val destination = dialog.findViewById<EditText>(R.id.destination)
        val source = dialog.findViewById<EditText>(R.id.source)
        val km = dialog.findViewById<EditText>(R.id.kms)
        val inr = dialog.findViewById<EditText>(R.id.inr)
        val textInput = dialog.findViewById<TextInputLayout>(R.id.inrLayout)
        textInput.visibility = View.GONE
        val isChecked = dialog.findViewById<CheckBox>(R.id.checkInr)
        val submit = dialog.findViewById<Button>(R.id.submit)
        val from = dialog.findViewById<Button>(R.id.from)
        val to = dialog.findViewById<Button>(R.id.to)
        val cancel = dialog.findViewById<Button>(R.id.cancel)
        val travelType = dialog.findViewById<RadioGroup>(R.id.to_fro)

        val singleSide = dialog.findViewById<RadioButton>(R.id.singleSide)
        val toAndFro = dialog.findViewById<RadioButton>(R.id.toFro)
        val transportationSpinner = dialog.findViewById<Spinner>(R.id.modeOfTransportation)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter =
            AttachmentListAdapter(context, action, null,
                DownloadTask.DownloadType.ALLOWANCE)
        // A mutable holder lets the checkbox listener and the submit path share the "amount
        // entered" flag without a field on this class.
        val isCheckedTravelAmount = Ref.BooleanRef()
        isChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isCheckedTravelAmount.element = true
                textInput.visibility = View.VISIBLE
            } else {
                isCheckedTravelAmount.element = false
                textInput.visibility = View.GONE
            }
        }
        from.setOnClickListener {
            val datePicker = MyDatePicker()
            datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    // The raw date goes in the tag for submission, and the formatted date is shown
                    // as the button text. Submit treats an empty tag as no date chosen.
                    from.tag = date
                    from.text = M.getFormattedDate(date)
                }

            })
            datePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
        }

        to.setOnClickListener {
            val datePicker = MyDatePicker()
            datePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    to.tag = date
                    to.text = M.getFormattedDate(date)
                }

            })
            datePicker.show((context as AppCompatActivity).supportFragmentManager, "DATE_PICKER")
        }

        cross.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        // Receives this view model, so the row can be added to allowanceAdapter and the sums
        // refreshed.
        submit.setOnClickListener(AllowancesClickListener(travelType, from, this, to, singleSide, toAndFro,
            source, destination, km, isCheckedTravelAmount, inr, transportationSpinner, dialog))
        dialog.show()
    }

    /**
     * Recomputes totalKm and travelAmount from every row rather than adding newKms, so the sums
     * stay right however rows change. Empty km or inr counts as 0. Example: rows (10 km, "0") and
     * (25 km, "120") give totalKm "35" and travelAmount "120".
     */
    private fun calculateKms(newKms: String?) {
        try {
            var totalKm = 0
            var totalInr = 0
            for (model in allowanceAdapter.list) {

                if (!TextUtils.isEmpty(model.km)) {
                    totalKm += Integer.parseInt(model.km!!)
                }

                if (!TextUtils.isEmpty(model.inr)) {
                    totalInr += Integer.parseInt(model.inr!!)
                }
            }
            this@AllowancesVM.totalKm.set(totalKm.toString())
            this@AllowancesVM.travelAmount.set(totalInr.toString())
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        // Runs even after a parse failure, so consolidateAmount is recomputed from the current
        // travelAmount and totalAmount.
        calculateConsolidate()
    }

    /**
     * Reject popup for a reviewer. A non-empty reason is required. Submit posts status "2", the
     * code setData shows as rejected, together with the reason, and finishes the Activity on
     * success.
     */
    fun onRejectClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_reason)
        val window = dialog.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val cross = dialog.findViewById<ImageView>(R.id.cross)
        val cancelReason = dialog.findViewById<EditText>(R.id.reason_cancel)
        val confirm = dialog.findViewById<Button>(R.id.submit)
        val cancel = dialog.findViewById<Button>(R.id.cancel)
        cross.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        confirm.setOnClickListener {
            // An empty reason keeps the popup open with a toast and sends nothing.
            if (TextUtils.isEmpty(cancelReason.text.toString())) {
                Toast.makeText(context, "Enter Reason", Toast.LENGTH_SHORT).show()
            } else {
                // Each tap with a reason sends a new request, because the button stays enabled
                // while a call is running.
                APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id,
                    "2",
                    cancelReason.text.toString())
                    .enqueue(object : Callback<BaseResponse> {
                        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                            if (response.isSuccessful) {
                                (context as Activity).finish()
                            } else {
                                Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                            Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
        dialog.show()
    }

    /**
     * Accept popup. Its submit button, held in cancel, posts status "1", the code setData shows as
     * approved, with an empty reason, and finishes the Activity on success.
     */
    fun onAcceptClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_acceptance)
        val window = dialog.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT


        val cross = dialog.findViewById<ImageView>(R.id.cross)
        val cancel = dialog.findViewById<Button>(R.id.submit)
        cross.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener {
             APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id, "1", "")
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.isSuccessful) {
                            (context as Activity).finish()
                        } else {
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        }
        dialog.show()
    }

    /**
     * Action constants and the shared action, plus the submit handler for the travel row popup.
     */
    companion object {
        /**
         * Compared ignoring case with action before calling addAllowance.
         */
        const val ACTION_ADD = "addAllowance"
        /**
         * Shared by every instance and overwritten in each constructor. handleVisibilityAdd, the
         * loaders and the confirm routing all read it.
         */
        var action: String? = null
        const val ACTION_UPDATE = "updateAllowance"
        private const val TAG = "AllowancesVM"

        /**
         * Submit of the travel row dialog opened by onTravelClick, reached through
         * AllowancesClickListener: checks the fields, adds the row and refreshes the totals.
         */
        fun onAllowanceDialogClick(travelType: RadioGroup, from: Button, vm: AllowancesVM, to: Button,
            singleSide: RadioButton, toAndFro: RadioButton, source: EditText, destination: EditText,
            km: EditText, isCheckedTravelAmount: Ref.BooleanRef, inr: EditText,
            transportationSpinner: Spinner, dialog: Dialog, v: View) {
            // Checks run in popup order: dates, direction, source, destination, km, then amount if
            // enabled. Each failure shows a toast and returns, so the popup stays open.
            val context = vm.context
            // Read before the checks, so the row's direction is the radio state at the moment of
            // the tap.
            val checkedRadioButtonId = travelType.checkedRadioButtonId

            if (TextUtils.isEmpty(from.tag?.toString())) {
                context.toast("Please select from date")
                return
            }

            if (TextUtils.isEmpty(to.tag?.toString())) {
                context.toast("Please select to date")
                return
            }

            if (!singleSide.isChecked && !toAndFro.isChecked) {
                Toast.makeText(context,
                    "Please select any one from single side or To & Fro",
                    Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(source.getText().toString())) {
                Toast.makeText(context, "Enter Source ", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(destination.getText().toString())) {
                Toast.makeText(context, "Enter Destination ", Toast.LENGTH_SHORT).show()
                return
            }

            if (TextUtils.isEmpty(km.getText().toString())) {
                Toast.makeText(context, "Enter Kilometres ", Toast.LENGTH_SHORT).show()
                return
            }

            // When the amount checkbox is off, the input is forced to "0". Every row therefore
            // carries a number, and travelAmount sums cleanly.
            if (isCheckedTravelAmount.element) {
                if (TextUtils.isEmpty(inr.getText().toString())) {
                    Toast.makeText(context, "Enter travel amount ", Toast.LENGTH_SHORT).show()
                    return
                }
            } else {
                inr.setText("0")
            }



            // Maps the checked radio id to the stored text. No match would leave "", but the
            // earlier check requires one of the two buttons.
            var travelType = ""
            when (checkedRadioButtonId) {
                R.id.singleSide -> travelType = "Single Side"
                R.id.toFro -> travelType = "To and Fro"
            }

            // Rows keep their raw tag dates and the popup's own spinner mode, independent of the
            // main form's modeTransportation.
            vm.allowanceAdapter.add(TravelModel(source.text.toString(),
                destination.text.toString(),
                km.text.toString(),
                inr.text.toString(),
                travelType,
                from.tag?.toString(),
                to.tag?.toString(),
                transportationSpinner.selectedItem.toString()))

            // Refreshes totalKm, travelAmount and consolidateAmount now that the new row is in the
            // list.
            vm.calculateKms(km.text.toString())

            dialog.dismiss()
        }
    }


}
