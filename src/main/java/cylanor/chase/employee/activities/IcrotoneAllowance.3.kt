package cylanor.chase.employee.activities

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.adpaters.TravelAllowanceAdapter
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.toast
import cylanor.chase.employee.widgets.MyDatePicker

class IcrotoneAllowance : BaseActivity(), DailyReportContract {

    private var travel = ArrayList<AttachmentListAdapter.ResumeModel>()


    private var travelAdapter: AttachmentListAdapter? = null


    private var action: String? = null

    var allowanceModel: AllowanceModel? = null


    private var attachmentType: ATTACHMENTTYPE? = null

    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE, GIFT, OTHERS, CHARGES, HOTEL_STAY, TRAVEL
    }

    // Shows the travel popup; when a position is given it is prefilled from that entry and saving updates it.
    private fun onTravelClick(travelModel: TravelAllowanceAdapter.TravelModel, position: Int?) {
        val dialog1 = Dialog(this)
        // Transport types are loaded against this dialog before its content view is set, so the
        // spinner is filled by that call rather than here.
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
        // The amount field stays hidden until the checkbox is ticked or an existing amount is
        // loaded.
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
        val transportMode = dialog1.findViewById<Spinner>(R.id.transport_mode)

        val attachmentListOfTravels = dialog1.findViewById<RecyclerView>(R.id.attachmentListOfTravels)
        val myLayout = dialog1.findViewById<RelativeLayout>(R.id.myLayout2)

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
        )
        attachmentListOfTravels.layoutManager = mLayoutManager
        // A new adapter is built for each popup, so attachments from an earlier popup do not carry
        // over.
        travelAdapter = AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        attachmentListOfTravels.adapter = travelAdapter


        // A non-null position means an existing entry is being edited; null means a new entry is
        // added on submit.
        if (null != position) {
            // Attachments are shown again only when editing; this hides the activity's list with
            // that id, not the dialog's.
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
            // The tag holds the raw date used on submit, while the text holds the formatted date
            // for display.
            fromDate.tag = travelModel.from

            toDate.text = M.getFormattedDate(travelModel.to)
            toDate.tag = travelModel.to

            if (!TextUtils.isEmpty(travelModel.inr)) {
                // A stored "-" marks an entry without an amount, so only a value without "-"
                // reopens with the box checked and the field shown.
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


            // Any travel type other than "Single Side", including null, selects To and Fro.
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
                    // Unchecking on an existing entry marks its amount as "-" in the list at once,
                    // before submit is pressed.
                    allowanceAdapter?.list?.get(position)?.inr = "-"
                    inr.setText("-")
                    isCheckedTravelAmount = false
                    inrLayout.visibility = View.GONE

                }
            }
        }

        addTravels.setOnClickListener {
            attachmentType = ATTACHMENTTYPE.TRAVEL
            onClickAttachment()
        }


        // In view mode with a loaded allowance, the layout that holds the attachment controls is
        // hidden.
        if (null != allowanceModel && "view" == action) {
            myLayout.visibility = View.GONE
        }

        // Editing state computed in the position branch is discarded here, so an entry whose
        // stored amount is set opens with the box checked but the flag false until the box is
        // toggled again.
        isCheckedTravelAmount = false

        // This listener replaces the one set for an existing entry, so unchecking never writes "-"
        // into the list from here; the "-" is written only on submit.
        checkBoxInr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                isCheckedTravelAmount = true
                inrLayout.visibility = View.VISIBLE
            } else {
                isCheckedTravelAmount = false
                inrLayout.visibility = View.GONE
            }
        }

        fromDate.setOnClickListener {
            val myDatePicker = MyDatePicker()
            myDatePicker.setDatePickerResultListener(object : MyDatePicker.DatePickerResultListener() {
                override fun onDateSelect(date: String) {
                    super.onDateSelect(date)
                    fromDate.tag = date
                    fromDate.text = M.getFormattedDate(date)
                }
            })
            // Both pickers use the same fragment tag, and only one is shown at a time.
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

        submit.setOnClickListener {
            // Read before validation so the travel type can be mapped from the checked radio
            // button.
            val id = toandfroChip.checkedRadioButtonId

            when {
                // Checks are done in order and the first failure shows a message and leaves the
                // dialog open.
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

            var travelType: String? = null
            when {
                // If a button is checked but its id matches neither, the travel type is an empty
                // string.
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
                // Position 0 is treated as no selection, so a real mode must be chosen.
                transportMode.selectedItemPosition == 0 -> {
                    Toast.makeText(this, "Select Mode of Transportation", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

            }

            // Field values are read once here, before the amount field may be reset below
            val sourceText = source.text.toString()
            val destinationText = destination.text.toString()
            val kmText = totalKm.text.toString()
            // Captured before the branch below sets the field to "0" for a new entry, so a new
            // entry without an amount stores the earlier field text, usually empty.
            val inrText = inr.text.toString()
            val fromText = fromDate.tag?.toString()
            val toText = toDate.tag?.toString()
            val modeText = transportMode.selectedItem.toString()

            if (null != position) {
                if (isCheckedTravelAmount) {
                    when {
                        // A "-" left in the field from a cleared amount counts as no amount, so
                        // the user must type a real value.
                        TextUtils.isEmpty(inr.text.toString()) || inr.text.toString().contains("-") -> {
                            Toast.makeText(this, "Enter travel amount", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }

                    // The list item is changed in place, and the adapter is told to redraw after
                    // all fields are set.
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
                // This overwrites the amount written just above with the text captured before
                // validation, so an unchecked entry stores whatever the amount field held, not
                // "-".
                allowanceAdapter?.list?.get(position)?.inr = inrText

                allowanceAdapter?.list?.get(position)?.mode = modeText


                allowanceAdapter?.notifyDataSetChanged()
            } else {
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


                allowanceAdapter
                        ?.add(TravelAllowanceAdapter.TravelModel(sourceText, destinationText, kmText,
                                inrText, travelType, fromDate.tag?.toString()
                                , toDate.tag?.toString(), transportMode.selectedItem.toString()))

            }

            // Totals are worked out again only when the list holds at least one entry, using the
            // current checkbox state.
            if (null != allowanceAdapter?.list && allowanceAdapter?.list!!.isNotEmpty()) {
                calculateKms(checkBoxInr.isChecked)
            }
            // The dialog closes only after every check passes and the list has been updated.
            dialog1.dismiss()
        }

        dialog1.show()
    }

}
