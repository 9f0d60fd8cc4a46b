/*
 * Handles the two buttons of a dialog: the positive one points the supplied intent at a vendor's
 * auto-start settings screen, chosen by matching the manufacturer string, and opens it only if the
 * device can resolve it. The negative one just closes the dialog.
 */
package cylanor.chase.employee.utils

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class AutoStartDialogHandler(
    private val manufacturer: String,
    private val intent: Intent,
    private val context: Context
) : DialogUtils.OnHandleDialog {

    /**
     * Names are compared ignoring case, so "HONOR" and "honor" both match. The constructor's
     * intent is changed in place, and with no match it keeps whatever target it already had.
     */
    override fun onPositive(dialog: Dialog) {
        // Point the intent at the vendor's auto-start settings screen
        when {
            "xiaomi".equals(manufacturer, true) -> intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivty"
            )
            "oppo".equals(manufacturer, true) -> intent.component = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
            "vivo".equals(manufacturer, true) -> intent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
            "Letv".equals(manufacturer, true) -> intent.component = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
            "Honor".equals(manufacturer, true) -> intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        }

        // Starting an intent that nothing resolves throws, so the screen is opened only when the
        // query finds at least one activity. The dialog closes either way.
        val list = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.size > 0) {
            context.startActivity(intent)
        }
        dialog.dismiss()
    }

    override fun onNegative(dialog: Dialog) {
        dialog.dismiss()
    }

}
