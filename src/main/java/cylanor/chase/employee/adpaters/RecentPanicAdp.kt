/*
 * Lists recent panic alerts and lets the user open a panic or get directions to the manager who
 * raised it. Rows are bound from RecentPanic items, and a status of "1" marks a panic the user can
 * still stop. A manager name given at construction overrides every row's own name. The navigate
 * button asks for fine location permission and reads the device's last known location. It then
 * opens a maps URL from that point to the manager's coordinates. The context must be an
 * AppCompatActivity, because each holder casts it for RxPermissions.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.adpt_view_recent_panic.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.manager.StopPanicActivity
import cylanor.chase.employee.services.PanicService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.color

class RecentPanicAdp(
    val context: Context, var list: ArrayList<RecentPanic>,
    private val managerNameFromNotification: String?
) : RecyclerView.Adapter<RecentPanicAdp.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adpt_view_recent_panic, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // When a name came from a notification, every row shows that name and reveals
        // manageLayout. Otherwise each row shows its own manager_name and the layout stays hidden.
        if (!TextUtils.isEmpty(managerNameFromNotification)) {
            holder.itemView.managerName.text = managerNameFromNotification
            holder.itemView.manageLayout.visibility = View.VISIBLE
        } else {
            holder.itemView.managerName.text = list[position].manager_name
            holder.itemView.manageLayout.visibility = View.GONE
        }

        // Both the label and the background are set in each branch, so a recycled row does not
        // keep the status-"1" look.
        if (list[position].status == "1") holder.itemView.viewManager.text = "View/Stop Panic"
        else holder.itemView.viewManager.text = "View Panic"
        if (list[position].status == "1") holder.itemView.card.setCardBackgroundColor(color(context, R.color.terminated_card))
        else holder.itemView.card.setCardBackgroundColor(Color.WHITE)
        holder.itemView.locationName.text = list[position].manager_location
        holder.itemView.createdDate.text = M.getFormattedDateTime(list[position].created)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var rxPermissions: RxPermissions
        private var fusedLocationProviderClient: FusedLocationProviderClient? = null

        init {
            // Throws ClassCastException if the context is not an AppCompatActivity.
            rxPermissions = RxPermissions(context as AppCompatActivity)

            // Stops the panic service, then opens StopPanicActivity for the tapped item, whatever
            // that item's status. bindingAdapterPosition is read at tap time, so the click uses
            // the row's current item.
            itemView.viewManager.setOnClickListener {
                PanicService.stop(context)
                StopPanicActivity.start(context, list[bindingAdapterPosition])
            }
            itemView.navigateToManager.setOnClickListener {
                // A destination counts as usable when manager_lat is non-empty and manager_lon is
                // not the text "0", compared ignoring case. Otherwise a toast is shown. The
                // destination is passed on as "lat,lon", for example "12.9,77.6".
                if (!TextUtils.isEmpty(list[bindingAdapterPosition].manager_lat) &&
                    !"0".equals(list[bindingAdapterPosition].manager_lon,true)) {
                    openRouteMap("${list[bindingAdapterPosition].manager_lat},${list[bindingAdapterPosition].manager_lon}")
                } else {
                    Toast.makeText(context, "Not a valid location", Toast.LENGTH_SHORT).show()
                }
            }
        }


        private fun openRouteMap(latLng: String) {
            val requestObservable =
                rxPermissions.request("android.permission.ACCESS_FINE_LOCATION")
            // The permission result arrives asynchronously, and the empty error handler swallows
            // any error from the request.
            requestObservable.subscribe({ aBoolean: Boolean? ->
                if (aBoolean == true) {
                    val dialog = LPLUtils.showProgress(context)
                    // Each granted request fetches a new client and stores it in the field.
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
                        context)

                    // The success, complete and failure listeners each hide the progress dialog,
                    // so it closes whatever the outcome. If lastLocation yields null, nothing is
                    // opened. For example, a current position of 13.0,77.5 and a destination of
                    // "12.9,77.6" give a URL ending in saddr=13.0,77.5&daddr=12.9,77.6.
                    fusedLocationProviderClient?.lastLocation
                        ?.addOnSuccessListener(OnSuccessListener { location ->
                            LPLUtils.hideProgress(dialog)
                            if (location != null) {
                                val lat = location.latitude.toString()
                                val lng = location.longitude.toString()
                                val url =
                                    "http://maps.google.com/maps?saddr=" + lat + "," + lng + "&daddr=" + latLng
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // If starting the activity fails, for instance because no app
                                // handles the URL, the exception is printed and otherwise ignored.
                                try {
                                    (context as Activity).startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                        ?.addOnCompleteListener { task -> LPLUtils.hideProgress(dialog) }
                        ?.addOnFailureListener { e -> LPLUtils.hideProgress(dialog) }
                } else {
                    Toast.makeText(context,
                        "Access location permission denied.",
                        Toast.LENGTH_SHORT).show()
                }
            }) { throwable: Throwable? -> }
        }

    }

    fun updateList(data: List<RecentPanic>) {
        // As with any direct cast, the adapter keeps the caller's list rather than a copy, and it
        // throws if the list is not an ArrayList. All rows are then rebound.
        list = data as ArrayList<RecentPanic>
        notifyDataSetChanged()
    }

}
