/*
 * Shows a list of registration product rows and lets the user edit or delete each row through
 * dialogs opened from a per-row options menu. When the adapter is built it requests the product
 * catalogue for the session's admin id, and a successful reply fills the products list and creates
 * the spinner dialog used to pick a product while editing. The edit dialog recalculates the line
 * amount from unit price, quantity and discount on each change. Update writes a new
 * RegistrationProduct at that position, copies its amount into the activity's selected products
 * and posts an amount event. When action is "view" the options icon is hidden, so rows can't be
 * edited or deleted from this adapter.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.fenvezo.core.adapters.CoreAdapter
import com.fenvezo.core.utils.LPLUtils

import `in`.galaxyofandroid.spinerdialog.SpinnerDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.RegistrationProduct
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Action only decides whether each row's options icon is shown. The context must be an Activity,
 * because the catalogue reply casts it to Activity, and also a RegistrationProductsActivity,
 * because update casts it to that.
 */
class RegistrationProductAdapter(context: Context, arrayList: ArrayList<RegistrationProduct>,
                                 private val action: String?) : CoreAdapter<RegistrationProduct, RegistrationProductAdapter.RegistrationProductViewHolder>(context, arrayList) {

    /**
     * Catalogue filled by getProducts and empty until a reply with data arrives; onEdit looks up
     * the row's unit price here by id.
     */
    private val products = ArrayList<ProductListResponse.ProductListModel>()
    /**
     * Stays null until a non-empty catalogue arrives, and until then tapping the product in the
     * edit dialog does nothing.
     */
    private var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null

    /**
     * The fetch starts at construction, so an edit dialog opened before the reply finds no
     * catalogue and falls back to the stored amount as the price.
     */
    init {
        getProducts()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegistrationProductViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_item_registration_products, parent, false)
        return RegistrationProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RegistrationProductViewHolder, position: Int) {
        val registrationProduct = arrayList[position]

        holder.itemView.findViewById<TextView>(R.id.productId).text = registrationProduct.productId
        holder.itemView.findViewById<TextView>(R.id.productName).text = registrationProduct.productName
        holder.itemView.findViewById<TextView>(R.id.quantity).text = registrationProduct.quantity
        // A held view is cleared when this row has no discount, so no earlier bind's text remains.
        if (!TextUtils.isEmpty(registrationProduct.discount))
            // For example, discount "50" with type "Amount" shows "50 (Amount)".
            holder.itemView.findViewById<TextView>(R.id.discount).text = "${registrationProduct.discount} (${registrationProduct.discountType})"
        else
            holder.itemView.findViewById<TextView>(R.id.discount).text = ""
        holder.itemView.findViewById<TextView>(R.id.amount).text = registrationProduct.amount
    }

    /**
     * Returns the backing list itself rather than a copy, so it reflects every edit and deletion
     * made through the dialogs.
     */
    fun getUpdatedList(): ArrayList<RegistrationProduct> {
        return arrayList
    }

    /**
     * The request runs on an IO thread and its result is handled on the main thread, so products
     * and spinnerDialog are only changed on the UI thread.
     */
    private fun getProducts() {
        APIService.getEmployeeApi().getProducts(SessionPrefs.getInstance().adminId.orEmpty())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    // A reply counts only when success is "1" and data is non-empty; otherwise the
                    // previous catalogue and dialog are kept.
                    if (it != null && it.success == "1" && it.data != null && it.data.isNotEmpty()) {
                        products.clear()
                        products.addAll(it.data)

                        spinnerDialog = SpinnerDialog(context as Activity, it.data, "Select Product")
                    }
                }, {
                    L.e("RegistrationProductAd", "getProducts: ", it)
                    // Network I/O failures show the no_internet text; any other error shows its
                    // own message.
                    if (it is IOException)
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Builds a new dialog on each call. The product view's tag carries the product id and its text
     * the name, and update reads both back from there.
     */
    private fun onEdit(position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_edit_registration_product)
        val window = dialog.window
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        dialog.findViewById<TextView>(R.id.product).isClickable = false
        dialog.findViewById<TextView>(R.id.product).text = arrayList[position].productName
        dialog.findViewById<TextView>(R.id.product).tag = arrayList[position].productId
        // Starts from the unit price of the row's product in the loaded list (the stored line
        // amount before that list has loaded), and is replaced when another product is picked.
        // The listeners below read this variable when they fire, so they see the new price.
        var productPrice: String? = products.find { it.id.toString() == arrayList[position].productId }?.price
                ?: arrayList[position].amount
        // The fields are filled before the watchers below are added, so prefilling neither
        // recalculates the amount nor sends an amount event.
        dialog.findViewById<TextInputEditText>(R.id.amount).setText(arrayList[position].amount)
        dialog.findViewById<TextInputEditText>(R.id.quantity).setText(arrayList[position].quantity)
        dialog.findViewById<TextInputEditText>(R.id.discount).setText(arrayList[position].discount)
        LPLUtils.setSpinnerText(dialog.findViewById<AppCompatSpinner>(R.id.discountType), arrayList[position].discountType)
        dialog.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        // Any change in quantity or discount recalculates the amount with the current productPrice
        // and discount type.
        dialog.findViewById<TextInputEditText>(R.id.quantity).addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                calculateAmount(productPrice, dialog.findViewById(R.id.quantity),
                        dialog.findViewById(R.id.discount), dialog.findViewById(R.id.amount),
                        dialog.findViewById<AppCompatSpinner>(R.id.discountType)?.selectedItem as? String,
                        position)
            }
        })
        dialog.findViewById<TextInputEditText>(R.id.discount).addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                calculateAmount(productPrice, dialog.findViewById(R.id.quantity),
                        dialog.findViewById(R.id.discount), dialog.findViewById(R.id.amount),
                        dialog.findViewById<AppCompatSpinner>(R.id.discountType)?.selectedItem as? String,
                        position)
            }
        })
        // Changing the discount type also recalculates; here the type is taken from the parent
        // that fired the event.
        dialog.findViewById<AppCompatSpinner>(R.id.discountType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selectedIndex: Int, id: Long) {
                calculateAmount(productPrice, dialog.findViewById(R.id.quantity),
                        dialog.findViewById(R.id.discount), dialog.findViewById(R.id.amount),
                        parent?.selectedItem as? String, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Picking another product stores its id in the tag, replaces the unit price, puts that
        // price into the amount field, and then recalculates with the current quantity and
        // discount.
        spinnerDialog?.bindOnSpinnerListener {
            dialog.findViewById<TextView>(R.id.product).tag = it.id
            productPrice = it.price!!
            dialog.findViewById<TextInputEditText>(R.id.amount).setText(productPrice)

            dialog.findViewById<TextView>(R.id.product).text = it.name
            calculateAmount(productPrice, dialog.findViewById(R.id.quantity),
                    dialog.findViewById(R.id.discount), dialog.findViewById(R.id.amount),
                    dialog.findViewById<AppCompatSpinner>(R.id.discountType)?.selectedItem as? String,
                    position)
        }
        dialog.findViewById<TextView>(R.id.product).setOnClickListener {
            spinnerDialog?.showSpinnerDialog()
        }
        // The saved row is built from whatever the dialog shows, so its amount is the last
        // calculated text or the value the user typed.
        dialog.findViewById<AppCompatButton>(R.id.btnUpdate).setOnClickListener {
            val product = RegistrationProduct(
                    dialog.findViewById<TextView>(R.id.product).tag.toString(),
                    dialog.findViewById<TextView>(R.id.product).text.toString(),
                    dialog.findViewById<TextInputEditText>(R.id.quantity).text.toString(),
                    dialog.findViewById<TextInputEditText>(R.id.discount).text.toString(),
                    dialog.findViewById<AppCompatSpinner>(R.id.discountType).selectedItem?.toString(),
                    dialog.findViewById<TextInputEditText>(R.id.amount).text.toString()
            )
            // Replaces the row, copies only its amount into the activity's selectedProducts at the
            // same position, and then posts the amount event.
            arrayList[position] = product
            (context as RegistrationProductsActivity).selectedProducts?.get(position)?.amount = product.amount
            EventBus.getInstance().sendAmount()

            // Redraws only the edited row.
            notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Each field that is blank or can't be parsed counts as 0. For example, price "200", quantity
     * "3" and discount "10" give 600; with type "Amount" this becomes 590.0, and with any other
     * type, null included, it becomes 600 − 10/100 × 600 = 540.0. A discount of zero or less
     * leaves the product unchanged.
     */
    private fun calculateAmount(productPrice: String?, quantity: TextInputEditText,
                                discount: TextInputEditText, amount: EditText,
                                sDiscountType: String?, position: Int) {
        val price = productPrice?.toFloatOrNull() ?: 0f
        val quantityInt = quantity.text.toString().toFloatOrNull() ?: 0f
        val discountText = discount.text.toString().toFloatOrNull() ?: 0f
        var product = price * quantityInt
        if (discountText > 0)
            product -= if (sDiscountType == "Amount") {
                discountText
            } else {
                discountText / 100 * product
            }

        // Float.toString gives text such as "540.0". The amount field has no watcher, so writing
        // it doesn't trigger another recalculation.
        amount.setText(product.toString())
        EventBus.getInstance().sendAmount()
    }

    /**
     * Listeners are attached once per holder. They read adapterPosition when tapped, so they act
     * on whichever row the holder is bound to at that moment.
     */
    inner class RegistrationProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Action is checked once, when the holder is created.
            if (action == "view")
                itemView.findViewById<ImageView>(R.id.options).visibility = View.GONE
            else
                itemView.findViewById<ImageView>(R.id.options).visibility = View.VISIBLE

            itemView.findViewById<ImageView>(R.id.options).setOnClickListener { view ->
                val popup = PopupMenu(context, view)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_edit_delete, popup.menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.edit -> {
                            popup.dismiss()
                            // The popup is dismissed before the edit dialog opens.
                            onEdit(adapterPosition)
                            true
                        }
                        R.id.delete -> {
                            popup.dismiss()
                            // The confirmation dialog is built the same way as the edit dialog,
                            // with no title and full width.
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.popup_delete)

                            val window = dialog.window
                            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                            val yes = dialog.findViewById<Button>(R.id.delete)
                            val no = dialog.findViewById<Button>(R.id.no)
                            val toolbar_favourite = dialog.findViewById<ImageView>(R.id.toolbar_favourite)
                            // Both "no" and the toolbar icon close the confirmation without
                            // changing the list.
                            no.setOnClickListener {
                                dialog.dismiss()
                            }
                            toolbar_favourite.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.dismiss()
                            yes.setOnClickListener {
                                // Confirming removes the row at the holder's current position and
                                // redraws the whole list.
                                arrayList.removeAt(adapterPosition)
                                notifyDataSetChanged()
                                dialog.dismiss()
                            }
                            dialog.show()
                            true
                        }
                        else -> false
                    }
                }
                // The menu is displayed through MenuPopupHelper instead of popup.show(), so its
                // icons can be forced visible.
                val popupMenu = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
                popupMenu.setForceShowIcon(true)
                popupMenu.show()
            }
        }
    }
}
