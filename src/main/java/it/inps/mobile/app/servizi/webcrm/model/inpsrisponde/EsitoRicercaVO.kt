/*
 * Holds one search result as a flat record of thirty-nine string fields. Dates, flags and
 * identifiers are all kept as plain text, with no parsing or checks, and the class has no
 * behaviour beyond what a data class generates.
 */
package it.inps.mobile.app.servizi.webcrm.model.inpsrisponde

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EsitoRicercaVO(
    var numProtocollo: String = "",
    var idRichiestaInfo: String = "",
    var idCliente: String = "",
    var idStatoRichiesta: String = "",
    var idOperatore: String = "",
    var idCategoriaInfo: String = "",
    var idPrenotazione: String = "",
    var idArgomentoInfo: String = "",
    var nome: String = "",
    var cognome: String = "",
    var cf: String = "",
    var email: String = "",
    var sesso: String = "",
    var comuneNascita: String = "",
    var provinciaNascita: String = "",
    var dataNascita: String = "",
    var indirizzoResidenza: String = "",
    var cittaResidenza: String = "",
    var capResidenza: String = "",
    var provinciaResidenza: String = "",
    var civicoResidenza: String = "",
    var statoResidenza: String = "",
    var codiceRichiesta: String = "",
    var telefonoAbitazione: String = "",
    var telefonoUfficio: String = "",
    var telefonoCellulare: String = "",
    var telefonoFax: String = "",
    var orarioPreferenziale: String = "",
    var telefonoPreferenziale: String = "",
    var testoAggiuntivoInfo: String = "",
    var inUso: String = "",
    var dataInserimento: String = "",
    var descrStatoRichiesta: String = "",
    var testoRispostaCC: String = "",
    var testoRispostaBO: String = "",
    var descArgomento: String = "",
    var telefonoCellulareUfficio: String = "",
    var flagSollecito: String = "",
    var messaggioVisualizzato: String = ""
) : Serializable
