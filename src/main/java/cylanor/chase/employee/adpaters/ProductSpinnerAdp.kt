/*
 * Shows the paged product rows as a pick list. Edit, delete and checkbox views start hidden, and
 * tapping a row toggles it in `selected`, with a checked checkbox for chosen rows. Each bind reads
 * `selected` by id to restore the checkbox of a recycled row. Assigning a new `selected` list
 * refreshes every row, and the id-based helpers at the end match those of the list adapter.
 */
package cylanor.chase.employee.adpaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adapter_item_product_list.view.*
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

class ProductSpinnerAdp (
    val action: String?,
    val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<ProductListResponse.ProductListModel>(

    ProductListResponse.ProductListModel.DIFF_CALLBACK
) {
    /**
     * Only assigning a whole new list runs this setter, while add, clear and removeItem change the
     * list in place without it.
     */
    var selected:ArrayList<ProductListResponse.ProductListModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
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
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_product_list
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_product_list -> (holder as ViewModel).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // INVISIBLE keeps the views' space, and bindTo later switches the checkbox between
            // VISIBLE and GONE.
            itemView.checkBoxProductSpn.visibility = View.INVISIBLE
            itemView.edit.visibility = View.INVISIBLE
            itemView.delete.visibility = View.INVISIBLE
            }

        fun bindTo(item: ProductListResponse.ProductListModel?) {

            itemView.productId.text = item?.id
            itemView.productName.text = item?.name
            itemView.productPrice.text = item?.price
            // Tapping a row toggles its selection
            itemView.setOnClickListener {
                if(item!=null){
                    // Membership here uses the model's equals, whereas contains() below matches by
                    // id.
                    if(selected.contains(item)) {
                        itemView.checkBoxProductSpn.visibility = View.GONE
                        itemView.checkBoxProductSpn.isChecked = false
                        // Only this row's checkbox is updated directly, and no notify is sent.
                        removeItem(item)
                    } else {
                        itemView.checkBoxProductSpn.visibility = View.VISIBLE
                        itemView.checkBoxProductSpn.isChecked = true

                        selected.add(item)
                    }
                }

            }
            // Restores the checkbox from selected by id, since a recycled holder may still show
            // the previous row's state.
            if(contains(item)){
                itemView.checkBoxProductSpn.visibility = View.VISIBLE
                itemView.checkBoxProductSpn.isChecked= true
            } else{
                itemView.checkBoxProductSpn.visibility = View.GONE
                itemView.checkBoxProductSpn.isChecked=false
            }
            // Uses the same label rule as ProductListAdapter's rows.
            if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker" ||
                SessionPrefs.getInstance().realAdminId == "1"
            ) {
                itemView.productPriceTitle.text = "PTS"
            } else {
                itemView.productPriceTitle.text = "Product Price"
            }
        }
    }
    fun contains(searchedObject:ProductListResponse.ProductListModel?): Boolean {
        for (obj in selected) {
            if (searchedObject?.id==obj.id) {
                return true
            }
        }
        return false
    }
    fun removeItem(searchedObject:ProductListResponse.ProductListModel?) {

        val iterator = selected.iterator()

        while (iterator.hasNext()) {

            val value = iterator.next()

            if (searchedObject?.id==value.id) {

                iterator.remove()
            }
        }
    }
    /**
     * clear and addAll change the list in place and skip the setter, so the explicit notify is
     * what redraws the checkboxes.
     */
    fun selectAll(sellectAll:Boolean) {
        if (sellectAll){
            selected.clear()
            currentList?.let { selected.addAll(it) }
        }
        else{
            selected.clear()
        }

        notifyDataSetChanged()
    }
}
