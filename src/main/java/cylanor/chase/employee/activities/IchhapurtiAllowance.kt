/*
 * Runs one allowance claim screen that adds, updates or views a claim depending on the intent
 * action, and sends the claim as a single multipart request. onCreate wires the views, then
 * modelNotNull and setData fill them from the AllowanceModel extra by splitting its comma-joined
 * columns into travel and charge rows. Totals move in one direction: the text watchers, the travel
 * and charges popups and EventBus events call calculateKms, applyBill and calculateConsolidate,
 * and all of them end in calculateGrandTotal. Picked photos are compressed and then handled by the
 * shared attachmentType: they are either uploaded at once, with their returned ids collected, or
 * kept as local paths until addAllowance sends them as parts. attachmentType must be set before
 * onClickAttachment, because the picker result, the compression listener and the upload callback
 * all branch on it.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog
import com.mynameismidori.currencypicker.CurrencyPicker
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_ichhapurti_allowance.*
import okhttp3.MultipartBody

import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.AttachmentListAdapter.ResumeModel
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter.TravelModel
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.dialogs.DisputeDialog
import cylanor.chase.employee.edittext.filters.InputFilterMinMax
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.SingleAttachment
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.DataProvider
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.M.createPart
import cylanor.chase.employee.utils.M.createPartFromString
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker

/**
 * Screen for entering or viewing an allowance claim, with per-category image attachments and
 * amounts that are recalculated when bus events arrive.
 *
 * Screen for viewing or editing one allowance claim; setData fills every section from a single
 * AllowanceModel and then styles the submit button by action and status.
 *
 * Builds and submits the Ichhapurti company allowance form as one multipart request. Every
 * list-like field is sent as a comma-joined string.
 */
