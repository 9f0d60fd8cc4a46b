package cylanor.chase.employee.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.ChargesModel
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.toast

class IcrotoneAllowance : BaseActivity(), DailyReportContract {


    private lateinit var rxPermission: RxPermissions
    private var employeeModel: EmployeeModel? = null
    var allowanceModel: AllowanceModel? = null
    internal var allowanceAdapter: TravelAllowanceAdapter? = null
    private var modAdapter: AttachmentListAdapter? = null
    private var giftAdapter: AttachmentListAdapter? = null
    private var travelAdapter: AttachmentListAdapter? = null
    private var hotelAdapter: AttachmentListAdapter? = null
    private var travelsAdapter: AttachmentListAdapter? = null
    private var chargesAdapter: AttachmentListAdapter? = null
    private var chargessAdapter: AttachmentListAdapter? = null

    private var otherAdapter: AttachmentListAdapter? = null
    private var action: String? = null
    /**
     * Collects the EventBus subscriptions made in onCreate so they can be dropped together.
     */
    private val disposable = CompositeDisposable()
    private var modlist = arrayListOf<Uri>()
    private var giftlist = arrayListOf<Uri>()
    private var travellist = arrayListOf<Uri>()
    private var hotellist = arrayListOf<Uri>()
    private var otherlist = arrayListOf<Uri>()
    private var chargeslist = arrayListOf<Uri>()
    private var remarks: EditText? = null
    internal var chargeAdapter: ChargesAdapter? = null

    private var disputeRemarks: String? = null
    private var disputeAmount: String? = null
    /**
     * -1 means no position was supplied.
     */
    private var position: Int = -1

    private var attachmentType: ATTACHMENTTYPE? = null

    /**
     * Picks which list and upload key the next compressed image goes to.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES, HOTEL_STAY, TRAVEL
    }

    /**
     * hotel and travel keep the models for attachments that are not uploaded on arrival.
     */
    private var hotel: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()
    private var travel: ArrayList<AttachmentListAdapter.ResumeModel> = arrayListOf()

    private var modAttachId = arrayListOf<String>()
    private var chargesAttachId = arrayListOf<String>()
    private var giftAttachId = arrayListOf<String>()
    private var otherAttachId = arrayListOf<String>()

    /**
     * Compression finishes asynchronously, so this listener reads attachmentType when the result
     * arrives. Set attachmentType before starting a compression, or the file is filed under
     * whatever type was chosen last. An error is swallowed, and nothing is added.
     */
    private var listener: Response.Listener<CompressImageTask.CompressedModel> =
        object : Response.Listener<CompressImageTask.CompressedModel> {
            override fun onErrorResponse(e: java.lang.Exception) {}
            // Each branch adds the compressed path to the list for the current attachmentType.
            // TRANSPORTATION_MODE, CHARGES, GIFT and OTHERS also upload it right away. HOTEL_STAY
            // and TRAVEL only record it in hotel or travel, with no upload here.
            override fun onResponse(compressedModel: CompressImageTask.CompressedModel) {
                val resumeModel = AttachmentListAdapter.ResumeModel(null, compressedModel.path)
                if (attachmentType == ATTACHMENTTYPE.TRANSPORTATION_MODE) {
                    findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility =
                        View.VISIBLE

                    modAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    uploadAttachments("allowance_transport_attachments", compressedModel.path)
                } else if (attachmentType == ATTACHMENTTYPE.CHARGES) {
                    // CHARGES fills two lists, the view-only strip and chargesAdapter. Both must
                    // receive the path, or the two lists stop matching.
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
                    hotel.add(resumeModel)
                    hotelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                } else if (attachmentType == ATTACHMENTTYPE.TRAVEL) {
                    // TRAVEL also feeds two adapters, the same way charges do.
                    travel.add(resumeModel)
                    travelAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                    travelsAdapter?.addItem(AttachmentListAdapter.ResumeModel(compressedModel.path))
                }
            }
        }

