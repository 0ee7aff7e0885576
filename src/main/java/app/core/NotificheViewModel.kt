package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.push.PushNotificationsUtils
import it.inps.mobile.app.servizi.activity.R
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The notification settings of the signed-in citizen: the push token with the province topic, and
 * the gateway method that turns the notifications for the fiscal code on or off
 * (sgw_servizio_mobile3passi / sgw_metodo_abilitanotifiche, "idDevice;<cf>|abilitaNotificaCf;<bool>").
 * An accepted change is kept in "Impostazioni" under notficheCF; turning them off also empties the
 * stored notifications. kind tells the screen that made it (0: the settings screen).
 */
class NotificheViewModel(private val context: Context, val kind: Int) {
    private val tag = "NotificheViewModel"
    private val prefs get() = PreferencesHelper.getPreferences(context, "Impostazioni")

    val fiscalCode: String get() = prefs.getString("textCFperservizi", "") ?: ""

    /** On while notficheCF holds the signed-in fiscal code. */
    val enabled = mutableStateOf(fiscalCode.isNotEmpty() && prefs.getString("notficheCF", "") == fiscalCode)
    val loading = mutableStateOf(false)
    /** The message of a change the backend refused or could not take; null when none. */
    val message = mutableStateOf<String?>(null)

    /** Gets the push token and subscribes to the topic of the citizen's province, then calls the handler. */
    fun fetchTokenAndSubscribe(firebaseSubscribeHandler: () -> Unit) {
        val utils = PushNotificationsUtils(context)
        utils.retrieveToken(object : PushNotificationsUtils.SubscriptionListener {
            override fun onError() {
                Log.e(tag, "token non disponibile")
            }

            override fun onSuccess(suscribedTopic: String) {
                utils.subscribeToTopicProvincia(prefs.getString("PROVINCIA", "") ?: "")
                firebaseSubscribeHandler()
            }
        })
    }

    /** Asks the backend to turn the notifications for the fiscal code on or off. */
    suspend fun abilitaNotifiche(abilita: Boolean) {
        loading.value = true
        message.value = null
        val esito = withContext(Dispatchers.IO) {
            try {
                val properties = Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }
                val params = HashMap<String, String>()
                params["Servizio"] = properties.getProperty("sgw_servizio_mobile3passi") ?: ""
                params["Metodo"] = properties.getProperty("sgw_metodo_abilitanotifiche") ?: ""
                params["Parametri"] = "idDevice;$fiscalCode|abilitaNotificaCf;$abilita"
                val response = InpsHttpClient.postForm(properties.getProperty("endpoint_service_gateway") ?: "", params,
                    prefs.getString("KEY_COOKIE", ""), "4.1.3", "")
                val handler = AbilitaNotificheHandler()
                try {
                    InpsHttpClient.parseXml(response, handler)
                    handler.esito
                } catch (e: Exception) {
                    val segnalazione = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazione)
                    message.value = segnalazione.segnalazione.descrizione
                    null
                }
            } catch (e: Exception) {
                Log.e(tag, "abilitaNotifiche", e)
                null
            }
        }
        loading.value = false
        if (esito?.codiceEsitoInserimentoDevice.equals("OK", true)) {
            if (abilita) {
                prefs.edit().putString("notficheCF", fiscalCode).commit()
            } else {
                prefs.edit().putString("notficheCF", null).commit()
                val db = SedeDatabaseHelper(context).writableDatabase
                db.delete(Notification.TABLE_NAME, null, null)
                db.close()
            }
            enabled.value = abilita
        } else if (message.value == null) {
            message.value = context.getString(R.string.gestionenotifiche_messaggio_ko, if (abilita) "abilitare" else "disabilitare")
        }
    }
}
