package o

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.core.PreferencesHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's screens: an AppCompat activity whose views are inflated through ViewPump, so
 * the Calligraphy font set up by InpsApplication applies to them.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /** The session cookie stored at sign-in ("Impostazioni", KEY_COOKIE); "" when signed out. */
    val sessionCookie: String?
        get() = PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_COOKIE", "")
}
