package cylanor.chase.employee.activities

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.ChargesAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.AllowanceBill
import cylanor.chase.employee.utils.M.createPart
import cylanor.chase.employee.utils.M.createPartFromString
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Builds and submits the Ichhapurti company allowance form as one multipart request. Every
 * list-like field is sent as a comma-joined string.
 */
class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    private var chargeAdapter: ChargesAdapter? = null

    private var allowanceAdapter: TravelAllowanceAdapter? = null
    var allowanceModel: AllowanceModel? = null
    private var allowanceBill: AllowanceBill? = null

    /**
     * Attachment ids collected per section. Each is sent as one comma-joined part, for example
     * ["4","9"] becomes "4,9", and an empty list sends "".
     */
    private val modAttachId = ArrayList<String>()
    private val chargesAttachId = ArrayList<String>()
    private val giftAttachId = ArrayList<String>()
    private val otherAttachId = ArrayList<String>()

    private var disputeAmount: String? = null
    private var disputeRemarks: String? = null

    /**
     * Local files picked for hotel stay and for travel. Each one becomes its own repeated "[]"
     * multipart part rather than a joined string.
     */
    private val hotel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private val travel = ArrayList<AttachmentListAdapter.ResumeModel>()

    private var remarks: EditText? = null


    // Gathers the form values and submits the company allowance request.
    @SuppressLint("CheckResult")
    private fun addAllowance(progressBar: ProgressBar, confirm: Button) {
        progressBar.visibility = View.VISIBLE
        val radioGroup = findViewById<RadioGroup>(R.id.rgGroupHotelStay)
        val selectedId = radioGroup.checkedRadioButtonId
        // No checked button, or an id outside these two, sends an empty stay type rather than
        // omitting the field.
        val hotelStayType = when (selectedId) {
            R.id.rbtnWithFoodHotelStay -> "With Food"
            R.id.rbtnWithoutFoodHotelStay -> "Without Food"
            else -> ""
        }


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


        val hotelParts = ArrayList<MultipartBody.Part>()
        hotel.forEach {
            // One part per file, all under the same array key, so the server receives them as a
            // list in the order they were picked.
            hotelParts.add(createPart("stay_attachment[]", it.path))
        }

        val travelParts = ArrayList<MultipartBody.Part>()
        travel.forEach {
            travelParts.add(createPart("attachment[]", it.path))
        }


        var chargeAmounts: String? = null
        var chargeRemarks: String? = null
        var charges: String? = null
        // The charge adapter and its list must exist before submitting; a null here throws instead
        // of skipping the charges. With an empty list, the three charge fields stay null.
        if (chargeAdapter?.list?.isNotEmpty()!!) {
            // Amounts, remarks and charge names are joined from the same list in the same order,
            // so position n in each string describes the same row. With two rows of 100 and 250,
            // the amounts become "100,250".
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

        // The travel adapter and its list must exist before submitting; a null here throws. With
        // an empty list, every travel field is sent as "".
        if (allowanceAdapter?.list?.isNotEmpty()!!) {
            travelFrom = allowanceAdapter?.list?.map { it.from }!!.joinToString(",")
            travelTo = allowanceAdapter?.list?.map { it.to }!!.joinToString(",")

            val travelSources = ArrayList<String>()
            val destinationList = ArrayList<String?>()
            val kmList = ArrayList<String?>()
            val typeList = ArrayList<String?>()
            val inrList = ArrayList<String>()
            val modeList = ArrayList<String?>()

            // Source, destination and type take one entry per row, null included. TextUtils.join
            // writes a null element as "null". Inr, km and mode skip null rows instead, so those
            // strings can hold fewer entries than the row count. Their positions match the other
            // travel fields only when every row has a value.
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
        // checkedRadioButtonId is -1 when nothing is checked, so this leaves the travel type null
        // in that case.
        if (findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId > 0) {
            selectedTravelType = findViewById<RadioButton>(
                findViewById<RadioGroup>(
                    R.id.rg_travel_type
                ).checkedRadioButtonId
            ).text.toString()
        }

        // Most values are read straight from the views at submit time, so the request reflects
        // whatever is on screen right now, including computed totals shown in TextViews.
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
            .doOnSubscribe {
                // Disabling confirm while the request is in flight blocks a second tap from
                // sending a duplicate allowance.
                progressBar.visibility = View.VISIBLE
                confirm.isEnabled = false
            }
            .subscribe(
                {
                    // observeOn(mainThread) is what makes it legal to touch views and call
                    // finish() in these callbacks. On success the screen closes.
                    progressBar.visibility = View.GONE
                    confirm.isEnabled = true
                    finish()
                },
                {
                    // On failure the button is re-enabled so the user can retry. The error message
                    // is shown as-is.
                    progressBar.visibility = View.GONE
                    confirm.isEnabled = true
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            )
    }

}
