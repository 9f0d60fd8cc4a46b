/*
 * Shows one chat conversation in a RecyclerView, picking one of six row layouts for each message
 * from the viewer's role, the message's sender type and whether its first attachment is an image.
 * getItemViewType returns a type code, onCreateViewHolder turns that code into a layout, and
 * onBindViewHolder fills the text, time and attachment views. ChatViewHolder looks up optional
 * image and extension views, which findViewById leaves null when a layout lacks them. Rows come
 * from the list submitted to ListAdapter, diffed by ChatDiffCallback. Tapping a "file" message
 * opens PreviewActivity with its first attachment.
 */
package cylanor.chase.employee.mychat.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.apache.commons.io.FilenameUtils
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.PreviewActivity
import cylanor.chase.employee.diff.ChatDiffCallback
import cylanor.chase.employee.models.ConversationList
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class ChatAdapter(private val context: Context) : ListAdapter<ConversationList, ChatAdapter.ChatViewHolder>(ChatDiffCallback()) {


    /**
     * Odd codes map to the "sent" layouts and even codes to the "received" ones.
     * onCreateViewHolder matches on the literal numbers, so a renumbering here must be repeated
     * there.
     */
    companion object {
        private const val ITEM_TYPE_SENDER = 1
        private const val ITEM_TYPE_RECEIVER = 2
        private const val ITEM_TYPE_SENDER_IMAGE = 3
        private const val ITEM_TYPE_RECEIVER_IMAGE = 4
        private const val ITEM_TYPE_SENDER_FILE = 5
        private const val ITEM_TYPE_RECEIVER_FILE = 6
    }

    /**
     * Each type code inflates its own layout, and any unknown code falls back to the plain
     * sent-text layout instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return when (viewType) {
            1 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_sent, parent, false)
            )
            2 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_received, parent, false)
            )
            3 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_attachment_sent, parent, false)
            )
            4 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_attachment_received, parent, false)
            )
            5 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_file_sent, parent, false)
            )
            6 -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_file_received, parent, false)
            )
            else -> ChatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_sent, parent, false)
            )
        }
    }

    /**
     * Every row gets its message text and readable time. The attachment handling runs only when
     * the inflated layout contains an R.id.image view.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.body.text = getItem(position).getMessage()
        holder.time.text = M.getHumanReadableTime(getItem(position).getUpdated())

        // Any exception thrown during the attachment handling is caught here and dropped, so the
        // row still keeps the body and time set above.
        try {
        if (holder.image !=null ){
            if (getItem(position).getAttachments()?.get(0)?.getAttachment() !=null){
                // Image attachments are loaded by Glide from the first attachment's path,
                // center-cropped, and the image view is made visible.
                if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(),false)) {
                    holder.image?.visibility=View.VISIBLE
                    GlideApp.with(context)
                        .load(getItem(position).getAttachments()?.get(0)?.getAttachment())
                        .centerCrop()
                        .into(holder.image!!)
                }else{

                    // Non-image attachments show their extension and replace the message text with
                    // the file's last path segment. For example, "docs/report.pdf" shows "pdf" and
                    // "report.pdf".
                    var extension=FilenameUtils.getExtension(getItem(position).getAttachments()?.get(0)?.getAttachment())

                    holder.extension?.text=extension

                    var file=File(getItem(position).getAttachments()?.get(0)?.getAttachment())
                    var name=file.name
                    holder.body.text=name


                }
            }else{
                // When the first attachment has no path, the image view is collapsed.
                holder.image?.visibility=View.GONE
            }

        }
        }catch (ex: Exception){

        }
    }



    /**
     * The session role decides which sender_type counts as the viewer's own, sent side, and every
     * comparison ignores case. Admins treat only "employee" as sent. Sub-admins treat everything
     * except "user" as sent. Everyone else treats only "user" as sent. On either side, msg_type
     * "file" splits into image or file codes by the first attachment, and any other msg_type gives
     * a text code.
     */
    override fun getItemViewType(position: Int): Int {
        if(SessionPrefs.getInstance().isAdmin()){

            // Example: an admin viewing a "file" message from "Employee" whose attachment passes
            // isImageFile gets ITEM_TYPE_SENDER_IMAGE (3). A null sender_type falls to the
            // received side here.
            return if (!"employee".equals(getItem(position).getSender_type(),true)) {
                if (getItem(position).getMsg_type() == "file") {

                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_RECEIVER_IMAGE
                    } else {
                        ITEM_TYPE_RECEIVER_FILE
                    }



                }
                else{
                    ITEM_TYPE_RECEIVER
                }

            } else {
                if (getItem(position).getMsg_type() == "file") {


                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_SENDER_IMAGE
                    } else {
                        ITEM_TYPE_SENDER_FILE
                    }


                }
                else{
                    ITEM_TYPE_SENDER
                }

            }
        }
        else if(SessionPrefs.getInstance().isSubAdmin()){

            // For sub-admins only "user" messages are received, so a null or any other sender type
            // is drawn as sent.
            return if ("user".equals(getItem(position).getSender_type(),true)) {
                if (getItem(position).getMsg_type() == "file") {

                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_RECEIVER_IMAGE
                    } else {
                        ITEM_TYPE_RECEIVER_FILE
                    }



                }
                else{
                    ITEM_TYPE_RECEIVER
                }

            } else {
                if (getItem(position).getMsg_type() == "file") {


                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_SENDER_IMAGE
                    } else {
                        ITEM_TYPE_SENDER_FILE
                    }


                }
                else{
                    ITEM_TYPE_SENDER
                }

            }
        }
        else{
            // For all other roles every sender type except "user", null included, is drawn as
            // received.
            return if (!"user".equals(getItem(position).getSender_type(),true)) {
                if (getItem(position).getMsg_type() == "file") {

                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_RECEIVER_IMAGE
                    } else {
                        ITEM_TYPE_RECEIVER_FILE
                    }



                }
                else{
                    ITEM_TYPE_RECEIVER
                }

            } else {
                if (getItem(position).getMsg_type() == "file") {

                    if (M.isImageFile(getItem(position).getAttachments()?.get(0)?.getAttachment(), false)) {
                        ITEM_TYPE_SENDER_IMAGE
                    } else {
                        ITEM_TYPE_SENDER_FILE
                    }

                }
                else{
                    ITEM_TYPE_SENDER
                }
            }
        }


    }


    /**
     * body and time are declared non-null, so every one of the six layouts needs R.id.body and
     * R.id.time or building the holder throws. image and extension stay nullable for the layouts
     * that omit them.
     */
    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var body: TextView = itemView.findViewById(R.id.body)
        var time: TextView = itemView.findViewById(R.id.time)
        var image: ImageView? = itemView.findViewById(R.id.image)
        var extension: TextView? = itemView.findViewById(R.id.extension)

        init {
            // adapterPosition is read when the tap happens, so the item is the one currently at
            // that row. Only "file" messages with a non-empty attachment list open the preview,
            // and only with the first attachment.
            itemView.setOnClickListener {
                if (getItem(adapterPosition).getMsg_type() == "file") {
                    if (getItem(adapterPosition).getAttachments() != null) {
                        if (getItem(adapterPosition).getAttachments()?.isNotEmpty()!!) {
                            PreviewActivity.startFromChat(context, getItem(adapterPosition).getAttachments()?.get(0)?.getAttachment())
                        }
                    }
                }
            }
        }
    }

}
