/*
 * Serializable screen state built around one selected DurcStazioneAppaltante and a list of them,
 * with text fields such as cfAzienda and pec, and loading set to true by default. The derived
 * labels join ragioneSociale, codiceFiscale and sometimes id with " - CF: " and " - ID: ". Any
 * null or empty part in a label shows as "n.d.".
 */
package it.inps.servizi.durc.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.durc.model.DurcStazioneAppaltante
import java.io.Serializable

@Keep
data class StazioneAppaltanteCfAziendaDurcState(

    val faseStazioneOCfAzienda: Boolean = true,
    val isSessioneUtenteTerminata: Boolean = false,
    val cfAzienda: String = "",
    val pec: String = "",
    val servizio: Servizio? = null,
    val stazioneAppaltante: DurcStazioneAppaltante = DurcStazioneAppaltante(),
    val stazioniAppaltanti: List<DurcStazioneAppaltante> = listOf(),
    val emptyStateStazione: Boolean = false,
    val loading: Boolean = true,
    val error: String? = null,
    val nomeRichiedente: String? = null,
    val cognomeRichiedente: String? = null,
    val cfUtente: String = ""

):Serializable{
    /**
     * All three parts are always present; e.g. ragioneSociale "X", empty codiceFiscale and id "7"
     * give "X - CF: n.d. - ID: 7".
     */
    val currentStazioneCompleteName: String
        get()= "${
            stazioneAppaltante.ragioneSociale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
        } - CF: ${
            stazioneAppaltante.codiceFiscale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
        } - ID: ${stazioneAppaltante.id.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."}"

    /**
     * Returns an empty string while stazioneAppaltante equals a freshly built default instance;
     * otherwise shows the name and CF but no ID.
     */
    val currentStazioneName: String
        get() = if (stazioneAppaltante != DurcStazioneAppaltante()) {
            "${
                stazioneAppaltante.ragioneSociale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
            } - CF: ${
                stazioneAppaltante.codiceFiscale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
            }"
        } else ""

    /**
     * Same format as currentStazioneCompleteName, for one list entry; an index outside
     * stazioniAppaltanti throws IndexOutOfBoundsException.
     */
    fun getStazioneName(index: Int): String
        = "${
            stazioniAppaltanti[index].ragioneSociale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
        } - CF: ${
            stazioniAppaltanti[index].codiceFiscale.orEmpty().takeIf { it.isNotEmpty() } ?: "n.d."
        } - ID: ${stazioniAppaltanti[index].id.orEmpty().takeIf { it.isNotEmpty()} ?: "n.d."}"
}
