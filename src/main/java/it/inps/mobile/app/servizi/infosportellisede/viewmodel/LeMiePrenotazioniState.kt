/*
 * Mutable data class whose loading and isAuthenticated flags start false, error and messaggio
 * start null, and listTicket starts as an empty, mutable ArrayList.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO

@Keep
data class LeMiePrenotazioniState(
    var error: String? = null,
    var loading: Boolean = false,
    var isAuthenticated: Boolean = false,
    var listTicket: ArrayList<TicketVO> = arrayListOf(),
    var messaggio: SirioDialogModel? = null
)