class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    /** for all activity use*/
    private val disposable = CompositeDisposable()
    /**
     * Picker over DataProvider.allowanceBills. Choosing an entry shows its designation, stores it
     * in allowanceBill and reruns applyBill, so the input bounds and travel rate follow the chosen
     * designation.
     */
    private var designationSpinner: SearchDialog<AllowanceBill>? = null
    /**
     * Attachment list inside the travel popup. onTravelClick creates a new one for each popup, so
     * TRAVEL images added by the compression listener go into whichever popup was opened last.
     */
    private var travelAdapter: AttachmentListAdapter? = null
    /**
     * Rows of the charges section. calculateGrandTotal sums their amounts, and addAllowance joins
     * their amount, remark and charge name columns with commas.
     */
    internal var chargeAdapter: ChargesAdapter? = null
    // for modification
    private var action: String? = null
    /**
     * Bound in onCreate before anything reads it; its text is sent as the hotelStayRemarks part.
     */
    private lateinit var remarks: EditText
    /**
     * Set by setData from the loaded claim or by the DisputeDialog callback, and sent again with
     * every addAllowance request, so a dispute entered on this screen goes out with the next
     * submit.
     */
    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null
    /**
     * Claim from the "model" extra. It is null when the screen is opened through start, which
     * makes modelNotNull do nothing and sends a null id through createPartFromString for
     * allowanceId.
     */
    var allowanceModel: AllowanceModel? = null
    private var employeeModel: EmployeeModel? = null

    /** type of the attachment currently being uploaded. */
    private var attachmentType: ATTACHMENTTYPE? = null
    /**
     * Created in onCreate and used only by onClickAttachment to ask for storage access before the
     * picker opens.
     */
    private var rxPermission: RxPermissions? = null

    /**
     * Rates of the selected designation (hotel, baseLocation, outstation, outstationFood). The
     * submit button refuses to open the confirm popup while this is null, and applyBill does
     * nothing until it is set.
     */
    private var allowanceBill: AllowanceBill? = null

    /**
     * Travel rows. The travel popup either edits a row of its list in place by index or appends a
     * row, and calculateKms and addAllowance read every row from it.
     */
    internal var allowanceAdapter: TravelAllowanceAdapter? = null
    /**
     * Attachment list inside the charges popup; onChargesClick replaces it each time it runs.
     */
    private var chargesAdapter: AttachmentListAdapter? = null
    /**
     * Charges attachments shown on the main screen. Each CHARGES image is added both here and to
     * the popup's chargesAdapter.
     */
    private var chargessAdapter: AttachmentListAdapter? = null
    private var giftAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null
    private var otherAdapter: AttachmentListAdapter? = null
    /**
     * Travel attachments shown on the main screen. It receives server attachments from setData and
     * new TRAVEL images from the compression listener.
     */
    private var travelsAdapter: AttachmentListAdapter? = null

    /**
     * Uri lists holding the last picker result for each type. photoPicker resets all of them, and
     * onActivityResult refills only the one that matches attachmentType.
     */
    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var travellist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    /**
     * Compressed hotel stay and travel images, kept as local paths. Unlike the other types they
     * are not uploaded when picked; addAllowance turns them into stay_attachment[] and
     * attachment[] parts.
     */
    private var hotel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private var travel = ArrayList<AttachmentListAdapter.ResumeModel>()
    /** for adding attachment id of Allowance. */
    private var modAttachId = ArrayList<String>()
    /**
     * Server ids returned by uploadAttachments, filed under the attachmentType that is current
     * when each response arrives. addAllowance joins each list with commas, so ids 12 and 15
     * become "12,15".
     */
    private var chargesAttachId = ArrayList<String>()
    private var giftAttachId = ArrayList<String>()
    private var otherAttachId = ArrayList<String>()
    /**
     * Row index passed by the caller, -1 when absent. onBackPressed hands it back unchanged in the
     * result.
     */
    private var position = -1
    private var docPaths = ArrayList<Uri>()

    private var currency = ""
    private var transportationModeAmount = ""
    private var travelChargesAmount = ""
    private var giftAmount = ""
    private var othersAmount = ""
    private var hotelStayAmount = ""
    private var hotelFoodAmount = ""

    private val travelList = ArrayList<TravelAllowanceAdapter.TravelModel>()
    private val charges = ArrayList<ChargesModel>()
    private val gift = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val others = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val transportationModeList = ArrayList<AttachmentListAdapter.ResumeModel>()

    // Shown while a dispute is sent; the dispute handlers dismiss it.
    private val progressDialog by lazy {
        // Built on first access. setCancelable(false) keeps back presses from closing it while the
        // dispute request runs.
        ProgressDialog(this).apply {
            setMessage("Please wait...")
            setCancelable(false)
        }
    }

    /**
     * The order of calls here matters. cliks and biilsAttachmentVisibiblity attach listeners that
     * setData's setText and setChecked calls then fire. The advance/normal and travel-type
     * listeners are attached only after modelNotNull, so loading a claim never clears the hotel
     * amounts through the rg_travel_type listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ichhapurti_allowance)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rxPermission = RxPermissions(this)

        // The action string sets the mode: "addAllowance", "updateAllowance" or "view", the same
        // strings as ACTION_ADD, ACTION_UPDATE and ACTION_VIEW. The attachment and row adapters
        // receive it too.
        action = intent.action
        allowanceModel = intent.getParcelableExtra<AllowanceModel>("model")
        employeeModel = intent.getParcelableExtra<EmployeeModel>("employeeModel")
        position = intent.getIntExtra("position", -1)
        remarks = findViewById(R.id.remarks)
        // When a claim is loaded, the title is the claim holder's name plus "'s Allowance".
        // Otherwise it is the employee's name, or null when neither extra is present.
        title = allowanceModel?.let { "${it.name}'s Allowance" } ?: employeeModel?.name

        designationSpinner = SearchDialog<AllowanceBill>(this, DataProvider.allowanceBills,
                "Select your designation", onItemSelected = {
            findViewById<MyCustomSpinner>(R.id.designationSpr).setCustomSpinnerText(it.designation)
            allowanceBill = it
            applyBill()
        }).apply {
            findViewById<MyCustomSpinner>(R.id.designationSpr).setOnClickListener {
                designationSpinner?.showDialog()
            }
        }

        // The form listeners are attached here, before modelNotNull, so values written by setData
        // pass through the hotel, gift and other text watchers.
        cliks()

        findViewById<RecyclerView>(R.id.attachmentListOther).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        otherAdapter = AttachmentListAdapter(this, action,null,DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOther).adapter = otherAdapter

        findViewById<RecyclerView>(R.id.attachmentListGift).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        giftAdapter = AttachmentListAdapter(this, action,null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListGift).adapter = giftAdapter

        findViewById<RecyclerView>(R.id.attachment_list1).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        hotelAdapter = AttachmentListAdapter(this, action,null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachment_list1).adapter = hotelAdapter

       findViewById<RecyclerView>(R.id.attachmentListOfTravels).run {
           layoutManager = LinearLayoutManager(this@IchhapurtiAllowance, RecyclerView.HORIZONTAL, false)
           // The main-screen travel and charges attachment lists always get ACTION_VIEW, whatever
           // the screen's own action is.
           travelsAdapter = AttachmentListAdapter(this@IchhapurtiAllowance, ACTION_VIEW,null, DownloadTask.DownloadType.ALLOWANCE)
           adapter = travelsAdapter
       }

        findViewById<RecyclerView>(R.id.attachmentListOfCharges).run {
            layoutManager = LinearLayoutManager(this@IchhapurtiAllowance, RecyclerView.HORIZONTAL, false)
            chargessAdapter = AttachmentListAdapter(this@IchhapurtiAllowance, ACTION_VIEW,null, DownloadTask.DownloadType.ALLOWANCE)
            adapter = chargessAdapter
        }

        findViewById<RecyclerView>(R.id.travelRV).apply {
            layoutManager = LinearLayoutManager(this@IchhapurtiAllowance)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // onTravelClick is passed as the edit callback. Given a row and its index it edits
            // that row; given a null index it adds a new row.
            allowanceAdapter = TravelAllowanceAdapter(this@IchhapurtiAllowance, action, onEditItem = ::onTravelClick)
            adapter = allowanceAdapter
        }

        findViewById<RecyclerView>(R.id.chargesRV).apply {
            layoutManager = LinearLayoutManager(this@IchhapurtiAllowance)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            chargeAdapter = ChargesAdapter(this@IchhapurtiAllowance, arrayListOf(), action, editItem = ::onChargesClick)
            adapter = chargeAdapter
        }

        // The only check here is that a designation bill has been chosen. The actual send happens
        // from the confirm popup in dialogOpen.
        findViewById<AppCompatButton>(R.id.submit).setOnClickListener {
            if (allowanceBill == null) {
                toast("Select your designation")
                return@setOnClickListener
            }

            dialogOpen()
        }

        // biilsAttachmentVisibiblity runs before modelNotNull so that checking the billed boxes
        // there shows the gift and other attachment areas. calculateConsolidate then fills the
        // totals once from whatever was loaded.
        biilsAttachmentVisibiblity()
        modelNotNull()
        calculateConsolidate()

        // Each travel or charges change posted on the EventBus recalculates the kilometres, the
        // travel amount and the totals. These subscriptions are held in disposable and end in
        // onDestroy.
        disposable.add(EventBus.getInstance().kmsAddObserver.subscribe(
                { calculateKms(true) },
                { error -> Log.e(TAG, "Travel Allowance : ", error) }
        ))
      disposable.add(EventBus.getInstance().allowanceChargesObserver.subscribe(
                { calculateKms(true) },
                { error -> Log.e(TAG, "Travel Allowance : ", error) }
      ))
        disposable.add(EventBus.getInstance().hasAmountObserver.subscribe(
                { hasAmount -> calculateKms(hasAmount) }
        ))

        // The advance and normal buttons each switch both layouts themselves. Whichever button
        // fires, advanceLayout and normalLayout end in opposite states, and calculateGrandTotal
        // reads the same choice through advacnceOrNormal.
        findViewById<RadioButton>(R.id.advance).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            }
        }

        findViewById<RadioButton>(R.id.normal).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE
            }
        }

        // Switching between local and outstation clears the stay amount, the food amount and the
        // total. applyBill then sets the food bound and travel amount for the new type; for
        // example, switching to local bounds food to 0..0.
        findViewById<RadioGroup>(R.id.rg_travel_type).setOnCheckedChangeListener { group, checkedId ->
            (findViewById<TextInputEditText>(R.id.amountHotelStay)).text = null
            findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text = null
            findViewById<TextView>(R.id.totalAmountHotelStay).text = null

            applyBill()
        }

        loadInfo()
    }


    // Adds a compressed image to the list of the current attachment type and uploads it where needed
    private var listener: Response.Listener<CompressImageTask.CompressedModel> = object : Response.Listener<CompressImageTask.CompressedModel> {
        // Called once per compressed image. TRANSPORTATION_MODE, CHARGES, GIFT and OTHERS images
        // are listed and uploaded at once under their table names. HOTEL_STAY and TRAVEL images
        // are only kept in hotel or travel and listed, and they are sent as parts with the claim.
        override fun onResponse(compressedModel: CompressImageTask.CompressedModel) {
            // model pairs a null id with the local path; only the hotel and travel lists keep it.
            val model = AttachmentListAdapter.ResumeModel(null, compressedModel.path)

            if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.VISIBLE
                modAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))

                // The table name tells the upload endpoint which allowance table the file belongs
                // to. uploadAttachments files the returned id later.
                uploadAttachments("allowance_transport_attachments",  compressedModel.path)
            } else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                chargessAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                chargesAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))

                uploadAttachments("allowance_charges_attachments", compressedModel.path)
            } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
                giftAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                uploadAttachments("allowance_gift_attachments", compressedModel.path)
            } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
                otherAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                uploadAttachments("allowance_other_attachments", compressedModel.path)
            } else if (attachmentType == ATTACHMENTTYPE.HOTEL_STAY) {
                hotel.add(model)
                hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))

            } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                travel.add(model)
                travelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))


               // TRAVEL images go both to the popup's travelAdapter and to the main screen's
               // travelsAdapter.
               travelsAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
            }
        }

        // Compression errors are ignored: no image is added and nothing is shown to the user.
        override fun onErrorResponse(e: Exception) {

        }
    }

    /**
     * Reads allowance_info.html from the assets into one buffer sized by available() and renders
     * it as HTML in allowanceInfo. On API 24 and later the flagged fromHtml overload is used,
     * because the one-argument form is deprecated there. Any exception is only printed.
     */
    private fun loadInfo() {
        try {
            val inputStream = assets.open("allowance_info.html")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                allowanceInfo.text = Html.fromHtml(String(buffer), 0)
            } else {
                allowanceInfo.text = Html.fromHtml(String(buffer))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Recomputes the parts that depend on the bill. The stay amount is bounded to 0..hotel. Then,
     * by the checked travel type, it sets the food bound and amoutOfTravel = kmOfTravel × rate.
     * For example, kmOfTravel "120" with baseLocation 2.5 under local gives "300.0", and
     * non-numeric km counts as 0. With no type checked only the stay bound changes. It always ends
     * in calculateConsolidate once a bill exists.
     */
    private fun applyBill() {
        if (allowanceBill != null) {
            amountHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, allowanceBill!!.hotel))
            val radioButtonID: Int = rg_travel_type.checkedRadioButtonId
            // Travel type buttons: the first is billed at the base location rate, the second at the outstation rate
            when (radioButtonID) {
                R.id.local -> {
                    amountFoodHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 0))
                    amoutOfTravel.text = ((kmOfTravel.text?.toString()?.toIntOrNull() ?: 0).toFloat() * allowanceBill!!.baseLocation).toString()
                }
                R.id.outStation -> {
                    amountFoodHotelStay.filters = arrayOf<InputFilter>(InputFilterMinMax(0, allowanceBill!!.outstationFood))
                    amoutOfTravel.text = ((kmOfTravel.text?.toString()?.toIntOrNull() ?: 0).toFloat() * allowanceBill!!.outstation).toString()
                }
            }
            calculateConsolidate()
        }
    }




    /**
     * Attaches the form's listeners. It runs once from onCreate before any claim is loaded, so the
     * text watchers here also react to values that setData writes.
     */
    private fun cliks() {
        addMoreOfTravel.setOnClickListener {
            // An all-empty TravelModel with a null position makes onTravelClick add a new row on
            // submit instead of editing one.
            onTravelClick(TravelAllowanceAdapter.TravelModel("", "", "", "", "", "", "", ""), null)
        }
        addMoreOfCharges.setOnClickListener {
            onChargesClick(ChargesModel("", "", ""), null)
        }

        // The two food radio buttons each set foodLayout from their own state, so the layout is
        // shown only while "with food" is the checked option.
        withFoodHotelStay.setOnCheckedChangeListener { _, b ->
            if (b) {
                foodLayout.visibility = View.VISIBLE
            } else {
                foodLayout.visibility = View.GONE

            }

        }

        withoutFoodHotelStay.setOnCheckedChangeListener { _, b ->
            if (b) {
                foodLayout.visibility = View.GONE
            } else {
                foodLayout.visibility = View.VISIBLE

            }
        }



        // Hiding the stay fields does not clear them; addAllowance still sends whatever the stay,
        // food and total fields hold.
        stayAtHotelOrNot.setOnCheckedChangeListener { _, b ->
            if (b) {
                stayAtHotelFields.visibility = View.VISIBLE
            } else {
                stayAtHotelFields.visibility = View.GONE

            }
        }

        // The total is recomputed only while the stay box is checked: total = stay + food, with
        // empty parts counted as 0. An empty stay amount also raises a Snackbar. For example, stay
        // "600" and food "200" give "800". calculateConsolidate runs on every change, whether the
        // box is checked or not.
        amountHotelStay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (stayAtHotelOrNot.isChecked) {
                    if (TextUtils.isEmpty(s?.toString())) {
                        Snackbar.make(root, "Enter Stay Amount", Snackbar.LENGTH_LONG).show()
                        totalAmountHotelStay.text = (0 + (amountFoodHotelStay.text?.toString()?.toIntOrNull()
                                ?: 0)).toString()
                    } else {
                        totalAmountHotelStay.text = (s.toString().toInt() + (amountFoodHotelStay.text?.toString()?.toIntOrNull()
                                ?: 0)).toString()
                    }
                }
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Food changes update the total only when the user stays at a hotel with food, and only
        // then reach calculateConsolidate. For example, stay "600" with the food amount cleared
        // gives "600" and a Snackbar.
        amountFoodHotelStay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (stayAtHotelOrNot.isChecked) {
                    if (rgGroupHotelStay.checkedRadioButtonId == R.id.withFoodHotelStay) {
                        if (TextUtils.isEmpty(s?.toString())) {
                            Snackbar.make(root, "Enter food amount", Snackbar.LENGTH_LONG).show()
                            totalAmountHotelStay.text = ((amountHotelStay.text?.toString()?.toIntOrNull()
                                    ?: 0) + 0).toString()
                        } else {
                            totalAmountHotelStay.text = ((amountHotelStay.text?.toString()?.toIntOrNull()
                                    ?: 0) + s.toString().toInt()).toString()
                        }
                        calculateConsolidate()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Gift and other amounts feed the consolidated and grand totals directly, so each edit
        // reruns calculateConsolidate.
        amountGift.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        amountOther.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                calculateConsolidate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Each attachment button records its type before opening the picker, because the picker
        // result and the compression listener branch on attachmentType.
        btnAdddGift.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.GIFT
            onClickAttachment()
        }
        btnAdddOther.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.OTHERS
            onClickAttachment()
        }
        btn_add1.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.HOTEL_STAY
            onClickAttachment()
        }
        // Main From and To date buttons. Their text is what addAllowance sends as dateFrom and
        // dateTo.
        toDate.setOnClickListener {
            openDatePickerTo()
        }
        fromDate.setOnClickListener {
            openDatePickerFrom()
        }
        currencyHotelStay.setOnClickListener {
            onCurrencySelected()
        }
        // The reject reason and dispute controls are shown to admins, and to sub-admins for whom
        // hasPermissionTaDa is true. Every other role has them hidden.
        if (SessionPrefs.getInstance().isAdmin) {
            reasonReject.visibility = View.VISIBLE
            dispute.visibility = View.VISIBLE
        } else {
            if (SessionPrefs.getInstance().isSubAdmin) {
                if (SessionPrefs.getInstance().hasPermissionTaDa()) {
                    reasonReject.visibility = View.VISIBLE
                    dispute.visibility = View.VISIBLE
                } else {
                    reasonReject.visibility = View.GONE
                    dispute.visibility = View.GONE
                }
            } else {
                reasonReject.visibility = View.GONE
                dispute.visibility = View.GONE
            }
        }
        // Accept, reject and dispute all act on allowanceModel's id, so they are meaningful only
        // when a claim was loaded.
        accept.setOnClickListener {
            onAcceptClick()
        }
        reject.setOnClickListener {
            onRejectClick()
        }
        dispute.setOnClickListener {
            onDisputeClick()
        }

    }

    /**
     * Opens DisputeDialog for the loaded claim. Its callback stores the entered amount and remarks
     * in the fields, so later submits also send them, and posts them with the claim id.
     * doOnSubscribe sits after subscribeOn, so progressDialog.show runs on the subscribing thread
     * before the io work begins.
     */
    private fun onDisputeClick() {
        val dialog = DisputeDialog(allowanceModel) {
            disputeAmount = it?.dispute_amount
            disputeRemarks = it?.dispute_remarks
            APIService.getEmployeeApi().disputeAllowance(allowanceModel?.id, disputeAmount, disputeRemarks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(OnDisputeSubscribe())
                    .subscribe(OnDisputeSuccess(), OnDisputeError())
        }
        dialog.show(supportFragmentManager, "DisputeDialog")
    }

    /**
     * Removes a model, matched by equality, from the list that belongs to attachmentType. CHARGES
     * and TRAVEL only log, and a null type returns without doing anything.
     */
    private fun deleteAttachment(model: AttachmentListAdapter.ResumeModel) {
        when (attachmentType) {
            ATTACHMENTTYPE.CHARGES -> Log.e(TAG, "Unknown type")
            ATTACHMENTTYPE.HOTEL_STAY -> hotel.remove(model)
            ATTACHMENTTYPE.GIFT -> gift.remove(model)
            ATTACHMENTTYPE.OTHERS -> others.remove(model)
            ATTACHMENTTYPE.TRANSPORTATION_MODE -> transportationModeList.remove(model)
            ATTACHMENTTYPE.TRAVEL -> Log.e(TAG, "Unknown type")
            null -> return
        }
    }

    /**
     * Response codes map to toasts: 1 shows "Dispute added", 5 shows the server message, 6 and -1
     * show set error texts, and anything else shows a retry message. The blocking dialog is closed
     * first in every case.
     */
    private inner class OnDisputeSuccess : Consumer<BaseResponse> {
        override fun accept(baseResponse: BaseResponse) {
            progressDialog.dismiss()
            when {
                baseResponse.code == 1 -> {
                    Utils.showToast("Dispute added")
                }
                baseResponse.code == 5 -> {
                    Utils.showToast(baseResponse.message)
                }
                baseResponse.code == 6 -> {
                    Utils.showToastError("Dispute already amount already exist")
                }
                baseResponse.code == -1 -> {
                    Utils.showToastError("Enter proper amount")
                }
                else -> {
                    Utils.showToastError("Dispute not added, Please try again later ")
                }
            }

        }

    }

    /**
     * Shows the blocking dialog as soon as the dispute request is subscribed.
     */
    private inner class OnDisputeSubscribe internal constructor() : Consumer<Disposable> {

        override fun accept(disposable: Disposable) {
            progressDialog.show()
        }
    }

    /**
     * Closes the dialog and shows the throwable's localized message as a long toast; through
     * Utils, a null message becomes an empty toast.
     */
    private inner class OnDisputeError internal constructor() : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            progressDialog.dismiss()
            Utils.showToastError(throwable.localizedMessage)
        }

    }

    /**
     * Builds the travel popup for one row. A null position adds a new row; any other value edits
     * allowanceAdapter's row at that index in place. Transport modes are requested before the
     * layout is set, and this works because the response is delivered later on the main thread.
     * requestWindowFeature must come before setContentView, because a Dialog rejects feature
     * requests once content is added.
     */
    private fun onTravelClick(travelModel: TravelAllowanceAdapter.TravelModel, position: Int?) {
        val dialog1 = Dialog(this)

        getTransportTypes(dialog1, travelModel)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.popup_travel_allowance)
        val lp = dialog1.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val close = dialog1.findViewById<ImageView>(R.id.closePopup)
        val destination = dialog1.findViewById<EditText>(R.id.destination)
        val source = dialog1.findViewById<EditText>(R.id.source)
        val kms = dialog1.findViewById<EditText>(R.id.kms)
        val inr = dialog1.findViewById<EditText>(R.id.inr)
        val inrTextInputLayout = dialog1.findViewById<TextInputLayout>(R.id.inrLayout)
        // The amount field starts hidden. It appears only when checkInr is checked, either by the
        // edit prefill below or by the user.
        inrTextInputLayout.visibility = View.GONE
        val checkBox = dialog1.findViewById<CheckBox>(R.id.checkInr)
        val submit = dialog1.findViewById<Button>(R.id.submit)
        val from = dialog1.findViewById<Button>(R.id.from)
        val to = dialog1.findViewById<Button>(R.id.to)
        val cancel = dialog1.findViewById<Button>(R.id.cancel)
        val radioGroup = dialog1.findViewById<RadioGroup>(R.id.to_fro)
        val singleSide = dialog1.findViewById<RadioButton>(R.id.singleSide)
        val toFro = dialog1.findViewById<RadioButton>(R.id.toFro)

        val uploadAttachment = dialog1.findViewById<ImageView>(R.id.uploadAttchment)
        val typeOfTransport = dialog1.findViewById<Spinner>(R.id.modeOfTransportation)
        val recyclerView = dialog1.findViewById<RecyclerView>(R.id.travelAttachments)
        val staticUploadAttachment = dialog1.findViewById<RelativeLayout>(R.id.staticAttachment)
        recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        travelAdapter =
            AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        recyclerView.adapter = travelAdapter

        // Edit branch: refills the popup's attachments from travel and the fields from the row. An
        // empty travel list also hides the main-screen attachmentListOfTravels.
        if (position != null) {
            if (travel.isNotEmpty()) {
                travel.forEach {
                    travelAdapter?.addItem(
                        AttachmentListAdapter.ResumeModel(
                            it.id,
                            it.path
                        )
                    )
                }
            } else {
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
            }




            source.setText(travelModel.source)
            destination.setText(travelModel.destination)
            kms.setText(travelModel.km)
            inr.setText(travelModel.inr)

            // Each date is shown through M.getFormattedDate, while the raw value sits in the tag;
            // validation and the saved row both use the tag.
            from.text = M.getFormattedDate(travelModel.from)
            from.tag = travelModel.from
            to.text = M.getFormattedDate(travelModel.to)
            to.tag = travelModel.to

            var isCheckedTravelAmount = false

            // An inr of "-" marks a row saved without an amount. Any other non-empty value checks
            // the box and shows the field, so "450" checks it, while "-" or an empty value leaves
            // it clear.
            if (!TextUtils.isEmpty(travelModel.inr)) {
                if (!travelModel.inr?.contains("-")!!) {
                    checkBox.isChecked = true
                    inrTextInputLayout.visibility = View.VISIBLE
                    inr.setText(travelModel.inr)
                    isCheckedTravelAmount = true
                } else {
                    inrTextInputLayout.visibility = View.GONE
                    checkBox.isChecked = false
                }
            } else {
                inrTextInputLayout.visibility = View.GONE
                checkBox.isChecked = false

            }

            // Only "Single Side", compared ignoring case, preselects single side; any other
            // travelType, including an empty one, preselects To and Fro.
            if ("Single Side".equals(travelModel.travelType, true)) {
                singleSide.isChecked = true

            } else {
                toFro.isChecked = true

            }

            // This listener is replaced by the one set after the edit branch, because a view holds
            // only one checked-change listener at a time.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    isCheckedTravelAmount = true
                    inrTextInputLayout.visibility = View.VISIBLE
                } else {
                    allowanceAdapter?.list?.get(position)?.inr = "-"
                    inr.setText("-")
                    isCheckedTravelAmount = false
                    inrTextInputLayout.visibility = View.GONE
                }
            }
        }



        uploadAttachment.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.TRAVEL
            onClickAttachment()


        }

        // In view mode with a loaded claim, the popup's upload area is hidden.
        if (allowanceModel != null) {
            if ("view" == action) {
                staticUploadAttachment.visibility = View.GONE
            }
        }

        // The submit handler below reads this variable, not the one in the edit branch. It starts
        // false and changes only when checkInr is toggled after the popup is built.
        var isCheckedTravelAmount = false

        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isCheckedTravelAmount = true
                inrTextInputLayout.visibility = View.VISIBLE
            } else {
                isCheckedTravelAmount = false
                inrTextInputLayout.visibility = View.GONE
            }
        }

        from.setOnClickListener {
            val fd = MyDatePicker()
            fd.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    from.tag = date
                    from.text = M.getFormattedDate(date)

                }
            })
            fd.show(supportFragmentManager, "DATE_PICKER")
        }

        to.setOnClickListener {
            val fd = MyDatePicker()
            fd.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    to.tag = date
                    to.text = M.getFormattedDate(date)
                }
            })
            fd.show(supportFragmentManager, "DATE_PICKER")
        }

        close.setOnClickListener {
            dialog1.dismiss()
        }

        cancel.setOnClickListener {
            dialog1.dismiss()
        }
        // Validation runs in a fixed order and stops at the first gap: from date, to date, side,
        // source, destination, kilometres, then transport mode, where spinner position 0 counts as
        // not chosen. Only the two date checks return explicitly; the others stop the save by
        // falling through the else-if chain.
        submit.setOnClickListener {
            val checkedRadioButtonId = radioGroup.checkedRadioButtonId
            var side: String = ""
            when (checkedRadioButtonId) {
                R.id.toFro -> side = "To and Fro"
                R.id.singleSide -> side = "Single Side"
            }
            if (TextUtils.isEmpty(from.tag?.toString())) {
                this.toast("Please select from date")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(to.tag?.toString())) {
                this.toast("Please select to date")
                return@setOnClickListener
            } else if (!singleSide.isChecked && !toFro.isChecked) {
                Toast.makeText(
                    this,
                    "Please select any one from single side or To & Fro",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (TextUtils.isEmpty(source.text.toString())) {
                Toast.makeText(this, "Enter Source ", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(destination.text.toString())) {
                Toast.makeText(this, "Enter Destination ", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(kms.text.toString())) {
                Toast.makeText(this, "Enter Kilometres ", Toast.LENGTH_SHORT).show()
            } else if (typeOfTransport.selectedItemPosition == 0) {
                Toast.makeText(this, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()

            } else {
                // Values are read once here; the amount field may be reset below
                val sourceText = source.text.toString()
                val destinationText = destination.text.toString()
                val kmsText = kms.text.toString()
                val inrText = inr.text.toString()
                val fromDate = from.tag?.toString()
                val toDate = to.tag?.toString()
                val mode = typeOfTransport.selectedItem.toString()

                // Editing writes each field into the existing row and refreshes the whole list. A
                // checked amount must be non-empty and must not contain "-": "-" is refused, while
                // "450" is stored.
                if (position != null) {
                    if (isCheckedTravelAmount) {
                        if (TextUtils.isEmpty(inr.text.toString()) || inr.text.toString().contains("-")) {
                            Toast.makeText(this, "Enter travel amount", Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }
                        allowanceAdapter?.list?.get(position)?.inr = inr.text.toString()
                    } else {
                        allowanceAdapter?.list?.get(position)?.inr = "-"
                        inr.setText("")
                    }
                    allowanceAdapter?.list?.get(position)?.destination = destinationText
                    allowanceAdapter?.list?.get(position)?.source = sourceText
                    allowanceAdapter?.list?.get(position)?.km = kmsText
                    allowanceAdapter?.list?.get(position)?.travelType = side
                    allowanceAdapter?.list?.get(position)?.from = fromDate
                    allowanceAdapter?.list?.get(position)?.to = toDate
                    allowanceAdapter?.list?.get(position)?.inr = if (isCheckedTravelAmount) inrText else "-"
                    allowanceAdapter?.list?.get(position)?.mode = mode
                    allowanceAdapter?.notifyDataSetChanged()
                } else {
                    // Adding requires an amount only when the box is checked; the new row is
                    // appended through the adapter's add.
                    if (isCheckedTravelAmount) {
                        if (inr.text.toString().isEmpty()) {
                            Toast.makeText(this, "Enter travel amount ", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    } else {
                        inr.setText("0")
                    }

                    allowanceAdapter?.apply {
                        add(
                            TravelAllowanceAdapter.TravelModel(
                                sourceText,
                                destinationText,
                                kmsText,
                                inrText,
                                side.toString(),
                                from.tag?.toString(),
                                to.tag?.toString(),
                                typeOfTransport.selectedItem.toString()
                            )
                        )
                    }
                }
                // calculateKms runs after every save that leaves at least one row, refreshing
                // kmOfTravel, amoutOfTravel and all totals.
                if (allowanceAdapter?.list != null && allowanceAdapter?.list!!.isNotEmpty()) {
                    calculateKms(checkBox.isChecked)
                }
                dialog1.dismiss()
            }
        }
        dialog1.show()
    }

    /**
     * Charges popup for one row, with the same null-position rule as onTravelClick. Charge names
     * come from the "allowance_charges" table via getCharges, and spinner position 0 counts as
     * none chosen. On save it posts true on allowanceChargesObserver, whose subscriber in onCreate
     * runs calculateKms, so the grand total picks up the changed amount.
     */
    private fun onChargesClick(chargesModel: ChargesModel, position: Int?) {
        val dialog = Dialog(this)
        getCharges(dialog, chargesModel)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_charges_allowance)
        val window = dialog.window
        val params = window?.attributes
        if (null != params) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val addMoreOfCharges = dialog.findViewById<ImageView>(R.id.btnAdddCharges)
        val close = dialog.findViewById<ImageView>(R.id.closeOfCharges)
        val amountCharges = dialog.findViewById<EditText>(R.id.amountCharges)
        val remarksCharges = dialog.findViewById<EditText>(R.id.remarksCharges)
        val spinnerCharges = dialog.findViewById<Spinner>(R.id.chargesSpn)
        val attachmentListCharges = dialog.findViewById<RecyclerView>(R.id.attachmentListCharges)
        val cancel = dialog.findViewById<Button>(R.id.cancel)
        val submit = dialog.findViewById<Button>(R.id.submit)

        // CHARGES images picked here go to this popup's list and to chargessAdapter on the main
        // screen, and they are uploaded at once.
        addMoreOfCharges.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.CHARGES
            onClickAttachment()
        }

        attachmentListCharges.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        chargesAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentListCharges.adapter = chargesAdapter

        close.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        // Editing prefills remarks and amount. The charge name is selected later, once getCharges
        // has received the list.
        if (position != null) {
            remarksCharges.setText(chargesModel.getRemarks())
            amountCharges.setText(chargesModel.getAmount())
        }
        submit.setOnClickListener {
            if (spinnerCharges.selectedItemPosition == 0) {
                Toast.makeText(this, "Select Charges", Toast.LENGTH_SHORT).show()
            } else {
                if (position != null) {
                    chargeAdapter?.list?.get(position)?.setRemarks(remarksCharges.text.toString())
                    chargeAdapter?.list?.get(position)?.setAmount(amountCharges.text.toString())
                    chargeAdapter?.list?.get(position)?.setCharges(spinnerCharges.selectedItem.toString())
                    chargeAdapter?.notifyDataSetChanged()
                } else {
                    // Amount, remarks and name are stored exactly as typed; calculateGrandTotal
                    // counts an amount that is empty or not a number as 0.
                    chargeAdapter?.add(ChargesModel(amountCharges.text.toString(), remarksCharges.text.toString(), spinnerCharges.selectedItem.toString()))
                    chargeAdapter?.notifyDataSetChanged()
                }
                EventBus.getInstance().allowanceChargesObserver.onNext(true)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Sums km over every travel row and counts values that are not numbers as 0, so "40", "abc"
     * and "60" give 100. It writes the sum to kmOfTravel and lets applyBill turn it into the
     * travel amount at the bill's rate.
     */
    private fun calculateKms(hasAmount: Boolean) {
        try {
            val list: ArrayList<TravelAllowanceAdapter.TravelModel> = allowanceAdapter?.list!!
            var kms = 0
            for (traveling in list) {
                kms += traveling.km?.toIntOrNull() ?: 0
                // the rate is parsed but not used
                traveling.inr?.toIntOrNull() ?: continue
            }
            findViewById<TextView>(R.id.kmOfTravel).text = kms.toString()
            applyBill()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // calculateConsolidate runs even when a NumberFormatException was caught above, so the
        // totals are refreshed on every call.
        calculateConsolidate()
    }

    /**
     * Does nothing in add mode. With a claim loaded, it pre-checks the three billed boxes. For
     * update it enables the advance inputs and loads the claim, and hides parent1, parentGift and
     * parentOther for admins and sub-admins. For view it disables nearly every input, hides the
     * add buttons and the attachment areas, and loads the claim.
     */
    private fun modelNotNull() {
        if (allowanceModel != null) {
            findViewById<AppCompatCheckBox>(R.id.billedCharges).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = true
            if ("updateAllowance" == action) {
                findViewById<RadioButton>(R.id.normal).isEnabled = true
                findViewById<RadioButton>(R.id.advance).isEnabled = true

                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = true
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = true

                setData(allowanceModel!!)
                if (SessionPrefs.getInstance().isAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE

                } else if (SessionPrefs.getInstance().isSubAdmin) {
                    findViewById<RelativeLayout>(R.id.parent1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentGift).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.parentOther).visibility = View.GONE
                }
            } else if ("view" == action) {
                findViewById<AppCompatButton>(R.id.submit).isEnabled = false
                findViewById<RadioButton>(R.id.normal).isEnabled = false
                findViewById<RadioButton>(R.id.advance).isEnabled = false
                findViewById<TextInputEditText>(R.id.amountAdvance).isEnabled = false
                findViewById<TextInputEditText>(R.id.remarksAdvance).isEnabled = false
                findViewById<MyCustomSpinner>(R.id.designationSpr).isEnabled = false
                findViewById<ImageView>(R.id.addMoreOfCharges).visibility = View.GONE
                setData(allowanceModel!!)
                findViewById<MaterialButton>(R.id.fromDate).isEnabled = false
                findViewById<MaterialButton>(R.id.toDate).isEnabled = false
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
     * Fills the form from one claim. A non-empty advanceAmount other than "0" selects the advance
     * layout and loads only the advance and dispute values. Otherwise every comma-joined column is
     * split into charge and travel rows, and the section fields are filled. In both cases it then
     * styles the submit button and sets the dates, the dispute values and the designation bill.
     */
    private fun setData(infoModel: AllowanceModel?) {
        // For example, advanceAmount "5000" gives the advance view, while "0", an empty value or
        // null gives the normal view.
        if (!TextUtils.isEmpty(infoModel?.advanceAmount) && infoModel?.advanceAmount != "0") {
            findViewById<RadioButton>(R.id.advance).isChecked = true
            findViewById<RadioButton>(R.id.normal).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.GONE

            findViewById<TextInputEditText>(R.id.remarksAdvance).setText(infoModel?.advanceRemarks)
            findViewById<TextInputEditText>(R.id.amountAdvance).setText(infoModel?.advanceAmount)

            if (!TextUtils.isEmpty(infoModel?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).setText(infoModel?.dispute_remarks)
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(infoModel?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).setText(infoModel?.dispute_amount)
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }
        } else {
            findViewById<RadioButton>(R.id.normal).isChecked = true
            findViewById<RadioButton>(R.id.advance).isChecked = false
            findViewById<LinearLayout>(R.id.advanceLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.normalLayout).visibility = View.VISIBLE


            var chargesAmount: Array<String> = arrayOf()
            val chargesRemarks: Array<String>
            val chargesName: Array<String>
            val chargesModels = ArrayList<ChargesModel>()

            // The three charges columns are split in parallel, so entry i of each column forms row
            // i. For example, charges "Toll,Parking" with amounts "50,30" and remarks "a,b" give
            // two rows. A null column splits into one empty entry, so a claim without charges
            // still gets one blank row. If the amount or remark column is shorter, the loop throws
            // and only the rows built before that point are kept.
            try {
                chargesAmount = (infoModel?.charges_amount ?: "").split(",")
                    .toTypedArray()
                chargesRemarks = (infoModel?.charges_remarks ?: "").split(",")
                    .toTypedArray()
                chargesName = (infoModel?.charges ?: "").split(",")
                    .toTypedArray()
                if (chargesName.isNotEmpty()) {
                    for (i in chargesName.indices) {
                        chargesModels.add(
                            ChargesModel(
                                chargesAmount[i], chargesRemarks[i],
                                chargesName[i]
                            )
                        )
                    }
                } else {
                    for (i in chargesName.indices) {
                        chargesModels.add(
                            ChargesModel(
                                chargesAmount[i], chargesRemarks[i],
                                chargesName[i]
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Parsed rows reach chargesRV only here, so the charge list stays empty for advance
            // claims.
            chargeAdapter?.addList(chargesModels)

            var killometers: Array<String> = arrayOf()
            var amountOfTravels: Array<String> = arrayOf()
            val travelModels = ArrayList<TravelModel>()

            // The travel columns are split the same way, and source's entry count sets the number
            // of rows. An exception during a split leaves the block through return@run with no
            // rows. An index beyond the end of a shorter column stops the loop and keeps the
            // earlier rows.
            run {
                val source: Array<String>
                val destination: Array<String>

                val modeOfTransport: Array<String>
                val typeOfTravels: Array<String>

                try {
                    val sr = infoModel?.source ?: ""
                    val de = infoModel?.destination ?: ""
                    val km = infoModel?.killometers ?: ""

                    source = sr.split(",").toTypedArray()
                    destination = de.split(",").toTypedArray()
                    killometers = km.split(",").toTypedArray()

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@run
                }
                try {
                    val te = infoModel?.travel_type ?: ""
                    val mo = infoModel?.mode_transportation ?: ""
                    val am = infoModel?.travel_amount ?: ""

                    typeOfTravels = te.split(",").toTypedArray()
                    modeOfTransport = mo.split(",").toTypedArray()
                    amountOfTravels = am.split(",").toTypedArray()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@run
                }

                try {
                    val sd = infoModel?.travelStartDate ?: ""
                    val ed = infoModel?.travelEndDate ?: ""
                    val startDate = sd.split(",").toTypedArray()
                    val endDate = ed.split(",").toTypedArray()
                    if (startDate.isNotEmpty()) {
                        for (i in source.indices) {
                            travelModels.add(
                                TravelModel(
                                    source[i],
                                    destination[i],
                                    killometers[i],
                                    amountOfTravels[i],
                                    typeOfTravels[i],
                                    startDate[i],
                                    endDate[i],
                                    modeOfTransport[i]
                                )
                            )
                        }
                    } else {
                        for (i in source.indices) {
                            travelModels.add(
                                TravelModel(
                                    source[i],
                                    destination[i],
                                    killometers[i],
                                    amountOfTravels[i],
                                    typeOfTravels[i],
                                    "",
                                    "",
                                    modeOfTransport[i]
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // kmOfTravel shows the sum of the saved kilometres with non-numbers counted as 0, so
            // "10,20,x" gives "30". amoutOfTravel gets the sum of the saved travel amounts the
            // same way, until applyBill at the end may recompute it from km and the bill rate.
            try {
                var k = 0
                for (s in killometers) {
                    k += s.toIntOrNull() ?: 0
                }
                findViewById<TextView>(R.id.kmOfTravel).text = "${k}"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            try {
                var k = 0
                for (s in amountOfTravels) {
                    k += s.toIntOrNull() ?: 0
                }
                findViewById<TextView>(R.id.amoutOfTravel).text = "${k}"
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }


            allowanceAdapter?.addList(travelModels)

            if (infoModel?.transport_attachments != null) {
                if (infoModel.transport_attachments!!.isNotEmpty()) {
                    for (title in infoModel.transport_attachments!!) {
                        modAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                }
            }

            // Each attachment column fills its list with server ids and paths. An empty or missing
            // column hides the list, and for gift and other it also hides and unchecks the billed
            // box.
            if (infoModel?.charges_attachments != null) {
                if (infoModel.charges_attachments!!.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility =
                        View.VISIBLE
                    for (title in infoModel.charges_attachments!!) {
                        chargessAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE
                }
            } else {
                findViewById<RecyclerView>(R.id.attachmentListOfCharges).visibility = View.GONE
            }
            if (infoModel?.gift_attachments != null) {
                if (infoModel.gift_attachments!!.isNotEmpty()) {
                    for (title in infoModel.gift_attachments!!) {
                        giftAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
                }
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedGift).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedGift).isChecked = false
            }
            if (infoModel?.other_attachments != null) {
                if (infoModel.other_attachments!!.isNotEmpty()) {
                    for (title in infoModel.other_attachments!!) {
                        otherAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                    findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
                }
            } else {
                findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedOther).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.billedOther).isChecked = false
            }

            // With no stay attachments, both the attachment area and the food attachment label are
            // hidden.
            if (infoModel?.stayAttachments != null) {
                if (infoModel.stayAttachments!!.isNotEmpty()) {
                    for (title in infoModel.stayAttachments!!) {
                        hotelAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                    findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.attachment_root1).visibility = View.GONE
                findViewById<TextView>(R.id.foodAttachment).visibility = View.GONE
            }


            // Travel attachments go to the popup's travelAdapter and to the main travelsAdapter.
            // No popup exists yet when onCreate loads the claim, so at that point only the main
            // list receives them.
            if (infoModel?.attachments != null) {
                if (infoModel.attachments!!.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE
                    for (title in infoModel.attachments!!) {
                        travelAdapter?.addItem(ResumeModel(title.id, title.attachment))
                        travelsAdapter?.addItem(ResumeModel(title.id, title.attachment))
                    }
                } else {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
                }
            } else {
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
            }

            findViewById<TextInputEditText>(R.id.remarksMOD).setText(infoModel?.transport_remarks)

            findViewById<TextInputEditText>(R.id.amountGift).setText(infoModel?.gift_amount)
            findViewById<TextInputEditText>(R.id.remarksGift).setText(infoModel?.gift_remarks)

            findViewById<TextInputEditText>(R.id.amountOther).setText(infoModel?.other_amount)
            findViewById<TextInputEditText>(R.id.remarksOther).setText(infoModel?.other_remarks)

            // These setText calls fire the stay and food watchers from cliks, which recompute the
            // total only if the stay box is already checked. The total is then written directly
            // from total_amount.
            findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).setText(infoModel?.number_of_days)
            findViewById<TextInputEditText>(R.id.amountHotelStay).setText(infoModel?.stay_amount)
            findViewById<TextInputEditText>(R.id.amountFoodHotelStay).setText(infoModel?.food_amount)
            findViewById<TextView>(R.id.totalAmountHotelStay).text = infoModel?.total_amount

            // allowance_area selects the travel type button. Any value other than "Local" or
            // "Outstation" leaves both buttons as they were, and applyBill then keeps the travel
            // amount summed above.
            if (infoModel?.allowance_area == "Local") {
                findViewById<RadioButton>(R.id.local).isChecked = true
            } else
                if (infoModel?.allowance_area == "Outstation") {
                    findViewById<RadioButton>(R.id.outStation).isChecked = true
                }
            // A stored reason is shown in the read-only reason field; without one, both the field
            // and its title are hidden.
            if (!TextUtils.isEmpty(infoModel?.reason)) {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(infoModel?.reason)
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            } else {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
                findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            }
            // A non-empty total_amount is treated as a hotel stay: the box is checked, the fields
            // are shown and the saved currency code is copied to textOfCurrency. In view mode the
            // currency picker trigger is also hidden.
            if (!TextUtils.isEmpty(infoModel?.total_amount)) {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = true
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.VISIBLE
                if (action == "view") {
                    findViewById<TextView>(R.id.currencyHotelStay).visibility = View.GONE
                }
                findViewById<TextView>(R.id.textOfCurrency).text = infoModel?.currency
            } else {
                findViewById<CheckBox>(R.id.stayAtHotelOrNot).isChecked = false
                findViewById<LinearLayout>(R.id.stayAtHotelFields).visibility = View.GONE
            }
            // food_type selects a food radio button. Values other than "With Food" or "Without
            // Food" leave both unchecked.
            if (infoModel?.food_type == "With Food") {
                findViewById<RadioButton>(R.id.withFoodHotelStay).isChecked = true
            } else
                if (infoModel?.food_type == "Without Food") {
                    findViewById<RadioButton>(R.id.withoutFoodHotelStay).isChecked = true
                }
            if (!TextUtils.isEmpty(infoModel?.dispute_remarks)) {
                findViewById<LinearLayout>(R.id.disputeRemarksL).show()
                findViewById<TextView>(R.id.txtDisputeRemarks).setText(infoModel?.dispute_remarks)
            } else {
                findViewById<LinearLayout>(R.id.disputeRemarksL).hide()
            }
            if (!TextUtils.isEmpty(infoModel?.dispute_amount)) {
                findViewById<TextView>(R.id.disputeRemarksTitle).show()
                findViewById<LinearLayout>(R.id.disputeAmountL).show()
                findViewById<TextView>(R.id.txtDisputeAmount).setText(infoModel?.dispute_amount)
            } else {
                findViewById<LinearLayout>(R.id.disputeAmountL).hide()
            }
        }
        // Styles the submit button. In update mode it always gets the plain gradient. Otherwise
        // status "1" shows the approved text in green, "2" shows the rejected text in grey with
        // the reason, "0" shows the waiting text with the reason's visibility set by role, and any
        // other status gets the plain gradient.
        if (action == "updateAllowance") {
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
        } else if ("1".equals(infoModel?.status, ignoreCase = true)) {
            findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_approved)
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient_green)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
            findViewById<AppCompatButton>(R.id.submit).isActivated = true
            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.GONE
            findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
        } else if ("2".equals(infoModel?.status, ignoreCase = true)) {
            findViewById<AppCompatButton>(R.id.submit).text = getString(R.string.alw_rejected)
            findViewById<AppCompatButton>(R.id.submit)
                .setBackgroundResource(R.drawable.btn_gradient_grey)
            findViewById<AppCompatButton>(R.id.submit)
                .setTextColor(ContextCompat.getColor(App.instance, R.color.colorPrimary))
            findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.VISIBLE
            findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.reasonReject).visibility = View.GONE
            if (!TextUtils.isEmpty(infoModel?.reason)) {
                findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(infoModel?.reason)
            }
        } else
            if ("0".equals(infoModel?.status, ignoreCase = true)) {
                findViewById<AppCompatButton>(R.id.submit).text =
                    getString(R.string.waiting_approval)
                findViewById<AppCompatButton>(R.id.submit)
                    .setBackgroundResource(R.drawable.btn_gradient_grey)
                findViewById<AppCompatButton>(R.id.submit)
                    .setTextColor(ContextCompat.getColor(App.instance, R.color.black))
                // While a claim is waiting, admins and permitted sub-admins see the reason only
                // when one exists. Employees never see it, and other roles keep whatever
                // visibility was set earlier.
                if (SessionPrefs.instance.isAdmin()) {
                    if (!TextUtils.isEmpty(infoModel?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(
                            infoModel?.reason
                        )
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    }
                } else if (SessionPrefs.instance.isEmployee()) {
                    findViewById<TextView>(R.id.allowanceRejectRsnTV).visibility = View.GONE
                    findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).visibility =
                        View.GONE
                } else if (SessionPrefs.instance.isSubAdmin() && SessionPrefs.instance.hasPermissionTaDa()) {
                    if (!TextUtils.isEmpty(infoModel?.reason)) {
                        findViewById<TextInputEditText>(R.id.allowanceRejectRsnET).setText(
                            infoModel?.reason
                        )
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
            } else {
                findViewById<AppCompatButton>(R.id.submit)
                    .setBackgroundResource(R.drawable.btn_gradient)
                findViewById<AppCompatButton>(R.id.submit)
                    .setTextColor(ContextCompat.getColor(App.instance, R.color.white))
            }
        // These lines run for both branches. The dates go into the main date buttons as plain text
        // without tags, and the dispute values are kept for the next submit.
        findViewById<MaterialButton>(R.id.fromDate).text = infoModel?.date_from
        findViewById<MaterialButton>(R.id.toDate).text = infoModel?.date_to
        disputeRemarks = infoModel?.dispute_remarks
        disputeAmount = infoModel?.dispute_amount
        findViewById<MyCustomSpinner>(R.id.designationSpr)
            .setCustomSpinnerText(infoModel?.designation)

        // Apply the first allowance bill matching the record's designation
        val data = DataProvider.allowanceBills.filter {
            it.designation == infoModel?.designation
        }
        // If no designation matches, allowanceBill stays unset, and submitting stops at the
        // designation check until one is picked.
        if (data.isNotEmpty()) {
            allowanceBill = data.first()
            applyBill()
        }
    }

    /**
     * FOR CUSTOM CONFIRM ALLOWANCE POPUP.
     * */
    private fun dialogOpen() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.poopup_confirm_allowance)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // All progress,button and view of popup.
        val cancelDialog = dialog.findViewById<ImageView>(R.id.cancelDialog)
        val confirmCheckedBox = dialog.findViewById<CheckBox>(R.id.checkBox)
        val closeBtn = dialog.findViewById<Button>(R.id.close)
        val confirmBtn = dialog.findViewById<Button>(R.id.confirm)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar2)
        // Confirm stays disabled until the declaration box is checked. Unchecking the box shows a
        // reminder and disables confirm again.
        confirmBtn.isEnabled = false

        cancelDialog.setOnClickListener {
            dialog.dismiss()
        }

        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        confirmCheckedBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                confirmBtn.isEnabled = true
            } else {
                Toast.makeText(this, "Confirm Allowance details", Toast.LENGTH_SHORT).show()
                confirmBtn.isEnabled = false
            }
        }

        // Confirm disables itself before sending, so a second tap does nothing. addAllowance does
        // not read the action; an update differs only by carrying the loaded claim's id. Any other
        // action, such as view, sends nothing.
        confirmBtn.setOnClickListener {
            confirmBtn.isEnabled = false
            if ("addAllowance".equals(action, true)) {
                addAllowance(progressBar, confirmBtn)
            } else if ("updateAllowance".equals(action, true)) {
                addAllowance(progressBar, confirmBtn)
            }
        }

        dialog.show()
    }

    /**
     * In advance mode the grand total is just amountAdvance. Otherwise it is the sum of all charge
     * row amounts, gift, other, the hotel stay total and the travel amount, each non-number
     * counted as 0, and the result is truncated to an int. For example, charges 100 and 250.5,
     * gift 200, stay 800 and travel "300.0" give 1650.5, shown as "1650".
     */
    private fun calculateGrandTotal() {
        var gtl = 0.0
        val selectedRadio = findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId
        if (selectedRadio == R.id.advance) {
            gtl = findViewById<TextInputEditText>(R.id.amountAdvance).text.toString().toDoubleOrNull() ?: 0.0
        } else {
            val charge = chargeAdapter?.list?.map { it.amount?.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
            val gift = findViewById<TextInputEditText>(R.id.amountGift).text.toString().toDoubleOrNull() ?: 0.0
            val others = findViewById<TextInputEditText>(R.id.amountOther).text.toString().toDoubleOrNull() ?: 0.0
            val hotelStay = findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toDoubleOrNull() ?: 0.0
            val travel = findViewById<TextView>(R.id.amoutOfTravel).text.toString().toDoubleOrNull() ?: 0.0
            gtl = charge + gift + others + hotelStay + travel
        }
        findViewById<TextView>(R.id.grandTotal).text = gtl.toInt().toString()
    }

    /**
     * The consolidated amount is gift + other + the hotel stay total as whole numbers, with empty
     * fields counted as 0; for example, 200 + 50 + 800 gives "1050". It then always refreshes the
     * grand total.
     */
    private fun calculateConsolidate() {
        val amount: Int
        val gift = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountGift).text.toString())) {
            0
        } else {
            findViewById<TextInputEditText>(R.id.amountGift).text.toString().toInt()
        }
        val other = if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.amountOther).text.toString())) {
            0
        } else {
            findViewById<TextInputEditText>(R.id.amountOther).text.toString().toInt()
        }
        val hotelStayTotal =
                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.totalAmountHotelStay).text.toString())) {
                    findViewById<TextView>(R.id.totalAmountHotelStay).text.toString().toInt()
                } else {
                    0
                }
        amount = gift + other + hotelStayTotal
        findViewById<TextView>(R.id.consolidateAmount).text = amount.toString()
        calculateGrandTotal()
    }

    /**
     * Uploading single attachment.
     *
     * @param tableName for table where the attachment is uploading
     *                      ex. those are added in enum class.
     * @param path of uploading file.
     * */
    private fun uploadAttachments(tableName: String, path: String) {
        // Sends one file together with its table name. On success with a non-empty id, the id
        // joins the list for attachmentType as it stands when the response arrives, not when the
        // upload started. The server's message is toasted in every branch. An IOException shows
        // the no_internet string.
        disposable.add(
            APIService.getEmployeeApi().uploadSingleAttachment(
                M.createPart("attachment", path),
                M.createPartFromString(tableName)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ it: SingleAttachment? ->

                    if (it != null) {
                        // Only success "1" with an id is recorded; any other outcome just shows
                        // the message.
                        if (it.success == "1") {
                            if (!TextUtils.isEmpty(it.id)) {
                                when (attachmentType) {
                                    ATTACHMENTTYPE.TRANSPORTATION_MODE -> modAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.CHARGES -> chargesAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.GIFT -> giftAttachId.add(it.id!!)
                                    ATTACHMENTTYPE.OTHERS -> otherAttachId.add(it.id!!)
                                    else -> {}
                                }
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                    }
                }
                ) {
                    Log.e("IchhapurtiAllowance", it.message, it)
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }

    /**
     * The chosen code goes to the picker trigger and to textOfCurrency, which addAllowance sends
     * as currency_type. Name, symbol and flag are ignored.
     */
    private fun onCurrencySelected() {
        val picker = CurrencyPicker.newInstance("Select Currency")

        picker.setListener { name, code, symbol, flagDrawableResID ->
            findViewById<TextView>(R.id.currencyHotelStay).text = code
            findViewById<TextView>(R.id.textOfCurrency).text = code
            picker.dismiss()
        }
        picker.show(supportFragmentManager, "CURRENCY_PICKER")
    }

    // Gathers the form values and submits the company allowance request.
    @SuppressLint("CheckResult")
    private fun addAllowance(progressBar: ProgressBar, confirm: Button) {
        progressBar.visibility = View.VISIBLE
        val radioGroup = findViewById<RadioGroup>(R.id.rgGroupHotelStay)
        val selectedId = radioGroup.checkedRadioButtonId
        // The food type is "With Food", "Without Food", or empty when neither button is checked.
        val hotelStayType = when (selectedId) {
            R.id.withFoodHotelStay -> "With Food"
            R.id.withoutFoodHotelStay -> "Without Food"
            else -> ""
        }


        // Ids of the images uploaded when picked are sent as comma-joined strings, empty when
        // nothing was uploaded.
        var modId = ""
        if (modAttachId.isNotEmpty()) {
            modId = modAttachId.joinToString(",")
        }

        var giftId = ""
        if (giftAttachId.isNotEmpty()) {
            giftId = giftAttachId.joinToString(",")
        }

        val otherId: String = if (otherAttachId.isNotEmpty()) {
            otherAttachId.joinToString(",")
        } else ""

        var chargeId = ""
        if (chargesAttachId.isNotEmpty()) {
            chargeId = chargesAttachId.joinToString(",")
        }


        // Hotel and travel images are sent as parts built by createPart, one for each kept path,
        // under stay_attachment[] and attachment[].
        val hotelParts = ArrayList<MultipartBody.Part>()
        hotel.forEach {
            hotelParts.add(createPart("stay_attachment[]", it.path))
        }

        val travelParts = ArrayList<MultipartBody.Part>()
        travel.forEach {
            travelParts.add(createPart("attachment[]", it.path))
        }


        var chargeAmounts: String? = null
        var chargeRemarks: String? = null
        var charges: String? = null
        // With no charge rows, the three charge strings stay null.
        if (chargeAdapter?.list?.isNotEmpty()!!) {
            chargeAmounts = chargeAdapter?.list?.map { it.amount }?.joinToString(",")
            chargeRemarks = chargeAdapter?.list?.map { it.remarks }?.joinToString(",")
            charges = chargeAdapter?.list?.map { it.charges }?.joinToString(",")
        }


        var travelFrom = ""
        var travelTo = ""
        var travelSource = ""
        var travelDestination = ""
        var travelInr = ""
        var travelKm = ""
        var travelType = ""
        var travelMode = ""

        // Travel columns are joined in row order, the reverse of setData's split. From, to,
        // source, destination and type keep one entry per row, while inr, km and mode skip null
        // values. For example, rows with inr "500" and null give "500" next to a two-entry source
        // string.
        if (allowanceAdapter?.list?.isNotEmpty()!!) {
            travelFrom = allowanceAdapter?.list?.map { it.from }!!.joinToString(",")
            travelTo = allowanceAdapter?.list?.map { it.to }!!.joinToString(",")

            val travelSources = ArrayList<String>()
            val destinationList = ArrayList<String?>()
            val kmList = ArrayList<String?>()
            val typeList = ArrayList<String?>()
            val inrList = ArrayList<String>()
            val modeList = ArrayList<String?>()

            allowanceAdapter!!.list!!.forEach { model ->
                travelSources.add(model.source)
                destinationList.add(model.destination)
                if (model.inr != null) {
                    inrList.add(model.inr!!)
                }
                if (model.km != null) {
                    kmList.add(model.km)
                }

                typeList.add(model.travelType)
                if (model.mode != null) {
                    modeList.add(model.mode)
                }
            }
            travelSource = TextUtils.join(",", travelSources)
            travelDestination = TextUtils.join(",", destinationList)
            travelInr = TextUtils.join(",", inrList)
            travelKm = TextUtils.join(",", kmList)
            travelType = TextUtils.join(",", typeList)
            travelMode = TextUtils.join(",", modeList)
        }

        var selectedTravelType: String? = null
        // checkedRadioButtonId is -1 when nothing is checked, which leaves travel_type null;
        // otherwise the checked button's label text is sent.
        if (findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId > 0) {
            selectedTravelType = findViewById<RadioButton>(
                findViewById<RadioGroup>(
                    R.id.rg_travel_type
                ).checkedRadioButtonId
            ).text.toString()
        }

        // The remaining values are read straight from the views, including the totals already on
        // screen, without recomputing them. The Loading, Success and Error consumers each receive
        // the progress bar, the confirm button and the activity.
        APIService.employeeApi.ichhapurtiCompanyAllowance(
            userId = createPartFromString(SessionPrefs.getInstance().userId),
            allowanceId = createPartFromString(allowanceModel?.id),
            dateFrom = createPartFromString(findViewById<MaterialButton>(R.id.fromDate).text.toString()),
            dateTo = createPartFromString(findViewById<MaterialButton>(R.id.toDate).text.toString()),
            ttModeTyp = createPartFromString(travelMode),
            ttModeKm = createPartFromString(travelKm),
            hotelStayNoof = createPartFromString(
                findViewById<TextInputEditText>(R.id.noOfDaysHotelStay).text.toString()
            ),
            hotelStayModeType = createPartFromString(hotelStayType),
            hotelStayFoodAmt = createPartFromString(
                findViewById<TextInputEditText>(R.id.amountFoodHotelStay).text.toString()
            ),
            hotelStayHotelAmt = createPartFromString(
                findViewById<TextInputEditText>(R.id.amountHotelStay).text.toString()
            ),
            hotelStayTotal = createPartFromString(
                findViewById<TextView>(R.id.totalAmountHotelStay).text.toString()
            ),
            attachment = travelParts,
            father_name = createPartFromString("image"),
            stay_attachment = hotelParts,
            reject = createPartFromString(findViewById<MaterialButton>(R.id.reject).text.toString()),

            ttModeTo = createPartFromString(travelDestination),
            travel_totalamt = createPartFromString(
                findViewById<TextView>(R.id.kmOfTravel).text.toString()
            ),
            ttMode = createPartFromString(travelSource),
            ttModetyp = createPartFromString(travelType),
            currency_type = createPartFromString(
                findViewById<TextView>(R.id.textOfCurrency).text.toString()
            ),
            inr_rate = createPartFromString(travelInr),
            ttModeFrom = createPartFromString(travelFrom),

            ttModeFromto = createPartFromString(travelTo),
            hotelStayRemarks = createPartFromString(remarks?.text.toString()),
            created_by = createPartFromString(""),
            mod_remarks = createPartFromString(
                findViewById<TextInputEditText>(R.id.remarksMOD).text.toString()
            ),
            mod_amount = createPartFromString(modId),
            charges_amount = createPartFromString(chargeAmounts),
            charges_remarks = createPartFromString(chargeRemarks),
            charges_id = createPartFromString(chargeId),
            gift_amount = createPartFromString(
                findViewById<TextInputEditText>(R.id.amountGift).text.toString()
            ),
            gift_remarks = createPartFromString(
                findViewById<TextInputEditText>(R.id.remarksGift).text.toString()
            ),
            gift_id = createPartFromString(giftId),
            other_amount = createPartFromString(
                findViewById<TextInputEditText>(R.id.amountOther).text.toString()
            ),
            other_id = createPartFromString(otherId),
            other_remarks = createPartFromString(
                findViewById<TextInputEditText>(R.id.remarksOther).text.toString()
            ),
            hotelStayCharges = createPartFromString(charges),
            reimbursement_remarks = createPartFromString(
                findViewById<TextInputEditText>(R.id.remarksAdvance).text.toString()
            ),
            reimbursement_amount = createPartFromString(
                findViewById<TextInputEditText>(R.id.amountAdvance).text.toString()
            ),
            dispute_amount = createPartFromString(disputeAmount),
            dispute_remarks = createPartFromString(disputeRemarks),
            rejected_id = createPartFromString("0"),
            travel_type = createPartFromString(selectedTravelType),
            designation = createPartFromString(allowanceBill?.designation),
            grandTotal = createPartFromString(
                findViewById<TextView>(R.id.grandTotal).text.toString()
            )
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe(AddAllowanceLoadingConsumer(progressBar, confirm, this))
            .subscribe(
                AddAllowanceSuccessConsumer(progressBar, confirm, this),
                // On failure the button is re-enabled so the user can retry.
                AddAllowanceErrorConsumer(progressBar, confirm, this)
            )
    }

    /**
     * Its a listener which return the compressed image
     * */
    private var imageListener = Response.Listener<CompressImageTask.CompressedModel>{
        // Shows the compressed image: in a dialog for transport, charges and hotel stay, or in the
        // section's preview view for gift, other and travel.
        if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE || attachmentType == ATTACHMENTTYPE.CHARGES || attachmentType == ATTACHMENTTYPE.HOTEL_STAY) {
            displayImage(it.compressedFilePath)
        } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
            findViewById<ImageView>(R.id.attachmentViewGift).loadFrom(it.compressedFilePath, true)
        } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
            findViewById<ImageView>(R.id.attachmentViewOther).loadFrom(it.compressedFilePath, true)
        }else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
            findViewById<ImageView>(R.id.attachmentViewTravel).loadFrom(it.compressedFilePath, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the photo picker request code, "SELECTED_PHOTOS" its result extra
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            // Only the list for the current attachmentType is refilled from the picker's
            // selection. Each Uri is resolved to a file path by ContentUriUtils and compressed in
            // its own CompressImageTask with listener, which files the result by type.
            if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                modlist = ArrayList()
                modlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                modlist.forEach {
                    CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, it)).execute()
                }
            }else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                chargeslist = ArrayList()
                chargeslist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                chargeslist.forEach {
                    CompressImageTask(listener, this, ContentUriUtils.getFilePath(this, it)).execute()
                }
            } else if (attachmentType== ATTACHMENTTYPE.HOTEL_STAY) {
                hotellist = ArrayList()
                hotellist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                hotellist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.GIFT) {
                giftlist = ArrayList()
                giftlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                giftlist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.OTHERS) {
                otherlist = ArrayList()
                otherlist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                otherlist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                travellist = ArrayList()
                travellist.addAll(
                    data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        ?: ArrayList()
                )
                travellist.forEach {
                    CompressImageTask(
                        listener,
                        this,
                        ContentUriUtils.getFilePath(this, it)
                    ).execute()
                }
            }
        }
    }

    /**
     * Only forwards to super; the storage request itself goes through RxPermissions in
     * onClickAttachment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets both the text and the tag of the main To button to the raw picked date. When the normal
     * claim type is checked, the picker is called with setMaxDateLimited(true).
     */
    private fun openDatePickerTo() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.toDate).text = date
                findViewById<MaterialButton>(R.id.toDate).setTag(date)
            }
        })
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * Same as openDatePickerTo, for the main From button.
     */
    private fun openDatePickerFrom() {
        val picker = MyDatePicker()
        picker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
            override fun onDateSelect(date: String) {
                super.onDateSelect(date)
                findViewById<MaterialButton>(R.id.fromDate).text = date
                findViewById<MaterialButton>(R.id.fromDate).setTag(date)
            }
        })
        if (findViewById<RadioGroup>(R.id.advacnceOrNormal).checkedRadioButtonId == R.id.normal) {
            picker.setMaxDateLimited(true)
        }
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * The billed boxes show or hide the gift and other attachment areas. setData also unchecks and
     * hides them when the claim has no such attachments.
     */
    private fun biilsAttachmentVisibiblity() {
        findViewById<AppCompatCheckBox>(R.id.billedGift)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootGift).visibility = View.GONE
                }
            }
        findViewById<AppCompatCheckBox>(R.id.billedOther)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.attachmentRootOther).visibility = View.GONE
                }
            }
    }

    /**
     * Loads transport modes for the session's admin into the popup spinner. The row's own mode is
     * selected first, then the claim's mode_transportation if present, so with a loaded claim the
     * second selection is the one that remains. A null mode list shows a toast, and an IOException
     * shows no_internet.
     */
    private fun getTransportTypes(dialog1: Dialog, travelModel: TravelAllowanceAdapter.TravelModel) {
        disposable.add(
            APIService.employeeApi.transportModes(
                SessionPrefs.getInstance().adminId
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { response ->
                    if (response?.transportationMode != null) {
                        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,response.transportationMode!!)
                        dialog1.findViewById<Spinner>(R.id.modeOfTransportation).adapter = adapter
                        if (!TextUtils.isEmpty(travelModel.mode)){
                            LPLUtils.setSpinnerText(dialog1.findViewById(R.id.modeOfTransportation),travelModel.mode)
                        }
                        if (!TextUtils.isEmpty(allowanceModel?.mode_transportation)){
                            LPLUtils.setSpinnerText(dialog1.findViewById(R.id.modeOfTransportation),allowanceModel?.mode_transportation)
                        }
                    } else {
                        Toast.makeText(this, "Unable to get Transportation Modes.", Toast.LENGTH_SHORT).show()
                    }
                },
                { e ->
                    Log.e(TAG, "getTransportTypes: ", e)
                    if (e is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        );
    }
    /**
     * Fills the charges popup spinner from the "allowance_charges" table list and selects the
     * row's saved charge. A success value other than "1", or empty data, shows the server message
     * instead.
     */
    private fun getCharges(dialog1: Dialog, chargesModel: ChargesModel) {
        disposable.add(
            APIService.employeeApi.getListByTable("allowance_charges","","","",null,null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    { model ->
                        if (model != null) {
                            if (model.success == "1" && model.data!=null && model.data?.isNotEmpty() == true) {
                                val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,model.data!!)
                                dialog1.findViewById<Spinner>(R.id.chargesSpn).adapter = adapter
                                if (!TextUtils.isEmpty(chargesModel.charges)){
                                    LPLUtils.setSpinnerText(dialog1.findViewById(R.id.chargesSpn),chargesModel.charges)
                                }
                            }else{
                                Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Log.d(TAG, "unexpected error occurred")
                            Toast.makeText(this, null, Toast.LENGTH_SHORT).show()
                        }
                    },
                    { e ->
                        Log.e(TAG, e.message, e)
                        if (e is IOException) {
                            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
        )
    }
    /**
     * Reject needs a non-empty reason typed into the popup before anything is sent.
     */
    private fun onRejectClick() {
        val reasonPopUp = Dialog(this)
        reasonPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reasonPopUp.setContentView(R.layout.popup_reason)
        val window = reasonPopUp.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val closeBtn = reasonPopUp.findViewById<ImageView>(R.id.closeBtn)
        val reasonTxt = reasonPopUp.findViewById<EditText>(R.id.reasonTxt)
        val submit = reasonPopUp.findViewById<Button>(R.id.submitBtn)
        val cancelBtn = reasonPopUp.findViewById<Button>(R.id.cancelBtn)
        closeBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }
        cancelBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }
        submit.setOnClickListener {
            if (TextUtils.isEmpty(reasonTxt.text.toString())){
                Toast.makeText(this, "Enter Reason", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Status "2" with the reason is sent for rejection; the result goes to AllowanceRejectCallback.
            // The popup is not dismissed here and the button stays active, so repeated taps send
            // repeated requests.
            APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id,"2",reasonTxt.text.toString()).enqueue(
                AllowanceRejectCallback(this)
            )
        }
        reasonPopUp.show()
    }

    /**
     * The accept popup has no input; its declare button sends the accept status for the loaded
     * claim.
     */
    private fun onAcceptClick() {
        val reasonPopUp = Dialog(this)
        reasonPopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reasonPopUp.setContentView(R.layout.popup_acceptance)
        val window = reasonPopUp.window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val closeBtn = reasonPopUp.findViewById<ImageView>(R.id.closeBtn)
        val declaredBtn = reasonPopUp.findViewById<Button>(R.id.submitBtn)
        closeBtn.setOnClickListener {
            reasonPopUp.dismiss()
        }

        declaredBtn.setOnClickListener {
            // Status "1" with an empty reason marks acceptance; the result goes to AllowanceAcceptCallback,
            // and the button is not disabled after a tap.
            APIService.employeeApi.updateAllowanceStatus(allowanceModel?.id,"1","").enqueue(
                AllowanceAcceptCallback(this)
            )
        }
        reasonPopUp.show()
    }

    /**
     * Consumes every menu item; only Up leads to onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Back always finishes with RESULT_OK and returns the row position and the claim's status as
     * loaded, or null without a claim. The starters in the companion use startActivity, which
     * delivers no result to them.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position",position)
        intent.putExtra("status",allowanceModel?.status)
        setResult(Activity.RESULT_OK,intent)
        finish()

    }

    /**
     * Disposing ends the EventBus, upload, list and permission subscriptions. Anything added to
     * disposable after this is disposed at once.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

     /**
      * Asks for READ_EXTERNAL_STORAGE on every call and opens the picker only if access is
      * granted; callers set attachmentType first.
      */
     override fun onClickAttachment() {
        rxPermission?.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                ?.subscribe {
                    if (it) photoPicker()
                    else Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }?.let { disposable.add(it) }

    }

    // Clears all attachment lists and opens the photo picker with an empty selection
    private fun photoPicker() {
        docPaths = ArrayList<Uri>()
        modlist = ArrayList<Uri>()
        chargeslist = ArrayList<Uri>()
        giftlist = ArrayList<Uri>()
        otherlist = ArrayList<Uri>()
        travellist = ArrayList<Uri>()
        hotellist = ArrayList<Uri>()
        // At most 8 photos per pick; the selection comes back through onActivityResult.
        FilePickerBuilder.getInstance().setMaxCount(8)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this)
    }

    // Shows a compressed image of the transport, charges or hotel stay section in a dialog
    private fun displayImage(path: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val image = ImageView(this)
        image.adjustViewBounds = true
        image.loadFrom(path, true)
        dialog.setContentView(image)
        dialog.show()
    }

    // Loads a local file (isFile) or a URL into the view
    private fun ImageView.loadFrom(path: String?, isFile: Boolean) {
        // A non-null path with isFile loads a File; otherwise the raw string is loaded, so a null
        // path reaches Glide unchanged. Glide.with(this) ties the load to the view's lifecycle.
        Glide.with(this).load(if (isFile && path != null) File(path) else path).into(this)
    }

    // Toasts of the dispute handlers
    private object Utils {
        /**
         * Uses the App instance as context, so the dispute consumers can toast without the
         * activity. Null messages become empty toasts, and error toasts stay up longer.
         */
        fun showToast(message: String?) {
            Toast.makeText(App.instance, message ?: "", Toast.LENGTH_SHORT).show()
        }

        fun showToastError(message: String?) {
            Toast.makeText(App.instance, message ?: "", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * TRANSPORTATION_MODE, GIFT, OTHERS and CHARGES images are uploaded when picked; HOTEL_STAY
     * and TRAVEL images are kept locally and sent with the claim.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

    companion object {
        private const val TAG = "IchhapurtiAllowance"

        /**
         * These match the literal action strings used throughout the class, such as "view" in
         * modelNotNull.
         */
        const val ACTION_ADD = "addAllowance"
        const val ACTION_UPDATE = "updateAllowance"
        const val ACTION_VIEW = "view"

        /**
         * Opens an empty form to add a claim for employeeModel.
         */
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val monthlyArrear = Intent(context, IchhapurtiAllowance::class.java)
            monthlyArrear.action = "addAllowance"
            monthlyArrear.putExtra("employeeModel", employeeModel)
            context.startActivity(monthlyArrear)
        }

        /**
         * Opens an existing claim read-only.
         */
        fun startFromAdaptetr(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IchhapurtiAllowance::class.java)
            intent.putExtra("model", allowance_model)
            intent.action = "view"
            intent.putExtra("employeeModel", employeeModel)
            context.startActivity(intent)
        }

        /**
         * Opens an existing claim for update. The loaded values become editable, and submit
         * resends the whole form with the claim's id.
         */
        fun startFromAdaptetrToUdate(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IchhapurtiAllowance::class.java)
            intent.putExtra("model", allowance_model)
            intent.action = "updateAllowance"
            intent.putExtra("employeeModel", employeeModel)
            context.startActivity(intent)
        }
    }
}
