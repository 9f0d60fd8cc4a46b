/*
 * Pings the server on each broadcast, but only when NetworkUtils reports a connection. Employee
 * sessions call sendMobileStatus with the stored user id, and other sessions call
 * checkEmployeesStatus. The request runs on an io thread, and its result is only logged, so a
 * failed ping is not retried here.
 */
package cylanor.chase.employee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.SessionPrefs

class PingAlarmReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "PingAlarmReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.i(TAG, "onReceive")
        // Without a connection the broadcast is dropped. Nothing is queued for later.
        if (NetworkUtils.isConnectionAvailable(context)) {
            if (SessionPrefs.instance.isEmployee) {
                APIService.getEmployeeApi()
                    .sendMobileStatus(SessionPrefs.instance.userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Log.d(TAG, "Ping Success") }, { e -> Log.e(TAG, "Ping Failed: ", e) })
            } else {
                // Non-employee sessions use a different endpoint, with the same user id from
                // SessionPrefs.
                APIService.getEmployeeApi()
                    .checkEmployeesStatus(SessionPrefs.instance.userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Log.d(TAG, "Ping Success") }, { e -> Log.e(TAG, "Ping Failed: ", e) })
            }
        }
    }
}
