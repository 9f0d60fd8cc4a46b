/*
 * Handles the Retrofit reply to the appointment detail request for DRActivity, hiding the progress
 * dialog first whatever the outcome. On success it stores the details on the activity and hands
 * them to modelNotNull. On failure it shows a snackbar on the root scroll view, and only when the
 * layout has that view.
 */
package cylanor.chase.employee.activities

import android.app.ProgressDialog
import android.util.Log
import androidx.core.widget.NestedScrollView
import com.fenvezo.core.utils.LPLUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.models.appointmentdetail.AppointmentDetail
import cylanor.chase.employee.utils.SnackBarUtils

class DRActivityAppointmentDetail1(val progressDialog: ProgressDialog, private val activity: DRActivity) : Callback<AppointmentDetail> {

    override fun onResponse(call: Call<AppointmentDetail>, response: Response<AppointmentDetail>) {
        LPLUtils.hideProgress(progressDialog)
        if (response.body() == null) return
        val success = response.body()!!.success
        // Only a success value of "1", in any letter case, counts; a null body or any other value
        // leaves the activity untouched.
        if ("1".equals(success, ignoreCase = true)) {
            activity.appointmentDetails = response.body()!!.appointmentDetails
            if (activity.appointmentDetails != null)
                activity.modelNotNull(activity.appointmentDetails!!)
            else
                Log.d("DRActivity", "model null")
        }
    }

    override fun onFailure(call: Call<AppointmentDetail>, t: Throwable) {
        LPLUtils.hideProgress(progressDialog)
        // Network errors get the fixed no-internet message; other errors show the throwable's own
        // localized message.
        if (t is IOException) {
            val root = activity.findViewById<NestedScrollView>(R.id.root)
            if (root != null)
                SnackBarUtils.show(root, R.string.no_internet)
        } else {
            val root = activity.findViewById<NestedScrollView>(R.id.root)
            if (root != null)
                SnackBarUtils.show(root, t.localizedMessage)
        }
    }
}
