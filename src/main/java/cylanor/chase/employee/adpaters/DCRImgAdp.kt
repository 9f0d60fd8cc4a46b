/*
 * Shows DCR product entries, each with its created date formatted by M.getFormattedDate and its
 * attachment image loaded by Glide and centre-cropped. Tapping a row opens PreviewActivity with
 * that row's attachment, id and position, the tag "dcr" and the PRODUCT_PRICE_IMAGES download
 * type. updateList swaps in a new list when it is given one and refreshes all rows in either case.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adp_item_dcr_prdct.view.*
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.PreviewActivity
import cylanor.chase.employee.models.DCRPrdct
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.M

class DCRImgAdp(val context: Context, var list: ArrayList<DCRPrdct>) :
    RecyclerView.Adapter<DCRImgAdp.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adp_item_dcr_prdct,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            itemView.setOnClickListener {
                // The row's position is read at tap time and passed in two argument places, with
                // null in between.
                PreviewActivity.startFromAttachmentAdapter(
                    context,
                    list[adapterPosition].attachment,
                    list[adapterPosition].id,
                    adapterPosition,
                    "dcr",
                    null,
                    adapterPosition,
                    DownloadTask.DownloadType.PRODUCT_PRICE_IMAGES
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The date is formatted only when the created field is non-empty, and the image is
        // requested only when there is an attachment.
        if (!TextUtils.isEmpty(list[position].created))
            holder.itemView.createdDate.text = M.getFormattedDate(list[position].created)
        if (!TextUtils.isEmpty(list[position].attachment)) {
            GlideApp.with(context)
                .load(list[position].attachment)
                .centerCrop()
                .into(holder.itemView.productDCRIV)
        }
    }

    fun updateList(data: ArrayList<DCRPrdct>?) {
        // A null argument keeps the current list, but every row is still redrawn; a non-null list
        // is kept by reference, not copied.
        data?.let {
            list = data
        }
        notifyDataSetChanged()
    }
}
