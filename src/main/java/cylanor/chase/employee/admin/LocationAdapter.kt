/*
 * Shows a paged list of locations in a RecyclerView, with a status row at the end when the parent
 * adapter reports an extra row. getItemViewType uses layout ids as view types, onCreateViewHolder
 * inflates the holder for that id and onBindViewHolder fills it. Each location row sets its click
 * listeners once when the holder is created and reads the current item through adapterPosition at
 * click time, so a recycled holder acts on the item it now shows. From the options menu a row can
 * be edited, or deleted after confirmation; a successful delete invalidates the data source so the
 * list reloads.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

/**
 * The context must be an Activity, and an AppCompatActivity for editing, because the holder casts
 * it; onRetryClick is handed only to the status row holder.
 */
class LocationAdapter(private val context: Context, private val disposable: CompositeDisposable, val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<LocationModel>(LocationModel.DIFF_CALLBACK) {


    /**
     * Any view type other than the two layout ids throws IllegalArgumentException, but
     * getItemViewType never returns another value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.adapter_item_employee_location -> LocationViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.adapter_item_employee_location, parent, false)
            )
            R.layout.network_state_item -> NetworkStateItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.network_state_item, parent, false
                ), onRetryClick)
            else -> throw IllegalArgumentException("unknown view type")
        }

    /**
     * When hasExtraRow() is true, the last position is the status row; for example, with itemCount
     * 11 position 10 gets network_state_item and positions 0 to 9 get the location layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_employee_location
        }
    }


    /**
     * The type is worked out again from the position, so each cast matches the holder that
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_item_employee_location -> {
                val holder = holder as LocationViewHolder
                // getItem may return null here; bindTo takes a nullable item and then shows null
                // text.
                holder.bindTo(getItem(position), holder)
            }
            R.layout.network_state_item -> {
                (holder as NetworkStateItemViewHolder).bindView(networkState)
            }
        }
    }

    /**
     * Inner, so its listeners can use the adapter's getItem, context and disposable.
     */
    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<LinearLayout>(R.id.btnView).setOnClickListener {
                // The screen opens only when count is above zero; a null or zero count, for
                // example 0, shows the toast instead.
                if (getItem(adapterPosition)?.count != null && getItem(adapterPosition)?.count!! > 0) {
                    // The lat and lon conversions run inside the try, so any exception thrown
                    // while building the arguments or starting the screen ends the click without
                    // opening anything.
                    try {
                        ViewWorkingActivity.start(
                            context,
                            getItem(adapterPosition)?.userIds,
                            getItem(adapterPosition)?.lat?.toDouble(),
                            getItem(adapterPosition)?.lon?.toDouble(),
                            getItem(adapterPosition)?.radius,
                            getItem(adapterPosition)?.isRadius ?: null
                        )
                    } catch (e: Exception) {
                    }
                } else Toast.makeText(
                    context,
                    "Please assign employee to this location first!",
                    Toast.LENGTH_SHORT
                ).show()

            }
            // The cast needs the context to be an Activity; the current item's employees and id
            // are passed, and both are null if the row has no item.
            itemView.findViewById<TextView>(R.id.btnAdd).setOnClickListener {
                SelectableEmployeeActivity.start(
                    context as Activity,
                    null,
                    null,
                    "Add Employees",
                    getItem(adapterPosition)?.employees,
                    getItem(adapterPosition)?.id
                )
            }
            itemView.findViewById<ImageView>(R.id.options).setOnClickListener {
                optionsClick(it)
            }
        }

        /**
         * The menu is shown through MenuPopupHelper rather than popup.show(), with
         * setForceShowIcon(true) so the menu items show their icons.
         */
        fun optionsClick(v: View) {
            val popup = PopupMenu(context, v)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> {
                        popup.dismiss()
                        val item = getItem(adapterPosition)

                        // The item is read once, so every field passed comes from the same row;
                        // with a null item each argument is null.
                        AddLocationDialog.update(
                            (context as AppCompatActivity).supportFragmentManager,
                            item?.id,
                            item?.locationName,
                            item?.location,
                            item?.lat,
                            item?.lon,
                            item?.isRadius,
                            item?.radius,item?.auto_mark_attendance?:null
                        )
                        // Returning true marks the click as handled; ids not listed return false.
                        true
                    }
                    R.id.delete -> {
                        popup.dismiss()
                        // The id is taken now, so a list change while the dialog is open does not
                        // change which location is deleted.
                        val locationId = getItem(adapterPosition)?.id
                        // Ask for confirmation before deleting the location
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        val window = dialog.window
                        val wlp = window?.attributes;


                        // The width is set on the window attributes before show, so the
                        // confirmation dialog opens full width.
                        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT;

                        val btnDelete = dialog.findViewById<Button>(R.id.delete)
                        val btnCancel = dialog.findViewById<Button>(R.id.cancel)
                        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        btnClose.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.dismiss()
                        // The dialog is closed only when the server reports success, so after a
                        // failure it stays open with a toast and Delete can be pressed again.
                        btnDelete.setOnClickListener {
                            delete(dialog, locationId)
                        }
                        dialog.show()
                        true
                    }
                    else -> false
                }
            }
            // popup.menu is cast to MenuBuilder so that MenuPopupHelper can show it anchored to v.
            val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, v)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }


        /**
         * The location id was taken when Delete was chosen in the menu. The request runs on io and
         * the result is handled on the main thread. The request is added to the shared disposable,
         * so clearing it cancels the call.
         */
        private fun delete(dialog: Dialog, locationId: String?) {
            disposable.add(
                APIService.getEmployeeApi()
                    .delete(locationId, "locations")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer {
                        if (it != null) {
                            // success is compared to "1" ignoring case; any other value, including
                            // null, shows the server message without reloading.
                            if ("1".equals(it.success, true)) {
                                dialog.dismiss()
                                // The data source is invalidated so the list reloads without the
                                // deleted location.
                                currentList?.dataSource?.invalidate()
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // A null response shows the generic error text.
                            Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }, Consumer {
                        // An IOException means the call failed on the network and shows the no
                        // internet text; any other error shows its localized message.
                        if (it is IOException) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    })
            )

        }

        /**
         * Every text is set again on each bind, so a recycled holder never keeps values from its
         * earlier item.
         */
        fun bindTo(item: LocationModel?, holder: LocationViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.address).setText(item?.location)
            holder.itemView.findViewById<TextView>(R.id.locationName)
                .setText(item?.locationName)
            holder.itemView.findViewById<TextView>(R.id.counter)
                .setText(item?.count?.toString())

            val autoMarkAttendance = item?.auto_mark_attendance ?: null

            // Only the exact string "1" shows yes in green; null, "0" or any other value shows no
            // in red.
            if (autoMarkAttendance == "1") {
                holder.itemView.findViewById<TextView>(R.id.autoMarkL)
                    .setText((context as Activity).resources.getString(R.string.yes))
                holder.itemView.findViewById<TextView>(R.id.autoMarkL)
                    .setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            } else {
                holder.itemView.findViewById<TextView>(R.id.autoMarkL)
                    .setText((context as Activity).resources.getString(R.string.no))
                holder.itemView.findViewById<TextView>(R.id.autoMarkL)
                    .setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }
    }
}
