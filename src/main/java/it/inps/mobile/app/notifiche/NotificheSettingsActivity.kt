/*
 * Hosts the notification settings screen, written in Compose, inside a classic activity. onCreate
 * sets white edge-to-edge system bars and reads three endpoints from the app-private
 * endpoint.properties file into fields. It then starts a token fetch and subscription through
 * NotificheViewModel and sets NotificheSettingsScreen as content, giving it this activity.
 * restoreToggle rebuilds the whole activity, which repeats all of those steps.
 */
package it.inps.mobile.app.notifiche

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.ActivityHolder
import app.core.NotificheSettingsScreen
import app.core.NotificheViewModel
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ActivityNotificheSettingsBinding
import o.BaseActivity
import java.io.FileInputStream
import java.util.Properties

class NotificheSettingsActivity : BaseActivity() {
    val TAG = "NotificheSettingsActivity"
    private val binding: ActivityNotificheSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificheSettingsBinding.inflate(
            layoutInflater
        )
    }
    lateinit var mobile3PassiEndpoint: String
    lateinit var notificationMethod: String
    var serviceGatewayEndpoint = ""
    var fiscalCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, with white bars and dark icons in both
        // light and dark themes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val prefs = PreferencesHelper.getPreferences(this, "Impostazioni")
        // Each read opens the file again; a missing or unreadable file, or a missing key, leaves
        // the field as "".
        serviceGatewayEndpoint = try {
            val `in`: FileInputStream = openFileInput("endpoint.properties")
            val properties = Properties()
            // `use` closes the stream even when loading throws.
            `in`.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (io: Exception) {
            io.printStackTrace()
            ""
        }

        PreferencesHelper.getPreferences(this, "Impostazioni").getString("textCFperservizi", "")
        // The subscribe handler only writes a log line.
        NotificheViewModel(this, 0).fetchTokenAndSubscribe(firebaseSubscribeHandler = {
            Log.e(TAG, "firebaseSubscribeHandler: ")
        })

        mobile3PassiEndpoint = try {
            val `in`: FileInputStream = openFileInput("endpoint.properties")
            val properties = Properties()
            `in`.use { properties.load(it) }
            properties.getProperty("sgw_servizio_mobile3passi") ?: ""
        } catch (io: Exception) {
            io.printStackTrace()
            ""
        }
        notificationMethod = try {
            val `in`: FileInputStream = openFileInput("endpoint.properties")
            val properties = Properties()
            `in`.use { properties.load(it) }
            properties.getProperty("sgw_metodo_abilitanotifiche") ?: ""
        } catch (io: Exception) {
            io.printStackTrace()
            ""
        }
        prefs.getString("notficheCF", "")

        supportActionBar?.setTitle(R.string.gestione_notifiche_per_cf)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.composeContent.apply {
            // The composition is disposed when the view leaves the window, so it does not outlive
            // this activity's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // The screen receives both the ComposeView and the activity, which gives it access
                // to fields such as the endpoints and to restoreToggle.
                NotificheSettingsScreen(this, this@NotificheSettingsActivity)
            }
        }
        ActivityHolder(this)
    }

    /**
     * After an enable/disable request that failed ([app.core.BackgroundTask] task 14), the screen
     * is built again, so the switch shows the state saved under notficheCF.
     */
    fun restoreToggle() {
        // recreate runs onCreate again, so the endpoints are reread and the screen is composed
        // afresh.
        recreate()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
