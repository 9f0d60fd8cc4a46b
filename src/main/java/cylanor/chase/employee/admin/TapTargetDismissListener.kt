/*
 * Tap target listener that marks the daily status tap target as shown in SessionPrefs however the
 * target ends: click, long click, dismissal or cancel. Each override sets the flag first and then
 * calls the base listener's handling.
 */
package cylanor.chase.employee.admin

import com.getkeepsafe.taptargetview.TapTargetView

import cylanor.chase.employee.utils.SessionPrefs

class TapTargetDismissListener() : TapTargetView.Listener() {

    override fun onTargetClick(view: TapTargetView?) {
        SessionPrefs.getInstance().setTapTargetDaailyStatusSet(true)
        super.onTargetClick(view)
    }

    override fun onTargetLongClick(view: TapTargetView?) {
        SessionPrefs.getInstance().setTapTargetDaailyStatusSet(true)
        super.onTargetLongClick(view)
    }

    /**
     * The flag is set whether or not the user started the dismissal.
     */
    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        SessionPrefs.getInstance().setTapTargetDaailyStatusSet(true)
        super.onTargetDismissed(view, userInitiated)
    }

    override fun onTargetCancel(view: TapTargetView?) {
        SessionPrefs.getInstance().setTapTargetDaailyStatusSet(true)
        super.onTargetCancel(view)

    }
}
