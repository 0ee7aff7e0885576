/*
 * Fetches the pension simulator's data for one requested page and turns it into view-model state
 * or navigation. onPreExecute raises the homepage or simulation spinner. doInBackground posts
 * paginaRichiesta with the saved cookie, parses the reply into LaMiaPensioneHandler and records
 * the outcome in the task's flags and segnalazione. onPostExecute clears both spinners and checks,
 * in order, generic error, ended session, segnalazione and missing data, then takes the simulation
 * branch or the description branch.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.navigation.NavController
import app.core.InpsHttpClient
import app.core.LaMiaPensioneHandler
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import org.xml.sax.SAXException
import java.io.IOException

/**
 * Asks the pension simulator for the user's fund data of one page ("homepage" for the service
 * description, the simulation page for a simulation) and puts the outcome in the view model's
 * state: the description text, the warning popup and the not-simulable flag; on the simulation
 * page, the special case or the result screen is opened.
 */
class GestioneMobileTask(
    val viewModel: DescrizioneServizioViewModel,
    val paginaRichiesta: String,
    val context: Context,
    val navController: NavController?
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Filled on the background thread and read only in onPostExecute, which runs after
     * doInBackground has returned.
     */
    var handler = LaMiaPensioneHandler()
    var response: String? = null
    /**
     * onPostExecute checks hasError before sessionExpired and hasSegnalazione, so the generic
     * message wins when a segnalazione could not be parsed.
     */
    var hasError = false
    var hasSegnalazione = false
    var sessionExpired = false
    var segnalazione = Segnalazione()

    override fun onPreExecute() {
        super.onPreExecute()
        // Only the menu item page shows the homepage spinner; any other page shows the simulation
        // spinner.
        viewModel.setUiState(
            if (paginaRichiesta == viewModel.menuItem) viewModel.getUiState().copy(loadingHomepage = true)
            else viewModel.getUiState().copy(loadingSimulazione = true)
        )
    }

    override fun doInBackground(vararg params: Unit?) {
        val tag = viewModel.logTag
        try {
            if (!isCancelled) {
                val map = HashMap<String, String?>()
                map["paginaRichiesta"] = paginaRichiesta
                // The session cookie saved in the Impostazioni preferences goes as the token, or
                // an empty string when none is saved.
                val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "")
                response = InpsHttpClient.postForm(viewModel.gestioneMobileUrl, map, cookie, viewModel.appVersion, "")
                if (!isCancelled) {
                    // A reply that is not the fund data throws SAXException here, which leads to
                    // the segnalazione branch with response still holding the raw reply.
                    InpsHttpClient.parseXml(response, handler)
                }
                // Reached only when the post and any parse did not throw.
                InpsHttpClient.pingEndpoint(context, "piwik_lamiapensione_descrizione_servizio")
            }
        } catch (ex: IOException) {
            // Emptied so no partial reply is kept; the generic error is shown.
            response = ""
            hasError = true
            Log.e(tag, "IOException", ex)
        } catch (se: SAXException) {
            // not the fund data: the reply is read again as the backend's error form
            hasSegnalazione = true
            // If this second parse also fails, hasError is set as well and the generic message
            // takes precedence.
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) {
                hasError = true
                Log.e(tag, "Exception parse segnalazione", e)
            }
            Log.e(tag, "SAXException", se)
        } catch (e: SessionExpiredException) {
            // The ended-session message is shown unless hasError is also set.
            sessionExpired = true
            Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            hasError = true
            Log.e(tag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        // Both spinners are cleared whatever page was asked for, before any branch below.
        viewModel.setUiState(viewModel.getUiState().copy(loadingHomepage = false, loadingSimulazione = false))
        val gestione = handler.gestione
        when {
            hasError -> viewModel.setUiState(viewModel.getUiState().copy(error = context.getString(R.string.msg_errore_generico)))
            sessionExpired -> viewModel.setUiState(viewModel.getUiState().copy(error = context.getString(R.string.sessione_utente_terminata)))
            hasSegnalazione -> viewModel.setUiState(viewModel.getUiState().copy(error = segnalazione.descrizione))
            // No flag was set, but the parse built no gestione.
            gestione == null -> viewModel.setUiState(viewModel.getUiState().copy(error = context.getString(R.string.msg_errore_generico)))
            // When the requested page matches the view model's mode, the data is kept, then
            // nomeCasoSpeciale picks the route, compared ignoring case; with no special case, a
            // non-empty listaSimulazioni opens the computed pension, and otherwise the generic
            // error is shown.
            paginaRichiesta.equals(viewModel.mode, ignoreCase = true) -> {
                viewModel.gestioneMobile = gestione
                // Without a NavController the data is kept but no screen opens.
                val nav = navController ?: return
                when {
                    gestione.nomeCasoSpeciale.equals("NonLavoratore", ignoreCase = true) -> nav.navigate("pensSimulNonLav")
                    gestione.nomeCasoSpeciale.equals("LavoratoreInAGOeGS", ignoreCase = true) -> nav.navigate("sceltaFondo")
                    gestione.nomeCasoSpeciale.equals("RetribuzioneIniziale", ignoreCase = true) -> nav.navigate("retribuzioneIniziale")
                    gestione.nomeCasoSpeciale.equals("Disoccupato", ignoreCase = true) -> nav.navigate("simulazioneDisoccupato")
                    gestione.listaSimulazioni.isNotEmpty() -> nav.navigate("pensioneCalcolata")
                    else -> viewModel.setUiState(viewModel.getUiState().copy(error = context.getString(R.string.msg_errore_generico)))
                }
            }
            // Any other page needs messaggi; null or empty gives the generic error.
            gestione.messaggi.isNullOrEmpty() -> viewModel.setUiState(viewModel.getUiState().copy(error = context.getString(R.string.msg_errore_generico)))
            else -> {
                viewModel.gestioneMobile = gestione
                var testo = ""
                for (msg in gestione.messaggi!!) {
                    // Each popup message replaces the previous avvertenza, so with several of them
                    // the last one stays.
                    if (msg.tipologia == "popup") {
                        viewModel.setUiState(viewModel.getUiState().copy(avvertenza = DescrizioneServizio(msg.titolo, msg.descrizione)))
                    } else if (msg.tipologia == paginaRichiesta) {
                        // Messages whose tipologia equals the requested page build the
                        // description: titolo A and descrizione B add the line A: B.
                        testo += msg.titolo + ": " + msg.descrizione + "\n"
                    }
                }
                // Only the text True, in any case, makes the service not simulable; its message is
                // kept only then and cleared to null otherwise.
                val nonSimulabile = gestione.flagPensioneNoSimulabile.equals("True", ignoreCase = true)
                viewModel.setUiState(
                    viewModel.getUiState().copy(
                        testoDescrizione = testo,
                        flagNonSimulabile = nonSimulabile,
                        msgNoSimulabile = if (nonSimulabile) gestione.flagPensioneNoSimulabileMsg else null
                    )
                )
            }
        }
    }
}
