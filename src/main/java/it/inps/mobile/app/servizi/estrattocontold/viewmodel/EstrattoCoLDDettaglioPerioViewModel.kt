/*
 * Holds the period-detail screen state and, on construction, restores its inputs and starts
 * loading. The constructor resolves endpointUrl from endpoint.properties. It then decodes the
 * "rapportoDettaglio" and "periodoDettaglio" JSON arguments with Gson into both the public fields
 * and the Compose state. Only when a period argument is present does it launch LoadDataTask with
 * this view model, after every other field is set.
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
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.FileInputStream
import java.util.Properties
import app.core.PreferencesHelper
import common.LoadDataTask
import kotlinx.coroutines.Job

class EstrattoCoLDDettaglioPerioViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val versioneApp: String,
    private val extra: String?
) : ViewModel() {

    /**
     * Public copies of the decoded arguments, separate objects from the ones stored in state.
     */
    var rapporto: RapportoLavoroDomestico? = null
    var periodo: PeriodoLavoroDomestico? = null

    private val stateHolder: MutableState<EstrattoCoLDDettaglioPerioState> =
        mutableStateOf(EstrattoCoLDDettaglioPerioState())
    val endpointUrl: String
    private var lastRequestKey: String? = null
    lateinit var eventChannel: Job
    private val logTag: String

    init {
        // Reads the detail endpoint from the app's endpoint configuration file
        var url = ""
        try {
            val fileInputStream: FileInputStream? = context.openFileInput("endpoint.properties")
            val properties: Properties = Properties()
            fileInputStream.use { properties.load(it) }
            val url2: String? = properties.getProperty("endpoint_dettaglio_estratto")
            // A key absent from the file keeps the empty-string fallback.
            if (url2 != null) {
                url = url2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned after the try so the val is set exactly once even when reading fails, in which
        // case endpointUrl is empty.
        this.endpointUrl = url
        PreferencesHelper.getPreferences(context, "Impostazioni")
        this.logTag = "EstrattoCoLDDettaglioPerioViewModel"
        // Each argument is checked non-empty first, and a malformed JSON string throws outside the
        // try and aborts construction.
        if (!savedStateHandle.get<CharSequence>("rapportoDettaglio").isNullOrEmpty()) {
            this.rapporto = Gson().fromJson<RapportoLavoroDomestico>(
                savedStateHandle.get<String>("rapportoDettaglio"),
                object : TypeToken<RapportoLavoroDomestico>() {}.type
            )
            setState(currentState().copy(
                rapporto = Gson().fromJson<RapportoLavoroDomestico>(
                    savedStateHandle.get<String>("rapportoDettaglio"),
                    object : TypeToken<RapportoLavoroDomestico>() {}.type
                )
            ))
        }
        if (!savedStateHandle.get<CharSequence>("periodoDettaglio").isNullOrEmpty()) {
            this.periodo = Gson().fromJson<PeriodoLavoroDomestico>(
                savedStateHandle.get<String>("periodoDettaglio"),
                object : TypeToken<PeriodoLavoroDomestico>() {}.type
            )
            setState(currentState().copy(
                periodo = Gson().fromJson<PeriodoLavoroDomestico>(
                    savedStateHandle.get<String>("periodoDettaglio"),
                    object : TypeToken<PeriodoLavoroDomestico>() {}.type
                )
            ))
            // Starts the background task for the selected period
            LoadDataTask(this).execute()
        }
    }

    fun currentState(): EstrattoCoLDDettaglioPerioState {
        return this.stateHolder.value
    }

    /**
     * Replaces the whole state, so callers copy currentState first to keep the other fields.
     */
    fun setState(state: EstrattoCoLDDettaglioPerioState) {
        this.stateHolder.value = state
    }
}
