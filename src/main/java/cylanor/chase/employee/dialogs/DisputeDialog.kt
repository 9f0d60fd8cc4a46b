/*
 * Edits the dispute amount and remarks of an AllowanceModel in a dialog. The fields are prefilled
 * from the model. Save requires a non-empty amount, writes both fields back into that same model
 * object and passes it to onAdd, so the caller's object is changed in place.
 */
package cylanor.chase.employee.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import cylanor.chase.employee.R
import cylanor.chase.employee.models.Allowance.AllowanceModel

class DisputeDialog(val model: AllowanceModel?, val onAdd: (AllowanceModel?) -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val view = View.inflate(getContext(),R.layout.popup_dispute, null)
        builder.setView(view)

        val dialog = builder.create()

        model?.let {
            view.findViewById<TextInputEditText>(R.id.disputeAmount).setText(it.dispute_amount)
            view.findViewById<TextInputEditText>(R.id.disputeRemarks).setText(it.dispute_remarks)
        }
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        // Remarks may stay empty and are then stored as an empty string. With a null model there
        // is nothing to write into, and onAdd is called with null.
        view.findViewById<MaterialButton>(R.id.save).setOnClickListener {
            if (TextUtils.isEmpty(view.findViewById<TextInputEditText>(R.id.disputeAmount).text?.toString())) {
                Toast.makeText(activity, "Enter dispute amount.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            model?.dispute_amount = view.findViewById<TextInputEditText>(R.id.disputeAmount).text?.toString()
            model?.dispute_remarks = view.findViewById<TextInputEditText>(R.id.disputeRemarks).text?.toString()

            onAdd(model)
            dialog.dismiss()
        }
        return dialog
    }

}
