/*
 * Shows charge entries (amount, remarks, charge name) in a RecyclerView and lets the user edit or
 * delete rows, unless the adapter was built with action "view". An edit only hands the row's model
 * and position to the editItem callback; the adapter leaves the row unchanged itself. A delete
 * goes through a confirmation dialog, removes the row from the list, publishes true on the event
 * bus's allowanceChargesObserver, then redraws. The list can be replaced with addList or extended
 * with add, and both redraw every row.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adapter_item_charges.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.EventBus

class ChargesAdapter(val context: Context, var list: ArrayList<ChargesModel>, val action: String?, val editItem: (ChargesModel, Int) -> Unit) :
    RecyclerView.Adapter<ChargesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_charges, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Stores the given list itself rather than a copy, so the caller and this adapter share one
     * list from then on.
     */
    fun addList(chargesArr: ArrayList<ChargesModel>) {
        this.list = chargesArr
        notifyDataSetChanged()
    }

    fun add(chargesModel: ChargesModel) {
        list.add(chargesModel)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.amount.text = list[position].amount
        holder.itemView.remarks.text = list[position].remarks
        holder.itemView.chargeName.text = list[position].charges
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.edit.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current position
                // even after earlier rows were removed.
                val obj: ChargesModel = list[adapterPosition]
                editItem(obj, adapterPosition)
            }
            itemView.delete.setOnClickListener {
                deleteItem()
            }

            // Read-only mode hides the edit and delete buttons
            if ("view" == action) {
                itemView.editDeleteLinear.visibility = View.GONE
            } else {
                itemView.editDeleteLinear.visibility = View.VISIBLE

            }
        }


        /**
         * Builds a new confirmation dialog on every delete tap. The close icon and the cancel
         * button only dismiss it, and only the delete button changes the list.
         */
        private fun deleteItem() {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_delete)
            val window = dialog.window
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            val closeDeleteDialog = dialog.findViewById<ImageView>(R.id.closeDeleteDialog)
            val deleteBut = dialog.findViewById<Button>(R.id.deleteSubmit)
            val deleteCancel = dialog.findViewById<Button>(R.id.deleteCancel)
            closeDeleteDialog.setOnClickListener { dialog.dismiss() }
            deleteCancel.setOnClickListener { dialog.dismiss() }
            deleteBut.setOnClickListener {
                // The row is removed before observers are told, so any subscriber that reads the
                // list already sees it without the deleted charge.
                list.removeAt(adapterPosition)
                EventBus.instance.allowanceChargesObserver.onNext(true)
                notifyDataSetChanged()
                dialog.dismiss()
            }
            dialog.show()
        }

    }
}
