/*
 * onCreate builds the FAQ list from two string arrays paired by index, then fills the help form
 * from the session. sendHelp validates the form and posts it through RxJava on the io scheduler,
 * with answers delivered on the main thread. Each request joins one CompositeDisposable that
 * onDestroy clears, so no callback runs after the screen is gone.
 */
package cylanor.chase.employee

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_faqs.*
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.PostHelpRequest
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Frequently asked questions (a tap on a question shows its answer), and a form that asks the
 * vendor for help through need_help.
 */
class FAQsActivity : BaseActivity() {

    companion object {
        private const val TAG = "FAQsActivity"

        /**
         * Needs no extras; any Context can start it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FAQsActivity::class.java))
        }
    }

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqs)
        title = getString(R.string.faq_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        // Loops over questions only. A question with no answer at its index gets an answer view
        // with null text, and surplus answers are never shown.
        for (i in questions.indices) {
            val answer = TextView(this).apply {
                text = answers.getOrNull(i)
                visibility = View.GONE
                // Padding values are raw pixels, not dp.
                setPadding(0, 4, 0, 12)
            }
            val question = TextView(this).apply {
                text = questions[i]
                // Passing the current typeface keeps its family and only adds bold.
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 16, 0, 4)
                setOnClickListener {
                    // Each question's click toggles only its own answer between hidden and shown.
                    answer.visibility = if (answer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
            faqList.addView(question)
            faqList.addView(answer)
        }

        // Prefilled from the session but editable; whatever the user leaves in the fields is what
        // gets sent.
        helpName.setText(SessionPrefs.getInstance().employeeName)
        helpMobile.setText(SessionPrefs.getInstance().mobile)
        btnSendHelp.setOnClickListener { sendHelp() }
    }

    private fun sendHelp() {
        val name = helpName.text.toString().trim()
        val mobile = helpMobile.text.toString().trim()
        val message = helpMessage.text.toString().trim()
        // Checks stop at the first empty field, so only one error shows at a time, in the order
        // name, mobile, message.
        when {
            TextUtils.isEmpty(name) -> helpName.error = getString(R.string.faq_enter_name)
            TextUtils.isEmpty(mobile) -> helpMobile.error = getString(R.string.faq_enter_mobile)
            TextUtils.isEmpty(message) -> helpMessage.error = getString(R.string.faq_enter_message)
            else -> {
                // The dialog cannot be cancelled, so both subscribe branches hide it.
                val progress = LPLUtils.showProgress(this)
                disposable.add(APIService.getEmployeeApi().postHelp(PostHelpRequest(name, mobile, message))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LPLUtils.hideProgress(progress)
                        Toast.makeText(this, it?.message, Toast.LENGTH_SHORT).show()
                        // Only a "1" success clears the message. The server's message is toasted
                        // either way, and name and mobile are kept.
                        if ("1" == it?.success) helpMessage.setText("")
                    }, {
                        LPLUtils.hideProgress(progress)
                        Log.e(TAG, "sendHelp: ", it)
                        // IOException failures get the no-internet text; other errors show their
                        // own message.
                        if (it is IOException) Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()
                        else Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
