/*
 * Screen that shows the size and file count of the location logs LogWriter keeps, with buttons to
 * upload or delete them. Upload compresses the logs on an io thread and hands the resulting path,
 * on the main thread, to uploadLog. uploadLog posts the user id and the file as multipart. The zip
 * is cleared only when the server reports success. Button states are refreshed in onResume and
 * after emptying the logs. Subscriptions are held in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton
import com.fenvezo.core.utils.LPLUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.logs.LogWriter
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.toast

class LocationLogActivity : AppCompatActivity() {

    private val disposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_log)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (findViewById<View>(R.id.desc) as TextView).text = LogWriter.getSize().toString() + " (" + LogWriter.getFileCount() + ")"
        (findViewById<View>(R.id.btnUpload) as MaterialButton).setOnClickListener {
            // compressLogs works on files, so it runs on Schedulers.io. tryOnError does not throw
            // if the subscriber is already disposed.
            disposable.add(Observable.create { emitter: ObservableEmitter<String> ->
                try {
                    emitter.onNext(LogWriter.compressLogs())
                    emitter.onComplete()
                } catch (exception: Exception) {
                    emitter.tryOnError(exception)
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ uploadLog(it) }) { error: Throwable -> Log.e(TAG, "onCreate: ", error) })
        }
        (findViewById<View>(R.id.btnEmpty) as MaterialButton).setOnClickListener {
            // Once the logs are empty, updateButtons disables both buttons.
            LogWriter.clearAll()
            updateButtons()
        }
    }

    private fun uploadLog(path: String) {
        val progressDialog = LPLUtils.showProgress(this)
        // The user id is sent as a text part and the zip file under the part name "attachment".
        disposable.add(APIService.employeeApi.uploadLocationLogs(M.createPartFromString(SessionPrefs.instance.userId), M.createPart("attachment", path))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LPLUtils.hideProgress(progressDialog)
                    // Only success "1" deletes the local zip; the server message is shown as a
                    // toast in either case.
                    if (it?.success == "1") {
                        LogWriter.clearLogZip()
                    }
                    toast(it.message)
                }) {
                    LPLUtils.hideProgress(progressDialog)
                    Log.e(TAG, "uploadLog: ", it)
                    // An IOException means a network failure and shows the no_internet text; any
                    // other error shows its own message.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow acts as Back, and the item still passes on to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updateButtons()
    }

    private fun updateButtons() {
        (findViewById<View>(R.id.btnUpload) as MaterialButton).isEnabled = !LogWriter.isLogEmpty
        (findViewById<View>(R.id.btnEmpty) as MaterialButton).isEnabled = !LogWriter.isLogEmpty
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LocationLogActivity"
        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            val intent = Intent(context, LocationLogActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
