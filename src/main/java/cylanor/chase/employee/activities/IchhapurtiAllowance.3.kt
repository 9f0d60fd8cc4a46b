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

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {


    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL,

    }

    private var action: String? = null


    var allowanceModel: AllowanceModel? = null

    private var attachmentType: IchhapurtiAllowance.ATTACHMENTTYPE? = null

    private var travelAdapter: AttachmentListAdapter? = null
    private var travel = arrayListOf<AttachmentListAdapter.ResumeModel>()


    private fun onTravelClick(travelModel: TravelAllowanceAdapter.TravelModel, position: Int?) {
        val dialog1 = Dialog(this)

        getTransportTypes(dialog1, travelModel)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.popup_travel_allowance)
        val lp = dialog1.window?.attributes
        // Sets the width on the window attributes object itself, so the popup can take the full
        // screen width.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val close = dialog1.findViewById<ImageView>(R.id.closePopup)
        val destination = dialog1.findViewById<EditText>(R.id.destination)
        val source = dialog1.findViewById<EditText>(R.id.source)
        val kms = dialog1.findViewById<EditText>(R.id.kms)
        val inr = dialog1.findViewById<EditText>(R.id.inr)
        val inrTextInputLayout = dialog1.findViewById<TextInputLayout>(R.id.inrLayout)
        // The amount field starts hidden and is shown only when the amount box is checked.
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
        val typeOfTransport = dialog1.findViewById<Spinner>(R.id.typeOfTransport)
        val recyclerView = dialog1.findViewById<RecyclerView>(R.id.travelAttachments)
        val staticUploadAttachment = dialog1.findViewById<RelativeLayout>(R.id.staticAttachment)
        recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A new attachment adapter is built each time the popup opens, so attachments from an
        // earlier popup are not carried over.
        travelAdapter =
            AttachmentListAdapter(this, action, null, DownloadTask.DownloadType.ALLOWANCE)
        recyclerView.adapter = travelAdapter

        // A non-null position means an existing row from allowanceAdapter is being edited; null
        // means a new trip is being added.
        if (position != null) {
            if (travel.isNotEmpty()) {
                // Copies each saved travel attachment into the popup list by id and path.
                travel.forEach {
                    travelAdapter?.addItem(
                        AttachmentListAdapter.ResumeModel(
                            it.id,
                            it.path
                        )
                    )
                }
            } else {
                // This looks up the view in the activity layout, not in the dialog.
                findViewById<RecyclerView>(R.id.attachmentListOfTravels).visibility = View.GONE
            }




            source.setText(travelModel.source)
            destination.setText(travelModel.destination)
            kms.setText(travelModel.km)
            inr.setText(travelModel.inr)

            from.text = M.getFormattedDate(travelModel.from)
            from.tag = travelModel.from
            to.text = M.getFormattedDate(travelModel.to)
            to.tag = travelModel.to

            var isCheckedTravelAmount = false

            if (!TextUtils.isEmpty(travelModel.inr)) {
                // A "-" in the amount marks a trip with no amount, so the amount box starts
                // checked and visible only for a real value.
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

            // Any travel type other than "Single Side", including null or empty, opens with To and
            // Fro selected.
            if ("Single Side".equals(travelModel.travelType, true)) {
                singleSide.isChecked = true

            } else {
                toFro.isChecked = true

            }

            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    isCheckedTravelAmount = true
                    inrTextInputLayout.visibility = View.VISIBLE
                } else {
                    // Stores the "-" marker in the edited row as soon as the box is unchecked,
                    // before submit is pressed.
                    allowanceAdapter?.list?.get(position)?.inr = "-"
                    inr.setText("-")
                    isCheckedTravelAmount = false
                    inrTextInputLayout.visibility = View.GONE
                }
            }
        }



        uploadAttachment.setOnClickListener {
            // Sets the attachment type before the picker opens, so the chosen file is filed under
            // travel.
            attachmentType = ATTACHMENTTYPE.TRAVEL
            onClickAttachment()


        }

        if (allowanceModel != null) {
            // In view mode the upload area is hidden, so no new attachments can be added.
            if ("view" == action) {
                staticUploadAttachment.visibility = View.GONE
            }
        }

        // setOnCheckedChangeListener keeps one listener, so this one replaces the edit-mode
        // listener above, and unchecking no longer writes "-" into the list row from that path.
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
                    // The raw date goes in the tag so it can be saved, and the formatted date goes
                    // in the text so it can be shown.
                    from.tag = date
                    from.text = M.getFormattedDate(date)

                }
            })
            // Both date buttons use the same fragment tag, "DATE_PICKER".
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
        submit.setOnClickListener {
            val checkedRadioButtonId = radioGroup.checkedRadioButtonId
            var side: String? = ""
            // If neither radio button is checked, side stays an empty string; the check below
            // stops the submit in that case.
            when (checkedRadioButtonId) {
                R.id.toFro -> side = "To and Fro"
                R.id.singleSide -> side = "Single Side"
            }
            // Dates are checked through the tag, which holds the raw picker string; the button
            // text holds only the formatted form.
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

                if (position != null) {
                    if (isCheckedTravelAmount) {
                        // "-" is rejected because it is the no-amount marker, not a number the
                        // user typed.
                        if (TextUtils.isEmpty(inr.text.toString()) || inr.text.toString().contains("-")) {
                            Toast.makeText(this, "Enter travel amount", Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }
                        // Sets the amount from the live field text after the check above has
                        // passed.
                        allowanceAdapter?.list?.get(position)?.inr = inr.text.toString()
                    } else {
                        allowanceAdapter?.list?.get(position)?.inr = "-"
                        inr.setText("")
                    }
                    // Each field is written into the existing model in place, and
                    // notifyDataSetChanged then redraws every row.
                    allowanceAdapter?.list?.get(position)?.destination = destinationText
                    allowanceAdapter?.list?.get(position)?.source = sourceText
                    allowanceAdapter?.list?.get(position)?.km = kmsText
                    allowanceAdapter?.list?.get(position)?.travelType = side
                    allowanceAdapter?.list?.get(position)?.from = fromDate
                    allowanceAdapter?.list?.get(position)?.to = toDate
                    allowanceAdapter?.list?.get(position)?.inr = inrText
                    allowanceAdapter?.list?.get(position)?.mode = mode
                    allowanceAdapter?.notifyDataSetChanged()
                } else {
                    if (isCheckedTravelAmount) {
                        if (inr.text.toString().isEmpty()) {
                            Toast.makeText(this, "Enter travel amount ", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    } else {
                        // For a new trip without an amount the field is set to "0", not the "-"
                        // marker used when editing.
                        inr.setText("0")
                    }

                    // A new trip is added to the adapter list only when allowanceAdapter is not
                    // null.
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
                // Totals are recalculated only when the list has entries, using the current state
                // of the amount box.
                if (allowanceAdapter?.list != null && allowanceAdapter?.list!!.isNotEmpty()) {
                    calculateKms(checkBox.isChecked)
                }
                dialog1.dismiss()
            }
        }
        dialog1.show()
    }

}
