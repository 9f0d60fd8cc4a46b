/*
 * Adds shared behaviour to every screen that extends it. It opens the update prompt when the event
 * bus reports a version, and it hides the keyboard when a touch lands outside the focused text
 * field. On each resume it either ends the process or, for employees, checks that GPS is on when
 * the session requires it. The update subscription lives from onCreate until onDestroy clears it.
 */
package cylanor.chase.employee.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.UpdateAvailableActivity
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

open class BaseActivity : AppCompatActivity() {
	companion object {
		private const val TAG = "BaseActivity"
	}

	/**
	 * When true, the next onResume ends the process instead of resuming.
	 */
	protected var isExit: Boolean = false
	private val disposable = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		disposable.add(EventBus.getInstance().checkUpdateObserver
				.subscribe({
					// A newer version than this build opens the update prompt, unless it is the one the user skipped
					if (!SessionPrefs.getInstance().skipUpdate.equals(it.version, true)) UpdateAvailableActivity.start(this)
				}, {
					// Errors from the update stream are logged and toasted, with I/O failures
					// shown as the no_internet string.
					Log.e(TAG, "onCreate: ", it)
					if (it is IOException) {
						Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
					} else {
						Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
					}
				}))
	}

	private fun buildAlertMessageNoGps() {
		// Yes opens the system location settings; No dismisses the dialog and calls M.closeApp.
		DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
			override fun onPositive(dialog: Dialog) {
				startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
				dialog.dismiss()
			}

			override fun onNegative(dialog: Dialog) {
				dialog.dismiss()
				M.closeApp(this@BaseActivity)
			}

		}, "Warning",
				"Your GPS seems to be disabled, Do you want to enable it?", true,
				"Yes", "No")
	}


	override fun onDestroy() {
		super.onDestroy()
		disposable.clear()
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		val view = currentFocus
		if (view != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText && !view.javaClass.name.startsWith("android.webkit.")) {
			val scrcoords = IntArray(2)
			view.getLocationOnScreen(scrcoords)
			// Subtracting the on-screen position and adding left/top turns the raw touch into the
			// view's parent coordinates. For example, rawX 40, on-screen x 50 and left 20 give x
			// 10, which is left of 20, so the keyboard is hidden.
			val x = ev.rawX + view.left - scrcoords[0]
			val y = ev.rawY + view.top - scrcoords[1]
			if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
				val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
			}
		}
		// The event is always passed on, so hiding the keyboard never swallows the touch.
		return super.dispatchTouchEvent(ev)
	}

	override fun onResume() {
		if (isExit) {
			System.exit(0)
		} else {
			if (SessionPrefs.getInstance().isEmployee) {
				// The prompt reappears on every resume while GPS stays off, since nothing records
				// that it was shown.
				if (SessionPrefs.getInstance().isGpsRequired == "1") {
					val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
					if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						buildAlertMessageNoGps()
					} else {
						L.d(TAG, "GPS off")
					}
				} else {
					L.d(TAG, "Gps Not Required")
				}
			}
		}
		super.onResume()
	}
}
