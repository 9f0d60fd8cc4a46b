/*
 * Shows a non-cancelable Material dialog with four text fields, and when Save is tapped it hands a
 * new FamilyInfoItem to the onSave callback passed in through the constructor. Cancel and Save
 * close the same dialog, and Cancel produces nothing.
 */
package cylanor.chase.employee.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import cylanor.chase.employee.R
import cylanor.chase.employee.models.FamilyInfoItem

class AddMemberDialog(private val onSave: ((FamilyInfoItem) -> Unit)) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = View.inflate(context, R.layout.popup_add_member, null)
        builder.setView(inflater)
        // Back presses and taps outside do not close it, so Cancel or Save is the only way out.
        isCancelable = false
        val dialog = builder.create()

        inflater.findViewById<MaterialButton>(R.id.cancel).setOnClickListener { dialog.dismiss() }

        inflater.findViewById<MaterialButton>(R.id.save).setOnClickListener { view ->

            val name = inflater.findViewById<TextInputEditText>(R.id.name).text?.toString()?.trim()
            val relation = inflater.findViewById<TextInputEditText>(R.id.relation).text?.toString()?.trim()
            val occupation = inflater.findViewById<TextInputEditText>(R.id.occupation).text?.toString()?.trim()
            val phone = inflater.findViewById<TextInputEditText>(R.id.phone).text?.toString()?.trim()

            // The values are passed by position, so their order must match FamilyInfoItem's
            // constructor; a blank field arrives as an empty string after trim, and the null slots
            // are never filled from this form.
            onSave(FamilyInfoItem(null, occupation, phone, null, name, null, relation))
            dialog.dismiss()
        }

        return dialog

    }

}
