/*
 * Shows managers in a RecyclerView with their id, name, address, phone and email, and lets the
 * user view, edit or delete each one. A row tap opens the manager for viewing, and the row's
 * options icon pops up an edit/delete menu shown with icons. Delete asks for confirmation in a
 * dialog, then sends a delete request for the manager's id to the "managers" resource. On success
 * the manager is removed from the adapter's list, its row is animated out, and true is pushed to
 * EventBus.instance.allowanceDeleteObserver. Refusals and errors are reported in a Toast.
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddManagerActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ManagerModel
import cylanor.chase.employee.utils.EventBus

/**
 * list is a public var that updateList replaces; every click handler reads it at click time rather
 * than at bind time.
 */
class ManagerListAdp(val context: Context, var list: ArrayList<ManagerModel>) :
    RecyclerView.Adapter<ManagerListAdp.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_manager, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size

    }

    /**
     * Views are found on every bind; the holder caches none of them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.idManager).text = list[position].id
        holder.itemView.findViewById<TextView>(R.id.nameManager).text = list[position].name
        holder.itemView.findViewById<TextView>(R.id.addressManager).text = list[position].address
        holder.itemView.findViewById<TextView>(R.id.phoneManager).text = list[position].phone
        holder.itemView.findViewById<TextView>(R.id.emailManager).text = list[position].email

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are attached once, when the holder is created, and use adapterPosition when
         * clicked, so they act on whichever manager the row shows at that moment.
         */
        init {
            itemView.setOnClickListener {
                AddManagerActivity.view(context, list[adapterPosition])
            }
            itemView.findViewById<ImageView>(R.id.optionsManager).setOnClickListener {
                onOptionsClick(itemView.findViewById(R.id.optionsManager))
            }
        }

        /**
         * view is the options icon, which anchors the popup built from menu_edit_delete.
         */
        private fun onOptionsClick(view: View) {
            val menu = PopupMenu(context, view)
            val menuInflater = menu.menuInflater
            menuInflater.inflate(R.menu.menu_edit_delete, menu!!.menu)
            menu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener {
                // The listener returns true only for Delete; Edit and any other item return false.
                when (it.itemId) {
                    R.id.edit -> {
                        menu.dismiss()
                        AddManagerActivity.edit(context, list[adapterPosition])
                        false
                    }

                    R.id.delete -> {
                        menu.dismiss()
                        // The manager is taken when Delete is chosen, so a list change while the
                        // dialog is open or the request is in flight does not change which manager
                        // is deleted or removed from the list.
                        val manager = list[adapterPosition]
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.popup_delete)
                        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        val btnDelete: Button = dialog.findViewById(R.id.deletemenu)
                        val btnClose: View = dialog.findViewById(R.id.btnClose)
                        val closeImg: ImageView = dialog.findViewById(R.id.closeImg)
                        btnClose.setOnClickListener { dialog.dismiss() }
                        closeImg.setOnClickListener { dialog.dismiss() }
                        // The lambda's argument is the view that was clicked; the reply handler
                        // below checks it before using the server's answer.
                        btnDelete.setOnClickListener { clickedView ->
                            dialog.dismiss()
                            // Network work is subscribed on the io scheduler and results are
                            // delivered on the main thread, so the Toasts and adapter notify run
                            // on the UI thread.
                            APIService.employeeApi.delete(manager.id, "managers")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    if (clickedView != null) {
                                        // Success means the reply's success field equals "1",
                                        // compared ignoring case; any other value counts as a
                                        // refusal, and only the server's message is shown.
                                        if ("1".equals(it.success, true)) {
                                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT)
                                                .show()
                                            // The deleted manager is taken out of the list and
                                            // its removal announced, so the count and the rows
                                            // stay in step whatever row this holder shows now.
                                            val pos = list.indexOf(manager)
                                            // indexOf matches by equals, so pos is -1 when the
                                            // current list holds no entry equal to the captured
                                            // manager, for example after updateList has replaced
                                            // the list; then nothing is removed or notified.
                                            if (pos != -1) {
                                                list.removeAt(pos)
                                                notifyItemRemoved(pos)
                                            }
                                            // The EventBus signal goes out on every successful
                                            // delete, even when the manager was no longer in the
                                            // list.
                                            EventBus.instance.allowanceDeleteObserver.onNext(true)
                                        } else {
                                            Toast.makeText(
                                                context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {

                                        Toast.makeText(
                                            context,
                                            "Unexpected error occurred",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }, {
                                    // An IOException is reported with the no_internet string; any
                                    // other error shows its localizedMessage.
                                    if (it is IOException) {
                                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT)
                                            .show()
                                    } else {
                                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                })
                        }
                        // The dialog is shown only after all its buttons are wired; both close
                        // controls only dismiss it.
                        dialog.show()
                        true
                    }

                    else -> false
                }
            })

            // The helper shows the PopupMenu's own menu with icons forced on, so the item listener
            // set above receives the choice.
            val menuHelper = MenuPopupHelper(context, menu.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }

    }

    /**
     * The new list replaces the old reference; a delete already in flight then looks its manager
     * up in this new list.
     */
    fun updateList(data: ArrayList<ManagerModel>) {
        list = data
        notifyDataSetChanged()
    }

}
