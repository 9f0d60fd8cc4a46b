/*
 * Packs the views of one allowance dialog, the view model, a shared boolean holder and the dialog
 * into a single listener, so the click handler needs no other state.
 */
package cylanor.chase.employee.vmClasses

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

import kotlin.jvm.internal.Ref

// Forwards clicks in the allowance dialog to AllowancesVM together with the dialog's views
class AllowancesClickListener(val group: RadioGroup, val button: Button, val allowancesVM: AllowancesVM, val secondButton: Button, val firstRadioButton: RadioButton, val secondRadioButton: RadioButton, val firstEditText: EditText, val secondEditText: EditText, val thirdEditText: EditText, val booleanRef: Ref.BooleanRef, val fourthEditText: EditText, val spinner: Spinner, val dialog: Dialog) :
	View.OnClickListener {
	/**
	 * The clicked view goes last so the shared handler can tell which control fired. The
	 * BooleanRef is one mutable holder, so anything the handler writes to it stays visible to
	 * everyone holding it across later clicks.
	 */
	override fun onClick(v: View) {
		AllowancesVM.onAllowanceDialogClick(group, button, allowancesVM, secondButton, firstRadioButton, secondRadioButton, firstEditText, secondEditText, thirdEditText, booleanRef, fourthEditText, spinner, dialog, v)
	}

}
