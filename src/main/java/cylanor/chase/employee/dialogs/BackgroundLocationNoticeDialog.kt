/*
 * Shows a non-cancelable notice with allow and deny buttons. Each button dismisses the dialog and
 * then runs its callback. The message is the background_location_notice string formatted with the
 * app name.
 */
package cylanor.chase.employee.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cylanor.chase.employee.R

class BackgroundLocationNoticeDialog(private val onAllow: () -> Unit, private val onDeny: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = MaterialAlertDialogBuilder(requireContext())
        val view = View.inflate(requireContext(), R.layout.popup_background_location_notice, null)
        builder.setView(view)

        val dialog = builder.create()

        view.findViewById<TextView>(R.id.textView15).setText(getString(R.string.background_location_notice, getString(R.string.app_name)))

        view.findViewById<MaterialButton>(R.id.save).setOnClickListener {
            dismiss()
            onAllow()
        }

        view.findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
            dismiss()
            onDeny()
        }

        // Back presses and outside taps cannot close it, so the user leaves through one of the two
        // buttons.
        isCancelable = false
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Pending transactions run first so that a dialog shown moments ago can already be found
        // by tag. If one with this tag exists, the call does nothing, which keeps copies from
        // stacking.
        manager.executePendingTransactions()
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }
}
