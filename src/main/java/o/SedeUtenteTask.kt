/*
 * Reads the fiscal code from the settings, posts it in the background and takes the first record
 * that names an office or an outcome. On the main thread it saves the office to the settings, then
 * copies the outcome into the state holder; sede and error pass from the background step through
 * the private fields.
 */
package o

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.PreferencesHelper
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SedeDiCompetenzaVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoViewModel

/**
 * The office competent for the user's fiscal code (`endpoint_infosportellisede_sede_utente`), into
 * the search's state; its name and code are kept in the settings beside the cache time the view
 * model writes.
 */
class SedeUtenteTask(
    val viewModel: RicercaInfoViewModel,
    val context: Context
) : AsyncTask<Unit, Unit, Unit>() {

    private val tag = "SedeUtenteTask"
    private var sede: SedeDiCompetenzaVO? = null
    private var error: String? = null

    /**
     * Each access goes through the holder, so every copy starts from the current state.
     */
    private var state: RicercaInfoState
        get() = viewModel.uiStateHolder.value
        set(value) {
            viewModel.uiStateHolder.value = value
        }

    override fun onPreExecute() {
        super.onPreExecute()
        state = state.copy(loading = true, error = null)
    }

    override fun doInBackground(vararg params: Unit?) {
        // A missing fiscal code is sent as "".
        val codiceFiscale = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "") ?: ""
        try {
            val record = XmlRecords.post(context, viewModel.sedeUtenteEndpoint, mapOf("codiceFiscale" to codiceFiscale), viewModel.appVersion, viewModel.activitySede)
                .firstOrNull { it["codiceSede"] != null || it["esito"] != null }
            sede = record?.let { SedeDiCompetenzaVO(it["esito"], it["codiceSede"], it["denominazione"]) }
        } catch (e: XmlRecords.SegnalazioneException) {
            error = e.message
        } catch (e: Exception) {
            Log.e(tag, "Exception", e)
            error = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
        }
    }

    override fun onPostExecute(result: Unit?) {
        super.onPostExecute(result)
        val trovata = sede
        // Only a found office code is saved; apply writes asynchronously.
        if (trovata?.codiceSede != null) {
            PreferencesHelper.getPreferences(context, "Impostazioni").edit()
                .putString(viewModel.denominazioneKey, trovata.denominazione)
                .putString(viewModel.codiceSedeKey, trovata.codiceSede)
                .apply()
        }
        state = state.copy(loading = false, error = error, sedeDiCompetenzaVO = trovata)
    }
}
