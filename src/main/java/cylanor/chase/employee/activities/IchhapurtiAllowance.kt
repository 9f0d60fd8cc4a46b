package cylanor.chase.employee.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.DataProvider
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.MyCustomSpinner
import cylanor.chase.employee.utils.toast

/**
 * Screen for entering or viewing an allowance claim, with per-category image attachments and
 * amounts that are recalculated when bus events arrive.
 */
class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    private val disposable = CompositeDisposable()
    private var designationSpinner: SearchDialog<AllowanceBill>? = null
    private var travelAdapter: AttachmentListAdapter? = null
    internal var chargeAdapter: ChargesAdapter? = null
    private var action: String? = null
    private lateinit var remarks: EditText
    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null
    var allowanceModel: AllowanceModel? = null
    private var employeeModel: EmployeeModel? = null

    private var attachmentType: ATTACHMENTTYPE? = null
    private var rxPermission: RxPermissions? = null

    private var allowanceBill: AllowanceBill? = null

    internal var allowanceAdapter: TravelAllowanceAdapter? = null
    private var chargesAdapter: AttachmentListAdapter? = null
    private var chargessAdapter: AttachmentListAdapter? = null
    private var giftAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null
    private var otherAdapter: AttachmentListAdapter? = null
    private var travelsAdapter: AttachmentListAdapter? = null

    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var travellist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    private var hotel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private var travel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private var modAttachId = ArrayList<String>()
    private var chargesAttachId = ArrayList<String>()
    private var giftAttachId = ArrayList<String>()
    private var otherAttachId = ArrayList<String>()
    /**
     * Stays -1 when the "position" extra is absent.
     */
    private var position = -1
    private var docPaths = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ichhapurti_allowance)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rxPermission = RxPermissions(this)

        action = intent.action
        // Both extras may be missing, so allowanceModel and employeeModel are nullable and every
        // later use is null-guarded.
        allowanceModel = intent.getParcelableExtra<AllowanceModel>("model")
        employeeModel = intent.getParcelableExtra<EmployeeModel>("employeeModel")
        position = intent.getIntExtra("position", -1)
        remarks = findViewById(R.id.remarks)
        // Prefers the allowance owner's name; falls back to the employee name, and to a null title
        // when neither extra was passed.
        title = allowanceModel?.let { "${it.name}'s Allowance" } ?: employeeModel?.name

        // Choosing a designation stores it in allowanceBill and reapplies the bill, which is what
        // the submit button checks before opening its dialog.
        designationSpinner = SearchDialog<AllowanceBill>(this, DataProvider.allowanceBills,
                "Select your designation", onItemSelected = {
            findViewById<MyCustomSpinner>(R.id.designationSpr).setCustomSpinnerText(it.designation)
            allowanceBill = it
            applyBill()
        }).apply {
            // Inside apply the receiver is the new SearchDialog, so findViewById here resolves on
            // the activity through the outer scope.
            findViewById<MyCustomSpinner>(R.id.designationSpr).setOnClickListener {
                designationSpinner?.showDialog()
            }
        }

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
           // The travels and charges strips are always built with ACTION_VIEW, while the other
           // strips take the intent's action.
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
            allowanceAdapter = TravelAllowanceAdapter(this@IchhapurtiAllowance, action, onTravelClick = ::onTravelClick)
            adapter = allowanceAdapter
        }

        findViewById<RecyclerView>(R.id.chargesRV).apply {
            layoutManager = LinearLayoutManager(this@IchhapurtiAllowance)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // Starts with an empty list; items come from later loading.
            chargeAdapter = ChargesAdapter(this@IchhapurtiAllowance, mutableListOf(), action, onItemClicked = ::onChargesClick)
            adapter = chargeAdapter
        }

        findViewById<AppCompatButton>(R.id.submit).setOnClickListener {
            // Blocks submission until a designation is chosen, because applyBill and the totals
            // depend on allowanceBill.
            if (allowanceBill == null) {
                toast("Select your designation")
                return@setOnClickListener
            }

            dialogOpen()
        }

        // Runs after every adapter exists, since these calls may fill or toggle the attachment
        // lists and totals.
        biilsAttachmentVisibiblity()
        modelNotNull()
        calculateConsolidate()

        // Every subscription goes into disposable so it can be released as a group; without that,
        // the bus keeps a reference to this activity.
        disposable.add(EventBus.getInstance().kmsAddObserver.subscribe(
                { calculateKms(true) },
                { error -> Log.e(TAG, "Travel Allowance : ", error) }
        ))
      // A charges change recalculates with the same call and flag as a kms change.
      disposable.add(EventBus.getInstance().allowanceChargesObserver.subscribe(
                { calculateKms(true) },
                { error -> Log.e(TAG, "Travel Allowance : ", error) }
      ))
        // Has no error handler, so an error on this stream is not handled here.
        disposable.add(EventBus.getInstance().hasAmountObserver.subscribe(
                { hasAmount -> calculateKms(hasAmount) }
        ))

        // The advance and normal buttons each toggle both layouts, so exactly one layout is shown
        // whichever button fires.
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

        // Changing the travel type clears the hotel stay amounts and total before reapplying the
        // bill, so values from the old type are not kept.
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
        // Which list receives the image depends on attachmentType, which must be set before
        // compression starts; if it is still null, the image is dropped.
        override fun onResponse(compressedModel: CompressImageTask.CompressedModel) {
            val model = AttachmentListAdapter.ResumeModel(null, compressedModel.path)

            // The travels strip is made visible here, but the item is added to modAdapter, which
            // this screen never assigns, so only the upload takes effect.
            if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.VISIBLE
                modAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))

                uploadAttachments("allowance_transport_attachments",  compressedModel.path)
            } else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                // Both charges adapters get the image; chargesAdapter is never assigned here, so
                // the call is skipped through the safe call.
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
                // Hotel and travel images are only kept locally in hotel and travel and shown;
                // they are not uploaded here.
                hotel.add(model)
                hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))

            } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                travel.add(model)
                // travelAdapter is never assigned here, so the visible item comes from
                // travelsAdapter on the following line.
                travelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))


               travelsAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
            }
        }

        // Compression errors are ignored, so a failed image just doesn't appear.
        override fun onErrorResponse(e: Exception) {

        }
    }

    /**
     * Attachment categories; each picks the target list and the upload key.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE, GIFT, OTHERS, CHARGES, HOTEL_STAY, TRAVEL
    }

    companion object {
        private const val TAG = "IchhapurtiAllowance"

        /**
         * Values compared with intent.action to tell add, update and read-only view apart.
         */
        const val ACTION_ADD = "addAllowance"
        const val ACTION_UPDATE = "updateAllowance"
        const val ACTION_VIEW = "view"
    }
}
