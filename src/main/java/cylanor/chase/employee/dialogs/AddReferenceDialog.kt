/*
 * Shows a form dialog for a customer reference, made up of a name, a mobile number and a product
 * picked from a spinner, and hands the result to onAdd. When an existing CustomerReferenceRequest
 * is passed, its values prefill the fields. The save button checks the name, then the mobile
 * number, then builds a new request from the current fields and the selected product, calls onAdd
 * and closes. The passed model is only read, never changed.
 */
package cylanor.chase.employee.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.utils.LPLUtils
import cylanor.chase.employee.R
import cylanor.chase.employee.models.CustomerReferenceRequest
import cylanor.chase.employee.models.ProductListResponse.ProductListModel

class AddReferenceDialog(val products: ArrayList<ProductListModel>, val model: CustomerReferenceRequest?, val onAdd: (CustomerReferenceRequest) -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val view = View.inflate(getContext(),R.layout.popup_add_reference, null)
        builder.setView(view)

        val dialog = builder.create()

        // ArrayAdapter shows each ProductListModel through its toString, and on save the selected
        // item is read back as the object itself.
        view.findViewById<Spinner>(R.id.productList).adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, products)

        model?.let {
            view.findViewById<TextInputEditText>(R.id.name).setText(it.name)
            view.findViewById<TextInputEditText>(R.id.mobileNo).setText(it.phone)
            LPLUtils.setSpinnerText(view.findViewById<Spinner>(R.id.productList), it.productName)
        }
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<MaterialButton>(R.id.save).setOnClickListener {

            // Checks run in order and stop at the first empty field: with both fields empty, only
            // "Enter name." is shown and the dialog stays open.
            if (TextUtils.isEmpty(view.findViewById<TextInputEditText>(R.id.name).getText().toString())) {
                Toast.makeText(activity, "Enter name.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (TextUtils.isEmpty(
                    view.findViewById<TextInputEditText>(R.id.mobileNo).getText().toString()
                )
            ) {
                Toast.makeText(activity, "Enter mobile number.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                // as? gives null when nothing is selected, for example when the products list is
                // empty, so the request is built with a null product id and name instead of
                // failing.
                val productListModel =
                    view.findViewById<Spinner>(R.id.productList).selectedItem as? ProductListModel
                val customerReferenceRequest =
                    CustomerReferenceRequest(
                        view.findViewById<TextInputEditText>(R.id.name).getText()
                            .toString(),
                        view.findViewById<TextInputEditText>(R.id.mobileNo).getText()
                            .toString(),
                        productListModel?.id,
                        productListModel?.name
                    )
                onAdd(customerReferenceRequest)
                dialog.dismiss()
            }
        }
        return dialog
    }

}
