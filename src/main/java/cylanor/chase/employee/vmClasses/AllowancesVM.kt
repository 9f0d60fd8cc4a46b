/*
 * Data-binding adapters that style allowance buttons from a status string. setEmojiAllowance puts
 * an approved icon at the button's end for status "1". setButtonStatesAllowance picks the
 * background and text colour from the status, or uses the default gradient when the status is
 * empty or the shared action is updateAllowance.
 */
package cylanor.chase.employee.vmClasses

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cylanor.chase.employee.App
import cylanor.chase.employee.R

@BindingAdapter("app:setEmoji")
fun setEmojiAllowance(textView: Button, status: String?) {
    // Only "1" (case ignored) sets the drawable; any other status leaves the compound drawables as
    // they were.
    if ("1".equals(status, true)) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.approved, 0)
    }
}

@BindingAdapter("app:button_states_allowance")
fun setButtonStatesAllowance(button: Button, status: String?) {
    // Changing the background resets padding, so it is restored after each change
    val paddingBottom = button.paddingBottom
    val paddingLeft = button.paddingLeft
    val paddingRight = button.paddingRight
    val paddingTop = button.paddingTop
    // An empty or null status, or the updateAllowance action read from AllowancesVM, gives white
    // text on the default gradient whatever the status is.
    if (TextUtils.isEmpty(status) || "updateAllowance".equals(AllowancesVM.action, true)) {
        button.setBackgroundResource(R.drawable.btn_gradient)
        button.setTextColor(ContextCompat.getColor(App.instance as Context, R.color.white))
        return
    }
    // "0" and "2" share the grey background and differ only in text colour (black versus the
    // primary colour). "1" is green with white text, and any other value falls back to the default
    // gradient.
    when (status) {
        "0" -> {
            button.setBackgroundResource(R.drawable.btn_gradient_grey)
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            button.setTextColor(ContextCompat.getColor(App.instance as Context, R.color.black))

        }
        "1" -> {
            button.setBackgroundResource(R.drawable.btn_gradient_green)
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            button.setTextColor(ContextCompat.getColor(App.instance as Context, R.color.white))

        }
        "2" -> {
            button.setBackgroundResource(R.drawable.btn_gradient_grey)
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            button.setTextColor(ContextCompat.getColor(App.instance as Context, R.color.colorPrimary))

        }
        else -> {
            button.setBackgroundResource(R.drawable.btn_gradient)
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            button.setTextColor(ContextCompat.getColor(App.instance as Context, R.color.white))
        }
    }
}
