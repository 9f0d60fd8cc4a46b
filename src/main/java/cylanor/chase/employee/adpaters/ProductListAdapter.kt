/*
 * Binds a paged list of product models to rows and adds a network-state row when the base adapter
 * reports an extra row. Each product row has two dialogs. One edits the product's name and price,
 * and the other confirms a delete. Both send the row's id, and for edits the typed text, to the
 * constructor callbacks, and the adapter never changes the list itself. A separate `selected` list
 * holds chosen products matched by id. selectAll fills or empties it, and contains and removeItem
 * query or trim it.
 */
package cylanor.chase.employee.adpaters

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.adapter_item_product_list.view.*
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

/**
 * onEditClickListener receives the id, the name text and the price text in that order, and
 * onRetryClick is handed to every network-state holder this adapter creates.
 */
class ProductListAdapter(
    private val onEditClickListener: (String, String, String) -> Unit,
    private val onDeleteClickListener: (String) -> Unit,
    val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<ProductListResponse.ProductListModel>(

    ProductListResponse.ProductListModel.DIFF_CALLBACK
) {
    /**
     * Entries are compared by id, not by object equality, in contains and removeItem, and nothing
     * in this adapter draws this list into rows.
     */
    var  selected: ArrayList<ProductListResponse.ProductListModel> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types are layout resource ids, so one constant picks both the type and the layout
        // to inflate, and any other value throws.
        return when (viewType) {
            R.layout.adapter_item_product_list -> {
                val view = layoutInflater.inflate(R.layout.adapter_item_product_list, parent, false)
                ViewModel(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> {
                throw IllegalArgumentException("unknown view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the status row, so with an extra row and itemCount 11,
        // position 10 gets network_state_item and positions 0 to 9 get the product layout.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_product_list
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder casts rely on onCreateViewHolder having built the matching holder for the same
        // type returned here.
        when (getItemViewType(position)) {
            R.layout.adapter_item_product_list -> (holder as ViewModel).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set once per holder and read getItem(adapterPosition) at click time, so a
         * recycled holder acts on the row it shows now.
         */
        init {
            itemView.edit.setOnClickListener {
                val dialog = Dialog(itemView.context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window: Window? = dialog.window
                dialog.setContentView(R.layout.popup_edit_product)
                val lp = window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                // The cast requires the row's context to be an Activity, otherwise it throws
                // ClassCastException.
                M.getPopupWidth(itemView.context as Activity, dialog)

                // With cancel turned off, back and outside taps do nothing, and only the cross,
                // negative and positive views close the dialog.
                dialog.setCancelable(false)
                dialog.show()
                val negativeButton = dialog.findViewById<TextView>(R.id.negative)
                val cancel = dialog.findViewById<ImageView>(R.id.cross)
                val positiveButton = dialog.findViewById<TextView>(R.id.positive)
                val productName = dialog.findViewById<EditText>(R.id.productNameEd)
                val productPrice = dialog.findViewById<EditText>(R.id.productPriceEd)
                val inputLayout = dialog.findViewById<TextInputLayout>(R.id.productPriceLay)
                // The price is labelled PTS in that app build and for the real admin
                if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker" ||
                    SessionPrefs.getInstance().realAdminId == "1"
                ) {
                    inputLayout.hint = "PTS"
                } else {
                    inputLayout.hint = "Price"
                }
                // A null item or field leaves the inputs empty.
                productName.setText(getItem(adapterPosition)?.name)
                productPrice.setText(getItem(adapterPosition)?.price)

                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                negativeButton.setOnClickListener {
                    dialog.dismiss()
                }
                positiveButton.setOnClickListener {
                    // The `!!` throws NullPointerException when the item at this position or its
                    // id is null, and the price goes out as raw text with no numeric check here.
                    onEditClickListener(
                        getItem(adapterPosition)?.id!!,
                        productName.text.toString(),
                        productPrice.text.toString()
                    )
                    dialog.dismiss()
                }
            }
            itemView.delete.setOnClickListener {
                val dialog2 = Dialog(itemView.context)
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window2: Window? = dialog2.getWindow()
                dialog2.setContentView(R.layout.popup_delete)
                val lp2 = window2?.attributes
                lp2?.width = WindowManager.LayoutParams.MATCH_PARENT

                val tvDelete = dialog2.findViewById<TextView>(R.id.deleteBtn)
                val cancel = dialog2.findViewById<TextView>(R.id.cancelBtn)
                val cross = dialog2.findViewById<ImageView>(R.id.cross)
                cross.setOnClickListener {
                    dialog2.dismiss()
                }
                cancel.setOnClickListener {
                    dialog2.dismiss()
                }
                dialog2.dismiss()
                // Only the id goes out, and removing the row from the list is left to whoever
                // handles the callback.
                tvDelete.setOnClickListener {

                    onDeleteClickListener(
                        getItem(adapterPosition)?.id!!
                    )
                    dialog2.dismiss()
                }
                dialog2.show()
            }
        }

        fun bindTo(item: ProductListResponse.ProductListModel?) {
            // A null item leaves all three fields blank.
            itemView.productId.text = item?.id
            itemView.productName.text = item?.name
            itemView.productPrice.text = item?.price
            // The same rule as the edit dialog's hint decides the label, but the default text here
            // is "Product Price".
            if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker" ||
                SessionPrefs.getInstance().realAdminId == "1"
            ) {
                itemView.productPriceTitle.text = "PTS"
            } else {
                itemView.productPriceTitle.text = "Product Price"
            }
        }
    }

    /**
     * Linear scan by id, so a null searchedObject matches any entry whose id is null.
     */
    fun contains(searchedObject:ProductListResponse.ProductListModel?): Boolean {
        for (obj in selected) {
            if (searchedObject?.id==obj.id) {
                return true
            }
        }
        return false
    }
    fun removeItem(searchedObject:ProductListResponse.ProductListModel?) {

        // Removing through the iterator avoids the ConcurrentModificationException a remove inside
        // a for loop would raise, and every entry sharing the id is dropped, not just the first.
        val iterator = selected.iterator()

        while (iterator.hasNext()) {

            val value = iterator.next()

            if (searchedObject?.id==value.id) {

                iterator.remove()
            }
        }
    }
    /**
     * Copies only the items in currentList at call time, so pages loaded later are not added, and
     * a null currentList leaves selected empty.
     */
    fun selectAll(sellectAll:Boolean) {
        if (sellectAll){
            selected.clear()
            currentList?.let { selected.addAll(it) }
        }
        else{
            selected.clear()
        }

        // Refreshes every row because any of them may have changed selection.
        notifyDataSetChanged()
    }
}
