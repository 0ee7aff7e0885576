/*
 * Receives a DeepLink extra, turns it into a Servizio and opens that service, sending the user
 * through login first when the service needs authentication and the session is missing or timed
 * out. onCreate builds servizioSelezionato and calls checkSessionAndRedirect, which either
 * launches the service and finishes or starts LoginActivityV2 for a result. A successful login
 * result runs the same check again. Without a DeepLink extra the activity finishes and starts
 * SplashScreenActivity instead.
 */
package it.inps.mobile.app.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.core.ActivityHolder
import app.core.PreferencesHelper
import app.core.ServiceLauncher
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.DeepLink
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.databinding.ActivityDeepLinkBinding
import o.BaseActivity
import java.util.Date
import java.util.Properties
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class DeepLinkActivity : BaseActivity() {

    /**
     * NONE skips synchronization, since the binding is first read on the main thread in onCreate.
     */
    val binding: ActivityDeepLinkBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityDeepLinkBinding.inflate(layoutInflater) }

    /**
     * Matched in onActivityResult to recognise the result coming back from LoginActivityV2.
     */
    val loginRequestCode = 193

    val tag = "DeepLinkActivity"

    /**
     * Set only in onCreate when the extra is a DeepLink; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var servizioSelezionato: Servizio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Missing extras give null, which fails the type check below and leads to the splash
        // fallback.
        val obj = intent?.extras?.get("deeplinkobject")

        if (obj is DeepLink) {
            val service = obj
            // A null codename becomes an empty string and a null isAuthRequired becomes false, so
            // such a service opens without login.
            servizioSelezionato = Servizio(
                service.nomeServizio,
                service.codename ?: "",
                isAuthRequired = service.isAuthRequired ?: false,
            )
            checkSessionAndRedirect()
        } else {
            val intent = Intent(this, SplashScreenActivity::class.java)
            finish()
            startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed login does nothing here, so this activity stays on screen.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            checkSessionAndRedirect()
        }
    }

    fun checkSessionAndRedirect() {
        val session = sessionCookie
        // A missing last_timer_action reads as 0, making the elapsed time the whole epoch time, so
        // the timeout is always exceeded.
        val millis = PreferencesHelper.getPreferences(this, "Impostazioni")
            .getLong("last_timer_action", 0L)
        val diff = Date().time - millis
        val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        Log.d(tag, "Tempo trascorso dall'ultima action del timer: $diffSeconds")
        var sessioneScaduta = session
        // Any failure opening or parsing the file yields an empty string, which selects the
        // default timeout below.
        val timeout = try {
            val fileInput = openFileInput("endpoint.properties")
            val props = Properties()
            fileInput.use { props.load(it) }
            props.getProperty("timeout") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Example: timeout "600" with the last action 900 seconds ago gives 900 > 600, so the
        // timestamp is reset to now and the session is treated as empty.
        if (diffSeconds > (timeout.toLongOrNull() ?: ActivityHolder.DEFAULT_TIMEOUT_SECONDS)) {
            PreferencesHelper.getPreferences(this, "Impostazioni").edit()
                .putLong("last_timer_action", Date().time).apply()
            sessioneScaduta = ""
        }
        // A session counts as valid only if its value contains "newSCCS"; a service without
        // authentication or with a valid session opens at once and this activity closes.
        if (!servizioSelezionato.isAuthRequired || sessioneScaduta!!.contains("newSCCS")) {
            finish()
            ServiceLauncher(22).routeService(servizioSelezionato, this, "")
            return
        }
        // Reached only for an authenticated service without a valid session; the outcome returns
        // through onActivityResult.
        if (servizioSelezionato.isAuthRequired && !sessioneScaduta!!.contains("newSCCS")) {
            startActivityForResult(
                Intent(this, LoginActivityV2::class.java),
                loginRequestCode,
            )
        }
    }
}
