/*
 * Creates a new shift or edits an existing one. When the screen is opened through update, the
 * parcelled ShiftModel under "data" fills the form and supplies the shift id; when it is opened
 * through start, the form is blank. The time pickers store their raw values in sTime, eTime,
 * s2Time and e2Time, and those fields are what get submitted, not the button labels. Tapping the
 * button runs isValid first and then addShift, which calls the API on the io scheduler, handles
 * the reply on the main thread and closes the screen on success. Pending calls are held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_add_shift.*
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show
import cylanor.chase.employee.widgets.MyTimePicker

class AddShiftActivity : BaseActivity() {
    private val disposable = CompositeDisposable()
    /**
     * Null means add mode; set once in onCreate from the launching intent.
     */
    private var model: ShiftModel?=null

    /**
     * Spinner choices for the grace minutes, "1" to "60" as strings, so the spinner never offers
     * zero.
     */
    private val minuteList: MutableList<String> = arrayListOf()

    /**
     * Runs at construction, so the list is full before onCreate builds the adapter from it.
     */
    init {
        for (i in 1..60)
            minuteList.add(i.toString())
    }

    companion object {
        private const val TAG = "AddShiftActivity"
        fun start(context: Context){
            val intent = Intent(context, AddShiftActivity::class.java)
            context.startActivity(intent)
        }

        fun update(context: Context, model: ShiftModel){
            val intent = Intent(context, AddShiftActivity::class.java)
            // The key "data" must match the getParcelableExtra lookup in onCreate.
            intent.putExtra("data", model)
            context.startActivity(intent)
        }
    }

    /**
     * Raw picker values sent to the API unchanged; the buttons show the M.getFormattedTime
     * version. They stay null until a time is picked or copied from the model.
     */
    var sTime: String?=null
    var eTime: String?=null
    var s2Time: String?=null
    var e2Time: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before handleView runs near the end of onCreate.
        model = intent?.getParcelableExtra("data")
        setContentView(R.layout.activity_add_shift)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only shows or hides the spinner; addShift still sends the selected minutes when grace is
        // off.
        isGrace.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                graceTime.show()
                txtMinutes.show()
            }else{
                graceTime.hide()
                txtMinutes.hide()
            }
        }

        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1,
            minuteList
        )

        graceTime.adapter = adapter

        btnAdd.setOnClickListener {
            if (isValid())
                addShift()
        }

        startTime.setOnClickListener {
            // Inside the callback, it is still the clicked view captured by the outer click
            // lambda, which is why it is cast to Button.
            val result = object : MyTimePicker.TimePickerResultListener() {
                override fun onTimeSelect(time: String) {
                    super.onTimeSelect(time)
                    sTime = time
                    (it as Button).text = M.getFormattedTime(time)
                }
            }
            val timePicker = MyTimePicker()
            timePicker.setTimePickerResultListener(result)
            timePicker.show(supportFragmentManager, "TIME_PICKER")
        }

        endTime.setOnClickListener {
            val result = object : MyTimePicker.TimePickerResultListener() {
                override fun onTimeSelect(time: String) {
                    super.onTimeSelect(time)
                    eTime = time
                    (it as Button).text = M.getFormattedTime(time)
                }
            }
            val timePicker = MyTimePicker()
            timePicker.setTimePickerResultListener(result)
            timePicker.show(supportFragmentManager, "TIME_PICKER")

        }

        startTime2.setOnClickListener {
            val result = object : MyTimePicker.TimePickerResultListener() {
                override fun onTimeSelect(time: String) {
                    super.onTimeSelect(time)
                    s2Time = time
                    (it as Button).text = M.getFormattedTime(time)
                }
            }
            val timePicker = MyTimePicker()
            timePicker.setTimePickerResultListener(result)
            timePicker.show(supportFragmentManager, "TIME_PICKER")

        }

        endTime2.setOnClickListener {
            val result = object : MyTimePicker.TimePickerResultListener() {
                override fun onTimeSelect(time: String) {
                    super.onTimeSelect(time)
                    e2Time = time
                    (it as Button).text = M.getFormattedTime(time)
                }
            }
            val timePicker = MyTimePicker()
            timePicker.setTimePickerResultListener(result)
            timePicker.show(supportFragmentManager, "TIME_PICKER")

        }

        // handleView also sets breakingShift visibility directly instead of relying on this
        // listener.
        isBreaking.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                breakingShift.visibility = View.VISIBLE
            }else{
                breakingShift.visibility = View.GONE
            }
        }

        // Called after the listeners are attached, so setting isGrace checked for a loaded model
        // also shows the grace views.
        handleView()
        // The tracker build does not offer breaking shifts
        if (BuildConfig.APPLICATION_ID == "cylanor.my.aptic.tracker")
            isBreaking.visibility = View.GONE
        else
            isBreaking.visibility = View.VISIBLE
    }

    private fun handleView() {
        if (model != null){
            // Stays null in add mode; addShift sends it as the first argument.
            shiftId = model?.id
            shiftName.setText(model?.shiftName)
            startTime.text = M.getFormattedTime(model?.startTime)
            endTime.text = M.getFormattedTime(model?.endTime)

            // The model stores flags as the strings "1" and "0".
            isBreaking.isChecked = model?.breakingShift=="1"
            if (model?.startTime2 != null)
                startTime2.text = M.getFormattedTime(model?.startTime2!!)
            if (model?.endTime2 != null)
                endTime2.text = M.getFormattedTime(model?.endTime2!!)

            // Copies the raw model times so isValid passes without picking them again.
            sTime = model?.startTime
            eTime = model?.endTime
            s2Time = model?.startTime2
            e2Time = model?.endTime2

            if (isBreaking.isChecked){
                breakingShift.visibility = View.VISIBLE
            }else{
                breakingShift.visibility = View.GONE
            }

            isGrace.isChecked = model?.isGrace == "1"
            // Selects the spinner entry that matches the stored grace minutes.
            LPLUtils.setSpinnerText(graceTime, model?.graceTime)
            btnAdd.text = getString(R.string.update_shift)
            title = "Update Shift"
            btnAdd.text = getString(R.string.update_shift)
            title = getString(R.string.update_shift)

        } else {
            this.title = "Add Shift"
        }
    }

    /**
     * Checks run in order, and the first failure shows a snackbar and returns false. For example,
     * with name "Morning", sTime set and eTime null, the message is "Enter shift end time."
     * Second-shift times are required only while isBreaking is checked.
     */
    private fun isValid(): Boolean {
        return when {
            // Counts any characters, so a name made only of spaces passes.
            shiftName.length()<=0 -> {
                SnackBarUtils.show(root, "Enter shift name.")
                return false
            }
            TextUtils.isEmpty(sTime) -> {
                SnackBarUtils.show(root, "Enter shift start time.")
                return false
            }
            TextUtils.isEmpty(eTime) -> {
                SnackBarUtils.show(root, "Enter shift end time.")
                return false
            }
            isBreaking.isChecked && TextUtils.isEmpty(s2Time) -> {
                SnackBarUtils.show(root, "Enter shift 2 start time.")
                false
            }
            isBreaking.isChecked && TextUtils.isEmpty(e2Time) -> {
                SnackBarUtils.show(root, "Enter shift 2 end time.")
                false
            }
            else -> {
                true
            }
        }
    }
    /**
     * Filled only by handleView when editing.
     */
    private var shiftId: String? = null;
    private fun addShift() {
        // An admin sends its own userId; any other user sends the adminId saved in the session.
        val adminId = if (SessionPrefs.getInstance().isAdmin) SessionPrefs.getInstance().userId else SessionPrefs.getInstance().adminId
        // Booleans are sent as "1" or "0". s2Time and e2Time are sent even when breaking is off,
        // for example values loaded from the model.
        disposable.add(
            APIService.getEmployeeApi().addShift(
                    shiftId,
                    adminId,
                    shiftName.text?.toString(),
                    sTime,
                    eTime,
                    if (isBreaking.isChecked) "1" else "0",
                    s2Time,
                    e2Time,
                    if (isGrace.isChecked) "1" else "0",
                    graceTime.selectedItem.toString()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // success "1" shows the server message and leaves the screen; any other value
                    // shows the message in a snackbar; a null reply shows a generic error.
                    it?.let {
                        if (it.success == "1") {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                                .show()
                            onBackPressed()
                        } else {
                            SnackBarUtils.show(
                                root,
                                it.message
                            )
                        }
                    } ?: kotlin.run { SnackBarUtils.show(root, "An unknown error.") }
                }, {
                    Log.e(TAG, "addShift: ", it)
                    // An IOException is reported with the no-internet message; other errors show
                    // their own text.
                    if (it is IOException)
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Maps the action bar up arrow to the same path as the back button.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending request so its callbacks do not reach the views after the screen is
        // destroyed.
        disposable.clear()
    }
}
