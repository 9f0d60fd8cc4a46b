package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import droidninja.filepicker.FilePickerBuilder
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import cylanor.chase.employee.R
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.models.Allowance.AllowanceModel
import cylanor.chase.employee.models.admin.EmployeeModel

class IchhapurtiAllowance : BaseActivity(), DailyReportContract {
    private var employeeModel: EmployeeModel? = null
    private var rxPermission: RxPermissions? = null
     override fun onClickAttachment() {
        // Storage read permission is asked for first, and the picker opens only when it is
        // granted; a denial shows a short toast and nothing else.
        rxPermission?.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                ?.subscribe {
                    if (it) photoPicker()
                    else Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show()
                }?.let { disposable.add(it) }

    }
    /**
     * This property is set up when the activity is built, so it already exists before any
     * attachment click can reach it.
     */
    private val disposable = CompositeDisposable()

    // Clears all attachment lists and opens the photo picker with an empty selection
    private fun photoPicker() {
        docPaths = ArrayList<Uri>()
        modlist = ArrayList<Uri>()
        chargeslist = ArrayList<Uri>()
        giftlist = ArrayList<Uri>()
        otherlist = ArrayList<Uri>()
        travellist = ArrayList<Uri>()
        hotellist = ArrayList<Uri>()
        // Since docPaths was just replaced with a new empty list, the picker opens with nothing
        // preselected, and at most 8 photos can be chosen.
        FilePickerBuilder.getInstance().setMaxCount(8)
                .setSelectedFiles(docPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this)
    }

    private var modlist = ArrayList<Uri>()
    private var chargeslist = ArrayList<Uri>()
    private var giftlist = ArrayList<Uri>()
    private var otherlist = ArrayList<Uri>()
    private var travellist = ArrayList<Uri>()
    private var hotellist = ArrayList<Uri>()
    var docPaths = ArrayList<Uri>()


    companion object {

        // The intent action tells the screen which mode to open in: "addAllowance" here, "view"
        // and "updateAllowance" below. Each one passes the employee model under the
        // "employeeModel" key.
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val monthlyArrear = Intent(context, IchhapurtiAllowance::class.java)
            monthlyArrear.action = "addAllowance"
            monthlyArrear.putExtra("employeeModel", employeeModel)
            context.startActivity(monthlyArrear)
        }

        // The "view" and "updateAllowance" modes also carry the allowance under the "model" key.
        fun startFromAdaptetr(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IchhapurtiAllowance::class.java)
            intent.putExtra("model", allowance_model)
            intent.action = "view"
            intent.putExtra("employeeModel", employeeModel)
            context.startActivity(intent)
        }

        fun startFromAdaptetrToUdate(context: Context, allowance_model: AllowanceModel?, employeeModel: EmployeeModel?) {
            val intent = Intent(context, IchhapurtiAllowance::class.java)
            intent.putExtra("model", allowance_model)
            intent.action = "updateAllowance"
            intent.putExtra("employeeModel", employeeModel)
            context.startActivity(intent)
        }

    }

    /**
     * Each value names one kind of attachment that matches one of the Uri lists above.
     */
    enum class ATTACHMENTTYPE {
        TRANSPORTATION_MODE,
        GIFT,
        OTHERS,
        CHARGES,
        HOTEL_STAY,
        TRAVEL
    }

}
