/*
 * Paths from the image widget collect in a list until Upload. upload turns them into multipart
 * parts, adds the ids, and posts through RxJava on the io scheduler, with results on the main
 * thread. Every activity result is forwarded to the widget, and onDestroy clears a pending
 * request.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_add_dcr_img.*
import okhttp3.MultipartBody
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.toast

/**
 * Uploads product price images for the admin's DCR image list. The widget compresses each picked
 * photo; Upload sends them all at once with the admin (and the employee, when one is given).
 */
class AddDcrImgActivity : BaseActivity() {

    companion object {
        private const val TAG = "AddDcrImgActivity"

        /**
         * A null empId is allowed: the extra then reads back as null and no employee_id part is
         * sent.
         */
        fun start(context: Context, empId: String?) {
            val intent = Intent(context, AddDcrImgActivity::class.java)
            intent.putExtra("empId", empId)
            context.startActivity(intent)
        }
    }

    private val disposable = CompositeDisposable()
    /**
     * Only ever appended to, so an image added twice is uploaded twice.
     */
    private val paths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dcr_img)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.jf_add_product_price_images)
        dcrImages.setOnAddImage { paths.add(it) }
        submit.setOnClickListener { upload() }
    }

    private fun upload() {
        // Nothing is sent without at least one image.
        if (paths.isEmpty()) {
            toast(getString(R.string.jf_add_an_image))
            return
        }
        val parts = ArrayList<MultipartBody.Part>()
        // Every file shares the attachment[] field name.
        paths.forEach { parts.add(M.createPart("attachment[]", it)) }
        // The list lands in the admin's DCR images, so the admin goes with the files
        parts.add(MultipartBody.Part.createFormData("admin_id", SessionPrefs.getInstance().realAdminId))
        intent.getStringExtra("empId")?.let { parts.add(MultipartBody.Part.createFormData("employee_id", it)) }
        val dialog = LPLUtils.showProgress(this)
        // The dialog is non-cancelable, so both branches hide it first.
        disposable.add(APIService.getEmployeeApi().uploadMultipleAttachments(parts, M.createPartFromString("dcr_attachments"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                LPLUtils.hideProgress(dialog)
                // Success is judged by a non-empty id in the body. A reply without one shows the
                // generic error and keeps the screen open.
                if (!TextUtils.isEmpty(res?.id)) {
                    toast(getString(R.string.jf_images_uploaded))
                    finish()
                } else {
                    toast(getString(R.string.unexpected_error))
                }
            }, {
                LPLUtils.hideProgress(dialog)
                Log.e(TAG, "upload", it)
                // IOException failures show the no-internet text; other errors show their own
                // message in a snackbar on the root layout.
                if (it is IOException) SnackBarUtils.show(rootLayout, R.string.no_internet) else SnackBarUtils.show(rootLayout, it.localizedMessage)
            }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded for every requestCode with the "dcr" tag; the widget decides what to do with
        // it.
        dcrImages.onActivityResult(requestCode, resultCode, data, "dcr")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so nothing reaches the superclass; only home has an effect.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the upload, so its callbacks never touch the views of a destroyed
        // screen.
        disposable.clear()
    }
}
