/*
 * Stand-in for PickImage (com.github.jrvansuita:PickImage), which is not served here: a dialog that
 * offers Camera or Gallery, starts the system camera (its thumbnail) or the system image picker,
 * and hands the picked picture to the result listener.
 */
package com.vansuita.pickimage.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.listeners.IPickResult

class PickImageDialog : DialogFragment() {

    private var onPickResult: ((IPickResult) -> Unit)? = null
    private var onClick: (() -> Unit)? = null

    /**
     * Takes a function of the picture here, whereas PickImage's setOnPickResult takes an
     * IPickResult listener whose onPickResult gets a PickResult.
     */
    fun setOnPickResult(listener: (IPickResult) -> Unit): PickImageDialog {
        onPickResult = listener
        return this
    }

    /** Told when the user taps Camera or Gallery, before that app opens. */
    fun setOnClick(listener: () -> Unit): PickImageDialog {
        onClick = listener
        return this
    }

    fun show(manager: FragmentManager): PickImageDialog {
        show(manager, TAG)
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val setup = arguments?.getSerializable(ARG_SETUP) as PickSetup?
        val list = ListView(requireContext())
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf("Camera", "Gallery"))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(setup?.title)
            .setView(list)
            .create()
        list.setOnItemClickListener { _, _, position, _ ->
            onClick?.invoke()
            // Hidden, not dismissed: this fragment must live on to receive the picture.
            dialog.hide()
            if (position == 0) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
            } else {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
            }
        }
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            val bitmap = if (requestCode == REQUEST_CAMERA) {
                data.extras?.get("data") as Bitmap?
            } else {
                uri?.let { requireContext().contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
            }
            if (bitmap != null) onPickResult?.invoke(PickResult(bitmap))
        }
        dismissAllowingStateLoss()
    }

    private class PickResult(override val bitmap: Bitmap?) : IPickResult

    companion object {
        private const val TAG = "PickImageDialog"
        private const val ARG_SETUP = "setup"
        private const val REQUEST_CAMERA = 9101
        private const val REQUEST_GALLERY = 9102

        @JvmStatic
        fun build(setup: PickSetup): PickImageDialog {
            val dialog = PickImageDialog()
            dialog.arguments = Bundle().apply { putSerializable(ARG_SETUP, setup) }
            return dialog
        }
    }
}
