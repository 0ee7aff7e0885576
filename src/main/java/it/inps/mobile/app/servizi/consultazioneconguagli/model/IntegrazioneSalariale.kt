/*
 * Models a record of string fields with an optional nested Prestazione and a list of Pagamento
 * entries, all Java-serializable so the whole graph travels as one object.
 */
package it.inps.mobile.app.servizi.consultazioneconguagli.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IntegrazioneSalariale(
    var id: String = "",
    var idDomanda: String = "",
    var dataRicezioneDomanda: String = "",
    var esitoIndividuale: String = "",
    var richiestaAnticipo: String = "",
    var statoDomanda: String = "",
    var statoPagamentoAnticipo: String = "",
    var prestazione: Prestazione? = null,
    var pagamenti: ArrayList<Pagamento> = ArrayList()
) : Serializable {

    /**
     * Must stay Serializable, since serializing the parent with a non-serializable prestazione
     * throws NotSerializableException.
     */
    @Keep
    data class Prestazione(
        var dataAutorizzazione: String = "",
        var numeroAutorizzazione: String = "",
        var pecSedeINPSCompetente: String = "",
        var periodoPrestRichiestoAl: String = "",
        var codFiscale: String = "",
        var periodoPrestRichiestoDal: String = "",
        var prestaz: String = "",
        var protocollo: String = "",
        var sedeINPSCompetente: String = ""
    ) : Serializable

    /**
     * The same rule holds for each pagamenti element; missing values default to empty strings, not
     * null.
     */
    @Keep
    data class Pagamento(
        var id: String = "",
        var idDomanda: String = "",
        var idPagamento: String = "",
        var dataPagamento: String = "",
        var periodoPagamentoAl: String = "",
        var periodoPagamentoDal: String = "",
        var SR41Pervenuto: String = "",
        var statoPagamento: String = ""
    ) : Serializable

}
