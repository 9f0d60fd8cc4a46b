/*
 * Shows a non-cancelable dialog that holds a signature pad. On Save the drawn bitmap is written as
 * a PNG into the app cache directory, the resulting File is passed to the onSave callback given to
 * the constructor, and then the dialog closes. Cancel closes it without writing anything.
 */
package cylanor.chase.employee.fragments

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileOutputStream
import cylanor.chase.employee.R

class AddSignatureDialog(private val onSave: ((File) -> Unit)) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = View.inflate(context, R.layout.popup_add_signature, null)
        builder.setView(inflater)
        isCancelable = false
        val dialog = builder.create()

        inflater.findViewById<MaterialButton>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        inflater.findViewById<MaterialButton>(R.id.save).setOnClickListener { view ->

            val signaturePad = inflater.findViewById<SignaturePad>(R.id.signaturePad)
            val signatureBitmap = signaturePad.signatureBitmap
            saveBitmapToFile(signatureBitmap)

            dialog.dismiss()
        }


        return dialog
    }


    private fun saveBitmapToFile(bitmap: Bitmap) {
        //write the bitmap to a file
        val file = File(requireContext().cacheDir, "Signature_" + System.currentTimeMillis())
        // The millisecond timestamp in the file name gives each save its own cache file rather
        // than overwriting an earlier one.
        try {
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onSave runs after the try block whatever its outcome, so the caller gets the File even
        // when writing it threw.
        onSave(file)
    }

}
