/*
 * Downloads each given URL to a local file on a background thread and gives the listener a content
 * URI for every saved file, while a horizontal progress dialog shows progress. The constructor
 * builds the dialog, onPreExecute shows it, doInBackground streams the bytes and sends percentages
 * through publishProgress to onProgressUpdate, and onPostExecute dismisses it. setFileTitle must
 * be called before execution for the title to reach M.getFile. The dialog's Cancel button stops
 * the copy loop through cancel(true).
 */
package cylanor.chase.employee.tasks

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.fenvezo.core.tasks.BaseAsyncTask
import com.fenvezo.core.tasks.Response
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M

/**
 * Each URL, the optional title and this type are passed to M.getFile, which picks the destination
 * file; the listener gets the URI list or the first error.
 */
class DownloadTask(listener: Response.Listener<ArrayList<Uri>>, context: Context, private val type: DownloadType) : BaseAsyncTask<String, Int, ArrayList<Uri>>(listener, context) {

    private val mProgressDialog: ProgressDialog
    private var fileTitle: String? = null

    init {
        mProgressDialog = ProgressDialog(context)
        mProgressDialog.setMessage(context.getString(R.string.downloading))
        mProgressDialog.isIndeterminate = true
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // Back key and outside touches cannot dismiss the dialog, so its Cancel button is the only
        // way to stop the download from the UI.
        mProgressDialog.setCancelable(false)
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, which ->
            cancel(true)
            dialog.cancel()
        }

        mProgressDialog.setOnCancelListener { Toast.makeText(context, "Download Cancelled.", Toast.LENGTH_SHORT).show() }
    }

    fun setFileTitle(fileTitle: String) {
        this.fileTitle = fileTitle
    }

    override fun onPreExecute() {
        super.onPreExecute()
        mProgressDialog?.show()
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        // The first report turns the bar from indeterminate into 0–100; if the server sends no
        // length, nothing is published and the bar stays indeterminate.
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.max = 100
        if (values[0] != null) {
            val value = values[0]!!
            mProgressDialog?.progress = value
        }
    }

    override fun onPostExecute(response: Response<ArrayList<Uri>>?) {
        super.onPostExecute(response)
        if (mProgressDialog != null && mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

    /**
     * URLs are handled in order; the first failure returns an error and drops URIs already
     * collected, while a cancel or a missing stream returns null.
     */
    override fun doInBackground(vararg urls: String): Response<ArrayList<Uri>>? {
        val context = context
        if (context == null) {
            return Response.error(Exception("Context can't be null."))
        } else {
            val uris = ArrayList<Uri>()
            for (url in urls) {
                var output: FileOutputStream? = null
                var input: InputStream? = null
                var c: HttpURLConnection? = null
                try {
                    val connection = URL(url).openConnection()
                    c = connection as HttpURLConnection
                    c.connect()
                    // The destination is only opened for writing after the status check below, so
                    // a rejected response writes nothing.
                    val file = M.getFile(url, fileTitle, this.type)

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (c.responseCode != HttpURLConnection.HTTP_OK) {
                        return Response.error(Exception("Server returned HTTP " + c.responseCode
                                + " " + c.responseMessage))
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    val fileLength = c.contentLength

                    (context as Activity).runOnUiThread {
                        if (mProgressDialog != null) {
                            mProgressDialog.setMessage(String.format(Locale.getDefault(), "Downloading %s", file.name))
                        }
                    }
                    // download the file
                    input = c.inputStream
                    output = FileOutputStream(file)

                    if (input == null) {
                        return null
                    } else {
                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        val data = ByteArray(4096)
                        var total: Long = 0
                        var count = input.read(data)
                        while (count != -1) {
                            // Checked once per chunk, so a cancel takes effect after at most one
                            // more read.
                            if (isCancelled) {
                                input.close()
                                return null
                            }
                            total += count.toLong()
                            // publishing the progress....
                            if (fileLength > 0) { // only if total length is known
                                // total is a Long, so 100 * total is computed in Long arithmetic
                                // and does not overflow Int; e.g. 2048 of 8192 bytes gives 25.
                                publishProgress((100 * total / fileLength).toInt())

                            }
                            output.write(data, 0, count)
                            count = input.read(data)
                        }

                        // The MIME type comes from the URL's extension and is null when the
                        // extension is unknown; the scan makes the new file visible to media apps.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        MediaScannerConnection.scanFile(context,
                                arrayOf(file.absolutePath),
                                arrayOf(mimeType)
                        ) { _, _ -> }
                        // The authority must match a FileProvider declared in the manifest that
                        // exposes this file's path, or getUriForFile throws
                        // IllegalArgumentException, which the catch returns as an error.
                        val uri = FileProvider.getUriForFile(context,
                                "cylanor.chase.employee.fileProvider", file)
                        uris.add(uri)
                    }
                } catch (e: Exception) {
                    return Response.error(e)
                } finally {
                    // Runs after every URL, early returns included; a close that throws replaces
                    // the result with that error.
                    try {
                        output?.close()
                    } catch (e: IOException) {
                        return Response.error(e)
                    }

                    try {
                        input?.close()
                    } catch (e: IOException) {
                        return Response.error(e)
                    }

                    c?.disconnect()
                }

            }
            return Response.success(uris)
        }

    }

    enum class DownloadType {
        BILLS, DAILY_RECORD, NOTICE, EXCEL_REPORTS, SALES_TEAM, SERVICE_TEAM, LIAISON, LEAVE, TADA, LOCATION, QUOTATION_FORM, CLIENT_LIST, CONSOLIDATE_ATTENDANCE, CONSOLIDATE_LEAVES, CHAT, CONSOLIDATE_QUOTATION_FORM, CONSOLIDATE_ROUTE_PLAN, CONSOLIDATE_TARGETS, CONSOLIDATE_ALLOWANCE, CONSOLIDATE_CLIENTLIST, CONSOLIDATE_TASK, CONSOLIDATE_DAILY_REPORT, CONSOLIDATE_BRANCH_WISE_ATTENDANCE, EMPLOYEE_DOCS, HOLIDAY, ALLOWANCE, DR, FEEDBACK, PRODUCT_PRICE_IMAGES, DAILY_SALES_REPORT
    }
}
