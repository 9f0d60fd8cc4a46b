/*
 * Admin login screen: it inflates the data-binding layout, binds a LoginVM built from the
 * activity, root view, radio group and subAdmin view as the layout's `login` variable, shakes fab
 * once on opening, and opens DialogUtils.showStartChat when fab is tapped.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import kotlinx.android.synthetic.main.activity_admin_login.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.admin.vm.LoginVM
import cylanor.chase.employee.databinding.ActivityAdminLoginBinding
import cylanor.chase.employee.utils.DialogUtils

class LoginActivity : BaseActivity() {

    private lateinit var loginBinding: ActivityAdminLoginBinding

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_login)
        // LoginVM gets the radio group and subAdmin view directly, so both must exist in
        // activity_admin_login.
        loginBinding.login = LoginVM(
            this,
            loginBinding.root,
            loginBinding.radiogroup,
            subAdmin
        )
        val shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake)
        fab.startAnimation(shakeAnim)
        fab.setOnClickListener {
            DialogUtils.showStartChat(this)
        }
    }
}
