/*
 * Builds the screen state for one domestic work relationship from the JSON string passed in the
 * saved state under "rapporto". The Compose state starts at its default and is replaced once, only
 * if that string is present. Reading endpoint.properties from app-private storage is wrapped so
 * that a missing or unreadable file only prints a stack trace.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.util.Properties
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import kotlinx.coroutines.Job

class EstrattoContoLDRapportoViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    versioneApp: String,
    sessionId: String?
) : ViewModel() {

    /**
     * Structural equality means assigning an equal copy does not notify observers.
     */
    val state = mutableStateOf(EstrattoContoLDRapportoState(), structuralEqualityPolicy())

    var events: Job? = null

    init {
        try {
            val inStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inStream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PreferencesHelper.getPreferences(context, "Impostazioni")
        // A missing or empty string leaves rapporto at its default; a malformed one makes Gson
        // throw out of init, because this parse sits outside the try.
        if (!savedStateHandle.get<String>("rapporto").isNullOrEmpty()) {
            val listItem = object : TypeToken<RapportoLavoroDomestico>() {}.type
            val gson = Gson()
            val rapportoVal = gson.fromJson<RapportoLavoroDomestico>(savedStateHandle.get<String>("rapporto"), listItem)
            state.value = state.value.copy(rapporto = rapportoVal)
        }
    }
}
