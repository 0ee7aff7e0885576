package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context

import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore

import java.net.URLEncoder
import kotlin.properties.ReadOnlyProperty

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.RetribuzioniLoadTask
import androidx.lifecycle.ViewModel
import com.google.gson.Gson

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel(
    val context: Context?,
    val user: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoRetribuzioni: String,
    val metodoUpdateBozze: String,
) :
    ViewModel() {
    private var loadingCount = 0
    private var hasPendingChanges: Boolean = false

    /**
     * Segnala l'avvio di un'operazione e mostra il caricamento
     */
    fun incrementLoading() = synchronized(this) {
        // This uses the same lock as decrementLoading, so the count and the emitted loading flag
        // always change together.
        loadingCount++
        setState(getState().copy(loading = true))
    }
    /**
     * Segnala la fine di un'operazione; il caricamento resta attivo finché ne restano in corso
     */
    fun decrementLoading() = synchronized(this) {
        // Loading clears only when the count is exactly zero, so each decrement must match an
        // earlier increment.
        loadingCount--
        setState(getState().copy(loading = loadingCount != 0))
    }
    private val state = mutableStateOf(LavoratoriDomesticiIscrizioneRetribuzionePattuitaState(), structuralEqualityPolicy())

    private val tag = LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel::class.java.simpleName
    /**
     * bozza re-encodes the current draft with this instance on every read, so it always reflects
     * the latest state.
     */
    private val gson = Gson()
    /**
     * Esegui le operazioni iniziali
     */
    init {
        // The load task starts during construction and receives this view model.
        RetribuzioniLoadTask(this, 0).execute()
    }

    /**
     * Bozza corrente serializzata e codificata per l'URL
     */
    val bozza: String by ReadOnlyProperty<Any?, String> { _, _ ->
        URLEncoder.encode(gson.toJson(getState().bozza), "utf-8")
    }

    /**
     * Returns the current [LavoratoriDomesticiIscrizioneRetribuzionePattuitaState]
     */
    fun getState(): LavoratoriDomesticiIscrizioneRetribuzionePattuitaState = state.value

    /**
     * Emits new [LavoratoriDomesticiIscrizioneRetribuzionePattuitaState]
     */
    fun setState(state: LavoratoriDomesticiIscrizioneRetribuzionePattuitaState) {
        this.state.value = state
    }

    /**
     * Aggiorna bozza
     * @param data : dati della bozza
     */
    fun updateBozza(data: Lavoratore) {
        // The whole draft is replaced, and the other state fields are kept.
        setState(getState().copy(bozza = data))
    }
}
