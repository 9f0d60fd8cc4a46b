/*
 * Shows one user's device details to an admin. onCreate reads a user id and name from the
 * launching intent, asks the shared DeviceInfoHelper instance to fetch that user's data, and fills
 * the layout's text views and a list of permission rows from the result. The companion start
 * method builds the intent with the same extra keys that onCreate reads. onDestroy tells the same
 * helper instance to clean up.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_device_info.*
import cylanor.chase.employee.R
import cylanor.chase.employee.utils.DeviceInfoHelper
import cylanor.chase.employee.utils.color

class DeviceInfoActivity : AppCompatActivity() {

    private var userId: String? = null

    private var userName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("user_id")
        userName = intent.getStringExtra("user_name")
        setContentView(R.layout.activity_device_info)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Uses the first space-separated word of the name, so "Jane Doe" gives "Jane's
        // DeviceInfo"; a null or empty name gives "DeviceInfo".
        title = if (!TextUtils.isEmpty(userName))
            userName!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + "'s DeviceInfo" else "DeviceInfo"
        // The first lambda receives the fetched info and updates the views; the second receives
        // the error and only logs it.
        DeviceInfoHelper.getInstance().fetch(userId, {
            // The version line is set only for a nonzero version code, for example "2.1 (21)";
            // otherwise the view keeps its layout text.
            if (it.appVersionCode != 0)
                appVersion.text = it.appVersionName + " (" + it.appVersionCode + ")"
            brand.text = it.brand
            model.text = it.model
            os.text = it.os
            osVersion.text = it.osVersion
            ram.text = it.ramAvailable
            storage.text = it.internalAvailable
            // Each IMEI is shown on its own line; a null list sets the text to null.
            imeiNumber.text = it.imeis?.joinToString("\n")
            simNumber.text = it.simNumbers?.joinToString("\n")
            // Clearing first keeps a repeated callback from adding the rows a second time.
            permissionsLayout.removeAllViews()
            // Each map becomes one inflated row. Every entry in the map writes to the same key,
            // value and background views, so the row shows the map's last entry.
            for (map in it.permissions ?: emptyList()) {
                val view = View.inflate(this, R.layout.item_permission, null)
                map.forEach { entry ->
                    view.findViewById<TextView>(R.id.txtPermissionKey).text = entry.key
                    if (entry.value) {
                        view.findViewById<LinearLayout>(R.id.permissionBg).setBackgroundColor(color(this, R.color.btn_green))
                        view.findViewById<TextView>(R.id.txtPermissionValue).text = "Granted"
                    } else {
                        view.findViewById<LinearLayout>(R.id.permissionBg).setBackgroundColor(color(this, R.color.red))
                        view.findViewById<TextView>(R.id.txtPermissionValue).text = "Denied"
                    }
                }
                permissionsLayout.addView(view)
            }
        }, {
            Log.e(TAG, "onCreate: ", it)
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes back, and the item is still passed to super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The helper is released before super.onDestroy.
        DeviceInfoHelper.getInstance().onDestroy()
        super.onDestroy()
    }

    companion object {

        private const val TAG = "DeviceInfoActivity"

        fun start(context: Context, userId: String?, userName: String?) {
            val starter = Intent(context, DeviceInfoActivity::class.java)
            starter.putExtra("user_id", userId)
            starter.putExtra("user_name", userName)
            context.startActivity(starter)
        }
    }
}
