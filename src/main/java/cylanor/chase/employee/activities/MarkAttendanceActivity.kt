/*
 * Acts as MarkAttendanceContract for MarkAttendanceVM. The VM calls back into initMap,
 * onFindMeClick and createLocationRequest, and this screen routes activity results back into the
 * VM. onCreate builds the permissions helper and the VM before vm.init runs last, so the VM's
 * callbacks find both ready. Camera results are sent on according to the VM's clickedButton, and
 * each successful upload continues inside the VM.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.fenvezo.core.utils.LPLUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AddSSActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.MarkAttendanceContract
import cylanor.chase.employee.databinding.ActivityMarkAttendanceBinding
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.ChemistPojo
import cylanor.chase.employee.models.PostPictureWitAttendanceResp
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.vmClasses.MarkAttendanceVM

/**
 * The employee's check-in and check-out screen. MarkAttendanceVM holds the logic; this screen asks
 * for the location permission before the VM touches the map, and uploads the photos that the VM's
 * camera intents take (request code 333) before the VM sends the attendance, and hands it the
 * stockists picked in AddSSActivity.
 */
class MarkAttendanceActivity : BaseActivity(), MarkAttendanceContract {

    private lateinit var binding: ActivityMarkAttendanceBinding
    private lateinit var vm: MarkAttendanceVM
    private lateinit var rxPermissions: RxPermissions
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "MarkAttendanceActivity"
        private const val REQUEST_TAKE_PHOTO = 333
        private const val REQUEST_CHECK_SETTINGS = 789
        private const val ACTION_PREVIOUS_DATE = "Previous_DATE"

        fun start(context: Context) {
            context.startActivity(Intent(context, MarkAttendanceActivity::class.java))
        }

        /**
         * The VM reads the "Previous_DATE" action: it then shows yesterday's status and refuses
         * the shift check-ins.
         */
        fun startToMarkPreviousDayAttendance(context: Context) {
            val intent = Intent(context, MarkAttendanceActivity::class.java)
            intent.action = ACTION_PREVIOUS_DATE
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mark_attendance)
        // Built before vm.init, so any initMap call the VM makes during init finds it.
        rxPermissions = RxPermissions(this)
        // The VM receives this screen as its contract, the root view and the launch action.
        vm = MarkAttendanceVM(this, binding.root, intent.action)
        binding.mapvm = vm
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = if (ACTION_PREVIOUS_DATE == intent.action) "Previous Day Attendance" else "Mark Attendance"
        vm.init()
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
    }

    override fun onDestroy() {
        // The VM is torn down before the uploads are disposed and before super runs.
        vm.onDestroy()
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initMap() {
        // Only a grant lets the VM set up the map; a denial just shows a toast.
        disposable.add(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({ granted ->
                if (granted) vm.initMap()
                else Toast.makeText(this, "Access location permission denied.", Toast.LENGTH_SHORT).show()
            }) { L.e(TAG, "initMap: ", it) })
    }

    override fun onFindMeClick() {
        vm.onFindMeClick()
    }

    override fun createLocationRequest() {
        vm.createLocationRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored, a cancelled photo included.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // After the location settings return OK, the location lookup is tried again.
            REQUEST_CHECK_SETTINGS -> vm.onFindMeClick()
            // The photo is read from the path the VM set up for the camera, not from the result
            // intent.
            REQUEST_TAKE_PHOTO -> onPhotoTaken(vm.mCurrentPhotoPath)
            AddSSActivity.REQUEST_SELECT_STOCKIST -> {
                // A missing intent or extra ends here. Otherwise the VM's stockist list is
                // replaced, not merged, and an empty pick hides the selected-stockists layout.
                val picked = data?.getParcelableArrayListExtra<ChemistPojo>("data") ?: return
                vm.stockist.clear()
                vm.stockist.addAll(picked)
                vm.viewSelectedStockistsLayoutVisbility(picked.isNotEmpty())
                vm.updateButtonsNew()
            }
        }
    }

    /**
     * A selfie goes up first and its id rides with the check-in or check-out; a meter photo is
     * kept as the attachment that the next check-in or check-out sends.
     */
    private fun onPhotoTaken(path: String?) {
        // With no photo path there is nothing to upload, so the attendance call never happens.
        if (TextUtils.isEmpty(path)) return
        when (vm.clickedButton) {
            // Check-in and check-out both continue through vm.timeIn with the new attachment id;
            // only the upload type differs. No clicked button means nothing happens.
            MarkAttendanceVM.ClickedButton.CHECK_IN -> upload(path!!, "check_in") { vm.timeIn(it.idOfAttachment) }
            MarkAttendanceVM.ClickedButton.CHECK_OUT -> upload(path!!, "check_out") { vm.timeIn(it.idOfAttachment) }
            MarkAttendanceVM.ClickedButton.CHECK_IN_METER -> upload(path!!, "check_in") {
                vm.meterReadingInAttachment = Attachment(path, it.idOfAttachment)
                vm.meterReadingInViewEnabled.set(true)
            }
            MarkAttendanceVM.ClickedButton.CHECK_OUT_METER -> upload(path!!, "check_out") {
                vm.meterReadingOutAttachment = Attachment(path, it.idOfAttachment)
                vm.meterReadingOutViewEnabled.set(true)
            }
            null -> {}
        }
    }

    /**
     * onUploaded runs only when success is "1". Any other reply shows the server message, and the
     * progress dialog is hidden on every path.
     */
    private fun upload(path: String, type: String, onUploaded: (PostPictureWitAttendanceResp) -> Unit) {
        val progress = LPLUtils.showProgress(this)
        disposable.add(APIService.getEmployeeApi()
            .uploadAttendanceAttachment(M.createPart("attachment", path), M.createPartFromString(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                LPLUtils.hideProgress(progress)
                if ("1" == resp.success) onUploaded(resp)
                else SnackBarUtils.show(binding.root, resp.message)
            }) { e ->
                LPLUtils.hideProgress(progress)
                L.e(TAG, "upload: ", e)
                // An IOException shows the no-internet string; any other error shows its own
                // message.
                if (e is IOException) SnackBarUtils.show(binding.root, R.string.no_internet)
                else SnackBarUtils.show(binding.root, e.localizedMessage)
            })
    }
}
