/*
 * Holds one immutable snapshot of a request's detail state, including its request type; changes
 * are made through copies with changed values.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.model.Attachment
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca
import java.io.Serializable

/**
 * Java serialization of this state succeeds only if the detail, attachment and list values are
 * themselves serializable; defaults leave rowId and requestType empty.
 */
@Keep
data class DettaglioRichiestaState(
    val isLoading: Boolean = false,
    val dettaglioRichiesta: DettaglioRicerca? = null,
    val listaAllegati: List<AllegatoRichiesta> = listOf(),
    val attachment: Attachment? = null,
    val rowId: String = "",
    val requestType: String = "",
    val error: String? = null,
    val isSegnalazione: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val canAddAttachment: Boolean = true
) : Serializable
