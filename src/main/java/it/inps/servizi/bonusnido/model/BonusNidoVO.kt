package it.inps.servizi.bonusnido.model

import androidx.annotation.Keep
import java.io.Serializable

/** One application of the citizen in the list of applications. */
@Keep
data class DomandaVO(
    var idDomanda: String? = null,
    var numeroProtocollo: String? = null,
    var annoRiferimento: String? = null,
    var cognomeMinore: String? = null,
    var nomeMinore: String? = null,
    var statoDomanda: String? = null,
    var dataPresentazione: String? = null
) : Serializable

/** A month of attendance asked for in an application, with how many documents it has. */
@Keep
data class MeseRichiestoVO(var mese: String? = null, var importoRichiesto: String? = null, var numeroAllegati: String? = null) : Serializable

/** A month being paid or paid, with its amount and date. */
@Keep
data class MeseInPagamentoVO(var mese: String? = null, var importo: String? = null, var dataPagamento: String? = null, var statoPagamento: String? = null) : Serializable

/** A text of the service, by its code. */
@Keep
data class TestoVO(var codice: String? = null, var testo: String? = null) : Serializable
