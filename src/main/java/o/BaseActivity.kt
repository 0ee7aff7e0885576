package o

import android.content.Context
import app.core.PreferencesHelper
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's screens: an AppCompat activity whose views are inflated through ViewPump, so
 * the Calligraphy font set up by InpsApplication applies to them.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /** The signed-in user's session cookie ("" when signed out), sent with the services' calls. */
    fun getCookie(): String = PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    /** The app's version name, sent with the services' calls. */
    fun getVersionApp(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /** The signed-in user's types, kept as "1.3." under KEY_TIPI_UTENTE: ["1", "3"]. */
    fun getAutUtente(): List<String> =
        (PreferencesHelper.getPreferences(this, "Impostazioni").getString("KEY_TIPI_UTENTE", "") ?: "").split(".").filter { it.isNotEmpty() }

    /** The same cookie, under the name the home's callers use. */
    val sessionCookie: String?
        get() = getCookie()
}
