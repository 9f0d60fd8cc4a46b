/*
 * Shows a horizontal list of image attachments with an add button, and hides the whole widget when
 * neither the list nor the button is visible. Adding starts with a storage permission request,
 * then the onPickImage callback, then the photo picker. The host must pass its activity result to
 * onActivityResult together with the tag of the widget that started the pick. Each selected photo
 * is compressed, and each compressed result is added to the adapter and passed to onAddImage.
 * usedFor tags each widget so that several can share one screen.
 */
package cylanor.chase.employee.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.attachment_widget.view.*
import cylanor.chase.employee.R
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.utils.toast

class AttachmentWidget  constructor(context : Context, private val attrs: AttributeSet?) : LinearLayoutCompat(context,attrs) {

    @SuppressLint("RestrictedApi")
    private fun initView() {
        // Runs from init, so the views, attributes and adapter exist before any setter or binding
        // adapter is called. Attributes are read before setHint and setCanAdd so that those two
        // calls apply the XML values.
        LayoutInflater.from(context).inflate(R.layout.attachment_widget, this)
        setUpAttrs()

        setHint(hint)
        setCanAdd(canAdd)

        // Visibility is re-evaluated on every layout pass. The adapter observer below makes a
        // hidden list visible again when items arrive, so that pass runs.
        val lm = object : LinearLayoutManager(context , RecyclerView.HORIZONTAL,false){
            // Shows the list when the adapter reports at least one item and hides it at zero, then
            // recomputes the widget's own visibility. For example, 0 items with a hidden add
            // button hides the whole widget.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                super.onLayoutChildren(recycler, state)

               if ((state?.itemCount ?: 0) > 0){
                    attachmentList.show()
               }else{
                   attachmentList.hide()
               }

                handleWidgetVisibility()
            }
        }
        attachmentList.layoutManager = lm
        attachmentList.setHasFixedSize(true)