    private var docPaths = arrayListOf<Uri>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icrotone_allowance)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rxPermission = RxPermissions(this)
        action = intent.action
        allowanceModel = intent.getParcelableExtra("model")
        employeeModel = intent.getParcelableExtra("employeeModel")
        // -1 means no position was given in the intent.
        position = intent.getIntExtra("position", -1)
        remarks = findViewById(R.id.remarks)
        // With an allowance, the title uses the allowance's owner name. Otherwise it falls back to
        // the employee name, and the title is null if neither extra was passed.
        title = if (allowanceModel != null) "${allowanceModel?.name}'s Allowance"
        else employeeModel?.name
        // cliks() runs before any adapter below is created. Anything it does right away, rather
        // than in a click handler, sees those adapters as null.
        cliks()
        findViewById<RecyclerView>(R.id.attachmentListOther).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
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
        // This list is built with ACTION_VIEW rather than the intent action, so it stays view-only
        // even in add or update mode. The charges strip below is built the same way.
        travelsAdapter = AttachmentListAdapter(this, ACTION_VIEW, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOfTravels).adapter = travelsAdapter
        findViewById<RecyclerView>(R.id.attachmentListOfCharges).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        chargessAdapter = AttachmentListAdapter(this, ACTION_VIEW, null, DownloadTask.DownloadType.ALLOWANCE)
        findViewById<RecyclerView>(R.id.attachmentListOfCharges).adapter = chargessAdapter
        findViewById<RecyclerView>(R.id.travelRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.travelRV).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.travelRV).isNestedScrollingEnabled = false
        // The lambda's position parameter shadows the field of the same name, so onTravelClick
        // receives the row index, not the intent position.
        allowanceAdapter =
                TravelAllowanceAdapter(this, action) { travelModel: TravelAllowanceAdapter.TravelModel, position: Int -> onTravelClick(travelModel, position)
        }

        findViewById<RecyclerView>(R.id.travelRV).adapter = allowanceAdapter

        findViewById<RecyclerView>(R.id.chargesRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.chargesRV).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.chargesRV).isNestedScrollingEnabled = false
        // The charges adapter starts empty. Rows come later from the calls after the adapters are
        // set up.
        chargeAdapter =
                ChargesAdapter(this, arrayListOf(), action) { chargesModel: ChargesModel, position: Int -> onChargesClick(chargesModel, position)
        }
        findViewById<RecyclerView>(R.id.chargesRV).adapter = chargeAdapter

        findViewById<AppCompatButton>(R.id.submit).setOnClickListener {
            // Submitting needs a non-empty work status. Only then does the confirmation dialog
            // open.
            if (findViewById<TextInputEditText>(R.id.workStatus).length() > 0) {
                dialogOpen()
            } else
                toast("Enter Today's work status")
        }
        // These three calls run after every adapter exists, because they may fill or read the
        // adapters and lists.
        biilsAttachmentVisibiblity()
        modelNotNull()
        calculateConsolidate()



        // Any kms-add event recalculates as though an amount exists. The hasAmount stream below
        // passes its own flag instead. Both subscriptions go into disposable, so one clear or
        // dispose call drops them together.
        disposable.add(EventBus.instance.kmsAddObserver.subscribe({
            calculateKms(true)
            }) { e ->
            Log.e(TAG, "Travel Allowance : ", e)
        })

        disposable.add(
                EventBus.instance
                        .hasAmountObserver
                        .subscribe { hasAmount -> calculateKms(hasAmount) })

        // The normal and advance radio buttons toggle the same two layouts in opposite ways.
        // Exactly one of advanceLayout and normalLayout is visible after any change. Each listener
        // also covers the unchecked case, so either button alone keeps the layouts consistent.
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

    companion object {
        private const val TAG = "IcrotoneAllowance"
        /**
         * These are the intent actions. The adapters get them to decide editing versus view-only
         * display.
         */
        const val ACTION_ADD = "addAllowance"
        const val ACTION_UPDATE = "updateAllowance"
        const val ACTION_VIEW = "view"
    }

}
