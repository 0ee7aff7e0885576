/*
 * Builds the screen state for a sede list from stored preferences and two saved sedi, then handles
 * the user's pick. The constructor reads the preferences once and both database lookups, then sets
 * the state in three steps. onSedeSelected saves the chosen sede, records its coordinates and
 * opens an active or non-active detail route. A null pick instead starts ViewModelTask when a
 * competent sede code is stored.
 */
package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseState

/**
 * Holds the state of the sedi di interesse screen and handles the selection of a sede.
 */
class SedeSelectionViewModel(
    context: Context,
    label: String?,
    appVersion: String) : TicketCache(context) {

    val TAG2 = SedeSelectionViewModel::class.java.simpleName

    val appVersion = appVersion

    /** The observable view state */
    private val _state = mutableStateOf(SediInteresseState())

    /**
     * Reads the current value on each access, so every copy in init starts from the latest state.
     */
    val state: SediInteresseState
        get() = _state.value

    /**
     * Replaces the whole state, so callers must copy the current value to keep its other fields.
     */
    fun setState(state: SediInteresseState) {
        _state.value = state
    }


    /**
     * Selected sede
     */
    var selSede: SedeVO? = null

    /**
     * Sede's latitude
     */
    var latitude = 0.0

    /**
     * Sede's longitude
     */
    var longitude = 0.0

    /**
     * Set once in init and checked later by onSedeSelected when no sede is given.
     */
    val codiceSedeCompetenza: String?
    var latitudeText: String? = null
    var longitudeText: String? = null

    /**
     * The three setState calls each copy the current state, so each one keeps the fields set by
     * the one before it.
     */
    init {

        // Shared preferences
        val sharedPreferences = PreferencesHelper.getSharedPreferences(context, "Impostazioni")

        // A missing key yields an empty name, which leads to the nd resource text below.
        val tmpSedeComp = sharedPreferences.getString("denominazioneSedeCompetenza", "")
        codiceSedeCompetenza = sharedPreferences.getString("codiceSedeCompetenza", "")

        // SedeVO database
        val sdbh = SedeDatabaseHelper(context)
        // The prefix lookup fills the copied sede fields, and the suffix lookup fills the
        // competent sede fields.
        val sedSum = sdbh.findSedeByType(sdbh.pathPrefix)
        val sdbh2 = SedeDatabaseHelper(context)
        val compSum = sdbh2.findSedeByType(sdbh2.pathSuffix)

        setState(if (sedSum != null) {
            state.copy(copyTask = sedSum,
                isSedeCopiedOK = true,
                textSedeCopiedPressed = getStringOrNd(status = null, descrizione = sedSum.denominazione),
            )

        }
        else{
            state.copy(isSedeCopiedOK = false,
                textSedeCopiedPressed = ""
            )
        })


        setState(if (!tmpSedeComp.equals("", ignoreCase = true)) {
            state.copy(sedeCompetenzaText = getStringOrNd(
                status = null,
                descrizione = tmpSedeComp
            ), sedeCompetenzaFotoSelect = true)
        }
        else {
            state.copy(sedeCompetenzaText =context.getString(R.string.nd),
                sedeCompetenzaFotoSelect = false)
        })


        setState(if (compSum != null) {
            state.copy(copySedeCompetenza = compSum,
                isSedeCompetenzaCopiedOK = true,
                textSedeCompetenzaCopiedPressed = getStringOrNd(
                    status = null,
                    descrizione = compSum.denominazione
                ))
        }
        else {
            state.copy(isSedeCompetenzaCopiedOK = false,
                textSedeCompetenzaCopiedPressed = "")
        })

        // These start as text zeros until a sede is selected.
        latitudeText = "0.0"
        longitudeText = "0.0"
    }

    /**
     * Handle sede selection
     *
     * @param sede [SedeVO]
     */
    fun onSedeSelected(sede: SedeVO?, navController: NavigationController, ctx: Context) {
        if (sede != null) {
            val subtitle = sede.contatti
            val lat: Double
            val lon: Double
            // A missing coordinate counts as 0.0, as in the texts below. One that fails to parse
            // ends the selection here, so nothing is saved, no field changes and no navigation
            // happens.
            try {
                lat = sede.latitudine?.toDouble() ?: 0.0
                lon = sede.longitudine?.toDouble() ?: 0.0
            } catch (nfe: NumberFormatException) {
                Log.e(TAG2, "NumberFormatException", nfe)
                return
            }

            // Save sede
            val sdbh = SedeDatabaseHelper(ctx)
            // The sede is saved under the same pathSuffix that init reads back, even when no
            // navigation follows below.
            sdbh.saveSede(sede, sdbh.pathSuffix)
            // Only sedi with a null or empty idPuntoINPS update the fields and navigate.
            if (sede.idPuntoINPS == null || sede.idPuntoINPS == "") {
                // A gestioneSportelli value of "s" or "S" opens the active detail, and any other
                // value opens the non-active one.
                if ("s".equals(sede.gestioneSportelli, ignoreCase = true)) {

                    // Se la sede è attiva
                    selSede = sede
                    latitude = lat
                    longitude = lon
                    // The raw text is kept alongside the parsed value; for example, latitudine
                    // "41.9" gives 41.9 and "41.9", while null gives 0.0 and "0.0".
                    latitudeText = if (sede.latitudine == null) { "0.0" } else { sede.latitudine }
                    longitudeText = if (sede.longitudine == null) { "0.0" } else { sede.longitudine }

                    // Reindirizzare il detail di sede attiva
                    navController.navigate("DettaglioSedeAttiva", null)
                }
                else {

                    // Se la sede NON è attiva
                    selSede = sede
                    latitude = lat
                    longitude = lon
                    latitudeText = if (sede.latitudine == null) { "0.0" } else { sede.latitudine }
                    longitudeText = if (sede.longitudine == null) { "0.0" } else { sede.longitudine }

                    // Reindirizzare il detail di sede NON attiva
                    navController.navigate("DettaglioSedeNonAttiva", null)
                }
            }
        }
        else {
            // With no sede and no stored code, nothing happens.
            if (!codiceSedeCompetenza.isNullOrEmpty()) {
                Log.d(TAG2, "task sede")

                val navigateToDetailAfterTask = ViewModelTask(this, navController, ctx)
                navigateToDetailAfterTask.execute()
            }
        }
    }


}
