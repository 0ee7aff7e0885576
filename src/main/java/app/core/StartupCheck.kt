package app.core

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Puts the configuration in the files directory, where every screen reads it: the endpoints
 * (endpoint.properties) and the services list (listaServizi.xml), copied from the settings shipped
 * in the app's assets. Then runs the callback on the main thread. A file the app does not ship
 * stays as it is, and the callers' own handling of a missing file applies.
 */
class StartupCheck {

    fun run(activity: ComponentActivity, callback: () -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            for (name in CONFIG_FILES) {
                copyShipped(activity, name)
            }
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

    companion object {
        private val CONFIG_FILES = listOf("endpoint.properties", "listaServizi.xml")
    }
}
