package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import android.util.Log
import androidx.navigation.NavController
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.AUtilsListaTicketViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import o.EagerStartMode
import o.MutableStateHolder
import o.PreferencesProvider
import o.SedeStorage
import o.StateFlowFactory
import o.TaskSedeTask

/**
 * Shows the saved sede di competenza and sede di interesse. The whole state is built at
 * construction from the "Impostazioni" preferences and SedeStorage.
 */
class SediInteresseViewModel(
    context: Context,
    userCode: String,
    appVersion: String
) : AUtilsListaTicketViewModel(context) {

    val appVersion: String
    val logTag: String
    val uiStateHolder: MutableStateHolder = StateFlowFactory.stateOf(SediInteresseState(), EagerStartMode.DEFAULT)
    var uiState: SediInteresseState
        get() = uiStateHolder.value as SediInteresseState
        set(value) {
            uiStateHolder.value = value
        }
    val codiceSedeCompetenza: String?
    var selectedSede: SedeVO? = null
    var selectedLatitude: Double = 0.0
    var selectedLongitude: Double = 0.0
    var defaultLatitude: String = "0.0"
    var defaultLongitude: String = "0.0"
    init {
        this.appVersion = appVersion
        this.logTag = "SediInteresseViewModel"

        val impostazioni = PreferencesProvider.getPreferences(context, "Impostazioni")
        val denominazioneSede = impostazioni.getString("denominazioneSedeCompetenza", "")

        codiceSedeCompetenza = impostazioni.getString("codiceSedeCompetenza", "")
        // Two SedeStorage instances read different keys, keyCompetenza and keyInteresse. Either
        // load may return null.
        val sedeStorage = SedeStorage(context)
        val sede = sedeStorage.load(sedeStorage.keyCompetenza)
        val sedeInteresseStorage = SedeStorage(context)
        val sedeInteresse = sedeInteresseStorage.load(sedeInteresseStorage.keyInteresse)

        // With no stored competenza, indirizzo is "" and isCompetenza is false.
        if (sede != null ) {
            uiState = uiState.copy(
                indirizzoSede = sede,
                indirizzo = StateFlowFactory.wrap(null, sede.denominazione),
                isCompetenza = true
            )
        } else {
            uiState = uiState.copy(
                indirizzo = "",
                isCompetenza = false
            )
        }
        // An empty stored name shows the R.string.nd text and sets inPreference to false.
        if (!denominazioneSede.equals("", ignoreCase = true)) {

            uiState = uiState.copy(
                sedeCompetenzaPreferenza = StateFlowFactory.wrap(null, denominazioneSede),
                inPreference = true
            )
        } else {
            uiState = uiState.copy(
                sedeCompetenzaPreferenza = context.getString(R.string.nd),
                inPreference = false
            )
        }
        // Without a stored sede di interesse, bypassFlag keeps its default and initFlag is false.
        if (sedeInteresse != null) {
            uiState = uiState.copy(
                bypassFlag = sedeInteresse,
                denominazioneInteresse = StateFlowFactory.wrap(null, sedeInteresse.denominazione),
                initFlag = true
            )
        } else {
            uiState = uiState.copy(
                denominazioneInteresse = "",
                initFlag = false
            )
        }
    }

    /**
     * A null sede starts TaskSedeTask unless codiceSedeCompetenza is null. A sede with unparsable
     * coordinates is logged and ignored before anything is saved or navigated.
     */
    fun openSedeDetail(sede: SedeVO?, navController: NavController, context: Context) {
        if (sede != null) {
            sede.contatti
            val latitude: Double
            val longitude: Double
            try {
                // A null latitudine or longitudine throws NullPointerException, which this catch
                // does not handle.
                latitude = java.lang.Double.parseDouble(sede.latitudine!!)
                longitude = java.lang.Double.parseDouble(sede.longitudine!!)
            } catch (nfe: NumberFormatException) {
                Log.e(logTag, "NumberFormatException", nfe)
                return
            }

            // Save the sede to SedeStorage
            val sedeStorage = SedeStorage(context)
            // The sede is saved before the idPuntoINPS check, so it is stored even when no
            // navigation follows.
            sedeStorage.save(sede)

            // Only a sede without idPuntoINPS navigates. An "s" in gestioneSportelli, in any case,
            // selects the active-detail route.
            if (sede.idPuntoINPS == null || sede.idPuntoINPS == "") {
                selectedLatitude = latitude
                selectedLongitude = longitude
                defaultLatitude = sede.latitudine ?: "0.0"
                defaultLongitude = sede.longitudine ?: "0.0"
                if ("s".equals(sede.gestioneSportelli, ignoreCase = true)) {
                    selectedSede = sede // Update the selected sede in the ViewModel
                    navController.navigate("DettaglioSedeAttiva")
                } else {
                    selectedSede = sede // Update the selected sede in the ViewModel
                    navController.navigate("DettaglioSedeNonAttiva")
                }
            }
        } else {
            // Only null stops here. An empty codice still starts the task.
            if (codiceSedeCompetenza == null) return
            Log.d(logTag, "task sede")
            TaskSedeTask(this, navController, context).execute()
        }
    }
}
