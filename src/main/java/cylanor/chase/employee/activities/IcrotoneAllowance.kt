/*
 * Drives one Android screen where an allowance claim is entered, edited, viewed or approved,
 * chosen by the intent action and an optional AllowanceModel extra. onCreate builds the list
 * adapters, then modelNotNull and setData spread the model's comma-joined columns into rows and
 * fields. Text watchers and event-bus signals rerun calculateKms, calculateConsolidate and
 * calculateGrandTotal. Photos flow from a button that sets attachmentType, through the permission
 * request, the picker, onActivityResult and image compression, to the listener that lists them and
 * may upload them. Submission goes through the confirm dialog to addAllowance, which joins each
 * column with commas into one multipart request.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.mynameismidori.currencypicker.CurrencyPicker
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import okhttp3.MultipartBody
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.dialogs.DisputeDialog
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.M.createPartFromString
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Keeps all form state in its views and in the fields below, so every calculation reads current
 * values back from the views instead of from a separate model.
 */
class IcrotoneAllowance : BaseActivity(), DailyReportContract {


    /**
     * Set in onCreate before any click listener can run, so onClickAttachment can use it without a
     * null check on the lateinit itself.
     */
    private lateinit var rxPermission: RxPermissions
    private var employeeModel: EmployeeModel? = null
    /**
     * Comes from the "model" extra; the add flow started through start() puts no model, so it
     * stays null there. Its id is sent with submissions, disputes and accept or reject calls, and
     * a null id is passed on as is.
     */
    var allowanceModel: AllowanceModel? = null
    /**
     * Holds the travel rows. onTravelClick edits its list in place by position, and calculateKms
     * and addAllowance read the same list, so row order here is the order of every comma-joined
     * travel column sent to the server.
     */
    internal var allowanceAdapter: TravelAllowanceAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null
    /**
     * The gift, hotel and other adapters are created once in onCreate and show attachments both
     * loaded by setData and picked during this session.
     */
    private var giftAdapter: AttachmentListAdapter? = null
    private var travelAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    /**
     * travelsAdapter and chargessAdapter are the lists on the main screen, built with the "view"
     * action whatever the screen's own action is; travelAdapter and chargesAdapter are rebuilt
     * each time their popup opens.
     */
    private var travelsAdapter: AttachmentListAdapter? = null
    private var chargesAdapter: AttachmentListAdapter? = null
    private var chargessAdapter: AttachmentListAdapter? = null

    private var otherAdapter: AttachmentListAdapter? = null
    /**
     * Read from the intent action; the code compares it with "addAllowance", "updateAllowance" and
     * "view", the same strings as the companion constants.
     */
    private var action: String? = null
    /**
     * Collects the event-bus, upload, lookup and permission subscriptions so onDestroy can drop
     * them together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Each Uri list is replaced with a new empty list by photoPicker and again in onActivityResult
     * before the picked photos are copied in, so it holds only the latest pick.
     */
    private var modlist = arrayListOf<Uri>()
    private var giftlist = arrayListOf<Uri>()
    private var travellist = arrayListOf<Uri>()
    private var hotellist = arrayListOf<Uri>()
    private var otherlist = arrayListOf<Uri>()
    private var chargeslist = arrayListOf<Uri>()
    private var remarks: EditText? = null
    internal var chargeAdapter: ChargesAdapter? = null

    /**
     * Filled from the loaded model in setData or from the dispute dialog, and passed to the server
     * in addAllowance, so a dispute entered here also travels with a later submit.
     */
    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null
    /**
     * Defaults to -1 when the caller gives no "position" extra; it is handed back unchanged in the
     * result set by onBackPressed.
     */
    private var position: Int = -1

    /**
     * Shared by every attachment button. It is set before the picker opens and read again when
     * compressed images and upload replies arrive, so the value current at that later moment
     * decides which list and id collection a file lands in.
     */
    private var attachmentType: ATTACHMENTTYPE? = null

    /**
     * Selects, in the listener and in uploadAttachments, which adapter shows a new photo, which
     * table name it is uploaded under and which id list keeps the returned id.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

    /**
     * Hotel-stay and travel photos are not uploaded one by one; their local paths collect here and
     * are sent as file parts named "stay_attachment[]" and "attachment[]" in addAllowance.
     */
    private var hotel: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()
    private var travel: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()

    /**
     * Ids returned by single uploads, one list per kind; addAllowance joins each list with commas,
     * so "12" and "15" become "12,15".
     */
    private var modAttachId = arrayListOf<String>()
    private var chargesAttachId = arrayListOf<String>()
    private var giftAttachId = arrayListOf<String>()
    private var otherAttachId = arrayListOf<String>()

