/*
 * View model behind a notice screen that creates, edits or displays one notice through
 * ObservableField values read and written by a data-binding layout. The constructor sets up the
 * attachment list and calls updateUI, which copies the current notice into the fields according to
 * the action ("edit" or "view") and whether the session user is an employee. Bound handlers send
 * data back: addNotice validates the form, posts a multipart request and finishes the activity on
 * success. interested and notInterested post a status, then getNoticeFromApi reloads the notice,
 * swaps the model and reruns updateUI. Rx requests share one CompositeDisposable, which the host
 * clears through onDestroy.
 */
package cylanor.chase.employee.admin.vm

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import okhttp3.MultipartBody
import org.apache.commons.lang.WordUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.NoticeViewListActivity
import cylanor.chase.employee.adpaters.AttachmentListAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.noticeboard.Notice_list
import cylanor.chase.employee.tasks.DownloadTask
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.L
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.disable
import cylanor.chase.employee.utils.enable

/**
 * The context is cast to Activity for titles, results and finish, so it must be an Activity. A
 * null model leaves every field at its default, which is the blank "add" form.
 */
class AddNoticeVM(private val context: Context, private val root: View,
                  attachmentList: RecyclerView,
                  private val action: String?, private var model: Notice_list?,
                  private val spinnerAssignTo: AppCompatSpinner) : BaseObservable() {

    /**
     * Assigned in init before updateUI runs, because updateUI clears and fills it.
     */
    internal var adapter: AttachmentListAdapter
    internal var docPaths = arrayListOf<Uri>()
    /**
     * addNotice sends each entry's attachment as one "attachment[]" multipart part.
     */
    internal var photoList = arrayListOf<Attachment>()
    val title = ObservableField<String>()
    val description = ObservableField<String>()
    /**
     * Holds this default only while model is null. updateUI replaces it with "Update Your Notice"
     * whenever a notice is loaded.
     */
    val btnText = ObservableField<String>("Add Notice")
    private val checkBoxText = ObservableField<String>()
    val attachmentTextView = ObservableField<String>()
    val urgentCheckBox = ObservableField<Boolean>(false)
    private val enableTextViewForCheckBox = ObservableField<Boolean>(false)
    /**
     * Both status flags start true and become false in view mode or for employees.
     */
    val statusGone = ObservableField<Boolean>(true)
    val btnStatusGone = ObservableField<Boolean>(true)
    val progressVisible = ObservableField<Boolean>(false)
    /**
     * updateUI sets this false only when a viewed notice has no attachments, together with the "No
     * Attachments" text.
     */
    val recyclerViewGone = ObservableField<Boolean>(true)
    val isImportant = ObservableField<Boolean>(false)
    val isEmployee = ObservableField<Boolean>(false)
    /**
     * Set false only when viewing a meeting or event notice.
     */
    val hideInterestCount = ObservableField<Boolean>(true)

    /**
     * The three type flags behave as a radio group: each handler and each known type in updateUI
     * sets exactly one of them true. General is the default.
     */
    val isMeeting = ObservableField<Boolean>(false)
    val isEvent = ObservableField<Boolean>(false)
    val isGeneral = ObservableField<Boolean>(true)

    /**
     * True only for employees when the notice is a meeting or event.
     */
    val showAction = ObservableField<Boolean>(false)
    /**
     * The button that matches the recorded interest status is disabled, so the same answer cannot
     * be sent twice.
     */
    val interestedEnable = ObservableField<Boolean>(false)
    val notInterestedEnable = ObservableField<Boolean>(false)

    val postedTime = ObservableField<String>()
    val postedBy = ObservableField<String>()
    val noticeType = ObservableField<String>()

    /**
     * Holds the Rx subscriptions from postInterestAPI and getNoticeFromApi. Retrofit enqueue calls
     * are not tracked here.
     */
    private val disposable = CompositeDisposable()
    val interestedCount = ObservableField<Int>(0)
    val notInterestedCount = ObservableField<Int>(0)

    init {
        isEmployee.set(SessionPrefs.getInstance().isEmployee())
        // A horizontal strip. The adapter gets no item list here and is filled through addItem.
        attachmentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        attachmentList.setHasFixedSize(true)
        adapter = AttachmentListAdapter(context, action, null, DownloadTask.DownloadType.NOTICE)
        attachmentList.adapter = adapter
        recyclerViewGone.set(true)
        updateUI()
    }

    /**
     * Does nothing when model is null. It is also rerun after getNoticeFromApi replaces the model,
     * so every flag it touches must be set from the model again rather than left over from the
     * previous notice.
     */
    private fun updateUI() {
        if (model != null) {
            // In edit mode the assign-to spinner stays editable and the status rows stay hidden.
            if ("edit".equals(action, true)) {
                (context as Activity).setTitle("Update Notice")
                btnStatusGone.set(true)
                statusGone.set(true)
                checkBoxText.set("Urgent")
                enableTextViewForCheckBox.set(true)
                spinnerAssignTo.enable()
            } else if ("view".equals(action, true)) {
                spinnerAssignTo.disable()
                (context as Activity).setTitle("View Notice")
                btnStatusGone.set(false)
                statusGone.set(false)
                checkBoxText.set("Urgent")
                isImportant.set(model?.isUrgentBool)
                enableTextViewForCheckBox.set(true)
                //only for view
                when {
                    "meeting".equals(model?.noticeType, true) -> hideInterestCount.set(false)
                    "event".equals(model?.noticeType, true) -> hideInterestCount.set(false)
                    else -> hideInterestCount.set(true)
                }
            }
            try {
                // The spinner position is the index of assigned_user in this value array.
                // addNotice reads the same array back by position, so the spinner entries and this
                // array must stay in the same order.
                val stringArray = context.resources.getStringArray(R.array.notice_assign_type_values)
                spinnerAssignTo.setSelection(stringArray.indexOf(model?.assigned_user))
            } catch (e: Exception) {
                Log.e(TAG, "updateUI: ", e)
            }
            interestedCount.set(model?.interestedCount)
            notInterestedCount.set(model?.notInterestedCount)
            btnText.set("Update Your Notice")
            title.set(model?.title)
            description.set(model?.description)
            // A status of "1" means interested is already chosen, so only not-interested stays
            // enabled. "0" is the reverse, and any other value, including null, enables both
            // buttons.
            if ("1".equals(model?.interestStatus, true)) {
                interestedEnable.set(false)
                notInterestedEnable.set(true)
            } else if ("0".equals(model?.interestStatus, true)) {
                interestedEnable.set(true)
                notInterestedEnable.set(false)
            } else {
                interestedEnable.set(true)
                notInterestedEnable.set(true)
            }
            // The list is cleared first so a rerun after a refresh does not duplicate attachments.
            adapter.clear()
            if ("edit".equals(action, true)) {
                //for edit
                if (model?.attachments != null) {
                    model?.attachments?.let {
                        for (attachment in it) {
                            adapter.addItem(AttachmentListAdapter.ResumeModel(attachment.id,
                                    attachment.attachment))
                        }
                    }
                }
            } else if ("view".equals(action, true)) {
                //for view
                if (model?.attachments?.isNotEmpty() == true) {
                    // The isNotEmpty check above ensures attachments is non-null here.
                    for (attachment in model!!.attachments!!) {
                        adapter.addItem(AttachmentListAdapter.ResumeModel(attachment.id,
                                attachment.attachment))
                    }
                } else {
                    recyclerViewGone.set(false)
                    attachmentTextView.set("No Attachments")
                }
            }
            when {
                "event".equals(model?.noticeType, true) -> {
                    isMeeting.set(false)
                    isEvent.set(true)
                    isGeneral.set(false)
                }
                "meeting".equals(model?.noticeType, true) -> {
                    isMeeting.set(true)
                    isEvent.set(false)
                    isGeneral.set(false)
                }
                "general notice".equals(model?.noticeType, true) -> {
                    isMeeting.set(false)
                    isEvent.set(false)
                    isGeneral.set(true)
                }
            }
            // WordUtils.capitalize uppercases the first letter of each space-separated word, so
            // "general notice" becomes "General Notice". A null input stays null.
            noticeType.set(WordUtils.capitalize(model?.noticeType))

            urgentCheckBox.set(model?.isUrgentBool)

            var isVisible = false

            // isVisible stays false for anyone who is not an employee.
            if (SessionPrefs.getInstance().isEmployee()) {
                isVisible = when {
                    "event".equals(model?.noticeType, true) -> true
                    "meeting".equals(model?.noticeType, true) -> true
                    else -> false
                }
            }

            showAction.set(isVisible)


            postedTime.set(model?.updated)
            // A userType of "employee" (any case) yields "<name> (Admin)". Any other value,
            // including null, yields "<name> (Sub Admin)".
            postedBy.set(String.format(Locale.getDefault(), "%s (%s)", model?.userName, if ("employee".equals(model?.userType, true))
                "Admin"
            else
                "Sub Admin"))

            // Employees always get the read-only screen, whatever the action. In view mode the
            // visit is reported through addNoticeView. Because getNoticeFromApi reruns updateUI,
            // that report is sent again after each successful interest post.
            if (SessionPrefs.getInstance().isEmployee()) {
                (context as Activity).setTitle("View Notice")
                statusGone.set(false)
                btnStatusGone.set(false)
                if ("view".equals(action, true)) {
                    addNoticeView()
                    title.set(model?.title)
                    description.set(model?.description)
                }
            }
        }
    }

    /**
     * Reports that the current user viewed this notice. The response body is not inspected.
     * Transport failures show a Snackbar, and an IOException is shown as the no-internet message.
     */
    private fun addNoticeView() {
        APIService.getEmployeeApi().viewNotice(SessionPrefs.getInstance().userId, model?.id)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        if (t is IOException) {
                            Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(root, "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * Keeps the urgent flag in step with the checkbox. addNotice sends it as "1" or "0".
     */
    fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        urgentCheckBox.set(b)
    }

    /**
     * Only employees can answer, and only for a loaded notice. Otherwise the call is a no-op.
     */
    fun interested() {
        if (model != null && SessionPrefs.getInstance().isEmployee()) {
            postInterestAPI("1")
        }
    }

    fun notInterested() {
        if (model != null && SessionPrefs.getInstance().isEmployee()) {
            postInterestAPI("0")
        }
    }

    fun notInterestedViews() {
        if (model != null) {
            NoticeViewListActivity.startNotInterested(context, model?.id)
        }
    }

    fun interestedViews() {
        if (model != null) {
            NoticeViewListActivity.startInterested(context, model?.id)
        }
    }

    /**
     * The buttons are toggled before the request, so the choice shows at once. The same state is
     * applied again on success, followed by a reload that brings back fresh counts.
     */
    private fun postInterestAPI(status: String) {
        if ("1".equals(status, true)) {
            interestedEnable.set(false)
            notInterestedEnable.set(true)
        } else {
            interestedEnable.set(true)
            notInterestedEnable.set(false)
        }
        disposable.add(APIService.getEmployeeApi()
                .noticeInterest(model?.id, SessionPrefs.getInstance().userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response != null) {
                        // The server signals success with the string "1", compared ignoring case.
                        if ("1".equals(response.success, true)) {
                            Toast.makeText(context, "Thanks for response.", Toast.LENGTH_SHORT).show()
                            if ("1".equals(status, true)) {
                                interestedEnable.set(false)
                                notInterestedEnable.set(true)
                            } else {
                                interestedEnable.set(true)
                                notInterestedEnable.set(false)
                            }
                            // Reloads the notice so the interest counts and status come from the
                            // server instead of being adjusted locally.
                            getNoticeFromApi()
                        } else {
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, {
                    L.e(TAG, "postInterestAPI: ", it)
                    if (it is IOException) {
                        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
    }


    /**
     * clear() disposes every pending subscription but keeps the container usable, so callbacks no
     * longer reach a closed screen.
     */
    fun onDestroy() {
        disposable.clear()
    }


    /**
     * On a successful response, the first entry of notice_list becomes the new model, is published
     * on the EventBus and is redrawn through updateUI. An empty list or a success value other than
     * "1" changes nothing.
     */
    fun getNoticeFromApi() {
        if (model != null) {
            disposable.add(APIService.getEmployeeApi()
                    .getSingleNotice(model?.id, SessionPrefs.getInstance().userId, SessionPrefs.getInstance().userType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        if (list != null) {
                            if ("1".equals(list.success, true)) {
                                if (list?.notice_list != null && (list.notice_list?.isNotEmpty() == true)) {
                                    model = list.notice_list!![0]
                                    EventBus.getInstance().sendNoticeData(model!!)
                                    updateUI()
                                }
                            }
                        }
                    }, {
                        Log.e(TAG, "getNoticeFromApi: ", it)
                        if (it is IOException) {
                            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }))
        }
    }

    /**
     * noticeId is empty for a new notice and holds the existing id when editing. The same empty
     * check later picks the "Added" or "Updated" message.
     */
    fun addNotice() {
        val noticeId = model?.id ?: ""
        if (TextUtils.isEmpty(title.get())) {
            Toast.makeText(context, "Enter title", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(description.get())) {
            Toast.makeText(context, "Enter description", Toast.LENGTH_SHORT).show()
            return
        }

        val list = arrayListOf<MultipartBody.Part>()
        if (photoList.size > 0)
            for (attachment in photoList) {
                list.add(M.createPart("attachment[]", attachment.attachment))
            }

        // Flags are checked in the order meeting, event, general, and the first true one wins. If
        // none is true the type is sent as an empty string.
        var noticeType = ""

        when {
            isMeeting.get() == true -> noticeType = "meeting"
            isEvent.get() == true -> noticeType = "event"
            isGeneral.get() == true -> noticeType = "general notice"
        }

        // Without a connection the method returns with no message and no request.
        if (NetworkUtils.isConnectionAvailable(context)) {
            val stringArray = context.resources.getStringArray(R.array.notice_assign_type_values)
            val spinnerPosition = spinnerAssignTo.selectedItemPosition
            // Maps the spinner position back to the value array. This is the reverse of the lookup
            // in updateUI.
            val assignedType = stringArray[spinnerPosition]
            // The parts are positional and must match the order of the API's addNotice parameters.
            // The literal "image" is sent as a fixed part.
            val call = APIService.getEmployeeApi()
                    .addNotice(
                            M.createPartFromString(SessionPrefs.getInstance().adminId),
                            M.createPartFromString(noticeId),
                            M.createPartFromString(title.get()),
                            M.createPartFromString(description.get()),
                            M.createPartFromString(if (urgentCheckBox.get() == true) "1" else "0"),
                            list,
                            M.createPartFromString("image"),
                            M.createPartFromString(noticeType),
                            M.createPartFromString(SessionPrefs.getInstance().userType),
                            M.createPartFromString(SessionPrefs.getInstance().employeeName),
                            M.createPartFromString(assignedType))
            progressVisible.set(true)
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    progressVisible.set(false)
                    val body = response.body()
                    // Only a body whose success is "1" sets RESULT_OK and closes the screen. A
                    // null body or any other value just hides the progress and leaves the form
                    // open.
                    if (body != null && "1".equals(body.success, true)) {
                        if (TextUtils.isEmpty(noticeId))
                            Toast.makeText(context, "Notice Added successfully", Toast.LENGTH_SHORT).show()
                        else
                            Toast.makeText(context, "Notice Updated successfully", Toast.LENGTH_SHORT).show()
                        (context as Activity).setResult(Activity.RESULT_OK)
                        (context as Activity).finish()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    progressVisible.set(false)
                    if (t is IOException) {
                        Snackbar.make(root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(root, "${t.localizedMessage}", Snackbar.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * Unchecking is ignored, because checking a sibling option calls that option's handler, which
     * resets all three flags.
     */
    fun onMeeting(compoundButton: CompoundButton, b: Boolean) {
        if (b) {
            isMeeting.set(true)
            isEvent.set(false)
            isGeneral.set(false)
        }
    }

    fun onEvent(compoundButton: CompoundButton, b: Boolean) {
        if (b) {
            isMeeting.set(false)
            isEvent.set(true)
            isGeneral.set(false)
        }
    }

    fun onGeneral(compoundButton: CompoundButton, b: Boolean) {
        if (b) {
            isMeeting.set(false)
            isEvent.set(false)
            isGeneral.set(true)
        }
    }

    companion object {
        private const val TAG = "AddNoticeVM"
    }
}
