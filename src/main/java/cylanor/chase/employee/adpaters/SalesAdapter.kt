/*
 * Shows a list of sales appointment records in a RecyclerView and lets the user record meeting
 * check-ins and check-outs against them. Each row opens a detail screen when tapped and, for
 * employees outside the history view, an update screen. The meeting-in and meeting-out buttons get
 * a location through checkLocation, which uses the app's cached location or the fused provider's
 * last location after a permission request. They then reverse-geocode it into an address string
 * and send it with the row's id to the check-in or check-out endpoint. A successful reply sends a
 * check-in status event, and failures appear as toasts or snackbars.
 */
package cylanor.chase.employee.adpaters

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.adapters.CoreAdapter
import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.SalesTrackerActivity
import cylanor.chase.employee.activities.ViewSaleFormActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.SaleListSub
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The constructor list becomes the backing list in the init block at the end of the class, and
 * actionFromHistory decides whether rows show the update control. The context must be an
 * AppCompatActivity, because each holder casts it for RxPermissions and for the location success
 * listener; any other context throws ClassCastException when a holder is created.
 */
class SalesAdapter(
    sale_listArrayList: ArrayList<SaleListSub>,
    context: Context,
    private val actionFromHistory: String?
) : CoreAdapter<SaleListSub, SalesAdapter.SalesHolder>(context) {
    /**
     * Starts empty only briefly: property initializers and init blocks run in declaration order,
     * so the trailing init block replaces this with the constructor list.
     */
    private var saleListArrayList: ArrayList<SaleListSub> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesHolder {
        return SalesHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_sales_appt, parent, false)
        )
    }

    /**
     * Reads the record at this position and fills the five text fields that change per row;
     * visibility and listeners are set once, when the holder is created.
     */
    override fun onBindViewHolder(holder: SalesHolder, position: Int) {
        holder.date.text = saleListArrayList[position].created
        holder.companyName.text = saleListArrayList[position].company_name
        holder.concernedPerson.text = saleListArrayList[position].concerned_person
        holder.address.text = saleListArrayList[position].company_address
        holder.visitCount.text = saleListArrayList[position].count
    }

    override fun getItemCount(): Int {
        return saleListArrayList.size
    }

    /**
     * The cast means callers must pass an ArrayList, or this throws ClassCastException. The list
     * is kept by reference rather than copied, and notifyDataSetChanged rebinds every visible row
     * because no finer change information is known.
     */
    fun setData(sale_list: List<SaleListSub>) {
        saleListArrayList = sale_list as ArrayList<SaleListSub>
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it reads the adapter's current list, context and actionFromHistory
     * directly. Each holder creates its own disposable container, fused location client and
     * RxPermissions instance.
     */
    inner class SalesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Collects the check-in and check-out API subscriptions started from this row.
         */
        val disposable = CompositeDisposable()
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(
                context
            )
        var date: TextView
        var companyName: TextView
        var concernedPerson: TextView
        var address: TextView
        var checkinTime: TextView
        private val locOfCheckIn: TextView
        var status: TextView
        private val checkInBtn: TextView
        private val updateAppt: TextView
        var visitCount: TextView
        /**
         * Built from the context cast to AppCompatActivity, so holder creation fails for any other
         * context type.
         */
        private var rxPrms: RxPermissions? =
            RxPermissions(context as AppCompatActivity)

        init {
            date = itemView.findViewById(R.id.date)
            companyName = itemView.findViewById(R.id.companyName)
            concernedPerson = itemView.findViewById(R.id.concernedPerson)
            address = itemView.findViewById(R.id.address)
            checkinTime = itemView.findViewById(R.id.checkInTime)
            locOfCheckIn = itemView.findViewById(R.id.locationOfCheckIn)
            status = itemView.findViewById(R.id.statusofAppt)
            checkInBtn = itemView.findViewById(R.id.checkIn)
            updateAppt = itemView.findViewById(R.id.updateStatus)
            visitCount = itemView.findViewById(R.id.visitCount)
            // The position is read when the click happens, so a recycled holder opens the record
            // it is bound to now rather than the one it was created for.
            itemView.setOnClickListener {
                ViewSaleFormActivity.start(
                    context,
                    saleListArrayList[bindingAdapterPosition]
                )
            }
            // Decided once per holder, not per bind. The update control shows only for employees
            // whose actionFromHistory does not match the history marker; the match ignores case,
            // and a null actionFromHistory counts as not history.
            if (SessionPrefs.getInstance().isEmployee) {
                if ("cylanor.my.employee.tracker.activities.SalesListActivity.fromHistorySales".equals(
                        actionFromHistory,
                        ignoreCase = true
                    )
                ) {
                    updateAppt.visibility = View.GONE
                } else {
                    updateAppt.visibility = View.VISIBLE
                    // As with the row click, the record is looked up at click time through
                    // bindingAdapterPosition.
                    updateAppt.setOnClickListener {
                        SalesTrackerActivity.startToUpdateData(
                            context,
                            saleListArrayList[bindingAdapterPosition]
                        )
                    }
                }
            } else {
                updateAppt.visibility = View.GONE
            }
            itemView.findViewById<AppCompatButton>(R.id.meetingIn).setOnClickListener { meetinIn() }
            itemView.findViewById<AppCompatButton>(R.id.meetingOut).setOnClickListener { meetinOut() }
        }

        /**
         * Runs inside the location callback, on whatever thread delivers it, and geocodes
         * synchronously there. The progress dialog opens before geocoding, and every branch hides
         * it: API reply, API error, request-building exception, no address, null address and
         * geocoder IOException.
         */
        private fun meetinIn() {
            checkLocation { location: Location ->
                val lat = location.latitude
                val lon = location.longitude
                val gcd = Geocoder(context)
                val dialog = LPLUtils.showProgress(context)
                try {
                    // Asks for at most one result, so only the best match is used.
                    val addresses: List<Address>? = gcd.getFromLocation(lat, lon, 1)
                    if (addresses != null && addresses.isNotEmpty()) {
                        val address = addresses[0]
                        if (address != null) {
                            try {
                                // Fetch the address lines using getAddressLine and join them.
                                val addressFragments =
                                    arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                                for (i in addressFragments.indices) {
                                    addressFragments[i] = address.getAddressLine(i)
                                }
                                val name = TextUtils.join(",", addressFragments)
                                // Latitude and longitude are sent as strings by concatenating with
                                // an empty string. The record id comes from the row's current
                                // position, and "sales" tags the kind of check-in.
                                disposable.add(
                                    APIService.employeeApi.checkinService(
                                        name,
                                        "" + lat,
                                        "" + lon,
                                        saleListArrayList[bindingAdapterPosition].id,
                                        "sales"
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Consumer { baseResponse: BaseResponse? ->
                                            LPLUtils.hideProgress(dialog)
                                            // A null reply is reported as an unknown error instead
                                            // of being read.
                                            if (baseResponse != null) {
                                                // Success means the success field equals "1",
                                                // ignoring case. The server message is shown either
                                                // way, but only success sends the check-in status
                                                // event.
                                                if ("1".equals(
                                                        baseResponse.success,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    Toast.makeText(
                                                        context,
                                                        baseResponse.message,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                    EventBus.getInstance().sendCheckInStatus()
                                                } else {
                                                    Toast.makeText(
                                                        context,
                                                        baseResponse.message,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                Toast.makeText(
                                                    context,
                                                    "Unknown Error Occurred",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }, Consumer { throwable: Throwable ->
                                            LPLUtils.hideProgress(
                                                dialog
                                            )
                                            // An IOException is treated as lost connectivity and
                                            // shows the no-internet text. Any other error shows
                                            // its localized message, which appears as "null" when
                                            // absent because it is concatenated with an empty
                                            // string.
                                            if (throwable is IOException) {
                                                Snackbar.make(
                                                    itemView.findViewById<MaterialCardView>(R.id.root),
                                                    R.string.no_internet,
                                                    Snackbar.LENGTH_SHORT
                                                ).show()
                                            } else Snackbar.make(
                                                itemView.findViewById<MaterialCardView>(R.id.root),
                                                "" + throwable.localizedMessage,
                                                Snackbar.LENGTH_SHORT
                                            )
                                                .show()
                                        })
                                )
                            } catch (e: Exception) {
                                // Catches failures while building or subscribing to the request,
                                // such as an out-of-range position, and shows the exception text.
                                LPLUtils.hideProgress(dialog)
                                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                                e.printStackTrace()
                            }
                        } else {
                            LPLUtils.hideProgress(dialog)
                            Toast.makeText(
                                context,
                                "Unable to find your current position",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        LPLUtils.hideProgress(dialog)
                        Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: IOException) {
                    // Reached when the geocoder itself throws an IOException. The dialog is hidden
                    // and the stack trace logged, with no message to the user.
                    e.printStackTrace()
                    LPLUtils.hideProgress(dialog)
                }
            }
        }

        /**
         * Follows the same steps as meetinIn but calls the check-out endpoint. On success it sends
         * the same check-in status event, so listeners are notified of both check-ins and
         * check-outs through one signal.
         */
        private fun meetinOut() {
            checkLocation { location: Location ->
                val lat = location.latitude
                val lon = location.longitude
                val gcd = Geocoder(context)
                val dialog = LPLUtils.showProgress(context)
                try {
                    // Limited to one result, as in meetinIn, so only the first address is used.
                    val addresses: List<Address>? = gcd.getFromLocation(lat, lon, 1)
                    if (addresses != null && addresses.isNotEmpty()) {
                        val address = addresses[0]
                        if (address != null) {
                            try {
                                // Fetch the address lines using getAddressLine and join them.
                                val addressFragments =
                                    arrayOfNulls<String>(address.maxAddressLineIndex + 1)
                                for (i in addressFragments.indices) {
                                    addressFragments[i] = address.getAddressLine(i)
                                }
                                val name = TextUtils.join(",", addressFragments)
                                // Sends the same fields as the check-in call, with the record id
                                // taken from the row's current position.
                                disposable.add(
                                    APIService.employeeApi.checkoutService(
                                        name,
                                        "" + lat,
                                        "" + lon,
                                        saleListArrayList[bindingAdapterPosition].id,
                                        "sales"
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Consumer { baseResponse: BaseResponse? ->
                                            LPLUtils.hideProgress(dialog)
                                            if (baseResponse != null) {
                                                // The success test and messages match meetinIn, so a
                                                // reply only counts as success when success equals
                                                // "1".
                                                if ("1".equals(
                                                        baseResponse.success,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    Toast.makeText(
                                                        context,
                                                        baseResponse.message,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                    EventBus.getInstance().sendCheckInStatus()
                                                } else {
                                                    Toast.makeText(
                                                        context,
                                                        baseResponse.message,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                Toast.makeText(
                                                    context,
                                                    "Unknown Error Occurred",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }, Consumer { throwable: Throwable ->
                                            LPLUtils.hideProgress(
                                                dialog
                                            )
                                            // Errors are split the same way as in meetinIn:
                                            // connectivity failures get the no-internet text, and
                                            // all others get their message.
                                            if (throwable is IOException) {
                                                Snackbar.make(
                                                    itemView.findViewById<MaterialCardView>(R.id.root),
                                                    R.string.no_internet,
                                                    Snackbar.LENGTH_SHORT
                                                ).show()
                                            } else Snackbar.make(
                                                itemView.findViewById<MaterialCardView>(R.id.root),
                                                "" + throwable.localizedMessage,
                                                Snackbar.LENGTH_SHORT
                                            )
                                                .show()
                                        })
                                )
                            } catch (e: Exception) {
                                // Covers exceptions thrown while building or subscribing to the
                                // check-out request.
                                LPLUtils.hideProgress(dialog)
                                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show()
                                e.printStackTrace()
                            }
                        } else {
                            LPLUtils.hideProgress(dialog)
                            Toast.makeText(
                                context,
                                "Unable to find your current position",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        LPLUtils.hideProgress(dialog)
                        Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: IOException) {
                    // A geocoder IOException only hides the dialog and logs; the user sees
                    // nothing.
                    e.printStackTrace()
                    LPLUtils.hideProgress(dialog)
                }
            }
        }

        // Uses the app's cached location, otherwise asks for permission and reads the last known location.
        private fun checkLocation(location: (Location) -> Unit) {
            // When a cached location exists, the callback runs at once on the calling thread, and
            // no permission prompt or provider query happens.
            if (App.location == null) {
                // The granted flag from the request is ignored. Permission is checked again
                // directly, and the code continues if either fine or coarse location is granted,
                // so coarse alone is enough to proceed.
                rxPrms?.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    ?.subscribe(Consumer { b: Boolean? ->
                        if (ActivityCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // With neither permission granted, this returns without a message, so
                            // the button tap has no visible effect.
                            return@Consumer
                        }
                        // The success listener is scoped to the activity, so it is removed when
                        // that activity stops. The completion listener does nothing, and a failure
                        // is logged and shown as a toast.
                        fusedLocationProviderClient?.lastLocation
                            ?.addOnSuccessListener(
                                context as Activity
                            ) { r: Location? ->
                                // lastLocation can succeed with a null value; that case is
                                // reported to the user like a failure.
                                if (r != null) {
                                    // Passes control to meetinIn or meetinOut, which then geocode
                                    // and call the API.
                                    location(r)
                                } else {
                                    Toast.makeText(context, "Unable to locate you", Toast.LENGTH_SHORT).show()
                                }
                            }
                            ?.addOnCompleteListener { task: Task<Location> -> }
                            ?.addOnFailureListener { e: Exception ->
                                Log.e("TodayAdapterVM", "onFailure: ", e)
                                Toast.makeText(
                                    context,
                                    "Unable to locate you",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                    }) { throwable: Throwable? -> }
            } else {
                // In this branch the callback uses the cached location directly; it is read a
                // second time here, after the null check above.
                location(App.location!!)
            }
        }
    }

    /**
     * Placed after the property declarations, so it runs after saleListArrayList's empty
     * initializer and replaces it with the constructor list by reference.
     */
    init {
        this.saleListArrayList = sale_listArrayList
    }
}
