/*
 * Data-binding adapters that turn status strings and flags from layouts into view state:
 * activation, text colours, labels, backgrounds, image loading and a dropdown adapter. Each
 * adapter matches fixed string values. Where a when has no else branch, any other value leaves the
 * view as it was.
 */
package cylanor.chase.employee.vmClasses

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import cylanor.chase.employee.App
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.models.StatusList

@BindingAdapter("app:active")
fun setActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter("bind:my_color")
fun setColor(textView: TextView, status: String?) {
    // "0" is orange, "1" dark green and "2" red, the same codes that setText labels Waiting,
    // Approved and Rejected. A null status leaves the colour unchanged.
    if (status != null) {
        when(status) {
            "0" -> textView.setTextColor(Color.rgb(255, 165, 0))
            "1" -> textView.setTextColor(Color.rgb(0, 100, 0))
            "2" -> textView.setTextColor(Color.RED)
        }
    }
}

@BindingAdapter("bind:status_color")
fun setDailyStatusTextColor(layout: LinearLayout, status: String?) {
    if (status != null) {
        // The match is exact and case-sensitive; any other status keeps the layout's previous
        // background.
        when(status) {
            "Interested" -> layout.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.chkbox_tint_blue))
            "Not Interested" -> layout.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.chkbox_tint_yellow))
            "Registration Done" -> layout.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.chkbox_tint_green))
        }
    }
}

@BindingAdapter("bind:my_text")
fun setText(textView: TextView, status: String) {
    // The parameter is non-null, so the bound value must be a string; codes other than 0, 1 and 2
    // leave the text unchanged.
    when(status) {
        "0" -> textView.setText("Waiting")
        "1" -> textView.setText("Approved")
        "2" -> textView.setText("Rejected")
    }
}

@BindingAdapter("bind:my_color_leave")
fun setColorStatus(textView: TextView, status: String) {
    // Uses the same colours as setColor, but takes a non-null status.
    when(status) {
        "0" -> textView.setTextColor(Color.rgb(255, 165, 0))
        "1" -> textView.setTextColor(Color.rgb(0, 100, 0))
        "2" -> textView.setTextColor(Color.RED)
    }
}

@BindingAdapter("bind:my_text_leave")
fun setTextStatus(textView: TextView, status: String) {
    when(status) {
        "0" -> textView.setText("Waiting")
        "1" -> textView.setText("Approved")
        "2" -> textView.setText("Rejected")
    }
}

@BindingAdapter("userStatusView")
fun setUserStatusView(view: View, status: String?) {
    // The match ignores case, so null or any value other than "1" clears the activated state.
    view.isActivated = "1".equals(status, true)
}

@BindingAdapter("userStatus")
fun setUserStatus(view: TextView, status: String?) {
    // Null and any value other than "1" fall to the Logged Out branch.
    if ("1".equals(status, true)) {
        view.text = "Logged In"
        view.setTextColor(ContextCompat.getColor(view.context, R.color.green))
    } else {
        view.text = "Logged Out"
        view.setTextColor(ContextCompat.getColor(view.context, R.color.offline_color))
    }
}

// Allowance
@BindingAdapter("app:active_allowance")
fun setAllowanceActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter("app:image")
fun setImage(imageView: ImageView, url: String?) {
    // isEmpty treats null and "" alike and hides the view. Otherwise Glide loads the URL, shows
    // btn_employer while loading and on error, and center-crops the image.
    if (TextUtils.isEmpty(url)) {
        imageView.visibility = View.GONE
    } else {
        imageView.visibility = View.VISIBLE
        GlideApp.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.btn_employer)
                .error(R.drawable.btn_employer)
                .centerCrop()
                .into(imageView)
    }
}

@BindingAdapter("app:employee_card_bg")
fun setEmployeeCardBG(cardView: MaterialCardView, workingStatus: String) {
    // Any status other than the three listed resets the card to white.
    when(workingStatus) {
        "Resigned" -> cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, R.color.resigned_card))
        "Suspended" -> cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, R.color.suspended_card))
        "Terminated" -> cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, R.color.terminated_card))
        else -> cardView.setCardBackgroundColor(Color.WHITE)
    }
}

@BindingAdapter("app:department_adapter")
fun setDepartmentAdapter(view: AutoCompleteTextView, list: MutableList<StatusList>) {
    // A new ArrayAdapter is built on each call; the dropdown rows show each StatusList's
    // toString() as their text.
    view.setAdapter(ArrayAdapter<StatusList>(view.context, android.R.layout.select_dialog_item, list))
}
