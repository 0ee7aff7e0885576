package common

import androidx.annotation.Keep

/** The detail of a farm-worker unemployment application (the gateway's `<domanda>` record). */
@Keep
data class Domanda(
    val codicePratica: String? = null,
    val nome: String? = null,
    val cognome: String? = null,
    val codiceFiscale: String? = null,
    val codiceSede: String? = null,
    val descrizioneSede: String? = null,
    val anno: String? = null,
    val dataPresentazione: String? = null,
    val dataElaborazione: String? = null,
    val reiezioneDomanda: String? = null,
)
