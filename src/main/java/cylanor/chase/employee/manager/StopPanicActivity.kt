/*
 * Shows a single RecentPanic passed in as a parcelable extra: text fields and a map marker from
 * its manager fields, and a stop action that calls stopPanic with the alert's id and closes the
 * screen on success. Everything reads from the nullable panic field, so a missing extra leaves the
 * name and location blank, the stop button hidden and the map unmarked.
 */
package cylanor.chase.employee.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.fenvezo.core.utils.LPLUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlinx.android.synthetic.main.activity_stop_panic.*

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.adpaters.RecentPanic
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M

/**
 * One panic alert from the panic list: where the manager who raised it was, and, while it is still
 * on (status "1"), the button that stops it on the server.
 */
class StopPanicActivity : BaseActivity(), OnMapReadyCallback {

    private var panic: RecentPanic? = null
    private val disposable = CompositeDisposable()

    companion object {
        fun start(context: Context, panic: RecentPanic) {
            val intent = Intent(context, StopPanicActivity::class.java)
            // The key "panic" must match the one onCreate reads back.
            intent.putExtra("panic", panic)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stop_panic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Panic"
        panic = intent.getParcelableExtra("panic")
        // The nested manager_info name wins; manager_name is used only when it is null.
        panicManagerName.text = panic?.manager_info?.name ?: panic?.manager_name
        panicLocation.text = panic?.manager_location
        panicTime.text = M.getFormattedDateTime(panic?.created)
        // Only status "1" offers the stop button; any other or missing status hides it.
        stopPanicBtn.visibility = if (panic?.status == "1") View.VISIBLE else View.GONE
        stopPanicBtn.setOnClickListener { stopPanic() }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Coordinates arrive as strings; if either is missing or not a number, no marker is added
        // and the camera stays where it was.
        val lat = panic?.manager_lat?.toDoubleOrNull() ?: return
        val lon = panic?.manager_lon?.toDoubleOrNull() ?: return
        val latLng = LatLng(lat, lon)
        googleMap.addMarker(MarkerOptions().position(latLng).title(panic?.manager_location))
        // Zoom 15 is close enough to show the streets around the spot.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    private fun stopPanic() {
        // A panic without an id returns before any progress dialog appears.
        val id = panic?.id ?: return
        val progress = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi().stopPanic(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                LPLUtils.hideProgress(progress)
                // Success is the string "1"; otherwise the server's message is shown and the
                // screen stays open for another try.
                if ("1" == response.success) {
                    Toast.makeText(this, R.string.panic_stopped, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                }
            }) { e ->
                LPLUtils.hideProgress(progress)
                // A failed connection shows the no-internet text; any other error shows its own
                // message.
                if (e is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                else Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves exactly like back.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing on destroy keeps a pending stop request from calling finish or showing toasts
        // after the screen is gone.
        disposable.clear()
        super.onDestroy()
    }
}
