/*
 * Shows one attachment and offers to download it or, from an attachment list, to delete it. All
 * three starters build the same base intent with the path and the download type. Only
 * startFromAttachmentAdapter adds the id, action and position that enable delete. onCreate loads
 * the path into the image with Glide, and binds a PreviewActivityVm that carries out the delete.
 * The download button runs DownloadTask with the type handed in.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.fenvezo.core.tasks.Response
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ActivityPreviewBinding
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.vmClasses.PreviewActivityVm

/**
 * Shows one attachment (an image, or a file that can be downloaded), with a download button and,
 * when opened from an attachment list with an id and not in "view" mode, a delete button.
 * A delete returns the row's position as the extra "position" to the caller's onActivityResult,
 * request code REQUEST_CODE.
 */
class PreviewActivity : BaseActivity() {

    companion object {
        /**
         * A caller that wants the deleted row's position checks for this code in its
         * onActivityResult.
         */
        const val REQUEST_CODE = 789
        private const val EXTRA_PATH = "path"
        private const val EXTRA_ID = "id"
        private const val EXTRA_ACTION = "action"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_DOWNLOAD_TYPE = "downloadType"

        /**
         * These two starters pass no id, so the delete button stays hidden for them.
         */
        fun start(context: Context, path: String?, downloadType: DownloadTask.DownloadType) {
            context.startActivity(intent(context, path, downloadType))
        }

        fun startFromChat(context: Context, path: String?) {
            context.startActivity(intent(context, path, DownloadTask.DownloadType.CHAT))
        }

        /**
         * size and model are what the list shows; position is the row, handed back after a delete.
         */
        fun startFromAttachmentAdapter(
            context: Context, path: String?, id: String?, size: Int, action: String?,
            model: AppointmentList?, position: Int, downloadType: DownloadTask.DownloadType
        ) {
            val intent = intent(context, path, downloadType)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_ACTION, action)
            intent.putExtra(EXTRA_POSITION, position)
            // Only an Activity can receive a result. Any other context starts the screen plainly
            // and never gets the position back.
            if (context is Activity) context.startActivityForResult(intent, REQUEST_CODE)
            else context.startActivity(intent)
        }

        private fun intent(context: Context, path: String?, downloadType: DownloadTask.DownloadType): Intent {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra(EXTRA_PATH, path)
            intent.putExtra(EXTRA_DOWNLOAD_TYPE, downloadType)
            return intent
        }
    }

    private lateinit var binding: ActivityPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val path = intent.getStringExtra(EXTRA_PATH)
        val id = intent.getStringExtra(EXTRA_ID)
        val action = intent.getStringExtra(EXTRA_ACTION)
        // Reads -1 when the starter sent no position.
        val position = intent.getIntExtra(EXTRA_POSITION, -1)
        // The safe cast means a missing or unexpected value falls back to DAILY_RECORD.
        val downloadType = intent.getSerializableExtra(EXTRA_DOWNLOAD_TYPE) as? DownloadTask.DownloadType
            ?: DownloadTask.DownloadType.DAILY_RECORD
        // The title is the last path segment, so "a/b/report.pdf" gives "report.pdf". A null path
        // leaves the title null.
        title = path?.substringAfterLast('/')

        // The view model gets the root view, path, id and action. The delete below goes through
        // it, and the delete button's visibility checks its action.
        val preview = PreviewActivityVm(this, binding.root, path, id, action)
        binding.preview = preview

        // The progress bar stays up until Glide reports either outcome.
        binding.progressBar.visibility = View.VISIBLE
        GlideApp.with(this).load(path).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                binding.progressBar.visibility = View.GONE
                // Returning false lets Glide go on to set the image or its error handling on the
                // target, as it would without the listener.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.progressBar.visibility = View.GONE
                return false
            }
        }).into(binding.image)

        // With no path there is nothing to download, so the button is hidden.
        binding.download.visibility = if (TextUtils.isEmpty(path)) View.GONE else View.VISIBLE
        binding.download.setOnClickListener {
            DownloadTask(object : Response.Listener<ArrayList<Uri>> {
                override fun onResponse(response: ArrayList<Uri>?) {
                    Toast.makeText(this@PreviewActivity, R.string.ds_download_complete, Toast.LENGTH_SHORT).show()
                }

                override fun onErrorResponse(error: Exception) {
                    Log.e("PreviewActivity", "download: ", error)
                    Toast.makeText(this@PreviewActivity, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }, this, downloadType).execute(path)
        }

        binding.delete.visibility =
            if (TextUtils.isEmpty(id) || "view" == preview.getAction()) View.GONE else View.VISIBLE
        binding.delete.setOnClickListener {
            DialogUtils.showGenericDialog(this, object : DialogUtils.OnHandleDialog {
                // The confirmation closes before the delete starts, and the row's position goes to
                // the view model with it.
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    preview.deleteAttachment(position)
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, getString(R.string.warning), getString(R.string.ds_delete_attachment), true,
                getString(R.string.yes_camel), getString(R.string.no_camel))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
