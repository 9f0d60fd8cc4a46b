/*
 * Shows the admin registration screen, binds it to an AdminRegisterVM, and fills the VM's address
 * from a place chosen in the Places autocomplete screen. onCreate inflates the data-binding layout
 * and initializes Places once per process. It then creates the VM with the root view and the
 * address field, and wires the shaking chat button and the policy text. The picker's result comes
 * back through onActivityResult under request code 145. There the place's coordinates are
 * reverse-geocoded, and the first match's address lines are joined with commas into the VM.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import java.io.IOException
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.AdminRegisterVM
import cylanor.chase.employee.databinding.ActivityAdminRegisterBinding
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M

class AdminRegisterActivity : BaseActivity() {
    private lateinit var adminRegisterBinding: ActivityAdminRegisterBinding
    private lateinit var adminRegisterVM: AdminRegisterVM

    companion object {
        const val TAG = "AdminRegister"
        /**
         * Opens this screen from the given context with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, AdminRegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adminRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_register)
        // Places must be initialized before Autocomplete can return a place; the guard skips a
        // second initialize when the activity is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, resources.getString(R.string.map_api_key))
        }
        // Built after setContentView so the binding's root and address views already exist when
        // the VM receives them.
        adminRegisterVM = AdminRegisterVM(this, adminRegisterBinding.root, adminRegisterBinding.addresss)
        adminRegisterBinding.vm = adminRegisterVM
        title = "Registration"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val logoShake = AnimationUtils.loadAnimation(this, R.anim.shake)
        adminRegisterBinding.fab.startAnimation(logoShake)
        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent("AdminRegisterActivity started")
        // A tap on the floating button opens the chat prompt from DialogUtils.
        adminRegisterBinding.fab.setOnClickListener(View.OnClickListener {
            DialogUtils.showStartChat(this)
        })
        M.setupPolicies(this, adminRegisterBinding.checkText)
    }

    /**
     * Returns true for every item, so any menu selection counts as handled; only the home arrow
     * acts, by going back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hides the address progress indicator for every result, including cancellations and other
        // request codes, before any check runs.
        adminRegisterVM.progressAddressVisible.set(false)
        // Result of the place autocomplete picker
        if (requestCode == 145) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val place: Place = Autocomplete.getPlaceFromIntent(data)
                    val mContext= this@AdminRegisterActivity
                    val geocoder = Geocoder(mContext, Locale.getDefault())
                    if (!TextUtils.isEmpty(place.latLng?.latitude.toString()) && !TextUtils.isEmpty(place.latLng?.longitude.toString())) {
                        val addresses = try {
                            // Asks for at most one match; an IOException is printed and turns into
                            // null, which leads to the "Unable to locate you" toast.
                            geocoder.getFromLocation(place.latLng?.latitude!!, place.latLng?.longitude!!, 1)!!
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                        val address = addresses?.firstOrNull()
                        if (address != null) {
                            try {
                                // Lines run from 0 to maxAddressLineIndex, so the array needs one
                                // extra slot: a max index of 1 gives two lines, joined as
                                // "line0,line1". A max index of -1 gives an empty array and an
                                // empty string.
                                val addressFragments = arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                                for (i in 0..address.maxAddressLineIndex) {
                                    addressFragments[i] = address.getAddressLine(i)
                                }
                                // Writes the joined text into the VM's address field, replacing
                                // any earlier value.
                                adminRegisterVM.address.set(TextUtils.join(",", addressFragments))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Toast.makeText(mContext, "Unable to locate you", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(mContext, "LatLng not found", Toast.LENGTH_LONG).show()
                    }
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error the status message is only logged, and the address
                // keeps its previous value.
                data?.let {
                    val status: Status = Autocomplete.getStatusFromIntent(data)
                    Log.i(TAG, status.statusMessage)
                }
            }
        }
    }

}
