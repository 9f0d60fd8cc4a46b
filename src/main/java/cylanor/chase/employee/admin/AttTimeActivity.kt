/*
 * Lets an admin set the check-in and check-out restriction times. Picking a time in either field
 * sends it at once to its own API. A success flag of "1" stores the time in SessionPrefs, and
 * those stored times fill both fields the next time the screen opens. Both requests share one
 * CompositeDisposable, which is cleared when the activity is destroyed.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_att_time.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class AttTimeActivity : AppCompatActivity() {

    /**
     * Tracks both the check-in and check-out requests so that onDestroy can drop any still
     * running.
     */
    val disposable = CompositeDisposable()

    companion object {
        // Starts the screen with no extras; the fields fill from SessionPrefs alone.
        fun start(context: Context) {
            context.startActivity(Intent(context, AttTimeActivity::class.java))
        }

        private const val TAG = "AttTimeActivity"

        fun update(context: Context, item: ShiftModel) {
            val intent = Intent(context, AttTimeActivity::class.java)
            // Putting item as an extra requires ShiftModel to be Serializable or Parcelable, since
            // putExtra only takes those object types.
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_att_time)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Attendance Restriction"
        // Each selection fires a request straight away; the screen has no separate save step, so
        // picking twice sends two requests.
        checkIn.setOnTimeSelect {
            addAttendacneTimeApi(it)
        }
        checkOut.setOnTimeSelect {
            addAttendacneCheckoutTimeApi(it)
        }
        // SessionPrefs holds the raw time strings that were sent to the API, and
        // M.getFormattedTime turns them into the text shown in each field.
        checkIn.setText(M.getFormattedTime(SessionPrefs.instance.attendanceRestrictTime))
        checkOut.setText(M.getFormattedTime(SessionPrefs.instance.attendanceRestrictCheckoutTime))

    }

    /**
     * Sends the role "admin", the session user id and the chosen check-in time, with a progress
     * dialog shown while the request runs.
     */
    private fun addAttendacneTimeApi(checkIn: String) {
        val dialog = LPLUtils.showProgress(this)
        disposable.add(
            APIService.INSTANCE.employeeApi
                .attendaceRestriction(
                    "admin",
                    SessionPrefs.instance.userId,
                    checkIn
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LPLUtils.hideProgress(dialog)
                    if (it != null) {
                        // The time is saved only when success equals "1", ignoring case. With any
                        // other value, such as "0", the server message is shown and the stored
                        // time stays as it was.
                        if ("1".equals(it.success, true)) {
                            SessionPrefs.instance.attendanceRestrictTime = checkIn

                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // A null response gets a generic message, since it carries no server text.
                        Toast.makeText(this, "An error occurred.", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "addAttendance TimeApi: ", it)
                    // An IOException is shown as the no_internet string; any other error shows its
                    // own localized message.
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    /**
     * Works like addAttendacneTimeApi but calls the check-out endpoint and stores
     * attendanceRestrictCheckoutTime.
     */
    private fun addAttendacneCheckoutTimeApi(checkOut: String) {
        val dialog = LPLUtils.showProgress(this)
        disposable.add(
            APIService.INSTANCE.employeeApi
                .attendaceRestrictionCheckOut(
                    "admin",
                    SessionPrefs.instance.userId,
                    checkOut
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LPLUtils.hideProgress(dialog)
                    if (it != null) {
                        if ("1".equals(it.success, true)) {
                            // Saved only after the server accepts it, so the field prefill on the
                            // next open matches the last accepted check-out time.
                            SessionPrefs.instance.attendanceRestrictCheckoutTime = checkOut
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "An error occurred.", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    LPLUtils.hideProgress(dialog)
                    Log.e(TAG, "addAttendance TimeApi: ", it)
                    if (it is IOException) {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home case goes back, and then super still gets the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending requests but, unlike dispose, leaves the container usable.
        disposable.clear()
    }
}
