package app.core

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The app's helpers that KindedHelper (a merged class, left out of the build) held beside library
 * code: the retried call with growing waits, and the Piwik tracking hit.
 */
object NavigationManager {

    /**
     * Calls block at most times times. An earlier call is retried when the predicate rejects its
     * result or it throws IOException, and any other exception propagates at once. Example: times
     * 3, initialDelay 100, factor 2.0 and maxDelay 1000 give a call, a 100 ms wait, a call, a 200
     * ms wait, then a last call.
     */
    suspend fun <T> retryWithBackoff(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        predicate: (T) -> Boolean,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        var attempt = 0
        while (true) {
            // The last allowed call runs outside the try: its result is returned without the
            // predicate, and its IOException propagates.
            if (attempt >= times - 1) {
                return block()
            }
            try {
                val result = block()
                if (predicate(result)) {
                    return result
                }
            } catch (e: IOException) {
                // errore di rete: si riprova dopo l'attesa
            }
            delay(currentDelay)
            currentDelay = maxDelay.coerceAtMost((currentDelay * factor).toLong())
            attempt++
        }
    }

    /**
     * Sends one tracking hit for category_action. Every failure, including a non-2xx reply, is
     * only logged and never reaches the caller.
     */
    suspend fun sendPiwik2(category: String, action: String) {
        Log.i("pI0", "Inizializzazione Piwik per " + category + "_" + action)
        withContext(Dispatchers.IO) {
            try {
                // category and action go in unencoded between already percent-encoded separators,
                // and the same path is appended again to finish the url parameter.
                val piwikUrl =
                    "https://services.example/stat4/matomo.php?idsite=SITE_ID&rec=1&action_name=%2fPda%2f" +
                        category + "%2f4.1.3%2fAndroid%2f" + action +
                        "&url=https%3a%2f%2fmobile.example%2fPda%2f" +
                        category + "%2f4.1.3%2fAndroid%2f" + action
                Log.i("pI0", "PIWIK URL -> $piwikUrl")
                val connection = URL(piwikUrl).openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    if (code in 200..299) {
                        Log.i("pI0", "PIWIK OK")
                    } else {
                        Log.e("pI0", "Si è verificato un errore $code durante la chiamata Piwik per ${category}_$action")
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Log.e("pI0", "Errore durante la chiamata Piwik per ${category}_$action", e)
            }
        }
    }
}
