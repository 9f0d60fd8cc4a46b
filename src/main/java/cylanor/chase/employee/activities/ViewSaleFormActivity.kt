/*
 * Shows a previously recorded sales visit as a read-only form. start puts a SaleListSub into the
 * intent, and onCreate reads it, binds the layout and sets up a horizontal attachment list. When a
 * sale is present, onCreate hides the submit button and calls setData, which copies the sale's
 * products, check-in and check-out data, text fields and attachments into fields and views.
 * setData ends by calling getStatus, which loads the status options from the API, selects the
 * sale's status in the disabled spinner and calls handleVisibility, so only the section for that
 * status is shown. The check-in and check-out dialogs read the fields that setData filled, and
 * onDestroy clears the pending network subscription.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_view_sale_form.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.databinding.ActivityViewSaleFormBinding
import cylanor.chase.employee.models.GetStatus
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.models.StatusList
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.disable

class ViewSaleFormActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var salesTrackerBinding : ActivityViewSaleFormBinding


    /**
     * Spinner text that handleVisibility compares, ignoring case, against six known statuses;
     * while it is empty or unknown, no section's visibility changes.
     */
    private var status = ""

    /**
     * Filled by setData from the sale's check-in address and coordinates; meetingCheckInDetail
     * reads the address into its dialog.
     */
    private val meetingInLocation = ObservableField("")
    private val meetingInLat = ObservableField("")
    private val meetingInLon = ObservableField("")
    /**
     * setData stores is_existing here, or "0" when it is null; only the value "1" checks the
     * existing-customer radio button.
     */
    private var isExisting = "0"
    /**
     * Check-out counterparts of the check-in fields, filled by setData; meetingCheckOutDetail
     * reads the address.
     */
    private val meetingOutLocation = ObservableField("")
    private val meetingOutLat = ObservableField("")
    private val meetingOutLon = ObservableField("")

    /**
     * Both start false, so the !! reads in updateMeetingButtons never see null; setData sets them
     * true when the sale has a check-in or check-out time.
     */
    private val meetingInDone = ObservableField(false)
    private val meetingOutDone = ObservableField(false)
    /**
     * Raw values from the sale, formatted by M.getFormattedDate and M.getFormattedTime only when a
     * dialog opens; the dates become "" when the sale has none.
     */
    private var meetingInTime: String? = null
    private var meetingOutTime: String? = null
    private var meetingInDate: String = ""
    private var meetingOutDate: String = ""
    /**
     * Null when the intent has no "sale_list" extra, in which case setData and getStatus never run
     * and the form stays empty.
     */
    private var saleList: SaleListSub? = null
    private var adapter: AttachmentListAdapter? = null
    /**
     * Holds the getStatus subscription so onDestroy can dispose it.
     */
    private val disposable = CompositeDisposable()
    /**
     * Mirrors the sale's product details; its size labels the view-products button, and it is
     * passed to RegistrationProductsActivity.viewProducts.
     */
    private val selectedProducts = arrayListOf<RegistrationProduct>()

    companion object {
        private const val NA = "-"
        private const val TAG = "ViewSaleFormActivity"

        // The extra key "sale_list" must match the one onCreate reads with getParcelableExtra; a
        // null sale is put as is and gives an empty screen.
        fun start(context: Context, sale_list: SaleListSub?) {
            val starter = Intent(context, ViewSaleFormActivity::class.java)
            starter.putExtra("sale_list", sale_list)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout is bound because the block below decides from it whether to fill
        // the form.
        saleList = intent.getParcelableExtra("sale_list")
        salesTrackerBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_sale_form)


        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must be created and attached before setData runs, because setData adds attachment items
        // through adapter?.addItem and would silently drop them if the adapter were null.
        adapter = AttachmentListAdapter(this, DownloadTask.DownloadType.SALES_TEAM)


        attachmentList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        attachmentList.setHasFixedSize(true)
        attachmentList.adapter = adapter

        // Only a passed-in sale hides submit and fills the form; the screen is view-only in that
        // case.
        saleList?.let {
            salesTrackerBinding.submit.visibility = View.GONE
            setData()
        }

        // This section is hidden whether or not a sale was passed.
        parents.visibility = View.GONE

        // Adding products is turned off; products can only be viewed here.
        salesTrackerBinding.addProducBtn.disable()
        viewProducBtn.setOnClickListener {
            RegistrationProductsActivity.viewProducts(this, selectedProducts)
        }
        // Fires on every selection change, including the one made in getStatus, and refreshes
        // status before recomputing which section shows.
        salesTrackerBinding.status1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, l: Long) {

                status = salesTrackerBinding.status1.selectedItem.toString()
                handleVisibility()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {


            }
        }
    }
    /**
     * Disposing here stops a late getStatus result from touching the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * For each of the six recognised statuses, exactly one section becomes visible and the other
     * five are hidden. For example, "p.o received" matches "P.O Received" because case is ignored,
     * so only poReceivedLinear shows. Any other value leaves all six sections as they were.
     */
    private fun handleVisibility() {
        if (status.equals("Interested", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.VISIBLE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.GONE
            salesTrackerBinding.poReceivedLinear.visibility = View.GONE
            salesTrackerBinding.poCollectedLinear.visibility = View.GONE
            salesTrackerBinding.matrialLinear.visibility = View.GONE
            salesTrackerBinding.addProductDetail.visibility = View.GONE
        } else if (status.equals("Not Interested", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.GONE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.VISIBLE
            salesTrackerBinding.poReceivedLinear.visibility = View.GONE
            salesTrackerBinding.poCollectedLinear.visibility = View.GONE
            salesTrackerBinding.matrialLinear.visibility = View.GONE
            salesTrackerBinding.addProductDetail.visibility = View.GONE
        } else if (status.equals("P.O Received", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.GONE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.GONE
            salesTrackerBinding.poReceivedLinear.visibility = View.VISIBLE
            salesTrackerBinding.poCollectedLinear.visibility = View.GONE
            salesTrackerBinding.matrialLinear.visibility = View.GONE
            salesTrackerBinding.addProductDetail.visibility = View.GONE
        } else if (status.equals("Payment collected", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.GONE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.GONE
            salesTrackerBinding.poReceivedLinear.visibility = View.GONE
            salesTrackerBinding.poCollectedLinear.visibility = View.VISIBLE
            salesTrackerBinding.matrialLinear.visibility = View.GONE
            salesTrackerBinding.addProductDetail.visibility = View.GONE
        } else if (status.equals("Material Delivered", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.GONE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.GONE
            salesTrackerBinding.poReceivedLinear.visibility = View.GONE
            salesTrackerBinding.poCollectedLinear.visibility = View.GONE
            salesTrackerBinding.matrialLinear.visibility = View.VISIBLE
            salesTrackerBinding.addProductDetail.visibility = View.GONE
        } else if (status.equals("Order Taken", ignoreCase = true)) {
            salesTrackerBinding.nextMeetingDateAndTimeLinear.visibility = View.GONE
            salesTrackerBinding.rsnnotInterestedLinear.visibility = View.GONE
            salesTrackerBinding.poReceivedLinear.visibility = View.GONE
            salesTrackerBinding.poCollectedLinear.visibility = View.GONE
            salesTrackerBinding.matrialLinear.visibility = View.GONE
            salesTrackerBinding.addProductDetail.visibility = View.VISIBLE
        }
    }
    /**
     * An empty list shows the no_product text and disables the button. With three products the
     * label becomes the viewProducts string followed by " (3)" and the button is enabled.
     */
    private fun handleViewProduct() {
        if(selectedProducts.isEmpty()){
            viewProducBtn.text = getString(R.string.no_product)
            viewProducBtn.isEnabled = false
        }else{
            viewProducBtn.text ="${resources.getString(R.string.viewProducts)} (${selectedProducts.size})"
            viewProducBtn.isEnabled = true
        }
    }

    /**
     * Fills every view from saleList; it does nothing when saleList is null.
     */
    private fun setData() {

        saleList?.let { saleList ->
            if (saleList.productDetails != null){
                // Clearing first keeps repeated calls from duplicating products; when
                // productDetails is null the list keeps its earlier contents, which are empty on
                // the first call.
                selectedProducts.clear()
                selectedProducts.addAll(saleList.productDetails!!)
            }

            // Runs after the copy so the button label counts the products just loaded.
            handleViewProduct()
            isExisting = saleList.is_existing ?: "0"
            // Both meeting buttons stay disabled because the visit is only being viewed.
            salesTrackerBinding.meetingI.isEnabled = false
            salesTrackerBinding.meetingOut.isEnabled = false
            meetingInLat.set(saleList.status_checkin_latitude)
            meetingInLon.set(saleList.status_checkin_longitude)
            meetingInLocation.set(saleList.status_checkin_address)
            meetingInTime = saleList.status_checkin_time
            meetingInDate = saleList.status_checkin_date ?: ""
            meetingOutDate = saleList.status_checkout_date?:""
            // A check-in counts as done only when M.isTimeNull reports that the time holds a real
            // value; the same test applies to check-out below.
            if (!M.isTimeNull(saleList.status_checkin_time)) meetingInDone.set(
                true
            )
            if (!M.isTimeNull(saleList.status_checkout_time)) meetingOutDone.set(
                true
            )
            meetingOutLat.set(saleList.status_checkout_latitude)
            meetingOutLon.set(saleList.status_checkout_longitude)
            meetingOutLocation.set(saleList.status_checkout_address)
            meetingOutTime = saleList.status_checkout_time

            // A missing next-meeting time shows "-", and the next date gets the same placeholder
            // through M.isDateNull.
            if(M.isTimeNull(saleList.next_time)){
                salesTrackerBinding.nextTime.text ="-"
            }else{
                salesTrackerBinding.nextTime.text =saleList.next_time
            }

            if(M.isDateNull(saleList.next_date)){
                salesTrackerBinding.nextDate.text ="-"
            }else{
                salesTrackerBinding.nextDate.text =saleList.next_date
            }

            salesTrackerBinding.resonForNotInterested.setText(saleList.reason)
            salesTrackerBinding.poReceived.setText(saleList.detail)
            salesTrackerBinding.poCollected.setText(saleList.p_o_detail)
            salesTrackerBinding.materialDelivered.setText(saleList.material_delivered)
            // Must follow the two done flags above, because updateMeetingButtons reads them to
            // choose icons and visibility.
            updateMeetingButtons()
            salesTrackerBinding.companyName.setText(saleList.company_name)

            // Empty or null text shows "-"; the designation, email, visit and product fields below
            // follow the same pattern.
            if (TextUtils.isEmpty(saleList.company_address)) {
                salesTrackerBinding.adress.setText("-")
            } else {
                salesTrackerBinding.adress.setText(saleList.company_address)
            }
            salesTrackerBinding.concernedPerson.setText(saleList.concerned_person)
            if (TextUtils.isEmpty(saleList.concerned_person_designation)) {
                salesTrackerBinding.concernedPersonDesignation.setText("-")
            } else {
                salesTrackerBinding.concernedPersonDesignation.setText(
                    saleList.concerned_person_designation)
            }



            salesTrackerBinding.mobile.setText(saleList.phone)
            if (TextUtils.isEmpty(saleList.email)) {
                salesTrackerBinding.emailId.setText("-")
            } else {
                salesTrackerBinding.emailId.setText(saleList.email)
            }
            if (TextUtils.isEmpty(saleList.company_visit)) {
                salesTrackerBinding.visitThrough.text = "-"
            } else {
                salesTrackerBinding.visitThrough.text = saleList.company_visit
            }
            if (TextUtils.isEmpty(saleList.product)) {
                salesTrackerBinding.productDiscussed.setText("-")
            } else {
                salesTrackerBinding.productDiscussed.setText(saleList.product)
            }
            // The spinner prompt "Select Visit Type" counts as no value, ignoring case, so it also
            // shows "-"; brand and industry handle their own prompt texts the same way.
            if (TextUtils.isEmpty(saleList.visit_type) || "Select Visit Type".equals(
                    saleList.visit_type,
                    ignoreCase = true
                )
            ) {
                salesTrackerBinding.visitType.text = "-"
            } else {
                salesTrackerBinding.visitType.text = saleList.visit_type
            }
            if (TextUtils.isEmpty(saleList.brand) || "Select Brand".equals(
                    saleList.brand,
                    ignoreCase = true
                )
            ) {
                salesTrackerBinding.brand.text = "-"
            } else {
                salesTrackerBinding.brand.text = saleList.brand
            }
            if (TextUtils.isEmpty(saleList.industry)
                || "select Industry type".equals(
                    saleList.industry,
                    ignoreCase = true
                )
            ) {
                salesTrackerBinding.industry.text = "-"
            } else {
                salesTrackerBinding.industry.text = saleList.industry
            }

            // Each attachment becomes one ResumeModel holding its id and attachment; a null or
            // empty list hides the attachment area and shows the no-attachments text.
            if (saleList.attachments != null && saleList.attachments!!.isNotEmpty()) {
                for (i in saleList.attachments!!) {
                    adapter?.addItem(AttachmentListAdapter.ResumeModel(i.id, i.attachment))
                }

            } else {
                attachmentRoot.visibility = View.GONE
                attachmentText.text = getString(R.string.no_attachmenbts)
            }

            // Only "1", compared ignoring case, checks existingCustomer; every other value,
            // including the "0" default, checks newCustomer.
            if (isExisting.equals("1", ignoreCase = true)) {
                salesTrackerBinding.existingCustomer.isChecked = true
                salesTrackerBinding.newCustomer.isChecked = false
            } else {
                salesTrackerBinding.existingCustomer.isChecked = false
                salesTrackerBinding.newCustomer.isChecked = true
            }
            salesTrackerBinding.remarks.setText(saleList.remarks)


            // Called last so the spinner selection and section visibility come after all fields
            // are set.
            getStatus()
        }
    }

    /**
     * Requests the "status" list on the io scheduler and handles the result on the main thread,
     * hiding the progress dialog on both paths. The spinner is filled only when success is "1" and
     * data is non-empty; ArrayAdapter shows each StatusList through its toString. A null response
     * shows the unexpected_error snackbar, while a response that is not "1" or has no data changes
     * nothing.
     */
    fun getStatus() {
        val progressDialog = LPLUtils.showProgress(this)
        disposable.add(
            APIService.employeeApi.getStatus("status")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ getStatus: GetStatus? ->
                    LPLUtils.hideProgress(progressDialog)
                    getStatus?.let {
                        if ("1".equals(
                                it.success,
                                ignoreCase = true
                            ) && it.data != null
                        ) {
                            val statusList = it.data
                            if (statusList != null && statusList.isNotEmpty()) {
                                // A fresh adapter replaces any earlier one, so a repeated call
                                // does not append duplicate statuses.
                                val adapter: ArrayAdapter<StatusList> = ArrayAdapter(
                                    this,
                                    R.layout.item_spinner_text,
                                    statusList
                                )

                                salesTrackerBinding.status1.adapter = adapter

                                // Selects the sale's own status text, then locks the spinner.
                                // handleVisibility is called here with whatever status currently
                                // holds, and the item-selected listener calls it again when the
                                // spinner reports the selection.
                                saleList?.let {
                                    saleList?.let { LPLUtils.setSpinnerText(salesTrackerBinding.status1, it.status) }
                                    salesTrackerBinding.status1.isEnabled = false
                                    handleVisibility()
                                }



                            }
                        }
                    } ?: run {
                        SnackBarUtils.show(salesTrackerBinding.root, R.string.unexpected_error)
                    }


                }) {
                    // An IOException is shown as the no_internet toast; any other error shows its
                    // localized message. Both are logged under this class's name.
                    LPLUtils.hideProgress(progressDialog)
                    Log.e("ViewSaleFormActivity", "getStatus: ", it)
                    if (it is IOException) {
                        Toast.makeText(
                            this@ViewSaleFormActivity,
                            R.string.no_internet,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@ViewSaleFormActivity,
                            it.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        )
    }


    /**
     * Takes a View argument, the signature used for click handlers. Builds a dialog that cannot be
     * cancelled by back or outside touch, so only the close icon or the closee button dismisses
     * it. The time line joins the formatted check-in date and time with one space.
     */
    fun meetingCheckInDetail(view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        // Width is set to MATCH_PARENT on the window's attribute object, and nothing happens when
        // the dialog has no window.
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val title = dialog.findViewById<TextView>(R.id.title)
        val time = dialog.findViewById<TextView>(R.id.time)
        val location = dialog.findViewById<TextView>(R.id.location)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val button = dialog.findViewById<MaterialButton>(R.id.closee)
        title.text = getString(R.string.checkin_status)
        time.text = M.getFormattedDate(meetingInDate)+" "+M.getFormattedTime(meetingInTime)
        location.text = meetingInLocation.get()
        close.setOnClickListener { dialog.dismiss() }
        button.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same dialog as meetingCheckInDetail, filled from the check-out date, time and address.
     */
    fun meetingCheckOutDetail(view: View) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_new_meeting_time)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val title = dialog.findViewById<TextView>(R.id.title)
        val time = dialog.findViewById<TextView>(R.id.time)
        val location = dialog.findViewById<TextView>(R.id.location)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val button = dialog.findViewById<MaterialButton>(R.id.closee)
        title.text = getString(R.string.checkout_status)
        time.text = M.getFormattedDate(meetingOutDate)+" "+M.getFormattedTime(meetingOutTime)
        location.text = meetingOutLocation.get()
        close.setOnClickListener { dialog.dismiss() }
        button.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The activated state mirrors the done flags. A completed check-in shows the view container
     * and view-in button and puts the green check drawable at the end of the check-in button; a
     * completed check-out does the same for the check-out side.
     */
    private fun updateMeetingButtons() {
        salesTrackerBinding.meetingI.isActivated = meetingInDone.get()!!
        salesTrackerBinding.meetingOut.isActivated = meetingOutDone.get()!!
        if (meetingInDone.get()!!) {
            salesTrackerBinding.viewCheckContainer.visibility = View.VISIBLE
            salesTrackerBinding.viewMeetingIn.visibility = View.VISIBLE
            salesTrackerBinding.meetingI.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.checked_green,
                0
            )
            // This enable is overridden by the unconditional disables at the end of the method.
            salesTrackerBinding.meetingOut.isEnabled = true
        }
        if (meetingOutDone.get()!!) {
            salesTrackerBinding.viewMeetingOut.visibility = View.VISIBLE
            salesTrackerBinding.meetingOut.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.checked_green,
                0
            )

        }
        // Both buttons end up disabled whatever the flags say, in keeping with the read-only
        // screen.
        salesTrackerBinding.meetingI.isEnabled = false
        salesTrackerBinding.meetingOut.isEnabled = false


    }

    /**
     * Home goes back like the back button; the method returns true for every item, so no menu item
     * is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

}
