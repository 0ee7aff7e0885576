/*
 * Builds the screen for the user's saved sedi and opens the detail of a chosen one. The
 * constructor fills uiState from the Impostazioni preferences and the two stored sedi, setting
 * text and visibility together for each of the three rows. openSedeDetail parses the sede's
 * coordinates and stores it as the last sede looked up. For a sede without idPuntoINPS it then
 * records the selection and navigates to the active or inactive detail route; with no sede it
 * hands off to TaskSedeTask.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import android.util.Log
import androidx.navigation.NavController
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.AUtilsListaTicketViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.core.getStringOrNd
import o.PreferencesProvider
import app.core.SedeDatabaseHelper
import o.TaskSedeTask

/**
 * Shows the saved sede di competenza and sede di interesse. The whole state is built at
 * construction from the "Impostazioni" preferences and SedeDatabaseHelper.
 */
class SediInteresseViewModel(
    context: Context,
    userCode: String,
    appVersion: String
) : AUtilsListaTicketViewModel(context) {

    val appVersion: String
    val logTag: String
    val uiStateHolder: MutableState<SediInteresseState> = mutableStateOf(SediInteresseState(), structuralEqualityPolicy())
    var uiState: SediInteresseState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }
    /**
     * Read once at construction; openSedeDetail uses it to decide whether TaskSedeTask may run.
     */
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
        // Two SedeDatabaseHelper instances read different keys, keyCompetenza and keyInteresse. Either
        // load may return null.
        val sedeStorage = SedeDatabaseHelper(context)
        // The sede stored under pathPrefix fills the sedePreferita row; the one under pathSuffix
        // fills the ultimaCercata row, and that is the key openSedeDetail saves to.
        val sede = sedeStorage.findSedeByType(sedeStorage.pathPrefix)
        val sedeInteresseStorage = SedeDatabaseHelper(context)
        val sedeInteresse = sedeInteresseStorage.findSedeByType(sedeInteresseStorage.pathSuffix)

        if (sede != null ) {
            uiState = uiState.copy(
                sedePreferita = sede,
                stSedePreferita = getStringOrNd(null, sede.denominazione),
                stSedePreferitaVisibility = true
            )
        } else {
            // When nothing is stored, sedePreferita keeps its value from the initial state, and
            // only the text and visibility are reset.
            uiState = uiState.copy(
                stSedePreferita = "",
                stSedePreferitaVisibility = false
            )
        }
        // A missing preference yields the default empty string, which shows R.string.nd with the
        // row hidden.
        if (!denominazioneSede.equals("", ignoreCase = true)) {

            uiState = uiState.copy(
                stSedeCompetenza = getStringOrNd(null, denominazioneSede),
                stSedeCompetenzaVisibility = true
            )
        } else {
            uiState = uiState.copy(
                stSedeCompetenza = context.getString(R.string.nd),
                stSedeCompetenzaVisibility = false
            )
        }
        if (sedeInteresse != null) {
            uiState = uiState.copy(
                ultimaCercata = sedeInteresse,
                stUltimaSedeRicercata = getStringOrNd(null, sedeInteresse.denominazione),
                stUltimaSedeRicercataVisibility = true
            )
        } else {
            uiState = uiState.copy(
                stUltimaSedeRicercata = "",
                stUltimaSedeRicercataVisibility = false
            )
        }
    }

    /**
     * A null sede starts TaskSedeTask unless codiceSedeCompetenza is null or empty. A sede with unparsable
     * coordinates is logged and ignored before anything is saved or navigated.
     */
    fun openSedeDetail(sede: SedeVO?, navController: NavController, context: Context) {
        if (sede != null) {
            sede.contatti
            // Both vals are assigned only inside try, and the catch returns, so after this block
            // both are definitely set.
            val latitude: Double
            val longitude: Double
            try {
                // A null latitudine or longitudine counts as 0.0, as in the defaults below.
                latitude = sede.latitudine?.let { java.lang.Double.parseDouble(it) } ?: 0.0
                longitude = sede.longitudine?.let { java.lang.Double.parseDouble(it) } ?: 0.0
            } catch (nfe: NumberFormatException) {
                Log.e(logTag, "NumberFormatException", nfe)
                return
            }

            // Save the sede to SedeDatabaseHelper
            val sedeStorage = SedeDatabaseHelper(context)
            // Saving happens before the idPuntoINPS check, so a sede with an idPuntoINPS is still
            // recorded as the last searched one even though no navigation follows.
            sedeStorage.saveSede(sede, sedeStorage.pathSuffix)

            // Only a sede without idPuntoINPS updates the selection and navigates. Example:
            // latitudine "41.9" with gestioneSportelli "S" gives selectedLatitude 41.9 and the
            // DettaglioSedeAttiva route. Any other gestioneSportelli value, null included, goes to
            // DettaglioSedeNonAttiva.
            if (sede.idPuntoINPS == null || sede.idPuntoINPS == "") {
                selectedLatitude = latitude
                selectedLongitude = longitude
                // The raw strings are kept alongside the parsed doubles, with "0.0" when absent.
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
            if (codiceSedeCompetenza.isNullOrEmpty()) return
            Log.d(logTag, "task sede")
            TaskSedeTask(this, navController, context).execute()
        }
    }
}
