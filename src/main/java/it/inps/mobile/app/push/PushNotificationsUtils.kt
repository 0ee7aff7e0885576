/*
 * Sets up Firebase Cloud Messaging for the app. retrieveToken fetches the registration token and
 * reports it, or a failure, through SubscriptionListener. subscribeToTopicProvincia looks up a
 * province in a bundled JSON list by name or code and subscribes to the topic named by that
 * province's region. It only logs the outcome.
 */
package it.inps.mobile.app.push

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Regione
import it.inps.mobile.app.servizi.activity.R
import java.io.BufferedReader
import java.io.InputStreamReader
import com.google.gson.Gson
import com.google.android.gms.tasks.Task

class PushNotificationsUtils(
    val context: Context
) {
    val tag: String = PushNotificationsUtils::class.java.simpleName

    interface SubscriptionListener {
        fun onError()

        /**
         * retrieveToken passes the registration token as the argument.
         */
        fun onSuccess(suscribedTopic: String)
    }

    fun retrieveToken(listener: SubscriptionListener) {
        try {
            // Gets FirebaseMessaging from the default FirebaseApp while holding the class lock; if
            // that app isn't initialized the exception lands in the catch below and becomes
            // onError.
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseApp.getInstance().get(FirebaseMessaging::class.java)
            }
            val tokenTask = messaging.token
            // The listener is called later, when the task completes; only the success branch
            // delivers task.result.
            tokenTask.addOnCompleteListener { task ->
                if (task.isSuccessful) listener.onSuccess(task.result) else listener.onError()
            }
        } catch (e: Exception) {
            listener.onError()
        }
    }

    fun subscribeToTopicProvincia(provincia: String) {
        // Stays null unless a matching province started a subscription, which is how the not-found
        // case is detected.
        var item: Task<Void>? = null
        try {
            val stream = context.resources.openRawResource(R.raw.province_italiane)
            // The whole resource is read into one string; use closes the reader and the stream.
            val listRegioni = BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
            val types = object : TypeToken<List<Regione>>() {}.type
            val regioni: List<Regione> = Gson().fromJson(listRegioni, types)
            // Takes the first entry whose nome or sigla equals the input exactly, so case and
            // spacing must match.
            val nomeProvincia = regioni.find {
                it.nome == provincia || it.sigla == provincia
            }
            if (nomeProvincia != null) {
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseApp.getInstance().get(FirebaseMessaging::class.java)
                }
                // The topic is the region, so every province of one region subscribes to the same
                // topic.
                item = messaging.subscribeToTopic(nomeProvincia.regione)
                item.addOnCompleteListener { task ->
                    if (task.isSuccessful) Log.d(tag, "subscribe topic " + nomeProvincia.regione)
                    else Log.e(tag, "subscribe topic per provincia fallito: " + task.exception)
                }
            }
            if (item == null) {
                Log.e(tag, "subscribe topic per provincia fallito: provincia non trovata")
            }
        } catch (e: Exception) {
            // Parse or resource errors are only logged; the caller gets no signal.
            Log.e(tag, "subscribe topic per provincia failed: exception=${e.message}")
        }
    }
}
