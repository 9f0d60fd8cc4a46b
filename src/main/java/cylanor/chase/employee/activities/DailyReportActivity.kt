package cylanor.chase.employee.activities

import com.fenvezo.core.tasks.CompressImageTask
import com.fenvezo.core.tasks.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.mirozo.searchdialog.SearchDialog
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.callback.DailyReportContract
import cylanor.chase.employee.databinding.ActivityDailyReportBinding
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.vmClasses.DailyRportVM

class DailyReportActivity : BaseActivity(), DailyReportContract {
    var spinnerDialog: SpinnerDialog<ProductListResponse.ProductListModel>? = null
    private var binding: ActivityDailyReportBinding? = null
    private var appointmentList: AppointmentList? = null
    private var companyName: String? = null
    private var meetingInTimee: String? = null
    private var meetingOutTimee: String? = null
    private var meetingInLatt: String? = null
    private var meetingInLonn: String? = null
    private var meetingOutLatt: String? = null
    private var meetingOutLonn: String? = null
    private var meetingInDonee: Boolean? = null
    private var meetingOutDonee: Boolean? = null
    private var imagePickedFor: String? = null
    var meetingInLocationn: String? = null
    private var meetingOutLocationn: String? = null

    private var probableClosingDate: String? = ""
    private var sChequeDate: String? = ""
    private var sNextChequeDate: String? = ""
    private val disposable = CompositeDisposable()
    private var search: String? = ""
    /**
     * Country starts preset to "101" while state, district and village start unset, so location
     * lookups can begin at the state level.
     */
    private var countryId: String? = "101"
    private var stateId: String? = null
    private var districtId: String? = null
    private var villageId: String? = null
    private var rxPermissions: RxPermissions? = null
    private var nextDateGlobal: String? = null
    private var nextTimeGlobal: String? = null

    var chequeAttachmentId = ArrayList<String>()
    var establishmentAttachmentId = ArrayList<String>()
    var aadharNoAttachmentId = ArrayList<String>()

    private var selectedIds: String? = null
    private var clientId: String? = null

    var clientListModel: ClientListResponse.ClientListModel? = null
    var rshSpnr: SearchDialog<Sub_employee_list>? = null
    var asmSpnr: SearchDialog<Sub_employee_list>? = null

    private var sDiscountType: String? = null
    private var productId: String? = null
    private var productPrice: String? = null
    internal var action: String? = null
    private var rshId: String? = null
    private var asmId: String? = null

    private var type: Type? = null
    private lateinit var dailyRportVM: DailyRportVM


    private val onPickImage: (option: String) -> Unit = {
        imagePickedFor = it
    }

    private var listener: Response.Listener<CompressImageTask.CompressedModel> =
        object : Response.Listener<CompressImageTask.CompressedModel> {
            override fun onResponse(compressedModel: CompressImageTask.CompressedModel?) {
                // A null model means nothing was compressed, so the callback does nothing and no
                // attachment is recorded.
                compressedModel?.let {
                    val attachment = Attachment(compressedModel.path)
                    // Where the compressed image goes depends on the view model's attachType, not
                    // on imagePickedFor; a CHECK_IN image is kept only as a path and never added
                    // to photoList.
                    when (dailyRportVM.attachType) {

                        DailyRportVM.AttachmentType.CHECK_IN -> {

                            val path = compressedModel.path
                            // Each CHECK_IN result replaces the previous path, so only the latest
                            // check-in image is kept.
                            dailyRportVM.path = path

                        }
                        else -> {

                            // imagePickedFor is set by onPickImage before the picker opens, so a
                            // result that arrives without a matching key, or with any key other
                            // than "mainAttachmentWidget", is dropped.
                            when (imagePickedFor) {
                                "mainAttachmentWidget" -> {
                                    // Photos accumulate in order of arrival; the same image picked
                                    // twice is added twice.
                                    dailyRportVM.photoList.add(attachment)
                                }
                            }
                        }
                    }
                }
            }

            // A compression failure is ignored: no attachment is added and the user is not told.
            override fun onErrorResponse(e: Exception) {

            }

        }


    /**
     * The level of the location list currently being chosen, from country down to village.
     */
    enum class Type {
        COUNTRY, STATE, DISTRICT, VILLAGE
    }


    companion object {
        /**
         * Request codes must not collide with other request codes this activity handles, since
         * results are told apart by code.
         */
        const val CODE = 310
        const val ESTABLISH = "establish_attachment"
        const val ADHAAR = "adhhar_attachment"
        const val CHEQUE = "cheque_attachment"
        const val TAG = "DailyStatusActivity"
        const val REQUEST_TAKE_PHOTO = 333
    }
}
