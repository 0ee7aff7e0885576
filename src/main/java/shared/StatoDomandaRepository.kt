package shared

import android.content.Context
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaDomandaVO
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaElenco
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaListaDomandeVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Properties

/** The gateway refused the call with a message of its own. */
class ServiceErrorException(message: String?) : Exception(message)

/** The person the user acts for (a delegate's assisted citizen), by their INPS id. */
data class AssistedActivity(val idInps: String)

/** The assisted person kept in the settings ("idInps"), or null when the user acts for themself. */
fun getAssistedActivity(context: Context): AssistedActivity? =
    PreferencesHelper.getPreferences(context, "Impostazioni").getString("idInps", null)
        ?.takeIf { it.isNotEmpty() }?.let { AssistedActivity(it) }

/** One row of the applications list. */
fun StatoDomandaDomandaVO.toDomandaItem(): StatoDomandaElenco = StatoDomandaElenco(
    descrizione = nomePrestazione,
    dataPresentazione = dataPresentazione,
    numeroDomanda = numeroDomus,
    protocollo = numeroProtocollo.orEmpty(),
    progressivoIstanza = progressivoIstanza,
    statoDomanda = statoDomanda.stato
)

internal fun readEndpoint(context: Context, key: String): String = try {
    context.openFileInput("endpoint.properties").use { Properties().apply { load(it) }.getProperty(key) } ?: ""
} catch (e: Exception) {
    ""
}

/**
 * A JSON gateway call (endpoint_service_gateway_json, Servizio StatoDomanda) with the session
 * cookie; a fresh answer is kept encrypted in the cache for cache_live_StatoDomanda seconds.
 */
internal suspend fun statoDomandaCall(context: Context, metodo: String, parametri: String, userId: String, appVersion: String,
                                      decrypt: (Context, String?, String, String?, String) -> String?,
                                      encrypt: (Context, String?, String, String, String) -> Unit): String = withContext(Dispatchers.IO) {
    val cacheKey = userId + metodo + parametri
    val secret = CommonViewModel.buildCacheKey(userId).padEnd(16, '0').take(16)
    val maxAge = readEndpoint(context, "cache_live_StatoDomanda")
    decrypt(context, cacheKey, secret, maxAge, "StatoDomanda")?.let { return@withContext it }
    val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "").orEmpty()
    val params = hashMapOf("Servizio" to "StatoDomanda", "Metodo" to metodo, "Parametri" to parametri)
    val json = InpsHttpClient.postForm(readEndpoint(context, "endpoint_service_gateway_json"), params, cookie, appVersion, "")
    if (json.trimStart().startsWith("<")) {
        // the gateway's error form
        val handler = app.core.SegnalazioneHandler()
        InpsHttpClient.parseXml(json, handler)
        throw ServiceErrorException(handler.segnalazione.descrizione)
    }
    try {
        encrypt(context, cacheKey, json, secret, "StatoDomanda")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    json
}

/** The citizen's applications (method CercaDomandePerCodiceFiscale, as the home card asks them). */
class StatoDomandaRepository(private val context: Context) {
    suspend fun getListaDomande(userId: String, appVersion: String, idInps: String,
                                decrypt: (Context, String?, String, String?, String) -> String?,
                                encrypt: (Context, String?, String, String, String) -> Unit): Result<StatoDomandaListaDomandeVO> =
        runCatching {
            val parametri = if (idInps.isEmpty()) "" else "idInps;$idInps"
            val json = statoDomandaCall(context, "CercaDomandePerCodiceFiscale", parametri, userId, appVersion, decrypt, encrypt)
            Gson().fromJson(json, StatoDomandaListaDomandeVO::class.java)
        }
}
