package app.core

/** The host that opens the reply form for a request (DialogButtonListener). */
interface CassettoListener {
    fun openMessage(
        matricola: String, idTicket: String, oggetto: String,
        handler: ContactDataHandler, clearBackStack: Boolean
    )
}
