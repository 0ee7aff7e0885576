package it.inps.servizi.gestione730.model

import androidx.annotation.Keep
import java.io.Serializable

/** The 730-4 results of one tax year: who sent the return and the amounts to withhold or refund. */
@Keep
data class EsitoRicerca(
    var anno: String? = null,
    var intermediario: Intermediario? = null,
    var datiContabili: DatiContabili? = null
) : Serializable
