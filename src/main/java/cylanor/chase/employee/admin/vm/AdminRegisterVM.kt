/*
 * Backs a data-bound form for registering a company or an institute: the layout reads and writes
 * the observable fields, sends radio and checkbox changes to the onCheckedChanged handlers, and
 * calls onRegister. Touching the address field checks fine-location permission, asks for it
 * through RxPermissions if needed, and then opens the Places Autocomplete screen from the hosting
 * activity, which gets the result under REQUEST_PLACE_PICKER. onRegister checks the fields in a
 * fixed order and stops at the first problem with a snackbar. Otherwise it enqueues an
 * email-request call, and a success reply opens a thank-you dialog whose OK button finishes the
 * activity. The context must be an AppCompatActivity, because init casts it.
 */
package cylanor.chase.employee.admin.vm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.NetworkUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.EmailRequest
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Every snackbar is guarded by a null check on root, so a null root silences validation and server
 * messages. The address EditText is used only to attach the touch listener.
 */
class AdminRegisterVM (internal var context: Context, private val root: View?, addresss: EditText?) :
    BaseObservable() {

    /**
     * Cast from context in init. It is used to build and launch the autocomplete intent, so the
     * result comes back to this activity.
     */
    private val activity: Activity

    val name = ObservableField("")
    /**
     * The default hint matches companyRadio, which init preselects.
     */
    val nameHint = ObservableField("Company Name")
    val email = ObservableField<String>()
    val phone = ObservableField<String>()
    val address = ObservableField<String>()
    val enableBtn = ObservableField(false)
    val companyRadio = ObservableField(false)
    val instituteRadio = ObservableField(false)
    val progressVisible = ObservableField(false)
    val progressAddressVisible = ObservableField(false)
    /**
     * Set only by onCheckedChangedTerms. onRegister refuses to submit until it is true.
     */
    private val termsChecked = ObservableField(false)

    init {
        // Both casts throw ClassCastException if the context is not an AppCompatActivity.
        this.activity = context as Activity
        val permissions = RxPermissions(context as AppCompatActivity)
        // The button starts enabled and company starts selected, so the user type is already
        // filled in and matches nameHint.
        enableBtn.set(true)
        companyRadio.set(true)
        if (null != addresss) {
            // The listener gets every touch event (down, move, up), but pickAddress acts only on
            // ACTION_UP.
            addresss.setOnTouchListener { view, motionEvent ->
                if (ContextCompat.checkSelfPermission(
                        this.context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    pickAddress(motionEvent)

                } else {
                    // Emits true if the user grants the permission and false if they deny it.
                    permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(
                            { aBoolean ->
                                if (!aBoolean) {
                                    Toast.makeText(
                                        this.context,
                                        "Location access denied",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this.context,
                                        "Fine location permission granted",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Passes on the touch event that started the request, so the
                                    // picker opens here only if that event was the finger lift.
                                    pickAddress(motionEvent)

                                }
                            }
                        ) { throwable ->
                            Toast.makeText(
                                this.context,
                                throwable.localizedMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.e(TAG, throwable.localizedMessage, throwable.cause)
                        }
                }
                // Consumes every touch, so the field's own handling, such as focus and the
                // keyboard, never runs and the field is filled only through the picker.
                true
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun pickAddress(motionEvent: MotionEvent) {
        // Acting only on the lift means one tap launches the picker once, not once per down or
        // move event.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            try {
                // The address spinner is turned on before the launch. In this method it is turned
                // off again only in the two catch branches.
                progressAddressVisible.set(true)

                // Asks the autocomplete for just the place ID and its coordinates.
                val fields = listOf(Place.Field.ID, Place.Field.LAT_LNG)

                val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields
                )
                    .build(activity)
                // The hosting activity's onActivityResult receives the chosen place under request
                // code 145.
                activity.startActivityForResult(
                    intent,
                    REQUEST_PLACE_PICKER
                )
            } catch (e: GooglePlayServicesRepairableException) {
                progressAddressVisible.set(false)
                // Indicates that Google Play Services is either not installed or not up to date.
                Toast.makeText(
                    activity, e.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "onCreate: ", e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                progressAddressVisible.set(false)
                // Indicates that Google Play Services is not available and the problem is not easily
                // resolvable.
                Toast.makeText(
                    activity, e.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "onCreate: ", e)
            }

        }
    }

    /**
     * The company and institute handlers ignore unchecked events, because the checked event of the
     * other button sets both flags at once and keeps them mutually exclusive while switching the
     * name hint.
     */
    fun onCheckedChangedCompany(compoundButton: CompoundButton, checked: Boolean) {
        if (checked) {
            nameHint.set("Company Name")
            companyRadio.set(true)
            instituteRadio.set(false)
        }
    }

    fun onCheckedChangedInstitute(compoundButton: CompoundButton, checked: Boolean) {
        if (checked) {
            nameHint.set("Institute Name")
            companyRadio.set(false)
            instituteRadio.set(true)
        }
    }

    fun onCheckedChangedTerms(compoundButton: CompoundButton, checked: Boolean) {
        termsChecked.set(checked)
    }

    /**
     * The checks run in order: name, email present, email format, phone, address, user type,
     * terms. For example, name "Acme" with an empty email shows "Please Enter Email ID" and
     * returns before any network call.
     */
    fun onRegister() {
        if (TextUtils.isEmpty(name.get())) {
            // The name prompt wording follows the selected radio. If neither radio is set, no
            // message appears, but the method still returns.
            if (companyRadio.get() == true) {
                if (null != root) {
                    Snackbar.make(root, "Please Enter Company Name", Snackbar.LENGTH_LONG).show()
                }
            } else if (instituteRadio.get() == true) {
                if (null != root) {
                    Snackbar.make(
                        root,
                        "Please Enter Institute Name",
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }
            return
        } else if (TextUtils.isEmpty(email.get())) {
            if (null != root) {
                Snackbar.make(root, "Please Enter Email ID", Snackbar.LENGTH_SHORT).show()
            }
            return
        } else if (!M.isEmailValid(email.get())) {
            if (null != root) {
                Snackbar.make(root, "Please Enter valid Email ID", Snackbar.LENGTH_LONG).show()
            }
            return
        } else if (TextUtils.isEmpty(phone.get())) {
            if (null != root) {
                Snackbar.make(root, "Please Enter Mobile or Phone No.", Snackbar.LENGTH_LONG).show()
            }
            return
        } else if (TextUtils.isEmpty(address.get())) {
            if (null != root) {
                Snackbar.make(root, "Please Enter Address", Snackbar.LENGTH_SHORT).show()
            }
            return
        } else if (companyRadio.get() != true && instituteRadio.get() != true) {
            if (null != root) {
                Snackbar.make(root, "Please Select User Type", Snackbar.LENGTH_SHORT).show()
            }
            return
        } else if (termsChecked.get() != true) {
            if (null != root) {
                Snackbar.make(
                    root,
                    "Please agree to our Terms & Conditions.",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            return
        }

        // Company takes precedence if both flags are somehow true. The empty default is left only
        // when neither flag is set, a case the user-type check above already rejects.
        var type = ""

        if (companyRadio.get() == true) {
            type = "Company"
        } else if (instituteRadio.get() == true) {
            type = "Institute"
        }
        // If this check fails, no call is made and the button and progress flags stay as they are.
        if (NetworkUtils.isConnectionAvailable(context, true)) {
            // The name, email, phone, address and type come from the form. The fourth and fifth
            // arguments are the fixed literals shown.
            val call =
                APIService.getEmployeeApi().emailRequest(
                    name.get(), email.get(), phone.get(), "regId",
                    "android", address.get(), type
                )
            // Disabling the button and showing progress blocks repeat submits while the call is in
            // flight. Both onResponse and onFailure restore them.
            enableBtn.set(false)
            progressVisible.set(true)
            call.enqueue(object : Callback<EmailRequest> {
                override fun onResponse(
                    call: Call<EmailRequest>,
                    response: Response<EmailRequest>
                ) {
                    progressVisible.set(false)
                    enableBtn.set(true)
                    // Retrofit returns a null body for a non-2xx response or an empty body, which
                    // leads to the generic error below.
                    val emailRequest = response.body()

                    if (null != emailRequest) {
                        // Only a success value of "1" (case-insensitive) counts as success. Any
                        // other value shows the server's message instead.
                        if ("1".equals(emailRequest.success, ignoreCase = true)) {
                            thankYou()
                        } else {
                            if (null != root) SnackBarUtils.show(root, emailRequest.message)
                        }
                    } else {
                        if (null != root) SnackBarUtils.show(root, "An error occurred.")
                    }
                }

                override fun onFailure(call: Call<EmailRequest>, t: Throwable) {
                    enableBtn.set(true)
                    // An IOException means the request failed at the network level, so the
                    // no_internet string is shown. For other throwables their message is shown,
                    // and the "" + prefix keeps a null message from reaching Snackbar.
                    if (t is IOException) {
                        if (null != root) Snackbar.make(
                            root,
                            R.string.no_internet,
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {

                        if (null != root)
                            Snackbar.make(
                                root, "" + t.localizedMessage,
                                Snackbar.LENGTH_LONG
                            ).show()
                    }
                    progressVisible.set(false)
                }
            })
        }

    }

    /**
     * Builds a full-width, untitled thank-you popup. The image button only closes it, while the OK
     * button closes it and also finishes the registration activity.
     */
    private fun thankYou() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_thankyou)
        val window = dialog.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val ok_img = dialog.findViewById<ImageView>(R.id.ok_img)
        val ok_txt = dialog.findViewById<Button>(R.id.ok)
        ok_img.setOnClickListener { dialog.dismiss() }
        ok_txt.setOnClickListener {
            dialog.dismiss()
            (context as Activity).finish()
        }
        dialog.show()
    }

    companion object {

        /**
         * Public so the hosting activity can match this code in onActivityResult.
         */
        const val REQUEST_PLACE_PICKER = 145

        private const val TAG = "AdminRegisterVM"
    }
}
