package app.core

import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto

/** The host of the drawer's request list (CassettoListaRichiesteFragment). */
interface CassettoListListener {
    /** The filter icon: opens the search form. */
    fun onLaunchFmCassettoListaRichiesteFiltro()

    /** A row: opens that request's detail. */
    fun onOpenCassettoListaRichiestaSegnalazioneDettaglio(ticket: TicketCassetto)

    fun openTicketDetail(idTicket: String, clearBackStack: Boolean)
}