    /**
     * Called with each compressed image from CompressImageTask. Gift, other, charges and transport
     * photos are shown and uploaded at once, while hotel and travel photos are only shown and kept
     * for the final request. A failed compression lands in the empty onErrorResponse, so nothing
     * is added and nothing is shown.
     */
    private var listener: Response.Listener<CompressImageTask.CompressedModel> =
        object : Response.Listener<CompressImageTask.CompressedModel> {
            override fun onErrorResponse(e: java.lang.Exception) {}
            override fun onResponse(compressedModel: CompressImageTask.CompressedModel) {
                // Built with a null id because the file is still local; only the hotel and travel
                // branches store this instance.
                val resumeModel = AttachmentListAdapter.ResumeModel(null, compressedModel.path)
                if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE

                    modAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    uploadAttachments("allowance_transport_attachments", compressedModel.path)
                } else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                    // A charges photo goes into the main-screen list and into the popup list if a
                    // charges popup has been opened, then is uploaded under the charges table
                    // name.
                    chargessAdapter?.addItem(
                        AttachmentListAdapter.ResumeModel(
                            compressedModel.path
                        )
                    )
                    chargesAdapter?.addItem(
                        AttachmentListAdapter.ResumeModel(
                            compressedModel.path
                        )
                    )
                    uploadAttachments("allowance_charges_attachments", compressedModel.path)
                } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
                    giftAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    uploadAttachments("allowance_gift_attachments", compressedModel.path)
                } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
                    otherAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    uploadAttachments("allowance_other_attachments", compressedModel.path)
                } else if (attachmentType == ATTACHMENTTYPE.HOTEL_STAY) {
                    // The path is stored in hotel for the multipart parts and added separately to
                    // the visible list.
                    hotel.add(resumeModel)
                    hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                    // A travel photo is stored once for the request and shown both in the popup
                    // list and in the list on the main screen.
                    travel.add(resumeModel)
                    travelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    travelsAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                }
            }
        }

    private var docPaths = arrayListOf<Uri>()
    /**
     * The adapters must exist before modelNotNull runs, because setData pushes the loaded rows and
     * attachments into them; calculateConsolidate comes last so the totals include the loaded
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icrotone_allowance)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Bound to this activity, which its permission requests need.
        rxPermission = RxPermissions(this)
        action = intent.action
        // getParcelableExtra gives null when the extra is absent, which is the case in the add
        // flow.
        allowanceModel = intent.getParcelableExtra("model")
        employeeModel = intent.getParcelableExtra("employeeModel")
        position = intent.getIntExtra("position", -1)
        remarks = findViewById(R.id.remarks)
        // With a model the title is "<name>'s Allowance"; otherwise it is the employee name, which
        // may itself be null.
        title = if (allowanceModel != null) "${allowanceModel?.name}'s Allowance"
        else employeeModel?.name
        // Wires the click, check and text listeners; it also sets the reject and dispute
        // visibility from the session role.
        cliks()
        findViewById<RecyclerView>(R.id.attachmentListOther).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each attachment list scrolls sideways and gets its own adapter tied to the screen
        // action.
        otherAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOther).adapter = otherAdapter
        findViewById<RecyclerView>(R.id.attachmentListGift).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        giftAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListGift).adapter = giftAdapter

        findViewById<RecyclerView>(R.id.attachment_list1).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        hotelAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachment_list1).adapter = hotelAdapter
        findViewById<RecyclerView>(R.id.attachmentListOfTravels).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Built with "view" whatever the screen action is, so this on-screen travel list is
        // display only.
        travelsAdapter = AttachmentListAdapter(this, ACTION_VIEW, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOfTravels).adapter = travelsAdapter
        findViewById<RecyclerView>(R.id.attachmentListOfCharges).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        chargessAdapter = AttachmentListAdapter(this, ACTION_VIEW, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOfCharges).adapter = chargessAdapter
        findViewById<RecyclerView>(R.id.travelRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.travelRV).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.travelRV).isNestedScrollingEnabled = false
        // Tapping a row reopens the travel popup with that row and its index, which switches the
        // popup into edit mode.
        allowanceAdapter =
                TravelAllowanceAdapter(this, action) { travelModel: TravelAllowanceAdapter.TravelModel, position: Int -> onTravelClick(travelModel, position)
        }

        findViewById<RecyclerView>(R.id.travelRV).adapter = allowanceAdapter

        findViewById<RecyclerView>(R.id.chargesRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.chargesRV).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.chargesRV).isNestedScrollingEnabled = false
        // Starts empty; setData fills it through addList when a model in the normal, non-advance
        // form is loaded.
        chargeAdapter =
                ChargesAdapter(this, arrayListOf(), action) { chargesModel: ChargesModel, position: Int -> onChargesClick(chargesModel, position)
        }
        findViewById<RecyclerView>(R.id.chargesRV).adapter = chargeAdapter

        // Submitting needs a non-empty work status; otherwise it only toasts and no dialog opens.
        findViewById<AppCompatButton>(R.id.submit).setOnClickListener {
            if (findViewById<TextInputEditText>(R.id.workStatus).length() > 0) {
                dialogOpen()
            } else
                toast("Enter Today's work status")
        }
        // The billed-checkbox listeners are attached first, so when modelNotNull ticks those boxes
        // the listeners fire and show the gift and other attachment areas.
        biilsAttachmentVisibiblity()
        modelNotNull()
        calculateConsolidate()



        // Any km-added signal recalculates with amounts shown; errors on that stream are only
        // logged.
        disposable.add(EventBus.instance.kmsAddObserver.subscribe({
            calculateKms(true)
            }) { e ->
            Log.e(TAG, "Travel Allowance : ", e)
        })

        // The emitted flag decides whether the summed travel amount is written or blanked.
        disposable.add(
                EventBus.instance
                        .hasAmountObserver
                        .subscribe { hasAmount -> calculateKms(hasAmount) })

        // Normal and advance sit in one group, so a change fires both listeners; each sets the
        // same final layout, normal section for normal and advance section for advance.
        findViewById<RadioButton>(R.id.normal).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            }
        }

        findViewById<RadioButton>(R.id.advance).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registers the screen's listeners; everything here only reacts later, nothing is computed
     * now.
     */
    private fun cliks() {

        //region MORE TRAVEL

        findViewById<ImageView>(R.id.addMoreOfTravel).setOnClickListener {
            // A blank model with a null position opens the travel popup in add mode.
            onTravelClick(TravelAllowanceAdapter.TravelModel("", "", "", "", "", "", "", ""), null)
        }

        //endregion

        //region MORE CHARGES

        findViewById<ImageView>(R.id.addMoreOfCharges).setOnClickListener {
            // A blank charge with a null position opens the charges popup in add mode.
            onChargesClick(ChargesModel("", "", ""), null)
        }

        //endregion

        //region HOTEL STAY

        findViewById<RadioButton>(R.id.withFoodHotelStay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.GONE
            }
        }

        findViewById<RadioButton>(R.id.withoutFoodHotelStay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.foodLayout).visibility = View.VISIBLE
            }
        }

        // Unticking only hides the stay fields; amounts already typed stay in them and in the
        // totals.
        findViewById<CheckBox>(R.id.stayAtHotelOrNot).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
        }

        // Rebuilds the hotel total from stay plus food on every edit, then refreshes the
        // consolidated and grand totals.
        findViewById<TextInputEditText>(R.id.amountHotelStay).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable?.toString())) {
                    Snackbar.make(findViewById<NestedScrollView>(R.id.root), "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                    // The food value is read with toInt, so a decimal such as "300.5" throws and
                    // counts as 0; with the stay field empty and food "300", the total shows
                    // "300".
                    val foodAmount = try { findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                    findViewById<TextView>(R.id.totalAmountHotelStay).text = "$foodAmount"
                } else {
                    val stayAmount = editable.toString()
                    val foodAmount = try { findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                    // A decimal stay entry like "12.5" is cut toward zero, and text that is not a
                    // number counts as 0. Example: stay "1500", food "300" gives "1800".
                    findViewById<TextView>(R.id.totalAmountHotelStay).text = "${(stayAmount.toDoubleOrNull()?.toInt() ?: 0) + foodAmount}"
                }
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Food edits change the total only while the stay box is ticked and with food is chosen;
        // in any other state typing here leaves the totals as they are.
        findViewById<TextInputEditText>(R.id.amountFoodHotelStay).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked && findViewById<RadioGroup>(R.id.rgGroupHotelStay).checkedRadioButtonId == R.id.withFoodHotelStay) {
                    if (TextUtils.isEmpty(editable?.toString())) {
                        Snackbar.make(findViewById<NestedScrollView>(R.id.root), "Enter food amount", Snackbar.LENGTH_LONG).show()
                        // Stay is read with toInt here, so "1500.5" counts as 0 on this path while
                        // the stay watcher would count it as 1500.
                        val stayAmount = try { findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                        findViewById<TextView>(R.id.totalAmountHotelStay).text = "$stayAmount"
                    } else {
                        val foodAmount = editable.toString()
                        val stayAmount = try { findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString().toInt() } catch (e: NumberFormatException) { 0 }
                        // Food "300" with an empty stay field gives "300". A decimal food entry is
                        // cut toward zero, and text that is not a number counts as 0.
                        findViewById<TextView>(R.id.totalAmountHotelStay).text = "${(foodAmount.toDoubleOrNull()?.toInt() ?: 0) + stayAmount}"
                    }
                    calculateConsolidate()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //endregion

        //region GIFTS AND OTHER

        findViewById<TextInputEditText>(R.id.amountGift).addTextChangedListener(object : TextWatcher {
            // Gift and other amounts feed straight into the consolidated and grand totals on each
            // edit.
            override fun afterTextChanged(s: Editable?) = calculateConsolidate()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.amountOther).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = calculateConsolidate()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Each attachment button sets attachmentType before requesting the permission, because the
        // picker result is routed by that field.
        findViewById<ImageView>(R.id.btnAdddGift).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.GIFT
            onClickAttachment()
        }

        findViewById<ImageView>(R.id.btnAdddOther).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.OTHERS
            onClickAttachment()
        }

        //endregion

        //region ATTACHMENTS

        findViewById<ImageView>(R.id.btn_add1).setOnClickListener {
            attachmentType = ATTACHMENTTYPE.HOTEL_STAY
            onClickAttachment()
        }

        //endregion

        //region DATE PICKER

        findViewById<MaterialButton>(R.id.toDate).setOnClickListener {
            openDatePickerTo()
        }

        findViewById<MaterialButton>(R.id.fromDate).setOnClickListener {
            openDatePickerFrom()
        }

        //endregion

        //region CURRENCY

        findViewById<TextView>(R.id.currencyHotelStay).setOnClickListener {
            onCurrencySelected()
        }

        //endregion

        //region ACCEPT / REJECT / DISPUTE

        when {
            // Admins always see the reject reason area and the dispute button; sub-admins see them
            // only with the TA/DA permission from hasPermissionTaDa, and everyone else never does.
            SessionPrefs.getInstance().isAdmin -> {
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.dispute).visibility = View.VISIBLE
            }
            SessionPrefs.getInstance().isSubAdmin -> {
                if (SessionPrefs.getInstance().hasPermissionTaDa()) {
                    findViewById<LinearLayout>(R.id.reasonReject).visibility = View.VISIBLE
                    findViewById<MaterialButton>(R.id.dispute).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                    findViewById<MaterialButton>(R.id.dispute).visibility = View.GONE
                }
            }
            else -> {
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                findViewById<MaterialButton>(R.id.dispute).visibility = View.GONE
            }
        }

        // Accept, reject and dispute each open their own dialog before any server call is made.
        findViewById<MaterialButton>(R.id.accept).setOnClickListener {
            onAcceptClick()
        }

        findViewById<MaterialButton>(R.id.reject).setOnClickListener {
            onRejectClick()
        }

        findViewById<MaterialButton>(R.id.dispute).setOnClickListener {
            onDisputeClick()
        }

        //endregion

    }

    private fun calculateGrandTotal() {
        var grandTotal = 0.0
        // the advance option in the advance/normal group
        val advanceSelected = findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.advance

        // With advance chosen the grand total is the advance amount alone, and an empty or
        // non-numeric advance gives 0.
        grandTotal = if (advanceSelected) {
            findViewById<TextInputEditText>(R.id.amountAdvance).text?.toString()?.toDoubleOrNull() ?: 0.0
        } else {
            // Despite its name, travelTotal sums the charge rows' amounts; rows whose amount isn't
            // a number add 0.
            val travelTotal = (chargeAdapter?.let { adapter ->
                adapter.list?.map { item ->
                    item.amount?.toDoubleOrNull() ?: 0.0
                }?.sum()
            } ?: 0.0)
            val giftSum = findViewById<TextInputEditText>(R.id.amountGift).text?.toString()?.toDoubleOrNull() ?: 0.0
            val otherSum = findViewById<TextInputEditText>(R.id.amountOther).text?.toString()?.toDoubleOrNull() ?: 0.0
            val hotelStaySum = findViewById<TextView>(R.id.totalAmountHotelStay).text?.toString()?.toDoubleOrNull() ?: 0.0
            val tAmount = findViewById<TextView>(R.id.amoutOfTravel).text?.toString()?.toDoubleOrNull() ?: 0.0
            // Example: charges 200 and 100, gift 50, other 0, hotel total 1800 and travel amount
            // 400 give 2550.
            tAmount + (travelTotal + giftSum + otherSum + hotelStaySum)
        }
        // The double is cut toward zero, so 2550.9 displays as 2550.
        findViewById<TextView>(R.id.grandTotal).text = grandTotal.toInt().toString()

    }

    private fun onDisputeClick() {
        // The dialog returns a model carrying the entered dispute amount and remarks; they are
        // copied to the fields before the call so a later submit sends them too.
        DisputeDialog(allowanceModel, fun(allowanceModel: AllowanceModel?) {
            disputeAmount = allowanceModel?.dispute_amount
            disputeRemarks = allowanceModel?.dispute_remarks
            // The dispute consumers log the request, toast the reply and close the screen once
            // the server has taken the dispute.
            APIService.employeeApi.disputeAllowance(this@IcrotoneAllowance.allowanceModel?.id, disputeAmount, disputeRemarks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(IcrotoneAllowanceDisputeSubscribeConsumer<Any>(this@IcrotoneAllowance))
                    .subscribe(IcrotoneAllowanceDisputeSuccessConsumer<Any>(this@IcrotoneAllowance), IcrotoneAllowanceDisputeErrorConsumer<Any>(this@IcrotoneAllowance))
        }).show(supportFragmentManager, "DisputeDialog")
    }

    // Shows the travel popup; when a position is given it is prefilled from that entry and saving updates it.
    private fun onTravelClick(travelModel: TravelAllowanceAdapter.TravelModel, position: Int?) {
        // A new dialog is built on every open, so nothing typed in an earlier popup carries over
        // except what was saved into the adapter.
        val dialog1 = Dialog(this)
        // The lookup is asynchronous and its reply is delivered on the main thread after this
        // method returns, so the spinner it fills already belongs to the content view set below.
        getTransportTypes(dialog1, travelModel)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog1.setContentView(R.layout.popup_travel_allowance)

        dialog1.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        var isCheckedTravelAmount = false
        val close = dialog1.findViewById<ImageView>(R.id.close)
        val destination = dialog1.findViewById<EditText>(R.id.destination)
        val source = dialog1.findViewById<EditText>(R.id.source)
        val totalKm = dialog1.findViewById<EditText>(R.id.total_km)
        val inr = dialog1.findViewById<EditText>(R.id.inr)
        val inrLayout = dialog1.findViewById<TextInputLayout>(R.id.inrLayout)
        // The amount field starts hidden and appears only when the amount box is ticked.
        inrLayout.visibility = View.GONE
        val checkBoxInr = dialog1.findViewById<CheckBox>(R.id.checkInr)
        val submit = dialog1.findViewById<Button>(R.id.submit)
        val fromDate = dialog1.findViewById<Button>(R.id.from)
        val toDate = dialog1.findViewById<Button>(R.id.to)
        val cancel = dialog1.findViewById<Button>(R.id.cancel)
        val toandfroChip = dialog1.findViewById<RadioGroup>(R.id.to_fro)

        val singleSide = dialog1.findViewById<RadioButton>(R.id.singleSide)
        val toandFroSide = dialog1.findViewById<RadioButton>(R.id.toFro)
        val addTravels = dialog1.findViewById<ImageView>(R.id.addAttachment)
        val transportMode = dialog1.findViewById<Spinner>(R.id.modeOfTransportation)

        val attachmentListOfTravels = dialog1.findViewById<RecyclerView>(R.id.attachmentListOfTravels)
        val myLayout = dialog1.findViewById<RelativeLayout>(R.id.myLayout2)

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
        )
        attachmentListOfTravels.layoutManager = mLayoutManager
        // A fresh adapter per popup means the attachment strip starts empty and, when editing, is
        // refilled from travel, which holds every travel photo picked on this screen.
        travelAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentListOfTravels.adapter = travelAdapter


        // A non-null position means editing: fields are prefilled from the row, and the dates go
        // both to the button text, formatted, and to the tag, raw, which validation reads.
        if (null != position) {
            if (travel.isNotEmpty()) {
                travel.forEach { item ->
                    travelAdapter?.addItem(AttachmentListAdapter.ResumeModel(item.id, item.path))
                }
            } else findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
            source.setText(travelModel.source)
            destination.setText(travelModel.destination)
            totalKm.setText(travelModel.km)
            inr.setText(travelModel.inr)
            fromDate.text = M.getFormattedDate(travelModel.from)
            fromDate.tag = travelModel.from

            toDate.text = M.getFormattedDate(travelModel.to)
            toDate.tag = travelModel.to

            if (!TextUtils.isEmpty(travelModel.inr)) {
                // A "-" in the amount marks a row saved without an amount, so such a row opens
                // unticked with the amount hidden.
                if (!travelModel.inr?.contains("-")!!) {
                    checkBoxInr.isChecked = true
                    inrLayout.visibility = View.VISIBLE
                    inr.setText(travelModel.inr)
                    isCheckedTravelAmount = true

                } else {
                    inrLayout.visibility = View.GONE
                    checkBoxInr.isChecked = false
                }
            } else {
                inrLayout.visibility = View.GONE
                checkBoxInr.isChecked = false
            }


            // Compared ignoring case; any value other than "Single Side", including empty, ticks
            // to-and-fro.
            if ("Single Side".equals(travelModel.travelType, true)) {
                singleSide.isChecked = true
            } else {
                toandFroSide.isChecked = true
            }

            checkBoxInr.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    isCheckedTravelAmount = true
                    inrLayout.visibility = View.VISIBLE

                } else {
                    allowanceAdapter?.list?.get(position)?.inr = "-"
                    inr.setText("-")
                    isCheckedTravelAmount = false
                    inrLayout.visibility = View.GONE

                }
            }
        }

        // Travel photos picked here go through the same permission and picker path as the
        // main-screen buttons.
        addTravels.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.TRAVEL
            onClickAttachment()
        }


        // In view mode with a loaded model the myLayout2 area is hidden.
        if (null != allowanceModel && "view" == action) {
            myLayout.visibility = View.GONE
        }

        isCheckedTravelAmount = false

        // This is the listener left on the amount box when the popup is shown; it only flips the
        // flag and the field's visibility.
        checkBoxInr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                isCheckedTravelAmount = true
                inrLayout.visibility = View.VISIBLE
            } else {
                isCheckedTravelAmount = false
                inrLayout.visibility = View.GONE
            }
        }

        // The picked date is stored raw in the tag and shown formatted in the text; the submit
        // checks read the tag.
        fromDate.setOnClickListener {
            val myDatePicker = MyDatePicker()
            myDatePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    fromDate.tag = date
                    fromDate.text = M.getFormattedDate(date)
                }
            })
            myDatePicker.show(supportFragmentManager, "DATE_PICKER")
        }

        toDate.setOnClickListener {
            val myDatePicker = MyDatePicker()
            myDatePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    toDate.tag = date
                    toDate.text = M.getFormattedDate(date)
                }
            })
            myDatePicker.show(supportFragmentManager, "DATE_PICKER")
        }

        close.setOnClickListener {
            dialog1.dismiss()
        }

        cancel.setOnClickListener {
            dialog1.dismiss()
        }

        // Checks run in order (from date, to date, travel type, source, destination, kilometres,
        // mode) and stop at the first failure with a toast, leaving the popup open.
        submit.setOnClickListener {
            val id = toandfroChip.checkedRadioButtonId

            when {
                TextUtils.isEmpty(fromDate.tag?.toString()) -> {
                    toast(this, "Please select from date")
                    return@setOnClickListener
                }

            }
            when {
                TextUtils.isEmpty(toDate.tag?.toString()) -> {
                    toast(this, "Please select to date")

                    return@setOnClickListener
                }

            }

            // If a button is ticked but its id matches neither case, the type becomes an empty
            // string rather than null.
            var travelType: String? = null
            when {
                singleSide.isChecked || toandFroSide.isChecked -> {
                    travelType = when (id) {
                        R.id.singleSide -> "Single Side"
                        R.id.toFro -> "To and Fro"
                        else -> ""
                    }


                }
                else -> {
                    Toast.makeText(this, "Please select any one from single side or To & Fro", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            when {
                TextUtils.isEmpty(source.text.toString()) -> {
                    Toast.makeText(this, "Enter Source ", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            when {
                TextUtils.isEmpty(destination.text.toString()) -> {
                    Toast.makeText(this, "Enter Destination ", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            when {
                TextUtils.isEmpty(totalKm.text.toString()) -> {
                    Toast.makeText(this, "Enter Kilometres ", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            when {
                // Position 0 of the mode spinner is rejected as no choice, so a list with a single
                // entry cannot pass this check.
                transportMode.selectedItemPosition == 0 -> {
                    Toast.makeText(this, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

            }

            // Field values are read once here, before the amount field may be reset below
            val sourceText = source.text.toString()
            val destinationText = destination.text.toString()
            val kmText = totalKm.text.toString()
            val inrText = inr.text.toString()
            val fromText = fromDate.tag?.toString()
            val toText = toDate.tag?.toString()
            val modeText = transportMode.selectedItem.toString()

            // Edit mode writes each field back into the existing row object and refreshes the list
            // instead of adding a row.
            if (null != position) {
                if (isCheckedTravelAmount) {
                    when {
                        // A ticked amount must be non-empty and free of "-", since "-" is the
                        // marker for no amount.
                        TextUtils.isEmpty(inr.text.toString()) || inr.text.toString().contains("-") -> {
                            Toast.makeText(this, "Enter travel amount", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    allowanceAdapter?.list?.get(position)?.inr = inr.text.toString()
                } else {
                    allowanceAdapter?.list?.get(position)?.inr = "-"
                    inr.setText("")
                }
                allowanceAdapter?.list?.get(position)?.destination = destinationText
                allowanceAdapter?.list?.get(position)?.source = sourceText
                allowanceAdapter?.list?.get(position)?.km = kmText
                allowanceAdapter?.list?.get(position)?.travelType = travelType
                allowanceAdapter?.list?.get(position)?.from = fromText
                allowanceAdapter?.list?.get(position)?.to = toText
                // A checked entry stores the text captured before validation; an unchecked one
                // keeps "-".
                allowanceAdapter?.list?.get(position)?.inr = if (isCheckedTravelAmount) inrText else "-"

                allowanceAdapter?.list?.get(position)?.mode = modeText


                allowanceAdapter?.notifyDataSetChanged()
            } else {
                // With the amount unticked the field is set to "0", but the new row takes inrText,
                // read before this change.
                when {
                    isCheckedTravelAmount -> {
                        when {
                            TextUtils.isEmpty(inr.text.toString()) -> {

                                Toast.makeText(this, "Enter travel amount ", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                    }
                    else -> inr.setText("0")
                }


                // The dates come straight from the tags, matching fromText and toText above.
                allowanceAdapter
                        ?.add(TravelAllowanceAdapter.TravelModel(sourceText, destinationText, kmText,
                                inrText, travelType, fromDate.tag?.toString()
                                , toDate.tag?.toString(), transportMode.selectedItem.toString()))

            }

            // Totals are rebuilt only when at least one row exists; the ticked state of the amount
            // box decides whether the travel amount is shown.
            if (null != allowanceAdapter?.list && allowanceAdapter?.list!!.isNotEmpty()) {
                calculateKms(checkBoxInr.isChecked)
            }
            dialog1.dismiss()
        }

        dialog1.show()
    }

    /**
     * Adds or edits one charge row in a popup; the category spinner is filled asynchronously by
     * getCharges, which also selects the row's saved category.
     */
    private fun onChargesClick(chargesModel: ChargesModel, position: Int?) {
        val context: Context = this
        val dialog1 = Dialog(context)
        getCharges(dialog1, chargesModel)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.popup_charges_allowance)
        val window = dialog1.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        val addCharges = dialog1.findViewById<ImageView>(R.id.btnAdddCharges)
        val chooseFile = dialog1.findViewById<ImageView>(R.id.btnChooseFile)
        val amountCharges = dialog1.findViewById<EditText>(R.id.amountCharges)
        val remarksCharges = dialog1.findViewById<EditText>(R.id.remarksCharges)
        val spinnerCharges = dialog1.findViewById<Spinner>(R.id.chargesSpn)
        val attachmentCharges = dialog1.findViewById<RecyclerView>(R.id.attachmentListCharges)
        val cancel = dialog1.findViewById<Button>(R.id.btn_cancel)
        val btnAdd = dialog1.findViewById<Button>(R.id.btn_add)

        addCharges.setOnClickListener {

            attachmentType = ATTACHMENTTYPE.CHARGES
            onClickAttachment()
        }
        // The popup's attachment strip gets a new adapter each time, so it shows only photos
        // picked while this popup is open.
        attachmentCharges.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        chargesAdapter = AttachmentListAdapter(context,
                action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentCharges.adapter = chargesAdapter

        // The choose-file icon only closes the popup.
        chooseFile.setOnClickListener { dialog1.dismiss() }
        cancel.setOnClickListener {
            dialog1.dismiss()
        }
        // Edit mode prefills remarks and amount; the category is selected later by getCharges once
        // the list has arrived.
        if (position != null) {
            remarksCharges.setText(chargesModel.remarks)
            amountCharges.setText(chargesModel.amount)
        }
        btnAdd.setOnClickListener {

            // Position 0 of the category spinner is rejected, while amount and remarks may stay
            // empty and then count as 0 in the grand total.
            if (spinnerCharges.selectedItemPosition == 0) {
                Toast.makeText(this@IcrotoneAllowance, "Select Charges", Toast.LENGTH_SHORT).show()
            } else {
                // Edit mode changes the row object in place, so the new values reach addAllowance
                // through the same list.
                if (position != null) {
                    chargeAdapter?.list?.get(position)?.remarks = remarksCharges.text.toString()
                    chargeAdapter?.list?.get(position)?.amount = amountCharges.text.toString()
                    chargeAdapter?.list?.get(position)?.charges = spinnerCharges.selectedItem.toString()
                    chargeAdapter?.notifyDataSetChanged()
                } else {
                    chargeAdapter?.add(ChargesModel(amountCharges.text.toString(), remarksCharges.text.toString(), spinnerCharges.selectedItem.toString()))
                    chargeAdapter?.notifyDataSetChanged()
                }
                dialog1.dismiss()
            }
        }
        dialog1.show()
    }

    // Sums the kilometres and amounts of all travel rows; values that are not numbers count as zero.
    private fun calculateKms(isAmount: Boolean) {
        // Example: kilometres "10", "25" and "x" give 35, and amounts "100" and "-" give 100
        // because "-" isn't a number.
        try {
            var km = 0
            var inr = 0
            // The loop reads the adapter's list itself, so it reflects edits made in place by the
            // popups.
            for (list in allowanceAdapter?.list!!) {
                val kmValue = list.km?.toIntOrNull() ?: 0
                km += kmValue

                val inrValue2 = list.inr?.toIntOrNull() ?: 0
                inr += inrValue2
            }
            findViewById<TextView>(R.id.kmOfTravel).text = km.toString()
            // When isAmount is false the travel amount is blanked, which calculateGrandTotal then
            // reads as 0.
            if (isAmount)
                findViewById<TextView>(R.id.amoutOfTravel).text = inr.toString()
            else
                findViewById<TextView>(R.id.amoutOfTravel).text = ""
        } catch (exception: NumberFormatException) {
            exception.printStackTrace()
        }

        calculateConsolidate()
    }

    /**
     * Acts only when a model was passed; without one the form stays in its editable add state.
     */
    private fun modelNotNull() {
        if (allowanceModel != null) {

            // Ticking these boxes fires the listeners attached in biilsAttachmentVisibiblity,
            // showing the gift and other attachment areas before setData may hide them again.
            findViewById<AppCompatCheckBox>(R.id.billedCharges).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = true

            // Update mode re-enables the advance and work status inputs and loads the model;
            // admins and sub-admins then have parent1, parentGift and parentOther hidden.
            if ("updateAllowance" == action) {
                findViewById<RadioButton>(R.id.normal).isEnabled = true
                findViewById<RadioButton>(R.id.advance).isEnabled = true
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = true
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = true

                findViewById<TextInputEditText>(R.id.workStatus).isEnabled = true

                setData(allowanceModel)

                if (SessionPrefs.instance.isAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                } else if (SessionPrefs.instance.isSubAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                }
            } else if ("view" == action) {
                // View mode disables submit and every input and hides the add buttons, so the
                // loaded claim cannot be changed from this screen.
                findViewById<AppCompatButton>(R.id.submit).isEnabled = false

                findViewById<RadioButton>(R.id.normal).isEnabled = false
                findViewById<RadioButton>(R.id.advance).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = false

                findViewById<ImageView>(R.id.addMoreOfCharges).visibility = View.GONE
                setData(allowanceModel)

                findViewById<MaterialButton>(R.id.fromDate).isEnabled = false
                findViewById<MaterialButton>(R.id.toDate).isEnabled = false
                findViewById<TextInputEditText>(R.id.workStatus).isEnabled = false

                findViewById<TextInputEditText>(R.id.remarksMOD).isEnabled = false

                findViewById<TextInputEditText>(R.id.amountGift).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksGift).isEnabled = false

                findViewById<TextInputEditText>(R.id.amountOther).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksOther).isEnabled = false

                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isEnabled = false

                findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).isEnabled = false
                findViewById<RadioButton>(R.id.withFoodHotelStay).isEnabled = false
                findViewById<RadioButton>(R.id.withoutFoodHotelStay).isEnabled = false
                findViewById<TextView>(R.id.currencyHotelStay).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountHotelStay).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountFoodHotelStay).isEnabled = false

                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedCharges).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedGift).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.billedOther).isEnabled = false

                findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE

                findViewById<ImageView>(R.id.addMoreOfTravel).visibility = View.GONE
            }
        }
    }

    /**
     * Spreads one saved allowance over the form, then styles the submit button from the action and
     * status, and finally copies the dates and dispute values.
     */
    private fun setData(item: AllowanceModel?) {

        // A non-empty advance amount other than "0" loads the advance form only; travel, charges,
        // hotel and attachments are left unfilled in that case.
        if (!TextUtils.isEmpty(item?.advanceAmount) && item?.advanceAmount != "0") {
            findViewById<RadioButton>(R.id.advance).isChecked = true
            findViewById<RadioButton>(R.id.normal).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.remarksAdvance).setText(item?.advanceRemarks)
            findViewById<TextInputEditText>(R.id.amountAdvance).setText(item?.advanceAmount)
            if (!TextUtils.isEmpty(item?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).text = item?.dispute_remarks
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(item?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).text = item?.dispute_amount
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }

        } else {
            // In the normal form each list column arrives as one comma-joined string, split apart
            // and zipped by index into rows.
            findViewById<RadioButton>(R.id.normal).isChecked = true
            findViewById<RadioButton>(R.id.advance).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            var killometerList1 = arrayOf<String>()
            var amountList1 = arrayOf<String>()
            val travelModels = ArrayList<TravelAllowanceAdapter.TravelModel>()
            val item1 = ArrayList<ChargesModel>()
            // The charge and travel fields arrive as comma-separated parallel lists
            try {
                // Here amounts holds the charge categories and sets the row count; an empty or
                // null column splits into one empty string, so a claim with no charges still
                // yields one blank row.
                val amount: List<String> = (item?.charges_amount ?: "").split(",")
                val remarks: List<String> = (item?.charges_remarks ?: "").split(",")
                val amounts: List<String> = (item?.charges ?: "").split(",")
                // If amount or remarks has fewer entries than the categories, indexing throws and
                // is caught, keeping the rows built so far: categories "Toll,Parking", amounts
                // "50,30" and remarks "a" give one row.
                for (i in amounts.indices) {
                    item1.add(ChargesModel(amount[i], remarks[i], amounts[i]))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the catch, so the adapter receives whatever rows were built before any
            // failure.
            chargeAdapter?.addList(item1)
            try {

                // The source column sets the travel row count; a shorter column makes indexing
                // throw, which the catch below stops, and travelModels then keeps the rows built
                // before it.
                val source: List<String> = (item?.source ?: "").split(",")
                val destination: List<String> = (item?.destination ?: "").split(",")
                killometerList1 = (item?.killometers ?: "").split(",").toTypedArray()
                val travelType: List<String> = (item?.travel_type ?: "").split(",")
                val mod = (item?.mode_transportation ?: "").split(",")
                amountList1 = (item?.travel_amount ?: "").split(",").toTypedArray()
                val sd = (item?.travelStartDate ?: "").split(",")
                val ed = (item?.travelEndDate ?: "").split(",")
                // Dates are used only when both date columns are non-empty; otherwise every row
                // gets empty from and to values.
                if (!item?.travelStartDate.isNullOrEmpty() && !item?.travelEndDate.isNullOrEmpty())
                    for (i in source.indices) {
                        travelModels.add(
                            TravelAllowanceAdapter.TravelModel(
                                source[i],
                                destination[i],
                                killometerList1[i],
                                amountList1[i],
                                travelType[i],
                                sd[i], ed[i], mod[i]
                            )
                        )
                    } else
                    for (i in source.indices) {
                        travelModels.add(
                            TravelAllowanceAdapter.TravelModel(
                                source[i],
                                destination[i],
                                killometerList1[i],
                                amountList1[i],
                                travelType[i],
                                "", "", mod[i]
                            )
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The km total comes from the split column, not from the rows, so "10,x,5" shows 15
            // even if building the rows failed partway.
            try {
                var km = 0
                for (i in killometerList1) {
                    km += (if (i.toIntOrNull() != null) i.toInt() else 0)
                }
                findViewById<TextView>(R.id.kmOfTravel).text = km.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // The travel amount total is built the same way; "100,-,250" shows 350.
            try {
                var km = 0
                for (i in amountList1) {
                    km += (if (i.toIntOrNull() != null) i.toInt() else 0)
                }
                findViewById<TextView>(R.id.amoutOfTravel).text = km.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            // Rows reach the adapter after both sums are set.
            allowanceAdapter?.addList(travelModels)

            // The transport photos go to modAdapter through a safe call.
            item?.transport_attachments?.let {
                if (it.isNotEmpty()) {
                    for (i in it) {
                        modAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            // isNullOrEmpty covers a null list, and in the else branch the list is known to be
            // non-null, so it can be iterated directly.
            item?.charges_attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE

                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility =
                        View.VISIBLE
                    for (i in it) {
                        chargessAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            // Without gift attachments both the gift attachment area and its billed box are hidden
            // and the box is unticked.
            item?.gift_attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
                } else {
                    for (i in it) {
                        giftAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }
            item?.other_attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
                } else {
                    for (i in it) {
                        otherAdapter?.addItem(AttachmentListAdapter.ResumeModel(i.id, i.attachment))
                    }
                }
            }
            // Without stay attachments the stay attachment area and the food attachment label are
            // hidden.
            item?.stayAttachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                    findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
                } else {
                    for (i in it) {
                        hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(i.id, i.attachment))
                    }
                }
            }
            // Server travel attachments show on the main screen; when present the list is made
            // visible.
            item?.attachments.let {
                if (it.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE
                    for (i in it) {
                        travelAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                        travelsAdapter?.addItem(
                            AttachmentListAdapter.ResumeModel(
                                i.id,
                                i.attachment
                            )
                        )
                    }
                }
            }

            // setText on these amount fields fires their text watchers, which recompute the hotel
            // and consolidated totals as values load.
            findViewById<TextInputEditText>(R.id.remarksMOD).setText(item?.transport_remarks)
            findViewById<TextInputEditText>(R.id.amountGift).setText(item?.gift_amount)
            findViewById<TextInputEditText>(R.id.remarksGift).setText(item?.gift_remarks)
            findViewById<TextInputEditText>(R.id.amountOther).setText(item?.other_amount)
            findViewById<TextInputEditText>(R.id.remarksOther).setText(item?.other_remarks)
            findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).setText(item?.number_of_days)
            findViewById<TextInputEditText>(R.id.amountHotelStay).setText(item?.stay_amount)
            findViewById<TextInputEditText>(R.id.amountFoodHotelStay).setText(item?.food_amount)
            findViewById<TextInputEditText>(R.id.workStatus).setText(item?.workStatus)
            // Set after the stay and food fields, so the saved total overrides the one their
            // watchers just computed.
            findViewById<TextView>(R.id.totalAmountHotelStay).setText(item?.total_amount)
            // Only "Local" and "Outstation" tick a button; any other value leaves the area group
            // as it was.
            if (item?.allowance_area == "Local") {
                findViewById<RadioButton>(R.id.local).isChecked = true
            } else if (item?.allowance_area == "Outstation") {
                findViewById<RadioButton>(R.id.outStation).isChecked = true
            }
            if (!TextUtils.isEmpty(item?.reason)) {

                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            } else {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            }
            // The stay section counts as used when a total was saved; in view mode the currency
            // chooser is hidden and only the saved currency text shows.
            if (!TextUtils.isEmpty(item?.total_amount)) {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = true
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
                if ("view" == action) {
                    findViewById<TextView>(R.id.currencyHotelStay).visibility = View.GONE
                }
                findViewById<TextView>(R.id.textOfCurrency).text = item?.currency
            } else {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = false
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
            // Only "With Food" and "Without Food" tick a button; these are the same strings
            // addAllowance sends.
            if (item?.food_type == "With Food") {
                findViewById<RadioButton>(R.id.withFoodHotelStay).isChecked = true
            } else if (item?.food_type == "Without Food") {
                findViewById<RadioButton>(R.id.withoutFoodHotelStay).isChecked = true
            }
            /*Dispute Remarks Views*/
            if (!TextUtils.isEmpty(item?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).text = item?.dispute_remarks
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(item?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).text = item?.dispute_amount
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }

        }
        // Update mode keeps the submit button in its active style; otherwise the status picks its
        // label and colours.
        if (action == "updateAllowance") {
            findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient)
            findViewById<AppCompatButton>(R.id.submit).setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.white
                )
            )
        } else {
            // Status "1" labels the button approved and hides every reject-reason view.
            if ("1".equals(item?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_approved)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_green)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.white
                    )
                )
                findViewById<AppCompatButton>(R.id.submit).isActivated = true
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
            } else if ("2".equals(item?.status, ignoreCase = true)) {
                // Status "2" labels it rejected and shows the saved reason, with the reject input
                // area hidden.
                findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_rejected)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.colorPrimary
                    )
                )
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
                if (!TextUtils.isEmpty(item?.reason))
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
            } else if ("0".equals(item?.status, ignoreCase = true)) {
                // Status "0" labels it waiting; admins, and sub-admins with the TA/DA permission,
                // see a saved reason, while employees see none.
                findViewById<AppCompatButton>(R.id.submit).text =
                    getString(R.string.waiting_approval)
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.black
                    )
                )
                if (SessionPrefs.instance.isAdmin()) {
                    if (!TextUtils.isEmpty(item?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    }
                } else if (SessionPrefs.instance.isEmployee()) {
                    findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                } else if (SessionPrefs.instance.isSubAdmin()) {
                    if (SessionPrefs.instance.hasPermissionTaDa()) {
                        if (!TextUtils.isEmpty(item?.reason)) {
                            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(item?.reason)
                            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                        }
                    }
                }

            } else {
                // Any other status, including null, keeps the default active style.
                findViewById<AppCompatButton>(R.id.submit).setBackgroundResource(R.drawable.btn_gradient)
                findViewById<AppCompatButton>(R.id.submit).setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.white
                    )
                )
            }
        }
        // The dates go into the button text as stored, and addAllowance reads that text back, so
        // loaded dates are resent unchanged.
        findViewById<MaterialButton>(R.id.fromDate).text = item?.date_from
        findViewById<MaterialButton>(R.id.toDate).text = item?.date_to

        // Carrying these into the fields makes a later update resend the existing dispute unless
        // the dispute dialog replaces it.
        disputeAmount = item?.dispute_amount
        disputeRemarks = item?.dispute_remarks


    }

    /**
     * Confirmation step before any submit; the confirm button is usable only while the checkbox is
     * ticked.
     */
    private fun dialogOpen() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_allowance)
        val window = dialog.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val close: ImageView = dialog.findViewById(R.id.close_poopup)
        val checkbox: CheckBox = dialog.findViewById(R.id.confirm_checkbox)
        val cancel: Button = dialog.findViewById(R.id.cancel)
        val confirm: Button = dialog.findViewById(R.id.confirm)
        val progressBar: ProgressBar = dialog.findViewById(R.id.progressBar2)
        // Disabled until the checkbox is ticked; unticking disables it again and toasts a
        // reminder.
        confirm.isEnabled = false
        close.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        checkbox.setOnCheckedChangeListener { _, b ->
            if (b) {
                confirm.isEnabled = true
            } else {
                Toast.makeText(this@IcrotoneAllowance, "Confirm Allowance details", Toast.LENGTH_SHORT).show()
                confirm.isEnabled = false
            }
        }
        // Confirm disables itself as soon as it is tapped, before the request is made.
        confirm.setOnClickListener {
            confirm.isEnabled = false
            // Add and update both call addAllowance, differing only in allowanceModel, which is
            // null for add; any other action does nothing on confirm.
            if ("addAllowance".equals(action, true)) {
                addAllowance(progressBar, confirm)
            } else if ("updateAllowance".equals(action, true)) {
                addAllowance(progressBar, confirm)
            }
        }
        dialog.show()
    }

    private fun calculateConsolidate() {
        // Blank fields count as 0, so an empty form gives a consolidated amount of 0. Text that is
        // not a number counts as 0, and decimals are summed then cut toward zero.
        // Gift 100, other 50 and stay 250 give 400.
        val giftamount = findViewById<TextInputEditText>(R.id.amountGift).text.toString().toDoubleOrNull() ?: 0.0
        val other = findViewById<TextInputEditText>(R.id.amountOther).text.toString().toDoubleOrNull() ?: 0.0
        val stayAmount = findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toDoubleOrNull() ?: 0.0
        findViewById<TextView>(R.id.consolidateAmount).text = (giftamount + other + stayAmount).toInt().toString()
        // Each consolidated refresh is followed by a grand total refresh, so every listener that
        // calls calculateConsolidate also updates the grand total.
        calculateGrandTotal()
    }

    /**
     * Uploads one compressed file with its table name and records the returned id for the
     * attachment kind current when the reply arrives.
     */
    private fun uploadAttachments(tableName: String, path: String) {
        disposable.add(APIService
            .getEmployeeApi()
            .uploadSingleAttachment(M.createPart("attachment", path), M.createPartFromString(tableName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ attachment ->
                if (attachment != null) {
                    // Only a success value of "1" with a non-empty id stores the id; the server
                    // message is toasted on success and failure alike.
                    if ("1" == attachment.success) {
                        // Hotel and travel have no branch here, and their files are never sent
                        // through this method.
                        if (!TextUtils.isEmpty(attachment.id)) {
                            when {
                                attachmentType === ATTACHMENTTYPE.TRANSPORTATION_MODE -> {
                                    modAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.CHARGES -> {
                                    chargesAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.GIFT -> {
                                    giftAttachId.add(attachment.id!!)
                                }
                                attachmentType === ATTACHMENTTYPE.OTHERS -> {
                                    otherAttachId.add(attachment.id!!)
                                }
                            }
                        }
                        Toast.makeText(this@IcrotoneAllowance, attachment.message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@IcrotoneAllowance, attachment.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@IcrotoneAllowance, null, Toast.LENGTH_SHORT).show()
                }
            }, { error ->
                Log.e("IcrotoneAllowance", error.message, error)
                // Network failures show the no-internet string; other errors show their own
                // message.
                if (error is IOException) {
                    Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@IcrotoneAllowance, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    /**
     * The chosen currency is written both to the chooser text and to textOfCurrency, and
     * addAllowance reads the latter.
     */
    private fun onCurrencySelected() {
        val picker = CurrencyPicker.newInstance("Select Currency")
        picker.setListener { _, currency, _, _ ->
            findViewById<TextView>(R.id.currencyHotelStay).text = currency
            findViewById<TextView>(R.id.textOfCurrency).text = currency
            picker.dismiss()
        }
        picker.show(supportFragmentManager, "CURRENCY_PICKER")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK and non-null data is handled; a cancelled picker
        // changes nothing.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            // Each branch refills its own Uri list from "SELECTED_PHOTOS", resolves each Uri to a
            // file path and starts one compression task per photo; the results arrive in listener.
            when (attachmentType) {
                ATTACHMENTTYPE.TRANSPORTATION_MODE -> {
                    this.modlist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.modlist.addAll(it1) }
                    for (it in modlist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }
                ATTACHMENTTYPE.CHARGES -> {
                    this.chargeslist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.chargeslist.addAll(it1) }
                    for (it in this.chargeslist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }
                ATTACHMENTTYPE.HOTEL_STAY -> {
                    this.hotellist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.hotellist.addAll(it1) }
                    for (it in this.hotellist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }
                ATTACHMENTTYPE.GIFT -> {
                    this.giftlist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.giftlist.addAll(it1) }
                    for (it in this.giftlist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }
                ATTACHMENTTYPE.OTHERS -> {
                    this.otherlist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.otherlist.addAll(it1) }
                    for (it in this.otherlist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }
                ATTACHMENTTYPE.TRAVEL -> {
                    this.travellist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.travellist.addAll(it1) }
                    for (it in this.travellist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        CompressImageTask(listener, this, filePath).execute()
                    }
                }

                // With no attachment type set, the picked photos are ignored.
                null -> {
                    // Not handled
                }
            }
        }

    }

    /**
     * Gathers every field and list on the screen into one multipart request; the parts are
     * positional, so their order must match the API method's parameters.
     */
    private fun addAllowance(progressBar: ProgressBar, confirm: Button) {
        progressBar.visibility = View.VISIBLE
        val hotelRemarks = findViewById<RadioGroup>(R.id.rgGroupHotelStay)
        // The food choice is sent as text, or as an empty string when neither button is ticked.
        val hotelRemarksName = when (hotelRemarks.checkedRadioButtonId) {
            R.id.withFoodHotelStay -> "With Food"
            R.id.withoutFoodHotelStay -> "Without Food"
            else -> ""
        }

        // Uploaded ids go as comma-joined strings; an empty list becomes an empty string.
        val modAttachIds = modAttachId.joinToString(",")
        val giftAttachIds = giftAttachId.joinToString(",")
        val otherAttachIds = otherAttachId.joinToString(",")
        val chargesAttachIds = chargesAttachId.joinToString(",")

        // Hotel and travel photos are sent as file parts from their local paths in this same
        // request.
        val hotelAttach = arrayListOf<MultipartBody.Part?>()
        hotel.forEach {
            hotelAttach.add(M.createPart("stay_attachment[]", it.path))
        }
        val attach = arrayListOf<MultipartBody.Part?>()
        travel.forEach {
            attach.add(M.createPart("attachment[]", it.path))
        }
        var catChargesName: String? = null
        var remarksName: String? = null
        var amountNamess: String? = null
        // Charge columns stay null when there are no charge rows, and are otherwise joined in row
        // order, for example amounts "50,30".
        if (chargeAdapter?.list?.isNotEmpty()!!) {
            amountNamess = chargeAdapter?.list?.map { it.amount }?.joinToString(",")
            remarksName = chargeAdapter?.list?.map { it.remarks }?.joinToString(",")
            catChargesName = chargeAdapter?.list?.map { it.charges }?.joinToString(",")
        }


        // Travel columns default to empty strings and stay so when there are no travel rows.
        var fromName: String? = ""
        var toName: String? = ""
        var sourceName: String? = ""
        var destinationName: String? = ""
        var inrName: String? = ""
        var kmName: String? = ""
        var typeName: String? = ""
        var modeName: String? = ""
        // Each travel field becomes its own comma-joined column in row order; kilometres "10" and
        // "25" on two rows give "10,25".
        if (allowanceAdapter?.list?.isNotEmpty()!!) {
            val source = ArrayList<String?>()
            val destination = ArrayList<String?>()
            val amount = ArrayList<String>()
            val distance = ArrayList<String>()
            val type = ArrayList<String?>()
            val mode = ArrayList<String>()

            fromName = allowanceAdapter?.list?.map { it.from }!!.joinToString(",")
            toName = allowanceAdapter?.list?.map { it.to }!!.joinToString(",")

            for (model in allowanceAdapter?.list!!) {
                source.add(model.source)
                destination.add(model.destination)
                // A row with a null amount, kilometres or mode adds nothing to that column, so it
                // can hold fewer entries than the source column.
                model.inr?.let { amount.add(it) }
                model.km?.let { distance.add(it) }
                type.add(model.travelType)
                model.mode?.let { mode.add(it) }
            }
            inrName = TextUtils.join(",", amount)
            destinationName = TextUtils.join(",", destination)
            sourceName = TextUtils.join(",", source)
            kmName = TextUtils.join(",", distance)
            typeName = TextUtils.join(",", type)
            modeName = TextUtils.join(",", mode)
        }
        // getCheckedRadioButtonId returns -1 when nothing is ticked, so null is sent in that case
        // and the ticked button's label otherwise.
        val selectedTravelType: String? =
            if (findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId > 0)
                findViewById<RadioButton>(findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId).text.toString()
            else null

        // The dates sent here are the main date buttons' text, which holds the raw picked date or
        // the date loaded by setData.
        APIService.employeeApi.icrotonicCompanyAllowance(
            createPartFromString(SessionPrefs.getInstance().userId),
            createPartFromString(allowanceModel?.id),
            createPartFromString(findViewById<MaterialButton>(R.id.fromDate).text.toString()),
            createPartFromString(findViewById<MaterialButton>(R.id.toDate).text.toString()),
            createPartFromString(modeName),
            createPartFromString(kmName),
            createPartFromString(findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).text.toString()),
            createPartFromString(hotelRemarksName),
            createPartFromString(findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString()),
            createPartFromString(findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString()),
            createPartFromString(findViewById<TextView>(R.id.totalAmountHotelStay).text.toString()),
            attach,
            createPartFromString("image"),
            hotelAttach,
            createPartFromString(findViewById<MaterialButton>(R.id.reject).text.toString()),
            createPartFromString(destinationName),
            createPartFromString(findViewById<TextView>(R.id.kmOfTravel).text.toString()),
            createPartFromString(sourceName),
            createPartFromString(typeName),
            createPartFromString(findViewById<TextView>(R.id.textOfCurrency).text.toString()),
            createPartFromString(inrName),
            createPartFromString(fromName),
            createPartFromString(toName),
            createPartFromString(remarks?.text.toString()),
            createPartFromString(""),
            createPartFromString(findViewById<TextInputEditText>(R.id.remarksMOD).text.toString()),
            createPartFromString(modAttachIds),
            createPartFromString(amountNamess),
            createPartFromString(remarksName),
            createPartFromString(chargesAttachIds),
            createPartFromString(findViewById<TextInputEditText>(R.id.amountGift).text.toString()),
            createPartFromString(findViewById<TextInputEditText>(R.id.remarksGift).text.toString()),
            createPartFromString(giftAttachIds),
            createPartFromString(findViewById<TextInputEditText>(R.id.amountOther).text.toString()),
            createPartFromString(otherAttachIds),
            createPartFromString(findViewById<TextInputEditText>(R.id.remarksOther).text.toString()),
            createPartFromString(catChargesName),
            createPartFromString(findViewById<TextInputEditText>(R.id.remarksAdvance).text.toString()),
            createPartFromString(findViewById<TextInputEditText>(R.id.amountAdvance).text.toString()),
            createPartFromString(disputeAmount),
            createPartFromString(disputeRemarks),
            createPartFromString("0"),
            createPartFromString(selectedTravelType),
            createPartFromString(findViewById<TextInputEditText>(R.id.workStatus).text.toString())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(IcrotoneAllowanceAddAllowanceSubscribeConsumer<Any>(progressBar, confirm, this))
            .subscribe(
                IcrotoneAllowanceAddAllowanceSuccessConsumer<Any>(progressBar, confirm, this),
                IcrotoneAllowanceAddAllowanceErrorConsumer<Any>(progressBar, confirm, this)
            )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Clearing disposes the event-bus, upload, lookup and permission subscriptions held in
     * disposable.
     */
    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }



    /**
     * Shows the raw picked date on the button and also stores it in the tag; in the normal form
     * the picker is told to limit the latest date.
     */
    private fun openDatePickerTo() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.toDate).text = date
                findViewById<MaterialButton>(R.id.toDate).tag=date
            }
        })
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun openDatePickerFrom() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.fromDate).text = date
                findViewById<MaterialButton>(R.id.fromDate).tag=date
            }
        })
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * The billed boxes show or hide their attachment areas; modelNotNull and setData rely on these
     * listeners firing when they tick or untick the boxes.
     */
    private fun biilsAttachmentVisibiblity() {

        findViewById<AppCompatCheckBox>(R.id.billedGift).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
            }
        }

        findViewById<AppCompatCheckBox>(R.id.billedOther).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
            }
        }
    }


    /**
     * Loads the transport modes for the session's admin into the popup's spinner, then selects the
     * row's mode and, if the loaded model has one, the model's mode, which is applied last.
     */
    private fun getTransportTypes(dialog: Dialog, travelAllowanceAdapter : TravelAllowanceAdapter.TravelModel) {
        disposable.add(
                APIService.getEmployeeApi()
                        .transportModes(SessionPrefs.getInstance().adminId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            val transportationMode = response?.transportationMode
                            // A null mode list leaves the spinner empty and shows a toast, so the
                            // popup's mode check cannot pass.
                            if (transportationMode != null) {
                                val adapter = ArrayAdapter(this@IcrotoneAllowance, android.R.layout.simple_list_item_1,
                                        transportationMode)
                                dialog.findViewById<Spinner>(R.id.modeOfTransportation).adapter = adapter as SpinnerAdapter
                                if (!TextUtils.isEmpty(travelAllowanceAdapter.mode)) {
                                    LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.modeOfTransportation),travelAllowanceAdapter.mode)
                                }
                                if(!TextUtils.isEmpty(allowanceModel?.mode_transportation)){
                                    LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.modeOfTransportation),allowanceModel?.mode_transportation)
                                }
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, "Unable to get Transportation Modes.", Toast.LENGTH_SHORT)
                                        .show()
                            }
                        }, { throwable ->
                            Log.e("IcrotoneAllowance", "getTransportTypes: ", throwable)
                            if (throwable is IOException) {
                                Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, throwable.localizedMessage, Toast.LENGTH_SHORT)
                                        .show()
                            }
                        })
        )
    }

    /**
     * Loads the charge categories from the "allowance_charges" table into the popup spinner and
     * selects the row's saved category when it has one.
     */
    private fun getCharges(dialog: Dialog, chargesModel: ChargesModel) {
        disposable
                .add(APIService.getEmployeeApi()
                        .getListByTable("allowance_charges", "", "", "", null, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ model ->
                            if (model != null) {
                                // The spinner is filled only for success "1" with a non-empty
                                // list; otherwise the server message is toasted.
                                if (model.success == "1" && model.data != null && !model.data.isEmpty()) {
                                    val adapter = ArrayAdapter(this@IcrotoneAllowance, android.R.layout.simple_list_item_1,
                                            model.data)
                                    dialog.findViewById<Spinner>(R.id.chargesSpn).adapter = adapter as SpinnerAdapter
                                    if (!TextUtils.isEmpty(chargesModel.charges)) {
                                        LPLUtils.setSpinnerText(dialog.findViewById<Spinner>(R.id.chargesSpn),chargesModel.charges)
                                    }
                                } else {
                                    Toast.makeText(this@IcrotoneAllowance, model.message, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Log.d("IcrotoneAllowance", "unexpected error occurred")
                                Toast.makeText(
                                        this@IcrotoneAllowance,
                                        null,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, {
                            Log.e("IcrotoneAllowance", it.message, it)
                            if (it is IOException) {
                                Toast.makeText(this@IcrotoneAllowance, R.string.no_internet, Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                Toast.makeText(this@IcrotoneAllowance, it.localizedMessage, Toast.LENGTH_SHORT)
                                        .show()
                            }
                        })
                )
    }

    // Asks for a reason and rejects the allowance
    private fun onRejectClick() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_reason)

        val window: Window? = dialog.window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

        val fullView = dialog.findViewById<ImageView>(R.id.full_view)
        val reasonEd = dialog.findViewById<EditText>(R.id.edit_textField)
        val okBtn = dialog.findViewById<Button>(R.id.ok)
        val cancelBtn = dialog.findViewById<Button>(R.id.textView)

        fullView.setOnClickListener {
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }


        okBtn.setOnClickListener {
            // An empty reason stops the request and keeps the dialog open.
            if(TextUtils.isEmpty(reasonEd.text.toString()))
            {
                Toast.makeText(this@IcrotoneAllowance,"Enter Reason",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Status "2" with the reason is sent; the result is handled by the reject callback and
            // this dialog is not dismissed here.
            APIService.getEmployeeApi().updateAllowanceStatus(allowanceModel?.id,"2",reasonEd.text.toString()).enqueue(
                    IcrotoneAllowanceRejectCallback(this)
            )
        }
        dialog.show()
    }

    // Accepts the allowance
    private fun onAcceptClick() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_acceptance)

        val window: Window? = dialog.window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

        val fullView = dialog.findViewById<ImageView>(R.id.full_view)
        val okBtn = dialog.findViewById<Button>(R.id.ok)

        fullView.setOnClickListener {
            dialog.dismiss()
        }


        okBtn.setOnClickListener {
            // Status "1" is sent with an empty reason; the result is handled by the accept
            // callback.
            APIService.getEmployeeApi().updateAllowanceStatus(allowanceModel?.id,"1","").enqueue(
                    IcrotoneAllowanceAcceptCallback(this)
            )
        }
        dialog.show()
    }

    /**
     * Up navigation goes through onBackPressed so the same result is returned; true is returned
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Returns the incoming position and the model's status to the caller with RESULT_OK, then
     * finishes without saving anything.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("status", allowanceModel?.status)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClickAttachment() {
        // Storage read permission is requested on each tap; granting opens the picker, and denial
        // only toasts.
        val permission = rxPermission?.request(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission?.subscribe {
            if (it) {
                photoPicker()
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
            }
        }?.let {
            disposable.add(it)
        }
    }

    /**
     * Every Uri list is reset before the picker opens; at most 8 photos can be chosen, and none
     * start preselected because docPaths is new and empty.
     */
    private fun photoPicker() {
        docPaths = ArrayList<Uri>()
        modlist = ArrayList()
        chargeslist = ArrayList()
        giftlist = ArrayList()
        otherlist = ArrayList()
        travellist = ArrayList()
        hotellist = ArrayList()
        FilePickerBuilder.getInstance().setMaxCount(8)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.LibAppTheme).pickPhoto(this)

    }


    /**
     * The three action constants hold the same strings compared inline throughout the class.
     */
    companion object {
        private const val TAG = "IcrotoneAllowance"
        const val ACTION_ADD = "addAllowance"
        const val ACTION_UPDATE = "updateAllowance"
        const val ACTION_VIEW = "view"

        /**
         * Opens the screen in add mode with only an employee and no allowance model.
         */
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val i = Intent(context, IcrotoneAllowance::class.java).apply {
                action = "addAllowance"
                putExtra("employeeModel", employeeModel)
            }

            context.startActivity(i)
        }

        /**
         * Opens a saved allowance read-only under the "view" action.
         */
        fun startFromAdaptetr(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IcrotoneAllowance::class.java).apply {
                putExtra("model", allowance_model)
                action = "view"
                putExtra("employeeModel", employeeModel)
            }

            context.startActivity(intent)
        }

        /**
         * Opens a saved allowance for editing under the "updateAllowance" action.
         */
        fun startFromAdaptetrToUdate(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IcrotoneAllowance::class.java).apply {
                putExtra("model", allowance_model)
                action = "updateAllowance"
                putExtra("employeeModel", employeeModel)
            }
            context.startActivity(intent)
        }
    }

}
