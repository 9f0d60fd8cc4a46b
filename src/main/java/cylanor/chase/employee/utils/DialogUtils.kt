/*
 * Builds and shows the app's popups and bottom sheets: choosing a number to call, starting a
 * support chat, picking lead status and product filters, generic confirm and help popups, choosing
 * an attachment type and switching accounts. Each function inflates a layout, finds its views,
 * wires listeners and shows the result, and returns nothing. Choices go back through caller
 * lambdas or OnHandleDialog, or lead to an activity being started. Network calls use APIService
 * with RxJava, running on the io scheduler and delivering results on the main thread. The support
 * chat id and the session counters are read from and written to the PreferenceUtils singleton.
 */
package cylanor.chase.employee.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.fenvezo.core.utils.LPLUtils
import com.marcoscg.dialogsheet.DialogSheet
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.SupportChatActivity
import cylanor.chase.employee.adpaters.SwictAccountAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.FilterStatusModel
import cylanor.chase.employee.models.ProductListResponse

/**
 * A stateless singleton holding the dialog builders; it also serves as a checked-change listener
 * whose handler reacts only when a button becomes checked.
 */
object DialogUtils : CompoundButton.OnCheckedChangeListener {
    private const val TAG = "DialogUtils"

    /**
     * Declared as throwing so Java callers must handle failures, such as the Activity cast below
     * failing when a non-Activity context is passed.
     */
    @Throws(Exception::class)
    fun showCallDialog(context: Context, numbers: Array<String?>) {
        // Null entries are dropped first, so the radio buttons fill with no gaps. For example,
        // ["111", null, "222"] gives a list of two, shown in buttons one and two.
        val list = arrayListOf<String>()
        for (number in numbers) {
            if (number != null) {
                list.add(number)
            }
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_doctor_call)
        // The window is stretched to full width before the popup helper is called on it.
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        M.getPopupWidth(context as Activity, dialog)
        val cancelBtn: TextView = dialog.findViewById(R.id.btn_cancel) as TextView
        val okBtn: TextView = dialog.findViewById(R.id.btn_ok) as TextView
        val radioGroup = dialog.findViewById(R.id.container) as RadioGroup
        val radioButtonOne = dialog.findViewById(R.id.number1) as RadioButton
        val radioButtonTwo = dialog.findViewById(R.id.number2) as RadioButton
        val radioButtonThree = dialog.findViewById(R.id.number3) as RadioButton
        val radioButtonFour = dialog.findViewById(R.id.number4) as RadioButton
        // An empty list gives the range 0..-1, so no button is changed. Entries past the fourth
        // match no branch and are not shown. Buttons with no number keep whatever visibility the
        // layout gives them.
        for (index in 0..list.size - 1) {
            when (index) {
                0 -> {
                    radioButtonOne.visibility = View.VISIBLE
                    radioButtonOne.text = list.get(index)
                }
                1 -> {
                    radioButtonTwo.visibility = View.VISIBLE
                    radioButtonTwo.text = list.get(index)
                }
                2 -> {
                    radioButtonThree.visibility = View.VISIBLE
                    radioButtonThree.text = list.get(index)
                }
                3 -> {
                    radioButtonFour.visibility = View.VISIBLE
                    radioButtonFour.text = list.get(index)
                }
            }
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        okBtn.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before reading the selection; if no radio button is checked
            // the id is -1, the lookup returns null and the tap does nothing.
            val rb = dialog.findViewById(radioGroup.checkedRadioButtonId) as RadioButton? ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_CALL)
            // The label of the chosen button is used as the dial string after the tel: scheme.
            intent.data = Uri.parse("tel:" + rb!!.text)
            // Without CALL_PHONE permission the tap only closes the dialog. Permission is neither
            // requested nor reported here.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) !== PackageManager.PERMISSION_GRANTED
            ) {
                return@setOnClickListener
            }
            context.startActivity(intent)
        }
        dialog.show()
    }

    /**
     * A stored chat id of exactly 0 means no chat is registered yet, so the form is shown. A null
     * or non-zero id skips the form and opens the chat screen directly.
     */
    fun showStartChat(context: Context) {
        val supportChatId = PreferenceUtils.getInstance().supportChatId
        if (supportChatId != null && supportChatId == 0) {
            val view = View.inflate(context, R.layout.sheet_start_chat, null)

            val sheet = DialogSheet(context)
            sheet.setView(view)

            val buttonNegative = view.findViewById(R.id.buttonNegative) as AppCompatButton
            val buttonPositive = view.findViewById(R.id.buttonPositive) as AppCompatButton
            val layoutName = view.findViewById(R.id.layout_name) as TextInputLayout
            val layoutMobile = view.findViewById(R.id.layout_mobile) as TextInputLayout
            val layoutEmail = view.findViewById(R.id.layout_email) as TextInputLayout
            val editName = view.findViewById(R.id.name) as EditText
            val editMobile = view.findViewById(R.id.mobile) as EditText
            val editEmail = view.findViewById(R.id.email) as EditText

            // Each watcher clears the error on its own field as soon as that field is edited, so
            // an error shown by the submit checks lasts only until the user types.
            editName.addTextChangedListener(object : MyTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    layoutName.error = null
                    layoutName.isErrorEnabled = false
                }
            })

            editEmail.addTextChangedListener(object : MyTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    layoutEmail.error = null
                    layoutEmail.isErrorEnabled = false
                }
            })

            editMobile.addTextChangedListener(object : MyTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    layoutMobile.error = null
                    layoutMobile.isErrorEnabled = false
                }
            })

            buttonNegative.setOnClickListener {
                sheet.dismiss()
            }

            // The checks run in a fixed order (name, mobile, email present, email format) and stop
            // at the first failure, so only one field shows an error per tap.
            buttonPositive.setOnClickListener {
                if (TextUtils.isEmpty(editName.text)) {
                    layoutName.error = "Please enter your name"
                    layoutName.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(editMobile.text)) {
                    layoutMobile.error = "Please enter your mobile"
                    layoutMobile.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(editEmail.text)) {
                    layoutEmail.error = "Please enter your email"
                    layoutEmail.isErrorEnabled = true
                    return@setOnClickListener
                }

                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(editEmail.text.toString())
                        .matches()
                ) {
                    layoutEmail.error = "Please enter valid email"
                    layoutEmail.isErrorEnabled = true
                    return@setOnClickListener
                }

                // The progress dialog is hidden in both the success and the error callbacks, so
                // every way out of the request clears it.
                val progressDialog = LPLUtils.showProgress(context)
                // Sends trimmed form values together with the stored registration id and a fixed
                // platform string.
                APIService.getEmployeeApi().startSupportChat(
                    editEmail.text.toString().trim(),
                    editMobile.text.toString().trim(),
                    editName.text.toString().trim(),
                    PreferenceUtils.getInstance().regID,
                    "android"
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        LPLUtils.hideProgress(progressDialog)
                        if (it != null) {
                            // Success is the string "1", compared without case. Only then are the
                            // returned id and the same trimmed values saved, the chat screen
                            // opened and the sheet closed.
                            if ("1".equals(it.success, ignoreCase = true)) {
                                PreferenceUtils.getInstance()
                                    .saveSupportChatInfo(
                                        it.id,
                                        editName.text.toString().trim(),
                                        editEmail.text.toString().trim(),
                                        editMobile.text.toString().trim()
                                    )
                                SupportChatActivity.start(context)
                                sheet.dismiss()
                            } else {
                                // On a failure reply the sheet stays open with its input, so the
                                // user can correct it and submit again.
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                return@subscribe
                            }
                        } else {
                            Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT)
                                .show()
                            return@subscribe
                        }
                    }, {
                        LPLUtils.hideProgress(progressDialog)
                        L.e(TAG, "startSupportChat: ", it)
                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        return@subscribe
                    })
            }

            // The sheet cannot be cancelled by back or outside taps; it closes only through Cancel
            // or a successful start.
            sheet.setTitle("Start Support Chat")
                .setCancelable(false)
                .show()
        } else {
            SupportChatActivity.start(context)
        }
    }

    /**
     * Opens the filter sheet with the state of filterStatusModel and hands a newly built model to
     * onApplyFilter when Apply is tapped. The product choice is kept in the local variables below,
     * which the listeners capture and change until Apply reads them.
     */
    fun showCheckBoxInBottomSheet(
        context: Context,
        filterStatusModel: FilterStatusModel,
        onApplyFilter: (FilterStatusModel) -> Unit
    ) {

        var selectProductId = ""
        var selectProductName = ""
        // Stays null until a product list has been loaded, so tapping the product label before
        // that does nothing.
        var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null

        val view = View.inflate(context, R.layout.view_checkbox_filters, null)

        val sheet = DialogSheet(context)
        sheet.setView(view)

        val all = view.findViewById(R.id.checkBoxAll) as CheckBox
        val allText = view.findViewById(R.id.textAll) as TextView
        val ntnsted = view.findViewById(R.id.checkBoxInterested) as CheckBox
        val ntntsted_text = view.findViewById(R.id.textInterested) as TextView
        val ntsted = view.findViewById(R.id.checkBoxNotInterested) as CheckBox
        val ntsted_text = view.findViewById(R.id.textNotInterested) as TextView
        val visted = view.findViewById(R.id.checkBoxVisited) as CheckBox
        val visted_txt = view.findViewById(R.id.textVisited) as TextView
        val notVisted = view.findViewById(R.id.checkBoxNotVisited) as CheckBox
        val notVisted_txt = view.findViewById(R.id.textNotVisited) as TextView
        val regDone = view.findViewById(R.id.checkBoxRegDone) as CheckBox
        val sortByClosingDate = view.findViewById(R.id.sortByClosingDate) as CheckBox
        val regDone_txt = view.findViewById(R.id.textRegDone) as TextView
        val buttonNegative = view.findViewById(R.id.buttonNegative) as AppCompatButton
        val buttonPositive = view.findViewById(R.id.buttonPositive) as AppCompatButton

        val backgroundColor = view.findViewById(R.id.backgroundColor) as CardView
        val backgroundColor2 = view.findViewById(R.id.backgroundColor2) as CardView
        val backgroundColor3 = view.findViewById(R.id.backgroundColor3) as CardView
        val backgroundColor4 = view.findViewById(R.id.backgroundColor4) as CardView
        val backgroundColor5 = view.findViewById(R.id.backgroundColor5) as CardView
        val backgroundColor6 = view.findViewById(R.id.backgroundColor6) as CardView

        val radioGrp = view.findViewById(R.id.radioGroupBotomFilter) as RadioGroup
        val allproduct = view.findViewById(R.id.allProducts) as RadioButton
        val selproduct = view.findViewById(R.id.selectedProducts) as RadioButton
        val spinnerSelectedProducts = view.findViewById(R.id.spinnerSelectedProducts) as TextView

        buttonNegative.setOnClickListener {
            sheet.dismiss()
        }

        // Each status box maps to "1" or "0", but closingDate is "1" or an empty string. The
        // product fields come from the captured locals, not from the views.
        buttonPositive.setOnClickListener {
            val model = FilterStatusModel(
                interested = if (ntnsted.isChecked) "1" else "0",
                notInterested = if (ntsted.isChecked) "1" else "0",
                registrationDone = if (regDone.isChecked) "1" else "0",
                all = if (all.isChecked) "1" else "0",
                visited = if (visted.isChecked) "1" else "0",
                notVisited = if (notVisted.isChecked) "1" else "0",
                productId = selectProductId,
                productName = selectProductName,
                closingDate = if (sortByClosingDate.isChecked) "1" else ""
            )

            onApplyFilter(model)
            sheet.dismiss()
        }

        // Tapping a card flips its checkbox, so card taps go through the same checked-change
        // listeners as direct taps. The cards pair as 1 all, 2 not interested, 3 not visited, 4
        // interested, 5 visited, 6 registration done.
        backgroundColor.setOnClickListener { all.isChecked = !all.isChecked }
        backgroundColor2.setOnClickListener { ntsted.isChecked = !ntsted.isChecked }
        backgroundColor3.setOnClickListener { notVisted.isChecked = !notVisted.isChecked }
        backgroundColor4.setOnClickListener { ntnsted.isChecked = !ntnsted.isChecked }
        backgroundColor5.setOnClickListener { visted.isChecked = !visted.isChecked }
        backgroundColor6.setOnClickListener { regDone.isChecked = !regDone.isChecked }

        // Checking "all" checks every status box, and each box listener may set "all" back to
        // true; since isChecked only fires listeners on a real change, this does not loop.
        // Unchecking "all" clears every box only while all five are still checked, so clearing
        // one box leaves the others as they are.
        all.setOnCheckedChangeListener { buttonView, isChecked ->
            backgroundColor.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isChecked) R.color.chkbox_tint_red else R.color.white
                )
            )
            // The label turns white on the coloured card and black on the white card, matching the
            // card state.
            allText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isChecked) R.color.white else R.color.black
                )
            )
            if (isChecked) {
                ntsted.isChecked = true
                notVisted.isChecked = true
                visted.isChecked = true
                ntnsted.isChecked = true
                regDone.isChecked = true

                // Checking "all" hides the product radio group.
                radioGrp.visibility = View.GONE
            } else if (ntsted.isChecked && notVisted.isChecked && visted.isChecked && ntnsted.isChecked && regDone.isChecked) {
                ntsted.isChecked = false
                notVisted.isChecked = false
                visted.isChecked = false
                ntnsted.isChecked = false
                regDone.isChecked = false
            }
        }

        // Each status listener below follows the same pattern: when checked, it colours its card
        // and label and checks "all" once the other four are also checked; when cleared, it
        // whitens them and clears "all".
        notVisted.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                backgroundColor3.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_orange
                    )
                )
                notVisted_txt.setTextColor(ContextCompat.getColor(context, R.color.white))

                // For example, with visited, interested, not interested and registration done
                // already checked, checking this box checks "all", whose listener then sets the
                // five boxes true. They are already true, so nothing fires again.
                if (visted.isChecked && ntnsted.isChecked && ntsted.isChecked && regDone.isChecked) {
                    all.isChecked = true
                }
            } else {
                backgroundColor3.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                notVisted_txt.setTextColor(ContextCompat.getColor(context, R.color.black))
                // Clearing any single box clears "all"; the other boxes stay checked.
                all.isChecked = false
            }
        }

        ntsted.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                backgroundColor2.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_yellow
                    )
                )
                ntsted_text.setTextColor(ContextCompat.getColor(context, R.color.white))

                if (visted.isChecked && ntnsted.isChecked && notVisted.isChecked && regDone.isChecked) {
                    all.isChecked = true
                }
            } else {
                backgroundColor2.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ntsted_text.setTextColor(ContextCompat.getColor(context, R.color.black))
                all.isChecked = false
            }
        }

        visted.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                backgroundColor5.setCardBackgroundColor(ContextCompat.getColor(context, R.color.chkbox_tint_state_lightorange))
                visted_txt.setTextColor(ContextCompat.getColor(context, R.color.white))
                if (notVisted.isChecked && ntnsted.isChecked && ntsted.isChecked && regDone.isChecked) {
                    all.isChecked = true
                }
            } else {
                backgroundColor5.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                visted_txt.setTextColor(ContextCompat.getColor(context, R.color.black))
                all.isChecked = false
            }
        }

        // Clearing registration done does more than the other boxes do, as shown below.
        regDone.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                backgroundColor6.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_state_green
                    )
                )
                regDone_txt.setTextColor(ContextCompat.getColor(context, R.color.white))

                if (visted.isChecked && ntnsted.isChecked && ntsted.isChecked && notVisted.isChecked) {
                    all.isChecked = true
                }
            } else {
                backgroundColor6.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                regDone_txt.setTextColor(ContextCompat.getColor(context, R.color.black))
                all.isChecked = false

                // Clearing this box also hides the product choice and empties the stored id and
                // name, so Apply then sends empty product fields.
                radioGrp.visibility = View.GONE
                spinnerSelectedProducts.visibility = View.GONE
                selectProductId = ""
                selectProductName = ""
            }
        }

        ntnsted.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The closing-date sort box is shown only while interested is checked. Hiding it
                // does not change its checked state, and Apply reads that state whether the box is
                // visible or not.
                sortByClosingDate.visibility = View.VISIBLE

                backgroundColor4.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chkbox_tint_state_blue
                    )
                )
                ntntsted_text.setTextColor(ContextCompat.getColor(context, R.color.white))

                if (visted.isChecked && notVisted.isChecked && ntsted.isChecked && regDone.isChecked) {
                    all.isChecked = true
                }
            } else {
                sortByClosingDate.visibility = View.GONE
                backgroundColor4.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ntntsted_text.setTextColor(ContextCompat.getColor(context, R.color.black))
                all.isChecked = false
            }
        }

        // Each time "selected products" becomes checked the product list is fetched again, and the
        // spinner is rebuilt only once the response arrives. Unchecking it clears the stored
        // product and hides the label.
        selproduct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                getProducts(context) { products ->
                    if (TextUtils.isEmpty(selectProductId)) spinnerSelectedProducts.text =
                        context.getString(R.string.select_Product)
                    spinnerDialog =
                        SpinnerDialog(context as android.app.Activity, products, "Select Product")
                    spinnerDialog?.bindOnSpinnerListener { item ->
                        spinnerSelectedProducts.text = item.name
                        // Both fields are asserted non-null, so a product without a name or id
                        // throws here.
                        selectProductName = item.name!!
                        selectProductId = item.id!!
                    }
                }
                spinnerSelectedProducts.visibility = View.VISIBLE
            } else {
                selectProductId = ""
                selectProductName = ""
                spinnerSelectedProducts.visibility = View.GONE
            }
        }

        // Initial state is applied after the listeners are attached, so each box that changes
        // fires its listener and gets its colours, visibility and "all" handling. Setting a box to
        // the value it already has fires nothing. "All" is applied last, so a model with all "1"
        // ends with all five boxes checked.
        ntnsted.isChecked = filterStatusModel.interested == "1"
        ntsted.isChecked = filterStatusModel.notInterested == "1"
        regDone.isChecked = filterStatusModel.registrationDone == "1"
        visted.isChecked = filterStatusModel.visited == "1"
        // This is applied after interested, whose listener has already decided whether the sort
        // box is visible.
        sortByClosingDate.isChecked = filterStatusModel.closingDate == "1"
        notVisted.isChecked = filterStatusModel.notVisited == "1"
        all.isChecked = filterStatusModel.all == "1"

        // The spinner exists only after a successful product fetch, hence the null-safe call.
        spinnerSelectedProducts.setOnClickListener {
            spinnerDialog?.showSpinnerDialog()
        }

        // A saved product is restored only when both its id and its name are non-empty. Checking
        // the selected-products button then triggers a fresh product fetch.
        if (!TextUtils.isEmpty(filterStatusModel.productId) && !TextUtils.isEmpty(filterStatusModel.productName)) {
            spinnerSelectedProducts.text = filterStatusModel.productName
            selectProductId = filterStatusModel.productId
            selectProductName = filterStatusModel.productName

            selproduct.isChecked = true
            allproduct.isChecked = false
        } else {
            spinnerSelectedProducts.text = context.getString(R.string.select_Product)
            selectProductId = ""
            selectProductName = ""

            // If the buttons already hold these values, no listener fires and the stored product
            // stays empty.
            selproduct.isChecked = false
            allproduct.isChecked = true
        }

        sheet.setTitle("Select Filter Type")
            .setCancelable(false)
            .show()
    }

    /**
     * Calls the product endpoint with the stored admin id, or an empty string when that id is
     * null. data runs only for a "1" reply with a non-empty list; otherwise the server message is
     * shown as a toast and the spinner is never built.
     */
    private fun getProducts(context: Context, data: (ArrayList<ProductListResponse.ProductListModel>) -> Unit) {
        APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().realAdminId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it != null) {
                    if ("1" == it.success && it.data != null && it.data!!.isNotEmpty()) {
                        data(it.data!!)
                    } else {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        return@subscribe
                    }
                } else {
                    Toast.makeText(context, "Unexpected response.", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
            }, {
                Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                L.e(TAG, "getProducts: ", it)
            })
    }

    private fun handleChanges(integer: Int?) {

    }

    /**
     * Passes the view id on only when a button becomes checked; unchecking is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            handleChanges(buttonView?.id)
        }
    }

    /**
     * Caller-supplied button handlers for showGenericDialog. Neither button closes the dialog by
     * itself, so each handler gets the dialog and must dismiss it when it should close.
     */
    interface OnHandleDialog {
        fun onPositive(dialog: Dialog)
        fun onNegative(dialog: Dialog)
    }

    /**
     * Shows a non-cancellable popup with the given title, body and button labels, and forwards
     * each button tap to onHandleDialog.
     */
    fun showGenericDialog(
        context: Context, onHandleDialog: OnHandleDialog, txtTitle: String,
        txtBody: String?, negativeVisible: Boolean, positive: String, negative: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_layout_generic)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        M.getPopupWidth(context as Activity, dialog)
        val positiveButton: Button = dialog.findViewById(R.id.positive)
        val negativeButton: Button = dialog.findViewById(R.id.negative)
        positiveButton.text = positive
        negativeButton.text = negative
        val body: TextView = dialog.findViewById(R.id.body)
        val title: TextView = dialog.findViewById(R.id.title)
        body.text = txtBody
        title.text = txtTitle
        positiveButton.setOnClickListener { onHandleDialog.onPositive(dialog) }
        negativeButton.setOnClickListener { onHandleDialog.onNegative(dialog) }
        // With negativeVisible false the negative button is removed from the layout, and since
        // back and outside taps are disabled, the positive handler is the only way to close the
        // popup.
        negativeButton.visibility = if (negativeVisible) View.VISIBLE else View.GONE
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows a non-cancellable message popup; only the OK button closes it.
     */
    fun helpSim(context: Context, content: String, title: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_sim)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        val okay: Button = dialog.findViewById(R.id.btn_ok)
        val contentTV = dialog.findViewById(R.id.content) as TextView
        val titleTV = dialog.findViewById(R.id.title) as TextView
        contentTV.setText(content)
        titleTV.setText(title)
        okay.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Lets the user choose between image and document; the matching lambda receives the dialog and
     * runs before the dialog is dismissed.
     */
    fun attachmentPicker(
        context: Activity,
        imagePicker: (dialog: Dialog) -> Unit,
        docPicker: (dialog: Dialog) -> Unit
    ) {
        val dialog = android.app.Dialog(context)
        dialog.setContentView(R.layout.popup_attachment_type)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // A transparent window background keeps the default dialog background from showing around
        // the inflated layout.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val imageLayout: LinearLayout = dialog.findViewById(R.id.select_image)
        val docLayout: LinearLayout = dialog.findViewById(R.id.select_doc)
        val close: ImageView = dialog.findViewById(R.id.close)
        close.setOnClickListener { dialog.dismiss() }
        docLayout.setOnClickListener {
            docPicker(dialog)
            dialog.dismiss()
        }
        imageLayout.setOnClickListener {
            imagePicker(dialog)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists stored sessions in a RecyclerView through SwictAccountAdapter, and offers an
     * add-account button plus two controls that only close the dialog.
     */
    fun showSwitcher(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_switch_account)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        val rv: RecyclerView = dialog.findViewById(R.id.switchAccountRV)
        val addAccount: MaterialButton = dialog.findViewById(R.id.addAccount)
        val back: MaterialButton = dialog.findViewById(R.id.closeDialog)
        val close: ImageView = dialog.findViewById(R.id.closeIcon)
        close.setOnClickListener { dialog.dismiss() }
        back.setOnClickListener { dialog.dismiss() }
        rv.setHasFixedSize(true)
        // This logs the size of dynamicSessionList, while the adapter below is built from
        // sessionItems.
        Log.d("SwitchAccount1", PreferenceUtils.getInstance().dynamicSessionList.size.toString())
        val switchAccountAdapter =
            SwictAccountAdapter(context, PreferenceUtils.getInstance().sessionItems)
        rv.setLayoutManager(LinearLayoutManager(context))
        rv.adapter = switchAccountAdapter
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                DividerItemDecoration.VERTICAL
            )
        )
        addAccount.setOnClickListener {
            // Adding an account is ignored while the session list is empty. Otherwise both
            // counters go up by one and the new session is created in the new last slot, e.g. 2
            // slots give slot 3, then the current activity is finished.
            if (!switchAccountAdapter.list.isNullOrEmpty()) {
                PreferenceUtils.getInstance().currentIndex += 1
                PreferenceUtils.getInstance().totalPrefIndexes += 1
                PreferenceUtils.getInstance().switchAccount(
                    PreferenceUtils.getInstance().totalPrefIndexes,
                    true,
                    false,
                    null
                )
                (context as Activity).finish()
            }
        }
        dialog.show()
    }
}
