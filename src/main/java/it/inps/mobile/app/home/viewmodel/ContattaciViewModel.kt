/*
 * Holds the contact screen state in a Compose mutableStateOf and gathers the values the screen
 * needs at construction. These are the KEY_COOKIE string from the "Impostazioni" preferences and
 * five endpoint URLs from the endpoint.properties file in app internal storage. Each URL opens and
 * parses the file on its own, so a missing file or key leaves only that value as an empty string,
 * with the error printed as a stack trace. LoadTask is started with this model before any of these
 * fields is assigned.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import o.LoadTask
import app.core.PreferencesHelper
import java.util.Properties

class ContattaciViewModel(val context: Context) : ViewModel() {

    private val state =
        mutableStateOf(ContattaciState())
    fun getState(): ContattaciState = state.value
    fun setState(value: ContattaciState) {
        state.value = value
    }

    val cookie: String

    val descrizioneServizio: String
    val richiesteLineaInpsUrl: String
    val dettaglioRichiestaUrl: String
    val dettaglioConAllegatiUrl: String
    val informazioniPrivacy: String

    init {
        // cookie and the URL fields are assigned only after this call.
        LoadTask(
            this
        ).execute()

        viewModelScope.launch {
        }

        cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

        descrizioneServizio =
            try {
                val endpoint =
                    context.openFileInput("endpoint.properties")
                val prop = Properties()
                // use closes the file stream even when load throws.
                endpoint.use { prop.load(it) }
                // getProperty returns null for a missing key, which becomes an empty string.
                prop.getProperty("endpoint_inpsrisponde_descrizione_servizio") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        richiesteLineaInpsUrl =
            try {
                val endpoint =
                    context.openFileInput("endpoint.properties")
                val prop = Properties()
                endpoint.use { prop.load(it) }
                prop.getProperty("endpoint_inpsrisponde_get_richieste_inpsrisponde_lineainps") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        dettaglioRichiestaUrl =
            try {
                val endpoint =
                    context.openFileInput("endpoint.properties")
                val prop = Properties()
                endpoint.use { prop.load(it) }
                prop.getProperty("endpoint_inpsrisponde_dettaglio_richiesta") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        dettaglioConAllegatiUrl =
            try {
                val endpoint =
                    context.openFileInput("endpoint.properties")
                val prop = Properties()
                endpoint.use { prop.load(it) }
                prop.getProperty("endpoint_inpsrisponde_dettaglio_richiesta_linea_inps_con_allegati") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        // A default of "" followed by assignment inside try gives the same result as the other
        // fields: an empty string on any failure.
        var tmpInformazioniPrivacy = ""
        try {
            val endpoint =
                context.openFileInput("endpoint.properties")
            val prop = Properties()
            endpoint.use { prop.load(it) }
            tmpInformazioniPrivacy =
                prop.getProperty("endpoint_inpsrisponde_informazioni_privacy")
                    ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        informazioniPrivacy = tmpInformazioniPrivacy
    }
}
