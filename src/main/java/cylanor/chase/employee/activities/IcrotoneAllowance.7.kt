package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.tasks.CompressImageTask
import droidninja.filepicker.utils.ContentUriUtils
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
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.M.createPartFromString
import cylanor.chase.employee.utils.SessionPrefs

class IcrotoneAllowance : BaseActivity(), DailyReportContract {
    private var allowanceAdapter: TravelAllowanceAdapter? = null
    private var chargeAdapter: ChargesAdapter? = null
    /**
     * These are the Uris from the latest travel pick, replaced whenever a new pick is made.
     */
    private var travellist = ArrayList<Uri>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with data is handled. Request code 233 must match the
        // code the picker was launched with, and the chosen files arrive as Uris under the
        // "SELECTED_PHOTOS" extra.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            when (attachmentType) {
                ATTACHMENTTYPE.TRANSPORTATION_MODE -> {
                    // The list is replaced, not appended to, so a new pick for a type drops that
                    // type's earlier selection.
                    this.modlist = ArrayList()
                    val photoPaths: ArrayList<Uri>? = data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                    photoPaths?.let { it1 -> this.modlist.addAll(it1) }
                    for (it in modlist) {
                        val filePath = ContentUriUtils.getFilePath(this, it)
                        // One compression task runs per selected file and reports to listener.
                        // Several files start several tasks whose results can arrive in any order.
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

                // With no attachment type set, the picker result is ignored.
                null -> {
                    // Not handled
                }
            }
        }

    }

    private fun addAllowance(progressBar: ProgressBar, confirm: Button) {
        // The progress bar is shown before the form is read, so it is already visible while the
        // parts are being built.
        progressBar.visibility = View.VISIBLE
        val hotelRemarks = findViewById<RadioGroup>(R.id.rgGroupHotelStay)
        // If neither food option is checked, an empty string is sent.
        val hotelRemarksName = when (hotelRemarks.checkedRadioButtonId) {
            R.id.rbWithFood -> "With Food"
            R.id.rbWithoutFood -> "Without Food"
            else -> ""
        }

        // The ids are joined with commas, and an empty list gives "".
        val modAttachIds = modAttachId.joinToString(",")
        val giftAttachIds = giftAttachId.joinToString(",")
        val otherAttachIds = otherAttachId.joinToString(",")
        val chargesAttachIds = chargesAttachId.joinToString(",")

        // Hotel files go under the "stay_attachment[]" array field, and travel files go under
        // "attachment[]" in the next block. The server tells the two sets apart by these names.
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
        // With no charge rows, the three charge fields stay null. Otherwise they are parallel
        // comma lists in row order, so two rows with amounts 100 and 50 give "100,50".
        if (chargeAdapter?.list?.isNotEmpty()!!) {
            amountNamess = chargeAdapter?.list?.map { it.amount }?.joinToString(",")
            remarksName = chargeAdapter?.list?.map { it.remarks }?.joinToString(",")
            catChargesName = chargeAdapter?.list?.map { it.charges }?.joinToString(",")
        }


        var fromName: String? = ""
        var toName: String? = ""
        var sourceName: String? = ""
        var destinationName: String? = ""
        var inrName: String? = ""
        var kmName: String? = ""
        var typeName: String? = ""
        var modeName: String? = ""
        // When there are no travel rows, every travel field is sent as "".
        if (allowanceAdapter?.list?.isNotEmpty()!!) {
            val source = ArrayList<String?>()
            val destination = ArrayList<String?>()
            val amount = ArrayList<String>()
            val distance = ArrayList<String>()
            val type = ArrayList<String?>()
            val mode = ArrayList<String>()

            // from and to get one entry per row, null rows included.
            fromName = allowanceAdapter?.list?.map { it.from }!!.joinToString(",")
            toName = allowanceAdapter?.list?.map { it.to }!!.joinToString(",")

            for (model in allowanceAdapter?.list!!) {
                source.add(model.source)
                destination.add(model.destination)
                // A null inr, km or mode is left out rather than kept as a blank. Those lists can
                // then be shorter than the row count, and their positions no longer line up with
                // source and destination.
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
        val selectedTravelType: String? =
            if (findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId > 0)
                findViewById<RadioButton>(findViewById<RadioGroup>(R.id.rg_travel_type).checkedRadioButtonId).text.toString()
            else null

        // The parts are positional, so their order must match the parameter order of
        // icrotonicCompanyAllowance exactly. Inserting or swapping one argument sends every later
        // value under the wrong field.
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
            .doOnSubscribe {
                // Confirm stays disabled while the request is in flight, which blocks a second
                // submission. Both the success and error handlers turn it back on.
                progressBar.visibility = View.VISIBLE
                confirm.isEnabled = false
            }
            .subscribe(
                {
                    progressBar.visibility = View.GONE
                    confirm.isEnabled = true
                },
                {
                    progressBar.visibility = View.GONE
                    confirm.isEnabled = true
                }
            )
    }

    private var remarks: EditText? = null
    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    private var attachmentType: ATTACHMENTTYPE? = null
    private var modAttachId = ArrayList<String>()
    private var chargesAttachId = ArrayList<String>()
    private var giftAttachId = ArrayList<String>()
    private var otherAttachId = ArrayList<String>()

    private var allowanceModel: AllowanceModel? = null
    private var disputeRemarks: String? = null
    private var travel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private var hotel = ArrayList<AttachmentListAdapter.ResumeModel>()
    private var disputeAmount: String? = null


    /**
     * This selects which list and picker branch receives the next picker result.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

}
