/*
 * Shows a list of shifts in a RecyclerView and lets the admin view or add a shift's employees,
 * edit the shift, or delete it on the server. ListAdapter works out list changes with
 * ShiftDiffCallback after submitList. onBindViewHolder fills each row, while ShiftViewHolder
 * attaches its click listeners once and reads the current item when a click happens. Deletion runs
 * from the popup menu to a confirm dialog and then to an APIService call, whose subscription is
 * added to the shared CompositeDisposable so its owner can cancel pending requests.
 */
package cylanor.chase.employee.admin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M

/**
 * context is cast to Activity when a row opens SelectableEmployeeActivity, so it must be an
 * Activity context or those clicks throw ClassCastException. The caller owns disposable, and this
 * adapter only adds to it.
 */
class ShiftAdapter(private val context: Context, private val disposable: CompositeDisposable) :
        ListAdapter<ShiftModel, ShiftAdapter.ShiftViewHolder>(ShiftDiffCallback()) {

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val view =
                LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.adapter_item_shift, parent, false)
        return ShiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.shiftName).text =
                item.shiftName
        // breakingShift is a string flag, and only the exact value "1" shows two timing lines: "1"
        // gives "Shift I : start to end" plus "Shift II : start2 to end2", while null, "0" or
        // anything else gives a single "Shift timing" line.
        if (item.breakingShift == "1") {
            holder.itemView.findViewById<TextView>(R.id.shiftTiming2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.shiftTiming).text =
                    "Shift I : ${M.getFormattedTime(item.startTime)} to " + "${M.getFormattedTime(
                            item.endTime)}"
            holder.itemView.findViewById<TextView>(R.id.shiftTiming2).text =
                    "Shift II : ${M.getFormattedTime(item.startTime2)} to " + "${M.getFormattedTime(
                            item.endTime2)}"
        } else {
            // Visibility is set in both branches because holders are recycled. Without the GONE
            // here, a single-shift row could keep a second line left over from a split shift bound
            // to the same holder earlier.
            holder.itemView.findViewById<TextView>(R.id.shiftTiming2).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.shiftTiming).text =
                    "Shift timing : ${M.getFormattedTime(item.startTime)} to " + "${M.getFormattedTime(
                            item.endTime)}"
        }
        // A null count gives null text, which TextView shows as empty.
        holder.itemView.findViewById<TextView>(R.id.counter).text = item.count?.toString()
    }

    inner class ShiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are attached once per holder rather than on every bind, so each one reads
         * getItem(adapterPosition) when clicked and acts on whatever shift is bound at that
         * moment.
         */
        init {
            itemView.findViewById<LinearLayout>(R.id.btnView).setOnClickListener {
                // The assigned-employee screen opens only when count is above zero; a null or zero
                // count shows a toast instead.
                if (getItem(adapterPosition).count != null && getItem(adapterPosition).count!! > 0)
                    SelectableEmployeeActivity.start(context as Activity,
                            getItem(adapterPosition).employees,
                            "view",
                            "Assigned Employees",
                            getItem(adapterPosition).employees)
                else
                    Toast.makeText(context,
                            "Please assign employee to this shift first!",
                            Toast.LENGTH_SHORT).show()
            }
            // Passes the shift's employees and its id, with null in the two places where the view
            // button passes the list and "view".
            itemView.findViewById<TextView>(R.id.btnAdd).setOnClickListener {
                SelectableEmployeeActivity.start(context as Activity,
                        null,
                        null,
                        "Add Employees",
                        getItem(adapterPosition).employees,
                        getItem(adapterPosition).id)
            }

            itemView.findViewById<ImageView>(R.id.options)
                    .setOnClickListener { optionsClick(it) }
        }

        /**
         * Success means response.success equals "1", ignoring case. Only then is the dialog
         * dismissed, and the server message is toasted either way, so a failed delete leaves the
         * dialog open for another try. A null response shows the generic error string.
         */
        private fun delete(dialog1: Dialog, shiftId: String?) {
            disposable.add(APIService
                    .employeeApi
                    .delete(shiftId, "emp_shifts")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer { response ->
                        if (response != null) {
                            if ("1".equals(response.success, true)) {
                                dialog1.dismiss()
                                Toast.makeText(context, response.message, Toast.LENGTH_SHORT)
                                        .show()
                            } else Toast.makeText(context, response.message, Toast.LENGTH_SHORT)
                                    .show()
                        } else Toast.makeText(context, R.string.unexpected_error,
                                Toast.LENGTH_SHORT)
                                .show()
                    }, Consumer {
                        // Network failures arrive as IOException and get the no-internet message;
                        // any other error shows its own localized message.
                        if (it is IOException)
                            Toast.makeText(context, R.string.no_internet,
                                    Toast.LENGTH_SHORT)
                                    .show()
                        else Toast.makeText(context, it.localizedMessage,
                                Toast.LENGTH_SHORT)
                                .show()
                    }))
        }

        /**
         * Builds an edit/delete popup anchored to the options icon. The listener returns true for
         * the two handled ids and false for any other item.
         */
        fun optionsClick(it: View) {
            val popup: PopupMenu
            popup = PopupMenu(context, it)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        popup.dismiss()
                        // The id is taken now, so a list change while the dialog is open does not
                        // change which shift is deleted.
                        val shiftId = getItem(adapterPosition).id
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                        val delete = dialog.findViewById<Button>(R.id.delete)
                        val cancle = dialog.findViewById<Button>(R.id.cancel)
                        val close = dialog.findViewById<ImageView>(R.id.close)
                        cancle.setOnClickListener { dialog.dismiss() }
                        close.setOnClickListener { dialog.dismiss() }
                        dialog.dismiss()
                        // The handler captures shiftId and this dialog, so delete can dismiss it
                        // after a successful response.
                        delete.setOnClickListener { delete(dialog, shiftId) }
                        dialog.show()
                    }
                    R.id.edit -> {
                        popup.dismiss()
                        // Hands the currently bound ShiftModel to AddShiftActivity.update.
                        AddShiftActivity.update(context, getItem(adapterPosition))
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }

            // The menu is shown through MenuPopupHelper on the same menu and anchor so that
            // setForceShowIcon(true) can make the item icons appear; popup.show() is never called.
            val menuHelper = MenuPopupHelper(context,
                    popup.menu as MenuBuilder,
                    it)
            menuHelper.setForceShowIcon(true)
            menuHelper.show()
        }
    }
}
