/*
 * Holds one notification record as a mutable, serializable data class whose fields are nullable
 * and default to null, with optional payment details nested inside.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable lets a whole instance be written with Java serialization, and Keep stops code
 * shrinking from removing this class.
 */
@Keep
data class Notifica (
    var IdPNC: String? = null,
    var IdVista: String? = null,
    var Titolo: String? = null,
    var Testo: String? = null,
    var Link: String? = null,
    var DescrizoneStato: String? = null,
    var IdStato: String? = null,
    var Codename: String? = null,
    var serviceName: String? = null,
    var DataNotifica: String? = null,
    var Provenienza: String? = null,
    var datiPagamento: DatiPagamento? = null
) : Serializable {
    /**
     * This must also be Serializable, or serializing a Notifica fails whenever datiPagamento is
     * non-null.
     */
    @Keep
    data class DatiPagamento(
        var cfDatoreLavoro: String? = null,
        var cfLavoratore: String? = null,
        var codiceRdl: String? = null,
        var anno: String? = null,
        var trimestre: String? = null
    ) : Serializable
}
