/*
 * Shows a list of holidays in a RecyclerView, where each row is either a named holiday with its
 * date or an uploaded image, and lets users open, edit and delete entries. onBindViewHolder picks
 * the row's layout from whether the item has a name. It shows or hides the edit/delete icons from
 * the action string given at construction. Each ViewHolder registers its click listeners once and
 * reads the current item from the adapter's shared list by adapter position at click time. View
 * tracking and deletes call the employee API on an IO thread and handle results on the main
 * thread, and a confirmed delete removes the item from the same list the adapter counts.
 */
package cylanor.chase.employee.admin

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.PreviewActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.HolidayList
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.SessionPrefs

/**
 * The list is replaced wholesale by setData and shrunk by confirmed deletes; every view holder
 * reads it through the inner-class reference, so all rows see the same current contents.
 */
class HolidayListAdapter(
    var list: ArrayList<HolidayList>?,
    val action: String?
) : RecyclerView.Adapter<HolidayListAdapter.ViewHolder>() {
    /**
     * Every row inflates the same layout, which holds both the text and image sections;
     * onBindViewHolder switches between them by visibility rather than by view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_holiday,
                parent, false
            )
        )
    }

    /**
     * The non-null assertion means the list must be set before the RecyclerView asks for a count;
     * a null list throws here instead of reporting zero rows.
     */
    override fun getItemCount(): Int = list?.size!!

    /**
     * Binding sets several views only on one branch, so a row's look depends on which fields the
     * item has. Views that a branch does not touch keep what the recycled holder last showed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list?.get(position)
        // A non-empty name makes a text row with name and date; a null or empty name makes an
        // image row built from the attachment.
        if (!TextUtils.isEmpty(item?.name)) {
            holder.itemView.findViewById<TextView>(R.id.nameOfHoliday).text = item?.name
            holder.itemView.findViewById<TextView>(R.id.dateOfHoliday).text = item?.date
            holder.itemView.findViewById<LinearLayout>(R.id.holidayImageLayout).visibility =
                GONE
            holder.itemView.findViewById<LinearLayout>(R.id.nameOfHolidayLayout).visibility =
                VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.dateOfHolidayLayout).visibility =
                VISIBLE
        } else {
            // The views count is made visible and filled only here, for image rows, and only when
            // the session is an admin or sub-admin.
            if (SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                holder.itemView.findViewById<TextView>(R.id.viewsOfHoliday).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.viewsOfHoliday).text =
                    item?.viewed_count
            }
            val params: LinearLayout.LayoutParams =
                holder.itemView.findViewById<LinearLayout>(R.id.postedByLayout).layoutParams as
                        LinearLayout.LayoutParams
            // Layout margins are in pixels, so this adds an 8-pixel top gap above the posted-by
            // line for image rows.
            params.setMargins(0, 8, 0, 0)
            holder.itemView.findViewById<LinearLayout>(R.id.postedByLayout).layoutParams = params
            // Image rows show the picture section and hide the name and date sections, the reverse
            // of the text branch above.
            holder.itemView.findViewById<LinearLayout>(R.id.holidayImageLayout).visibility = VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.nameOfHolidayLayout).visibility = GONE
            holder.itemView.findViewById<LinearLayout>(R.id.dateOfHolidayLayout).visibility = GONE
            // Glide loads the attachment asynchronously into the row's image view; a null
            // attachment leaves the load with nothing to fetch.
            GlideApp.with(holder.itemView.context)
                .load(item?.attachment)
                .into(holder.itemView.findViewById<ImageView>(R.id.holidayImage))
        }
        // Only the exact string ACTION_EMPLOYEE hides both option icons; any other value,
        // including null, shows them so edit and delete are offered.
        if (action == "ACTION_EMPLOYEE") {
            holder.itemView.findViewById<AppCompatImageView>(R.id.optionsOfNormalHoliday).visibility =
                GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.optionsOfUploadImageHoliday).visibility =
                GONE
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.optionsOfNormalHoliday).visibility =
                VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.optionsOfUploadImageHoliday).visibility =
                VISIBLE
        }

        // The admin and fallback branches print the same label; only sub_admin adds detail. A null
        // item also falls to the fallback.
        when (item?.admin_type) {
            "admin" -> {
                holder.itemView.findViewById<TextView>(R.id.postedBy).text =
                    holder.itemView.context.resources.getString(R.string.admin)
            }
            "sub_admin" -> {
                // The label becomes the admin string followed by the sub-admin's name in
                // parentheses. A null sub-admin or name renders as the text null, by Kotlin string
                // templates.
                holder.itemView.findViewById<TextView>(R.id.postedBy).text =
                    "${holder.itemView.context.resources.getString(R.string.admin)} (${item?.subadmin?.name})"
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.postedBy).text =
                    holder.itemView.context.resources.getString(R.string.admin)
            }
        }

        // The creation text is shown as stored, with no date formatting applied.
        holder.itemView.findViewById<TextView>(R.id.postedOn).text = item?.created
    }

    /**
     * Method to update data set
     * */
    fun setData(holidayModel: List<HolidayList>) {
        // The cast keeps the caller's object rather than copying it, so the argument must be an
        // ArrayList at runtime. Later deletes then also shrink the caller's list.
        this.list = holidayModel as ArrayList<HolidayList>
        // A full refresh is used because the whole list may have changed, so no finer change
        // events are available.
        notifyDataSetChanged()
    }

    /**
     * Being inner, the holder reaches the adapter's list and notify methods, which the delete
     * flows below rely on.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Listeners are set once per holder, not per bind, so each handler looks up the item
            // through adapterPosition when the click happens.
            itemView.setOnClickListener {
                // Rows without an attachment ignore taps; any row with one opens the preview,
                // whether it is shown as text or image.
                if (!TextUtils.isEmpty(list?.get(adapterPosition)?.attachment)) {
                    // Employees first record a view on the server. The call is not awaited, so the
                    // preview opens whatever the result.
                    if (SessionPrefs.getInstance().isEmployee)
                        viewHoliday()
                    PreviewActivity.start(
                        itemView.context,
                        list?.get(adapterPosition)?.attachment, DownloadTask.DownloadType.HOLIDAY
                    )
                }
            }

            // Each options icon has its own handler: the text-row menu offers edit and delete, and
            // the image-row menu hides one entry.
            itemView.findViewById<AppCompatImageView>(R.id.optionsOfNormalHoliday).setOnClickListener {
                onOptionsClick(itemView.findViewById(R.id.optionsOfNormalHoliday))
            }

            itemView.findViewById<AppCompatImageView>(R.id.optionsOfUploadImageHoliday).setOnClickListener {
                onOptionsClickImageDelete(itemView.findViewById(R.id.optionsOfUploadImageHoliday))
            }

            // Employees can tap the count without effect; other users open the list of who viewed
            // this holiday.
            itemView.findViewById<TextView>(R.id.viewsOfHoliday).setOnClickListener {
                if (!SessionPrefs.getInstance().isEmployee) {
                    onViewClick()
                }
            }
        }

        /**
         * Passes only the holiday id; the opened screen loads the viewers itself.
         */
        private fun onViewClick() {
            NoticeViewListActivity.viewListOfHolidayUsers(
                itemView.context,
                list?.get(adapterPosition)?.id
            );
        }

        /**
         * subscribeOn puts the request on the IO scheduler wherever it sits in the chain, and
         * observeOn delivers the callbacks on the main thread so toasts can be shown.
         */
        private fun viewHoliday() {
            APIService.getEmployeeApi().viewHoliday(
                SessionPrefs.getInstance().userId, list?.get(adapterPosition)?.id
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it != null) {
                        // Success is the exact string "1"; on success only a log line is written,
                        // so the user sees nothing.
                        if (it.success == "1") {
                            Log.i("HolidayAdapter", "Success ${it.success}" + "Message =${it.message}")
                        } else {
                            // A non-success reply shows the server's message, which the user sees
                            // on top of the already opened preview.
                            Toast.makeText(itemView.context, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(
                            itemView.context, "Unexpected error occurred",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, {
                    Log.e("HolidayAdapter", it.localizedMessage, it)
                    // IOExceptions, such as a lost connection, get the fixed no-internet text; any
                    // other error shows its own localized message.
                    when (it) {
                        is IOException ->
                            Toast.makeText(
                                itemView.context, R.string.no_internet,
                                Toast.LENGTH_SHORT
                            ).show()

                        else -> Toast.makeText(
                            itemView.context,
                            it.localizedMessage, Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }

        /**
         * The parameter shadows the holder's itemView: here it is the tapped options icon, which
         * anchors the popup and supplies the context.
         */
        private fun onOptionsClick(itemView: View) {
            val popupMenu: PopupMenu = PopupMenu(itemView.context, itemView)
            // The PopupMenu only builds and owns the menu and its click listener; it is displayed
            // through MenuPopupHelper below, not through its own show call.
            popupMenu.menuInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener {
                when (it?.itemId) {
                    R.id.edit -> {
                        popupMenu.dismiss()
                        // Edit hands the whole current item to the holiday editing screen.
                        ApplyHoliday.updateHoliday(itemView.context, list?.get(adapterPosition))
                    }
                    R.id.delete -> {
                        popupMenu.dismiss()
                        // Delete asks for confirmation in a custom untitled dialog; the No button
                        // and the cancel view both just close it.
                        val dialog = Dialog(itemView.context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
                        // Setting the width on the window attributes asks for the dialog to fill
                        // the screen width.
                        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                        val delete = dialog.findViewById<Button>(R.id.delete)
                        val no = dialog.findViewById<Button>(R.id.no)
                        val cancel = dialog.findViewById<View>(R.id.cancel)
                        no.setOnClickListener {
                            dialog.dismiss()
                        }
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        delete.setOnClickListener {
                            dialog.dismiss()

                            // The item is captured when the user confirms, so the response can
                            // find it again even if rows shift before the server replies.
                            val target = list?.get(adapterPosition)
                            // The shared delete endpoint takes the record id plus the type string
                            // holidays.
                            APIService.getEmployeeApi()
                                .delete(target?.id, "holidays")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    if (it != null)
                                        // The ignoreCase comparison matches the same single value
                                        // "1"; any other value, including null, counts as failure.
                                        if ("1".equals(
                                                it.success,
                                                ignoreCase = true
                                            )
                                        ) {
                                            Toast.makeText(
                                                itemView.context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                            // The row leaves the local list only after the server
                                            // confirms the delete. The item's position is looked up
                                            // again when the response arrives, and the item is
                                            // removed before notifying, so the adapter's count
                                            // already matches the notification.
                                            val index = list?.indexOfFirst { h -> h === target } ?: -1
                                            // The search compares by identity, not equality, so a
                                            // different but equal item is never removed. For
                                            // example, with the target at index 3 and row 1
                                            // deleted meanwhile, the target is found at 2; if it
                                            // is already gone, the result is -1 and nothing
                                            // changes.
                                            if (index >= 0) {
                                                list?.removeAt(index)
                                                notifyItemRemoved(index)
                                            }
                                        } else
                                            Toast.makeText(
                                                itemView.context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                    else
                                        Toast.makeText(
                                            itemView.context,
                                            "Unexpected error occurred",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                }, {
                                    // The list is left unchanged on a network failure, so the row
                                    // stays visible and the user can try again.
                                    when (it) {
                                        is IOException ->
                                            Toast.makeText(
                                                itemView.context, R.string.no_internet,
                                                Toast.LENGTH_SHORT
                                            ).show()

                                        else -> Toast.makeText(
                                            itemView.context,
                                            it.localizedMessage, Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                })
                        }
                        // Nothing is sent until the user presses delete in this dialog.
                        dialog.show()
                    }
                }
                // Returning false reports the menu click as not consumed; the work is already done
                // in the branches above.
                return@OnMenuItemClickListener false
            })

            // The helper wraps the PopupMenu's own menu, so clicks still reach the listener set
            // above.
            val mPopup: MenuPopupHelper =
                MenuPopupHelper(itemView.context, popupMenu.menu as MenuBuilder, itemView)

            // Forcing icons makes the menu items show their icons, which a plain PopupMenu does
            // not show.
            mPopup.setForceShowIcon(true)
            mPopup.show()
        }

        /**
         * Same flow as the text-row menu, but for image rows, with the first menu entry hidden.
         */
        private fun onOptionsClickImageDelete(itemView: View) {
            val popupMenu: PopupMenu = PopupMenu(itemView.context, itemView)
            popupMenu.menuInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
            // Whichever item is first in the inflated menu is hidden by position; both handler
            // branches below remain.
            popupMenu.menu.getItem(0).isVisible = false
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener {
                when (it?.itemId) {
                    R.id.edit -> {
                        popupMenu.dismiss()
                        // This branch opens the image-upload editor rather than the text holiday
                        // editor.
                        ApplyHoliday.updateUploadImageHoliday(
                            itemView.context,
                            list?.get(adapterPosition)
                        )
                    }
                    R.id.delete -> {
                        popupMenu.dismiss()
                        val dialog = Dialog(itemView.context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.popup_delete)
                        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
                        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                        val delete = dialog.findViewById<Button>(R.id.delete)
                        val no = dialog.findViewById<Button>(R.id.no)
                        val cancel = dialog.findViewById<View>(R.id.cancel)
                        no.setOnClickListener {
                            dialog.dismiss()
                        }
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        delete.setOnClickListener {
                            dialog.dismiss()
                            // Captured at confirmation time, as for text rows, so identity lookup
                            // on response still finds the right row.
                            val target = list?.get(adapterPosition)
                            APIService.getEmployeeApi()
                                .delete(target?.id, "holidays")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    // A null response body yields the generic error toast and
                                    // leaves the list unchanged.
                                    if (it != null)
                                        if ("1".equals(
                                                it.success,
                                                ignoreCase = true
                                            )
                                        ) {

                                            Toast.makeText(
                                                itemView.context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                            // As for text rows, the row is removed locally only
                                            // after the server reports success, using the item's
                                            // position at that moment.
                                            val index = list?.indexOfFirst { h -> h === target } ?: -1
                                            // A row already removed, or replaced by setData before
                                            // the reply, gives -1, so nothing is removed or
                                            // notified.
                                            if (index >= 0) {
                                                list?.removeAt(index)
                                                notifyItemRemoved(index)
                                            }
                                        } else
                                            Toast.makeText(
                                                itemView.context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                    else
                                        Toast.makeText(
                                            itemView.context,
                                            "Unexpected error occurred",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                }, {
                                    when (it) {
                                        is IOException ->
                                            Toast.makeText(
                                                itemView.context, R.string.no_internet,
                                                Toast.LENGTH_SHORT
                                            ).show()

                                        else -> Toast.makeText(
                                            itemView.context,
                                            it.localizedMessage, Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                })
                        }
                        // The dialog only appears when delete is chosen; edit never builds it.
                        dialog.show()
                    }
                }
                return@OnMenuItemClickListener false
            })

            val mPopup: MenuPopupHelper =
                MenuPopupHelper(itemView.context, popupMenu.menu as MenuBuilder, itemView)
            // Forcing icons makes this menu show its icons, matching the text-row menu.
            mPopup.setForceShowIcon(true)
            mPopup.show()
        }
    }
}
