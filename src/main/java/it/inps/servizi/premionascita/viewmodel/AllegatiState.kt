/*
 * Holds one snapshot of an attachment screen: loading, error and navigation flags, upload limits,
 * and counts and lists of loaded and transmitted attachments. Its defaults describe an idle, empty
 * state with adding enabled and transmitting disabled.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.premionascita.model.Allegato
import java.io.Serializable

/**
 * Four fields are var and can change in place on a shared instance; the rest change only through
 * copy.
 */
@Keep
data class AllegatiState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val errore: String? = null,
    val isErroreAllegatiNonTrasmessi: Boolean = false,
    val codiceSegnalazione: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val numeroMaxAllegati: Int = 0,
    val dimensioneMaxAllegato: String? = null,
    var allegatiNonTrasmessi: Int = 0,
    var allegatiTrasmessi: Int = 0,
    val listaAllegatiCaricati: List<Allegato> = arrayListOf(),
    val listaNomiAllegatiCaricati: List<String> = arrayListOf(),
    val listaNomiAllegatiTrasmessi: List<String> = arrayListOf(),
    var allegatiAggiunti: Int = 0,
    val msgAllegati: String? = null,
    val btnTrasmettiIsEnabled: Boolean = false,
    val btnAggiungiIsEnabled: Boolean = true,
    var allegatiInfo: String? = null
): Serializable
