/*
 * Lists service customers through ListAdapter, so rows come from the last submitted list and
 * changes are diffed by CustomerListDiffCallback. Each row shows company, id, address, contact,
 * phone, email and designation, with "-" in place of an empty address or designation. Tapping a
 * row opens the customer view, and the options icon opens an edit/delete menu. Deletion is only
 * confirmed here and then handed to onDelete, so removing the record and updating the list is up
 * to the caller.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adapter_item_customer_list.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.ServiceTeamActivity
import cylanor.chase.employee.diff.CustomerListDiffCallback
import cylanor.chase.employee.models.ServiceModel

/**
 * onDelete receives the ServiceModel confirmed in the delete dialog; the adapter never removes
 * rows itself.
 */
class CustomerListAdapter(
    private val context: Context,
    private val onDelete: (ServiceModel) -> Unit
) : ListAdapter<ServiceModel, CustomerListAdapter.ClientListViewHolder>(CustomerListDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_item_customer_list, parent, false)
        return ClientListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClientListViewHolder, position: Int) {
        val serviceModel = getItem(position)
        holder.itemView.companyName.text = serviceModel.company_name
        holder.itemView.customerId.text = serviceModel.id
        // isEmpty is true for null as well as "", so a missing address shows "-" instead of a
        // blank field.
        if (TextUtils.isEmpty(serviceModel.company_address)) {
            holder.itemView.address.text = "-"
        } else {
            holder.itemView.address.text = serviceModel.company_address
        }
        holder.itemView.concernedPerson.text = serviceModel.concerned_person
        holder.itemView.phoneNo.text = serviceModel.phone
        holder.itemView.email.text = serviceModel.email
        // Same fallback as the address: a null or "" designation shows "-".
        if (TextUtils.isEmpty(serviceModel.concerned_person_designation)) {
            holder.itemView.designation.text = "-"
        } else {
            holder.itemView.designation.text = serviceModel.concerned_person_designation
        }


    }

    inner class ClientListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The menu is inflated into a PopupMenu but shown through MenuPopupHelper so that item
            // icons can be forced on.
            itemView.options.setOnClickListener { v ->


                val popup = PopupMenu(context, v)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_edit_delete, popup.menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Returning true marks the click as handled; the customer is looked up
                        // with adapterPosition at the moment of the click.
                        R.id.edit -> {
                            popup.dismiss()
                            ServiceTeamActivity.updateCustomer(
                                context,
                                getItem(adapterPosition)
                            )
                            true
                        }
                        R.id.delete -> {
                            popup.dismiss()
                            // A new dialog with its own listeners is built on every delete choice,
                            // so no state carries over between rows.
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            //(-1, -1) for MATCH_PARENT, (-2, -2) for WRAP_CONTENT
                            dialog.setContentView(R.layout.popup_delete)
                            val lp = dialog.window?.attributes
                            lp?.width = WindowManager.LayoutParams.MATCH_PARENT

                            /**
                             * ui init
                             */
                            val delete = dialog.findViewById<Button>(R.id.delete)
                            val cancel = dialog.findViewById<Button>(R.id.cancel)
                            val cancelBtn = dialog.findViewById<ImageView>(R.id.close)
                            cancel.setOnClickListener { dialog.dismiss() }
                            cancelBtn.setOnClickListener { dialog.dismiss() }
                            dialog.dismiss()
                            delete.setOnClickListener {
                                // The item is fetched again when delete is confirmed, so it
                                // reflects the row's position at that moment, not when the menu
                                // was opened.
                                val serviceModel = getItem(adapterPosition)
                                onDelete(serviceModel)
                                dialog.dismiss()
                            }
                            dialog.show()
                            true
                        }
                        else -> false
                    }
                }
                val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, v)
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
            }
            // A tap anywhere on the row outside the options icon opens the customer view, while
            // the menu's edit item goes to updateCustomer instead.
            itemView.setOnClickListener {
                ServiceTeamActivity.viewCustomer(
                    context,
                    getItem(adapterPosition)
                )
            }
        }
    }
}
