/*
 * Holds one immutable snapshot of the incoming-communication detail state; updates are made by
 * copying it with changed values.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.model.Attachment
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata
import java.io.Serializable

@Keep
data class DettaglioComunicazioneEntrataState(
    val isLoading: Boolean = false,
    val dettaglioRichiesta: DettaglioRichiestaComunicazioneEntrata? = null,
    val listaAllegati: List<AllegatoRichiesta> = listOf(),
    val attachment: Attachment? = null,
    val rowId: String = "",
    val error: String? = null,
    val isSegnalazione: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val canAddAttachment: Boolean = true
) : Serializable
