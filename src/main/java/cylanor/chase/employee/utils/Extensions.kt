/*
 * Provides short helpers for views, toasts, snackbars, colours, phone calls and reverse geocoding.
 * The plain functions forward to the extensions and do nothing when given a null view or context.
 */
package cylanor.chase.employee.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/*
 * Small view and context helpers. Each is written in both forms the code calls: as an extension
 * (v.show()) and as a plain function (show(v)).
 */

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View?) {
    view?.show()
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

@JvmName("hideView")
fun hide(view: View?) {
    view?.hide()
}

fun View.enable() {
    isEnabled = true
}

@JvmName("enableView")
fun enable(view: View?) {
    view?.enable()
}

fun View.disable() {
    isEnabled = false
}

@JvmName("disableView")
fun disable(view: View?) {
    view?.disable()
}

fun Context.toast(message: String?) {
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(context: Context?, message: String?) {
    context?.toast(message)
}

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

fun Context.getBool(@BoolRes id: Int): Boolean = resources.getBoolean(id)

/**
 * Tints the image with a colour resource.
 */
fun ImageView.setColor(@ColorRes id: Int) {
    setColorFilter(ContextCompat.getColor(context, id))
}

fun View.snackBar(message: String?) {
    Snackbar.make(this, message ?: "", Snackbar.LENGTH_SHORT).show()
}

fun View.snackBar(@StringRes message: Int) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Calls the number; the caller has asked for CALL_PHONE first.
 */
@SuppressLint("MissingPermission")
fun Context.makeCall(number: String) {
    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
    // Android refuses to start an activity from a non-activity context unless the intent asks for
    // a new task.
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("makeCallFrom")
fun makeCall(context: Context, number: String) {
    context.makeCall(number)
}

/**
 * The street address of a point, its lines joined by commas, or null when the geocoder finds
 * none.
 */
fun getAddressName(context: Context, lat: String?, lon: String?): String? {
    // A null argument, or text that is not a number such as "abc", gives null without calling the
    // geocoder.
    val latitude = lat?.toDoubleOrNull() ?: return null
    val longitude = lon?.toDoubleOrNull() ?: return null
    // Any exception from the geocoder, such as an I/O error, ends in null.
    return try {
        // Only the first match is asked for. An address with no lines has maxAddressLineIndex -1,
        // so the join covers nothing and the result is an empty string, not null.
        val address = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            ?.firstOrNull() ?: return null
        (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
    } catch (e: Exception) {
        null
    }
}
