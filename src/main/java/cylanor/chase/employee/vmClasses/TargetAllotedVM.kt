/*
 * View model that loads, shows and saves a target for one employee through observable fields bound
 * by data binding. onResume fetches the stored target and fills the allotted, duration and
 * achieved fields. The popup from dialog writes a duration label into its field. editTarget
 * toggles whether the inputs can be edited, and addTarget checks and posts the target and
 * duration, then closes the hosting Activity on success. Every message goes to the optional view
 * as a Snackbar and is skipped when that view is null.
 */
package cylanor.chase.employee.vmClasses

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.models.target.AddTarget
import cylanor.chase.employee.models.target.GetTarget
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * The context must be an Activity, because addTarget casts it on success. When employeeModel is
 * null, both API calls send an empty string as the employee id.
 */
class TargetAllotedVM(private  val context: Context, private val view: View?, private val employeeModel: EmployeeModel?) :
    BaseObservable() {

    /**
     * Starts false, so the first editTarget call turns editing on.
     */
    private var isEdit = false
    val enable = ObservableField(false)
    val subAdmin = ObservableField(false)
    val admin = ObservableField(false)
    val targetAllotted = ObservableField("")
    val duration = ObservableField("")
    val targetAchieved = ObservableField("")
    val progressVisible = ObservableField(false)
    val targetHint = ObservableField("Add Target")
    /**
     * Roles are checked in order: employee, then sub-admin, then admin, and only the first match
     * applies. If none matches, the fields keep their defaults: enable false and hint "Add
     * Target".
     */
    init {
        if(SessionPrefs.instance.isEmployee()){
            enable.set(false)
            targetHint.set("N/A")
        }else if(SessionPrefs.instance.isSubAdmin()){
            subAdmin.set(false)
            enable.set(false)
        }else if(SessionPrefs.instance.isAdmin()){
            targetHint.set("Add Target")
            admin.set(true)
        }

        // The spinner shows from construction until a getTarget callback clears it, because
        // getTarget never sets it to true itself.
        progressVisible.set(true)

    }

    /**
     * Refetches on every resume and reapplies the role flags. The admin branch leaves enable
     * untouched, so an admin keeps whatever editTarget last set.
     */
    fun onResume(){
        getTarget()
        if(SessionPrefs.instance.isAdmin()){
            admin.set(true)
        }else if(SessionPrefs.instance.isSubAdmin()){
            enable.set(false)
            subAdmin.set(false)
        }else{
            enable.set(false)
        }
    }


    private fun getTarget() {
        // Admins and sub-admins look up the employee passed in. Everyone else looks up their own
        // id from the session.
        val id = if(SessionPrefs.instance.isAdmin() || SessionPrefs.instance.isSubAdmin()){
            employeeModel?.id ?: ""
        }else{
            SessionPrefs.instance.userId
        }

        APIService.getEmployeeApi().getTarget(id)
            .enqueue(object : Callback<GetTarget?> {
                override fun onResponse(
                    call: Call<GetTarget?>,
                    response: Response<GetTarget?>
                ) {
                    // Runs for every HTTP response, error statuses included, so the spinner always
                    // hides here.
                    progressVisible.set(false)
                    val res = response.body()
                    if (res != null) {
                        // Success is the string "1", compared without regard to case. Any other
                        // value is shown to the user through the server's message.
                        if ("1".equals(res.success, ignoreCase = true)) {
                            val details = res.details
                            // If details is null, all three fields are set to null.
                            targetAllotted .set(details?.target)
                            duration.set(details?.duration)
                            targetAchieved.set(details?.targetAchievedCount)
                        } else {
                            if (view != null) {
                                Snackbar.make(view, res.message, Snackbar.LENGTH_LONG).show()
                            }                        }
                    } else {
                        progressVisible.set(false)
                        if (view != null) {
                            Snackbar.make(view,  " UnKnown Error Occurred", Snackbar.LENGTH_LONG).show()
                        }                    }
                }

                override fun onFailure(
                    call: Call<GetTarget?>,
                    t: Throwable
                ) {
                    // Retrofit reports network problems as IOException, which gets the no-internet
                    // text. Any other throwable shows its own message.
                    if (t is IOException) {
                        if (view != null) {
                            SnackBarUtils.show(view, R.string.no_internet)
                        }
                    } else {
                        if (view != null) {
                            SnackBarUtils.show(view, t.localizedMessage)
                        }
                    }
                    progressVisible.set(false)
                }
            })

    }

    /**
     * Both flags mirror the toggle. The first call sets them true, true and the next sets them
     * false, false.
     */
    fun editTarget() {
        isEdit = !isEdit
        subAdmin.set(isEdit)
        enable.set(isEdit)
    }

    /**
     * Target is checked before duration, so only the first missing value is reported. Null and
     * empty text both fail TextUtils.isEmpty.
     */
    fun addTarget() {
        if(TextUtils.isEmpty(targetAllotted.get())){
            if (view != null) {
                Snackbar.make(view, "Enter Target", Snackbar.LENGTH_LONG).show()
            }
            return
        }
        if(TextUtils.isEmpty(duration.get())){
            if (view != null) {
                Snackbar.make(view, "Select Duration", Snackbar.LENGTH_LONG).show()
            }
            return
        }
        // Sends the session's admin id, the employee id, the duration label such as "3 Months",
        // and the target text exactly as typed.
        val call = APIService.getEmployeeApi().addTarget(SessionPrefs.instance.getAdminId(),employeeModel?.id ?: "", duration.get(),targetAllotted.get())
       // The spinner appears only after both checks pass, so a rejected input never shows it.
       progressVisible.set(true)
        call.enqueue(object : Callback<AddTarget?> {
            override fun onResponse(
                call: Call<AddTarget?>,
                response: Response<AddTarget?>
            ) {
                progressVisible.set(false)
                val res = response.body()
                if (res != null) {
                    // On success the user sees a toast and a Snackbar, and then the screen closes.
                    if ("1".equals(res.success, ignoreCase = true)) {
                        Toast.makeText(context, "Target Saved", Toast.LENGTH_SHORT).show()
                        if (view != null) {
                            Snackbar.make(view, "Target Saved", Snackbar.LENGTH_LONG).show()
                        }
                        (context as Activity).finish()
                    } else {
                        if (view != null) {
                            Snackbar.make(view, res.message, Snackbar.LENGTH_LONG).show()
                        }                    }
                } else {
                    progressVisible.set(false)
                    if (view != null) {
                        Snackbar.make(view, "Unknown Error Occurred", Snackbar.LENGTH_LONG).show()
                    }                }
            }

            override fun onFailure(
                call: Call<AddTarget?>,
                t: Throwable
            ) {
                // Failure handling matches getTarget: a network error gets the no-internet text,
                // and anything else shows its message.
                if (t is IOException) {
                    if (view != null) {
                        SnackBarUtils.show(view, R.string.no_internet)
                    }
                } else {
                    if (view != null) {
                        SnackBarUtils.show(view, t.localizedMessage)
                    }
                }
                progressVisible.set(false)
            }
        })
    }

    /**
     * Builds a titleless popup in which picking a radio button stores a fixed label in duration
     * and closes the popup. It only fills the field, and saving still needs addTarget.
     */
    fun dialog() {
        val dialog = Dialog(this.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_time_allotment)
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        val cancel = dialog.findViewById<MaterialButton>(R.id.closeDialog)
        val one = dialog.findViewById<RadioButton>(R.id.radioButton)
        val three = dialog.findViewById<RadioButton>(R.id.radioButton2)
        val six = dialog.findViewById<RadioButton>(R.id.radioButton3)
        val nine = dialog.findViewById<RadioButton>(R.id.radioButton4)
        val twelve = dialog.findViewById<RadioButton>(R.id.radioButton5)
        val back = dialog.findViewById<ImageView>(R.id.backButton)
        // Back and cancel both close the popup and leave duration unchanged.
        back.setOnClickListener({
            dialog.dismiss()
        })
        cancel.setOnClickListener({
            dialog.dismiss()
        })
        // Acts only when the button becomes checked and ignores unchecking. For example, choosing
        // the first option sets duration to "1 Month".
        one.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (isChecked) {
                    duration.set("1 Month")
                    dialog.dismiss()
                }

            }
        }
        three.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (isChecked) {
                    duration.set("3 Months")
                    dialog.dismiss()
                }

            }
        }
        six.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (isChecked) {
                    duration.set("6 Months")
                    dialog.dismiss()
                }

            }
        }

        nine.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (isChecked) {
                    duration.set("9 Months")
                    dialog.dismiss()
                }

            }
        }
        twelve.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                if (isChecked) {
                    duration.set("12 Months")
                    dialog.dismiss()
                }

            }
        }
        // A new Dialog is built on each call, so no radio button starts checked and a reopened
        // popup does not show the earlier choice.
        dialog.show()
    }

}
