package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context

import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.PermessoSoggiorno

import java.net.URLEncoder
import kotlin.properties.ReadOnlyProperty

import o.LoadServiceTask
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

/**
 * ViewModel per l'inserimento dei dati del permesso di soggiorno.
 */
@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizionePermessoViewModel(
    val context: Context?,
    val user: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoUpdateBozze: String,
    val metodoPermessi: String,
    val metodoMotivi: String,
    val metodoQuesture: String
) : ViewModel() {
    private var loadingCount = 0
    private var hasPendingChanges: Boolean = false

    /**
     * Segnala l'avvio di un'operazione e mostra il caricamento
     */
    fun incrementLoading() {
        // The counter change and the state update happen under one lock, so concurrent calls
        // cannot interleave them.
        synchronized(this) {
            // The counter lets overlapping operations share one flag. Two started and one finished
            // leaves 1, so loading stays true.
            loadingCount++
            setState(getState().copy(loading = true))
        }
    }

    /**
     * Segnala la fine di un'operazione; il caricamento resta attivo finché ne restano in corso
     */
    fun decrementLoading() {
        synchronized(this) {
            loadingCount--
            setState(getState().copy(loading = loadingCount != 0))
        }
    }

    private val state = mutableStateOf(LavoratoriDomesticiIscrizionePermessoState(), structuralEqualityPolicy())

    private val tag = LavoratoriDomesticiIscrizionePermessoViewModel::class.java.simpleName
    private val gson = Gson()
    /**
     * Esegui le operazioni iniziali
     */
    init {
        // The load task starts during construction and receives this view model before any caller
        // holds it.
        LoadServiceTask(this).execute()
    }

    /**
     * Bozza corrente serializzata e codificata per l'URL
     */
    val bozza: String by ReadOnlyProperty<Any?, String> { _, _ -> encodeLavoratore(getState().bozza) }

    /**
     * Returns the current [LavoratoriDomesticiIscrizionePermessoState]
     */
    fun getState(): LavoratoriDomesticiIscrizionePermessoState = state.value

    /**
     * Emits new [LavoratoriDomesticiIscrizionePermessoState]
     */
    fun setState(state: LavoratoriDomesticiIscrizionePermessoState) {
        this.state.value = state
    }

    /**
     * Aggiorna bozza
     * @param permessoSoggiorno : dati del permesso di soggiorno
     */
    fun updatePermessoSoggiorno(permessoSoggiorno: PermessoSoggiorno?) {
        val state = getState()
        // If the draft has no lavoratore, the safe call yields null, so the permesso is not stored
        // and lavoratore stays null.
        setState(state.copy(bozza = getState().bozza.copy(lavoratore = getState().bozza.lavoratore?.copy(
            permessoSoggiorno = permessoSoggiorno
        ))))
    }

    /**
     * Azzera l'esito dell'aggiornamento
     */
    fun clearError() {
        // Only successUpdate is reset; the draft and the other fields keep their values.
        setState(getState().copy(successUpdate = false))
    }


    /**
     * Encode the lavoratore to send back as multi json object
     */
    fun encodeLavoratore(value: Lavoratore): String =
        URLEncoder.encode(Gson().toJson(value), "utf-8")
}
