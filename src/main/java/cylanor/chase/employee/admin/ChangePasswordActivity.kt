/*
 * Lets the signed-in user change their password. Three fields are checked by validateForm, one at
 * a time. If they pass and a connection is available, the old and new passwords go to the server
 * with the user id and M.getUserType(). A text watcher on each field clears that field's error as
 * soon as the user types, and the request's subscription is held in a CompositeDisposable that is
 * cleared when the activity is destroyed.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenvezo.core.utils.LPLUtils
import com.fenvezo.core.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_change_password.*
import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.MyTextWatcher
import cylanor.chase.employee.utils.SessionPrefs

class ChangePasswordActivity : AppCompatActivity() {

    /**
     * Holds the pending request, so onDestroy can dispose it and its callbacks no longer run after
     * the screen is gone.
     */
    private val disposable : CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each watcher clears only its own field's error, so an error set by validateForm stays
        // until that field is edited.
        oldPassword.addTextChangedListener(object: MyTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                oldPasswordLayout.setError(null)
                oldPasswordLayout.isErrorEnabled = false
            }
        })
        newPassword.addTextChangedListener(object: MyTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                newPasswordLayout.setError(null)
                newPasswordLayout.isErrorEnabled = false
            }
        })
        confirmPassword.addTextChangedListener(object: MyTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                confirmPasswordLayout.setError(null)
                confirmPasswordLayout.isErrorEnabled = false
            }
        })

    }

    /**
     * Nothing is sent unless validateForm passes and NetworkUtils reports a connection. A progress
     * dialog covers the request and is hidden in both the success and the error callback.
     */
    fun changePassword(view: View) {
        if (validateForm()) {
            if (NetworkUtils.isConnectionAvailable(this, true)) {
                val dialog = LPLUtils.showProgress(this)
                disposable.add(
                    APIService.getEmployeeApi().changePassword(
                        SessionPrefs.getInstance().userId, oldPassword.text.toString(),
                        newPassword.text.toString(), M.getUserType()
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                LPLUtils.hideProgress(dialog)

                                // M.logout is called only when success equals "1", ignoring case.
                                // The server's message is shown as a toast either way.
                                if ("1".equals(it.success, true)) {

                                    M.logout(this)

                                }

                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            },
                            {
                                LPLUtils.hideProgress(dialog)
                                Log.e(TAG, "changePassword: ", it)
                                // An IOException shows the no_internet string; other errors show
                                // their own message.
                                if (it is IOException) {
                                    Toast.makeText(
                                        this,
                                        R.string.no_internet,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this,
                                        it.localizedMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                )
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one field shows an error. For
     * example, empty old and new fields flag only the old one.
     */
    private fun validateForm(): Boolean {
        if (oldPassword.length() <= 0) {
            oldPasswordLayout.isErrorEnabled = true
            oldPasswordLayout.error = "Please enter old password"
            return false
        }
        if (newPassword.length() <= 0) {
            newPasswordLayout.isErrorEnabled = true
            newPasswordLayout.error = "Please enter new password"
            return false
        }
        if (confirmPassword.length() <= 0) {
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = "Please enter password again"
            return false
        }
        // The comparison is exact, so "abc" and "abc " do not match and the confirm field gets the
        // error.
        if (newPassword.text.toString() != confirmPassword.text.toString()) {
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = "Confirm password doesn't match."
            return false
        }
        return true
    }

    companion object{

        private val TAG = ChangePasswordActivity::class.java.simpleName

        fun start(context: Context){
            context.startActivity(Intent(context,ChangePasswordActivity::class.java))
        }
    }

    /**
     * The Up arrow acts as Back, and then the item still passes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home){
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the request subscription if it is still running.
        disposable.clear()
    }
}
