/*
 * Shows a RecyclerView list of contact entries (person, email, mobile number, from/to dates)
 * backed by a mutable ArrayList that the adapter and its caller share by reference. Edit and call
 * taps go to caller-supplied callbacks, while delete asks for confirmation in a dialog and then
 * removes the entry itself. Callers append with addData or swap in a whole new list with addList,
 * and both redraw every row. The action string decides whether a row's edit and delete controls
 * are shown.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.adapter_item_add_detail.view.*

import cylanor.chase.employee.R
import cylanor.chase.employee.utils.toast

class AddDetailAdp(
    val context: Context,
    var list: ArrayList<DetailModel>,
    val action: String?,
    val onEdit: (DetailModel, Int) -> Unit,
    val onCall: (num: String) -> Unit
) : RecyclerView.Adapter<AddDetailAdp.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_add_detail, parent, false)
        return ViewHolder(view)
    }

    /**
     * Reads the current list each time, so the count follows addList replacements and deletions.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // Email text is set only when there is a non-empty address, and cleared otherwise.
        if (!TextUtils.isEmpty(model.emailId)) {
            with(holder) { itemView.emailId.text = model.emailId }
        } else {
            with(holder) { itemView.emailId.text = "" }
        }
        with(holder) { itemView.mobileNo.text = model.mobileNo }
        with(holder) { itemView.concernedPersonName.text = model.concernedPerson }
        // "0000-00-00" counts as no date and clears the field's text.
        if ("0000-00-00" != model.fromDate) {
            with(holder) { itemView.fromDate.text = model.fromDate }
        } else {
            with(holder) { itemView.fromDate.text = "" }
        }
        if ("0000-00-00" != model.toDate) {
            with(holder) { itemView.toDate.text = model.toDate }
        } else {
            with(holder) { itemView.toDate.text = "" }
        }
    }

    /**
     * Adds to the same ArrayList the caller passed in, so the caller's list grows as well.
     */
    fun addData(detailModel: DetailModel) {
        list.add(detailModel)
        notifyDataSetChanged()
    }

    fun addList(detailModel: ArrayList<DetailModel>) {
        // Keeps the given list by reference without copying it, so later adds and deletes change
        // the caller's list.
        list = detailModel
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            with(itemView) {
                edit.setOnClickListener {
                    // adapterPosition is read when the tap happens, so the callback gets the row's
                    // current index even after earlier deletions shift it.
                    val o = list[adapterPosition]
                    onEdit.invoke(o, adapterPosition)
                }
                delete.setOnClickListener {
                    deleteItem()
                }
                // View-only screens hide the edit/delete controls
                if ("cylanor.my.employee.tracker.activities.ServiceTeamActivity.viewService" == action) {
                    editDeleteLinear.visibility = View.GONE
                }
                // Either of two action values hides the controls, and GONE also frees their space
                // in the row.
                if ("cylanor.chase.employee.activities.ServiceTeamActivity.ACTION_VIEW_CUSTOMER" == action) {
                    editDeleteLinear.visibility = View.GONE
                }
                callClick.setOnClickListener {
                    // TextUtils.isEmpty is true for null as well as "", so the !! below only runs
                    // on a non-empty number.
                    if (TextUtils.isEmpty(list[adapterPosition].mobileNo)) {
                        this@AddDetailAdp.context.toast("Invalid mobile number.")
                    } else {
                        onCall.invoke(list[adapterPosition].mobileNo!!)
                    }
                }
            }
        }

        private fun deleteItem() {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_delete)
            // The window exists only once the dialog is created, and MATCH_PARENT stretches the
            // popup across the full screen width.
            dialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            val closeIv = dialog.findViewById<ImageView>(R.id.closeIv)
            val noButton = dialog.findViewById<Button>(R.id.noButton)
            val yesButton = dialog.findViewById<Button>(R.id.yesButton)
            closeIv.setOnClickListener {
                dialog.dismiss()
            }
            noButton.setOnClickListener {
                dialog.dismiss()
            }
            yesButton.setOnClickListener {
                // Only Yes removes the entry; close and No just dismiss the dialog.
                list.removeAt(adapterPosition)
                notifyDataSetChanged()
                dialog.dismiss()
            }
            dialog.show()
        }

    }

    /**
     * Every field is nullable and defaults to "", and the dates are plain text that binding
     * compares against "0000-00-00".
     */
    data class DetailModel(
        var concernedPerson: String? = "",
        var emailId: String? = "",
        var mobileNo: String? = "",
        var fromDate: String? = "",
        var toDate: String? = ""
    )

}
