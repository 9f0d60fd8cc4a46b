/*
 * Shows attachments from a list of ResumeModel entries as thumbnails, each with an optional remove
 * button, on top of CoreAdapter, whose arrayList, context and layoutInflater this adapter uses.
 * onBindViewHolder picks the image or document icon from the path's extension and sets the remove
 * button's visibility from the path and the action. The view holder wires the clicks: tapping the
 * image opens PreviewActivity with the path, id, list size, position and the constructor's action,
 * model and downloadType. Tapping remove first reports the path to the OnItemClickListener, then
 * drops the entry from arrayList. addItem and removeItem let the owner change the list from
 * outside with matching insert and remove notifications.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import org.apache.commons.io.FilenameUtils
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.PreviewActivity
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.SessionPrefs

class AttachmentListAdapter(
    dailyReportActivity: Context,
    private var action: String?,
    private var model: AppointmentList?,
    private var downloadType: DownloadTask.DownloadType,
) : CoreAdapter<AttachmentListAdapter.ResumeModel, AttachmentListAdapter.AttachmentListViewHolder>(dailyReportActivity) {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Convenience constructor for callers without an action or model; both stay null, so the
     * "view" check in onBindViewHolder never matches and PreviewActivity receives null for them.
     */
    constructor(context:Context,downloadType: DownloadTask.DownloadType):this(context,null,null,downloadType){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentListViewHolder {
        return AttachmentListViewHolder(layoutInflater.inflate(R.layout.item_attachment, parent, false))
    }

    override fun onBindViewHolder(holder: AttachmentListViewHolder, position: Int) {
        val path = arrayList[position].path
        try {

            // Paths starting with "http" get no remove button and other paths get one; a null path
            // throws here and the catch below logs it, leaving the button's visibility as the
            // recycled view had it.
            if (path!!.startsWith("http")) {
                holder.btnRemove.visibility = View.GONE

            } else {
                holder.btnRemove.visibility = View.VISIBLE
            }
            // The "view" action hides the remove button whatever the path is.
            if (action == "view") {
                holder.btnRemove.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.image.visibility = View.VISIBLE

        // FilenameUtils returns the text after the last dot, for example "PDF" for
        // "files/report.PDF", which matches "pdf" below because each comparison ignores case; a
        // null path or an unlisted extension falls through to ic_unknown.
        val extension = FilenameUtils.getExtension(path)
        if ("jpg".equals(extension, ignoreCase = true) || "png".equals(
                extension,
                ignoreCase = true
            ) || "jpeg".equals(extension, ignoreCase = true)) {
            // Only jpg, png and jpeg paths are loaded as real images through Glide,
            // center-cropped; every other type gets a fixed drawable.
            GlideApp.with(context).load(path).centerCrop().into(holder.image)
        }  else if ("doc".equals(extension, ignoreCase = true) || "docx".equals(
                extension,
                ignoreCase = true
            )
        ) {
            holder.image.setImageResource(R.drawable.ic_doc)
        } else if ("pdf".equals(extension, ignoreCase = true)) {
            holder.image.setImageResource(R.drawable.ic_pdf)
        } else if ("xls".equals(extension, ignoreCase = true) || "xlsx".equals(
                extension,
                ignoreCase = true
            )
        ) {
            holder.image.setImageResource(R.drawable.ic_xls)
        } else {
            holder.image.setImageResource(R.drawable.ic_unknown)
        }
    }

    fun addItem(item: ResumeModel) {
        arrayList.add(item)
        // The new entry is last, so a list that grows to 3 items notifies position 2.
        notifyItemInserted(arrayList.size - 1)
    }

    /**
     * A null position does nothing; any other value is passed straight to removeAt, so it must be
     * a valid index.
     */
    fun removeItem(position: Int?) {
        if (position != null) {
            arrayList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class ResumeModel(var id: String?, var path: String?) {
        constructor(path: String?) : this(null, path)
    }

    inner class AttachmentListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnAdd: ImageView? = null
        var image: ImageView = itemView.findViewById(R.id.image_view)
        var btnRemove: ImageView = itemView.findViewById(R.id.btn_close)

        init {
            // Employee users start with the remove button hidden, although onBindViewHolder sets
            // its visibility again on every bind.
            if("employee".equals(SessionPrefs.instance.userType, true))
                btnRemove.visibility = View.GONE
            image.setOnClickListener {
                val path = arrayList[adapterPosition].path
                val id = arrayList[adapterPosition].id
                PreviewActivity.startFromAttachmentAdapter(
                    context,
                    path,
                    id,
                    arrayList.size,
                    action,
                    model,
                    adapterPosition,
                    downloadType
                )

            }
            btnRemove.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (onItemClickListener != null) {
                    // The path is read before removeAt, because afterwards adapterPosition would
                    // point to a different entry or past the end.
                    onItemClickListener!!.onItemRemove(arrayList[adapterPosition].path)
                }
                arrayList.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemRemove(path: String?)
    }


}
