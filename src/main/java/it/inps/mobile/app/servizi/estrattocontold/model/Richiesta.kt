package it.inps.mobile.app.servizi.estrattocontold.model

import androidx.annotation.Keep

/** The outcome the backend gives with an answer: a code ("0" = done) and the message to show the user. */
@Keep
data class Richiesta(
    var codiceEsito: String = "",
    var messaggio: String = "",
)