        adapter = AttachmentListAdapter(context,DownloadTask.DownloadType.DAILY_SALES_REPORT)
        attachmentList.adapter = adapter
        // Only full changes and insertions are observed here. Removals are left to the layout
        // pass, which hides the list.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { attachmentList.show(); handleWidgetVisibility() }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { attachmentList.show(); handleWidgetVisibility() }
        })

        btnCard.setOnClickListener {
            // If permission is granted, onPickImage runs with this widget's usedFor before the
            // picker opens, so the host can record which widget started the pick and pass it back
            // later. A denial shows a toast, and errors from the request are dropped.
            rxPermissions?.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ?.subscribe(
                    Consumer {
                        if (it) {
                          onPickImage?.invoke(usedFor)
                            photoPicker()
                        } else {
                            context.toast("Storage permission denied.")
                        }
                    },
                    Consumer<Throwable> {}
                )
        }
    }

    fun setHint(value:String?){
        txtHint.hint = value
    }

    /**
     * Sets the text itself, not the hint that setHint sets.
     */
    fun setHintText(value:String?){
        txtHint.text = value
    }

    /**
     * Calling setCanAdd(false) while the list is empty hides the whole widget through
     * handleWidgetVisibility.
     */
    fun setCanAdd(value: Boolean){
        if (value){
            btnCardParent.show()
        }else{
            btnCardParent.hide()
        }

        handleWidgetVisibility()
    }

    fun addItem(item : AttachmentListAdapter.ResumeModel){
        adapter?.addItem(item)
    }

    /**
     * A null list is ignored, so binding null keeps the existing items.
     */
    fun addList(list : ArrayList<AttachmentListAdapter.ResumeModel>?){
        if (list != null){
            adapter?.addList(list)
        }
    }

    /**
     * Hides the widget only when both the button container and the list report GONE; any other
     * state, INVISIBLE included, shows it.
     */
    private fun handleWidgetVisibility(){
        if (btnCardParent.visibility == View.GONE && attachmentList.visibility == View.GONE){
            hide()
        }else{
            show()
        }
    }

    /**
     * hint, canAdd, usedFor, adapter and rxPermissions are declared above the init block. Their
     * initializers therefore run before initView, and do not overwrite the attribute values and
     * objects that initView and init assign.
     */
    private var hint : String? = null
    private var canAdd = true
    /**
     * Tag read from XML that ties a picker request to this widget; onActivityResult ignores
     * results whose tag differs.
     */
    var usedFor : String? = null

    private fun setUpAttrs(){
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AttachmentWidget,
            0, 0).apply {

            // Indices are positions in R.styleable.AttachmentWidget, and canAdd defaults to true
            // when the attribute is absent. recycle() comes last because the TypedArray cannot be
            // read after it.
            hint = getString(1)
            usedFor = getString(2)
            canAdd = getBoolean(0,true)
            recycle()
        }
    }

    var adapter : AttachmentListAdapter? = null

    private var rxPermissions : RxPermissions? = null

    /**
     * Holds the URIs from the latest pick; it is replaced with a new list on each pick and on each
     * result.
     */
    var docPaths: ArrayList<Uri>

    init {
        // the hosting context is expected to be an AppCompatActivity
        rxPermissions = RxPermissions(context as AppCompatActivity)
        initView()
        docPaths = ArrayList()
    }

    private fun photoPicker() {
        // Starting from an empty list means the picker opens with nothing preselected, and it
        // allows at most 8 photos. A context that is neither type opens nothing.
        docPaths = ArrayList()

        when {
            context is Fragment -> {
                FilePickerBuilder.getInstance().setMaxCount(8)
                    .setSelectedFiles(docPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickPhoto(context as Fragment)
            }
            context is Activity -> {
                FilePickerBuilder.getInstance().setMaxCount(8)
                    .setSelectedFiles(docPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickPhoto(context as Activity)
            }
        }
    }

    var onPickImage : ((usedFor : String?) -> Unit)? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?,imagePickedFor : String?) {

        // Results tagged for another widget return early, so with two widgets on one screen each
        // handles only its own picks.
        if (imagePickedFor != usedFor){
            return
        }

        // 233 is the photo picker's request code
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {

            docPaths = ArrayList()
            // A missing extra becomes an empty list, so nothing is compressed.
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS") ?: ArrayList())

            docPaths.forEach {
                // Each selected URI is resolved to a file path and compressed in its own task.
                // Three photos start three tasks, and each successful one adds one item through
                // listener.
                CompressImageTask(listener, context, ContentUriUtils.getFilePath(context, it)).execute()
            }
        }
    }


    var onAddImage : ((path : String) -> Unit)? = null
    /**
     * JvmName avoids a clash with the property's generated setter, which has the same JVM
     * signature.
     */
    @JvmName("setOnAddImageFun") fun setOnAddImage(listener: (path: String) -> Unit) { onAddImage = listener }

    private var listener: Response.Listener<CompressImageTask.CompressedModel>? =
        object : Response.Listener<CompressImageTask.CompressedModel> {
            override fun onErrorResponse(e: Exception) {

            }

            // Failed compressions and null responses add nothing. A result is shown in the list
            // first and then passed to onAddImage with its compressed path.
            override fun onResponse(response: CompressImageTask.CompressedModel?) {
                if (response != null) {
                    adapter?.addItem(AttachmentListAdapter.ResumeModel(response.path))
                    onAddImage?.invoke(response.path)
                }
            }

        }
}

/**
 * Lets layouts bind attachment:canAdd and attachment:addList. Both forward to the public methods,
 * so they get the same visibility handling.
 */
@BindingAdapter("attachment:canAdd")
fun setCanAddToAttachmentWidget(view: AttachmentWidget, value: Boolean) {
    view.setCanAdd(value)
}

@BindingAdapter("attachment:addList")
fun addListToAttachmentWidget(view: AttachmentWidget, list : ArrayList<AttachmentListAdapter.ResumeModel>?) {
    view.addList(list)
}
