/*
 * Keeps the period-data screen state in a Compose MutableState and fills it once, in the
 * constructor, from SavedStateHandle arguments. Construction first tries to read
 * endpoint.properties from app-private files and swallows any error there. It then copies the
 * "rapportoDati" string into rapporto and decodes the "periodoDati" JSON into a
 * PeriodoLavoroDomestico. All updates go through currentState and setState, so each step copies
 * the latest state and keeps fields set earlier.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico
import java.io.FileInputStream
import java.util.Properties
import app.core.PreferencesHelper
import kotlinx.coroutines.Job

class EstrattoCoLDDatiPeriodoViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    versioneApp: String,
    extra: String?
) : ViewModel() {

    lateinit var eventChannel: Job

    val stateHolder: MutableState<EstrattoCoLDDatiPeriodoState> = mutableStateOf(EstrattoCoLDDatiPeriodoState())

    init {
        // Reads the service endpoint from the app's endpoint configuration file
        try {
            // A missing file throws here and lands in the catch, so construction goes on.
            val fileInputStream: FileInputStream? = context.openFileInput("endpoint.properties")
            val properties: Properties = Properties()
            fileInputStream.use { properties.load(it) }
            val url: String? = properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PreferencesHelper.getPreferences(context, "Impostazioni")
        // The empty check guards the non-null assertion on the next line.
        if (!savedStateHandle.get<CharSequence>("rapportoDati").isNullOrEmpty()) {
            setState(currentState().copy(rapporto = savedStateHandle.get<String>("rapportoDati")!!))
        }
        if (!savedStateHandle.get<CharSequence>("periodoDati").isNullOrEmpty()) {
            // Gson errors on malformed JSON are outside the try and escape the constructor.
            setState(currentState().copy(
                periodo = Gson().fromJson<PeriodoLavoroDomestico>(
                    savedStateHandle.get<String>("periodoDati")!!,
                    object : TypeToken<PeriodoLavoroDomestico>() {}.type
                )
            ))
        }
    }

    fun currentState(): EstrattoCoLDDatiPeriodoState {
        return stateHolder.value
    }

    fun setState(state: EstrattoCoLDDatiPeriodoState) {
        stateHolder.value = state
    }
}
