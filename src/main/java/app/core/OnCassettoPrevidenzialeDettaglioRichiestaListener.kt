package app.core

/** The host of a request's detail (CassettoDettaglioFragment): its reply button opens the form. */
interface OnCassettoPrevidenzialeDettaglioRichiestaListener {
    fun openTicket(
        matricola: String, idTicket: String, oggetto: String,
        handler: ContactDataHandler, clearBackStack: Boolean
    )
}
