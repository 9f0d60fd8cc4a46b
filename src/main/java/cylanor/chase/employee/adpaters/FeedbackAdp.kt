/*
 * Shows a list of Feedback records, one row each with date, place, party, decision maker, phone,
 * WhatsApp number and category. Tapping a row opens FeedbackFormActivity.view for that record.
 * Tapping the posted date opens an edit/delete popup. Edit opens FeedbackFormActivity.update.
 * Delete asks for confirmation in a dialog, then calls the employee API's delete with the
 * "feedback_form" type. After a successful delete, true is pushed on EventBus's
 * allowanceDeleteObserver. The list itself is only replaced through setdata.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.FeedbackFormActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Feedback
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

/**
 * context is used both for launching FeedbackFormActivity and for toasts; arrayList is read by
 * position in binding and in every click handler, and setdata swaps it for a new list.
 */
class FeedbackAdp(internal var context: Context, internal var arrayList: ArrayList<Feedback>) :RecyclerView.Adapter<FeedbackAdp.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adp_item_feedback, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Fills the row's seven labels from the record at this position; nothing else in the row
     * depends on the data, because all listeners are set once in the ViewHolder's init.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.postedDate)?.text=arrayList[position].created
        holder.itemView.findViewById<TextView>(R.id.place)?.text=arrayList[position].place

        holder.itemView.findViewById<TextView>(R.id.partyName)?.text=arrayList[position].party_name

        holder.itemView.findViewById<TextView>(R.id.decisionMaker)?.text=arrayList[position].decision_maker_name

        holder.itemView.findViewById<TextView>(R.id.mobileNo)?.text=arrayList[position].phone

        holder.itemView.findViewById<TextView>(R.id.whatsappNumber)?.text=arrayList[position].whatsapp_no

        holder.itemView.findViewById<TextView>(R.id.category)?.text=arrayList[position].category_name
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Visibility is decided once, when the holder is created, from SessionPrefs; holders are
         * recycled, so a later change to isEmployee shows only in newly created holders. When the
         * label is GONE it cannot be tapped, so the edit/delete menu is reachable only for
         * employees.
         */
        init {
            if (SessionPrefs.getInstance().isEmployee) {
                itemView.findViewById<TextView>(R.id.postedDate).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.postedDate).visibility = View.GONE
            }
            // The posted date label opens the edit/delete menu
            itemView.findViewById<TextView>(R.id.postedDate).setOnClickListener { optionsClick(itemView.findViewById<TextView>(R.id.postedDate)) }

            // adapterPosition is read at click time, so the record opened is the one the holder is
            // bound to now, not the one it was first created for.
            itemView.setOnClickListener {
                FeedbackFormActivity.view(context, arrayList[adapterPosition])
            }
        }

        /**
         * Builds the edit/delete menu anchored to the tapped view. It is shown through
         * MenuPopupHelper rather than popup.show(), because only the helper offers
         * setForceShowIcon to display the menu icons.
         */
        fun optionsClick(view: View) {
            val popup = PopupMenu(itemView.context, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)

            // Returns true for edit and delete to mark the click handled; any other item falls
            // through to false.
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.edit -> {
                        popup.dismiss()
                        FeedbackFormActivity.update(context, arrayList[adapterPosition])
                        return@setOnMenuItemClickListener true
                    }

                    R.id.delete -> {
                        popup.dismiss()
                        val formId = arrayList[adapterPosition].id
                        // A title-less dialog stretched to the full window width; popup_delete
                        // must provide the delete, cancel and cancelDialog ids, or the listener
                        // calls below fail.
                        val dialog = Dialog(itemView.context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        dialog.window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
                        val delete = dialog.findViewById<Button>(R.id.delete)
                        val cancel = dialog.findViewById<Button>(R.id.cancel)
                        val cancelDialog = dialog.findViewById<ImageView>(R.id.cancelDialog)

                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        cancelDialog.setOnClickListener {
                            dialog.dismiss()
                        }
                        // The row's id was taken when Delete was chosen in the menu, so a list
                        // change while the dialog is open does not change which form is deleted.
                        delete.setOnClickListener(View.OnClickListener { clickedView ->
                            APIService.getEmployeeApi().delete(formId, "feedback_form")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe({
                                        // The request runs on the io scheduler and results arrive
                                        // on the main thread, so toasts and dismiss are safe to
                                        // call here. A success field of "1" (any case) counts as
                                        // deleted. On any other value, the server message is shown
                                        // and the dialog stays open, so the user can retry or
                                        // cancel.
                                        if (clickedView != null) {
                                            if ("1".equals(it.success, ignoreCase = true)) {
                                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                                EventBus.getInstance().allowanceDeleteObserver.onNext(true)
                                                dialog.dismiss()
                                            } else {
                                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                            }
                                        } else {
                                            Toast.makeText(context, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                                        }
                                    }, {
                                        // An IOException is reported with the no_internet string;
                                        // any other error shows its localized message.
                                        if (it is IOException) {
                                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                                        } else {
                                            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                                        }
                                    })

                        })
                        dialog.show()

                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }

            // The cast requires PopupMenu's menu to be appcompat's MenuBuilder, since
            // MenuPopupHelper only accepts that type.
            val menu = MenuPopupHelper(itemView.context, popup.menu as MenuBuilder, view)
            menu.setForceShowIcon(true)
            menu.show()

        }
    }
    /**
     * A null argument keeps the current list but still redraws every row. A non-null list replaces
     * the reference itself rather than a copy, so later edits the caller makes to it appear on the
     * next notify.
     */
    fun setdata(attendence: ArrayList<Feedback>?) {
        if (attendence != null) {
            this.arrayList = attendence
        }
        notifyDataSetChanged()
    }
}
