package it.inps.mobile.app.push

import android.content.Context
import android.util.Log
import appinit.DefaultApp
import callbacks.TokenCallback
import callbacks.TopicCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import dispatch.IndexedRunnable
import it.inps.mobile.app.model.Regione
import it.inps.mobile.app.servizi.activity.R
import java.io.BufferedReader
import java.io.InputStreamReader
import com.google.gson.Gson
import tasks.PendingTask
import tasks.TaskSource

class PushNotificationsUtils(
    val context: Context
) {
    val tag: String = PushNotificationsUtils::class.java.simpleName

    interface SubscriptionListener {
        fun onError()

        fun onSuccess(suscribedTopic: String)
    }

    fun retrieveToken(listener: SubscriptionListener) {
        // Only exceptions thrown while starting the token request reach onError here.
        try {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(DefaultApp.current())
            }
            // Uses the instance id source when present, otherwise fetches the token on the messaging executor
            val instanceId = messaging.b
            val tokenTask = if (instanceId != null) {
                instanceId.fetchToken()
            } else {
                val source = TaskSource<String>()
                messaging.h.execute(IndexedRunnable(messaging, 10, source))
                source.task
            }
            tokenTask.addListener(TokenCallback(this, listener))
        } catch (e: Exception) {
            listener.onError()
        }
    }

    fun subscribeToTopicProvincia(provincia: String) {
        var item: PendingTask? = null
        try {
            // The whole province list is read and parsed on every call. use closes the reader and
            // the raw stream.
            val stream = context.resources.openRawResource(R.raw.province_italiane)
            val listRegioni = BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
            val types = object : TypeToken<List<Regione>>() {}.b
            val regioni: List<Regione> = Gson().fromJson(listRegioni, types)
            // A province is matched by full name or abbreviation, and the first match wins.
            val nomeProvincia = regioni.find {
                it.nome == provincia || it.sigla == provincia
            }
            if (nomeProvincia != null) {
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(DefaultApp.current())
                }
                // The topic subscribed is the matched province's regione, not the province itself.
                item = messaging.h(nomeProvincia.regione)
                item.addListener(TopicCallback(this, nomeProvincia))
            }
            // item is still null here only when no province matched.
            if (item == null) {
                Log.e(tag, "subscribe topic per provincia fallito: provincia non trovata")
            }
        } catch (e: Exception) {
            Log.e(tag, "subscribe topic per provincia failed: exception=${e.message}")
        }
    }
}
