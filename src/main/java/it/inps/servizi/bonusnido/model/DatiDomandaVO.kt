/*
 * Holds one application: identifiers, applicant and child names, status with date, benefit,
 * nursery, and requested and paid months.
 */
package it.inps.servizi.bonusnido.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property defaults to null, so a no-argument instance is valid.
 */
@Keep
data class DatiDomandaVO(
    var idDomanda: String? = null,
    var numeroProtocollo: String? = null,
    var annoRiferimento: String? = null,
    var cognomeRichiedente: String? = null,
    var nomeRichiedente: String? = null,
    var cognomeMinore: String? = null,
    var nomeMinore: String? = null,
    var statoDomanda: String? = null,
    var dataStato: String? = null,
    var beneficio: String? = null,
    var asiloNido: AsiloNidoVO? = null,
    var listaMesiRichiesti: List<MeseRichiestoVO>? = null,
    var listaMesiInPagamento: List<MeseInPagamentoVO>? = null
) : Serializable
