package cylanor.chase.employee.vmClasses

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cylanor.chase.employee.App
import cylanor.chase.employee.R

/**
 * Maps a boolean binding onto the view's activated state, which selector drawables can react to.
 */
@BindingAdapter("app:active_leave")
fun setLeaveActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter("app:setEmoji")
fun setEmojiLeave(textView: TextView, status: String?) {
    // Only status "1" adds the approved drawable. Other statuses clear it, so a recycled view
    // does not keep the icon.
    if ("1".equals(status, ignoreCase = true)) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.approved, 0)
    } else {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

@BindingAdapter("app:make_selected")
fun setAllowanceSelected(view: View, active: Boolean) {
    view.isSelected = active
}

@BindingAdapter("app:button_states")
fun setButtonStates(button: Button, status: String?) {
    // Padding is read first because setBackgroundResource can replace padding with the drawable's
    // own. It is restored after each background change.
    val paddingBottom = button.paddingBottom
    val paddingLeft = button.paddingLeft
    val paddingRight = button.paddingRight
    val paddingTop = button.paddingTop
    // Status colouring applies only when status is non-empty and LeaveVM.action is not the
    // update-leave action. Otherwise the plain gradient is used.
    if (!TextUtils.isEmpty(status) && !"cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave".equals(LeaveVM.action, ignoreCase = true)) {
        when (status) {
            "0" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_grey)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black))
                return
            }
            "1" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_green)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
                return
            }
            "2" -> {
                button.setBackgroundResource(R.drawable.btn_gradient_grey)
                button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorPrimary))
                return
            }
        }
        // Reached for any status other than "0", "1" or "2".
        button.setBackgroundResource(R.drawable.btn_gradient)
        button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
    } else {
        // This branch does not restore padding after the background change.
        button.setBackgroundResource(R.drawable.btn_gradient)
        button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
    }
}
