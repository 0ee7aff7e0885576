package app.core

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import it.inps.mobile.network.EndpointSettings
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Puts the configuration in the files directory, where every screen reads it: the endpoints
 * (endpoint.properties, installed from the shipped settings by EndpointSettings) and the services
 * list (listaServizi.xml, copied from the app's assets when it ships one). Then runs the callback
 * on the main thread. A file that cannot be put there stays as it is, and the callers' own
 * handling of a missing file applies.
 */
class StartupCheck {

    fun run(activity: ComponentActivity, callback: () -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                EndpointSettings.install(activity)
            } catch (e: IOException) {
                Log.w("StartupCheck", "endpoint settings not installed: ${e.message}")
            }
            copyShipped(activity, "listaServizi.xml")
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    private fun copyShipped(activity: Activity, name: String) {
        try {
            activity.assets.open(name).use { input ->
                File(activity.filesDir, name).outputStream().use { input.copyTo(it) }
            }
        } catch (e: IOException) {
            Log.w("StartupCheck", "$name not shipped: ${e.message}")
        }
    }
}
