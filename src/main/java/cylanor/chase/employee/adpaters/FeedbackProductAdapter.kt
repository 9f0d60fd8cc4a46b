/*
 * Shows one editable row per product on a feedback form, covering brand, where it was bought
 * (company or distributor) and the seller's name. Every edit is written straight into the
 * ProductListModel objects in list, so whoever holds that list reads the entered values from it.
 * Tapping a purchase type updates the model and rebinds the row, and binding then sets the toggles
 * and the name field from the model. The action string decides once per holder whether the inputs
 * can be edited.
 */
package cylanor.chase.employee.adpaters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.adapter_item_feedback_products.view.*

import cylanor.chase.employee.R
import cylanor.chase.employee.models.ProductListResponse.ProductListModel
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

/**
 * action is read only in each holder's init, so changing it later affects only holders created
 * afterwards.
 */
class FeedbackProductAdapter(var action: String?) : RecyclerView.Adapter<FeedbackProductAdapter.FeedbackProductViewModel>() {
    /**
     * Assigning list redraws every row through this setter.
     */
    var list: ArrayList<ProductListModel> = arrayListOf()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackProductViewModel {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_feedback_products, parent, false)
        return FeedbackProductViewModel(view)
    }

    override fun getItemCount(): Int = list.size

    /**
     * purchase_from picks the row state. "company" checks typeDirect and shows the name field with
     * the hint "Company name *". "distributor" checks typeDistributor with the hint "Distributor
     * name *". Any other value, including null, unchecks both and hides the field.
     */
    override fun onBindViewHolder(holder: FeedbackProductViewModel, position: Int) {
        holder.itemView.productName.text=list[position].name
        // setText here fires the TextWatchers added in init, which write the text back into the
        // model at adapterPosition.
        holder.itemView.brandName.setText(list[position].brandName)
        holder.itemView.fromName.setText(list[position].company_name)
        when (list[position].purchase_from) {
            "company" -> {
                holder.itemView.typeDistributor.isChecked = false
                holder.itemView.typeDirect.isChecked = true
                holder.itemView.fromNameLayout.show()
                holder.itemView.fromNameLayout.hint = "Company name *"
            }
            "distributor" -> {
                holder.itemView.typeDistributor.isChecked = true
                holder.itemView.typeDirect.isChecked = false
                holder.itemView.fromNameLayout.show()
                holder.itemView.fromNameLayout.hint = "Distributor name *"
            }
            else -> {
                holder.itemView.typeDistributor.isChecked = false
                holder.itemView.typeDirect.isChecked = false
                holder.itemView.fromNameLayout.hide()
            }
        }
    }

    inner class FeedbackProductViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The choice is stored in the model first, then notifyItemChanged rebinds the row, so
            // the checked state and hint always follow purchase_from.
            itemView.typeDirect.setOnClickListener {
                list[adapterPosition].purchase_from = "company"
                notifyItemChanged(adapterPosition)
            }
            itemView.typeDistributor.setOnClickListener {
                list[adapterPosition].purchase_from = "distributor"
                notifyItemChanged(adapterPosition)
            }
            itemView.fromName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Copies the full current text into the model on every change. Watchers are
                // attached once per holder, so after recycling they write into whichever row the
                // holder is bound to at that moment.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    list[adapterPosition].company_name = s?.toString()
                }
            })
            itemView.brandName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    list[adapterPosition].brandName = s?.toString()
                }
            })
            // "view" and "appt" both disable all four inputs; any other value, including null,
            // enables them.
            if (action == "view"){
                itemView.brandName.isEnabled=false
                itemView.typeDirect.isEnabled=false
                itemView.typeDistributor.isEnabled=false
                itemView.fromName.isEnabled=false
            } else if (action == "appt"){
                itemView.brandName.isEnabled=false
                itemView.typeDirect.isEnabled=false
                itemView.typeDistributor.isEnabled=false
                itemView.fromName.isEnabled=false
            } else{
                itemView.brandName.isEnabled=true
                itemView.typeDirect.isEnabled=true
                itemView.typeDistributor.isEnabled=true
                itemView.fromName.isEnabled=true
            }
        }
    }

    /**
     * Goes through the list setter, so notifyDataSetChanged runs once there and once more here.
     */
    fun updateList(productsInfo: ArrayList<ProductListModel>) {
        list=productsInfo
        notifyDataSetChanged()
    }
}
