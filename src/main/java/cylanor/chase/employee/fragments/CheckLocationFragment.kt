package cylanor.chase.employee.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.GetLocationUpdate

/**
 * Dialog that shows a user's current address and keeps it updated; the user id is read from the
 * "userid" argument.
 */
class CheckLocationFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = arguments
        // With no arguments the id is an empty string; with arguments but no "userid" key it is
        // null.
        val id = if (args != null) args.getString("userid") else ""
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_location_getter)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val close = dialog.findViewById<ImageView>(R.id.close)
        val location = dialog.findViewById<TextView>(R.id.location_address)
        close.setOnClickListener { dialog.dismiss() }
        location.setOnClickListener { }
        getLocation(id, location)
        dialog.show()
        return dialog
    }

    // Polls the server again after every response so the shown address stays current
    private fun getLocation(id: String?, tvlocation: TextView) {
        val call = APIService.employeeApi.getUpdatedLocation(id)
        call.enqueue(object : Callback<GetLocationUpdate> {
            override fun onResponse(
                call: Call<GetLocationUpdate>, response: Response<GetLocationUpdate>
            ) {
                // After the dialog is dismissed the fragment is detached (context is null); polling
                // stops there instead of running on with nothing to show.
                if (context == null) return
                response.body()?.let {
                    val currentAddress = it.current_address
                    if (currentAddress != null) tvlocation.text = currentAddress.current_address
                    else context?.let { ctx ->
                        Toast.makeText(
                            ctx, "    failed  ", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // A new request is sent after every response, including empty ones, so polling
                // only ends after a failure or once the dialog is gone.
                getLocation(id, tvlocation)
            }

            // A failure shows a toast and does not poll again, so the address stops updating until
            // the dialog is reopened.
            override fun onFailure(call: Call<GetLocationUpdate>, t: Throwable) {
                // The dialog may already be dismissed, leaving no context for a toast.
                val ctx = context ?: return
                if (t is IOException) {
                    Toast.makeText(
                        ctx, R.string.no_internet, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        ctx, "" + t.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }
}
