/*
 * Application subclass that sets up app-wide services once per process. In onCreate it queries
 * Crashlytics, activates Facebook app events and logs a start event, installs the Google emoji
 * provider, and only then stores itself in the companion's instance. The companion's init block
 * enables vector drawables from resources when the class loads, before any instance exists. Each
 * App instance also holds a Checkout billing object and a subAdmins list for other code to use.
 */
package cylanor.chase.employee

import android.location.Location
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import org.solovyev.android.checkout.Billing
import cylanor.chase.employee.models.Details

open class App : MultiDexApplication() {

    /**
     * Built while the instance's fields initialise, so it receives the Application before onCreate
     * runs; the library asks getPublicKey for the key it checks purchases against.
     */
    val billing = Billing(this, object : Billing.DefaultConfiguration() {
        override fun getPublicKey(): String {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp63uz50BUVinWP/2zzw1Hj8Kidtc" +
                    "+aFSwo2mSTwsKq2ZHhMczbe6wpX2YWxtsn4kh+1Nt8UwWQ1G6tw0Jwoou3aZGBj1BHHbzxtg" +
                    "3JsU4UcWFWxRWNGBpA2jm7jCOFHT7NNu0ya54WJk48+sI7qwstJ59mTM/zYzWSmtHI80UQcE" +
                    "BHAh5D9FtZSa4Chnc2AYbCuOtGmBkN7PgWfBOWPXGrhN5WD86HuTVvMBKjfOKEbSyNYs/KMZ" +
                    "odHD08eN1Waa/E00TUBotEvW+T4EOscIPnvNykdLRKTMUwhdkyUTYv525II0C4TDNB8wjR4N" +
                    "CPzz0ldVDAHDpx8UNVunv/VXzwIDAQAB"
        }
    })

    /**
     * Starts empty in each process; other code fills and reads it through the App instance.
     */
    val subAdmins = ArrayList<Details>()

    companion object {
        const val TAG = "App"
        // lateinit, so any read before onCreate assigns it throws
        // UninitializedPropertyAccessException.
        lateinit var instance: App
            private set
        // The instance property already has a JVM getter called getInstance, so this function gets
        // the JVM name instanceFun to avoid a signature clash.
        @JvmName("instanceFun")
        fun getInstance(): App = instance
        // Null until some other code assigns it.
        var location: Location? = null

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
        AppEventsLogger.activateApp(this)
        AppEventsLogger.newLogger(this).logEvent(
            "Chase App started"
        )
        EmojiManager.install(GoogleEmojiProvider())
        // Assigned last, so code run by the earlier calls in this method cannot use getInstance
        // yet.
        instance = this@App
    }

}
