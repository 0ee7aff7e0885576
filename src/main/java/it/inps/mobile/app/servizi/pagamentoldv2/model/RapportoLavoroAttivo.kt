/*
 * Holds a Serializable tree: the root has optional channel, employer and outcome objects and a
 * list of relationships, each relationship with an optional office record. Every property is a
 * mutable var with a default, so each class can be built with no arguments and filled in
 * afterwards.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RapportoLavoroAttivo(
    var canalePagamento: CanalePagamento? = null,
    var datoreLavoro: DatoreLavoro? = null,
    var esitoRequest: EsitoRequest? = null,
    var listaRapportiLavoro: ArrayList<RapportoLavoro> = arrayListOf()
) : Serializable {
    
    /**
     * Flags and the maximum count are plain strings that default to empty, so callers must parse
     * any number themselves.
     */
    @Keep
    data class CanalePagamento(
        var descrizioneBlocco: String = "",
        var flagBlocco: String = "",
        var flagDisattivazione: String = "",
        var idCanale: String = "",
        var nomeAplicazione: String = "",
        var nomeCanale: String = "",
        var numeroMaxBollettini: String = ""
    ) : Serializable

    @Keep
    data class DatoreLavoro(
        var codiceFiscale: String = "",
        var cognome: String = "",
        var nome: String = "",
        var tipoPersona: String = ""
    ) : Serializable

    @Keep
    data class EsitoRequest(
        var codiceEsito: String = "",
        var dataInvioResponse: String = "",
        var dataRicezioneRequest: String = ""
    ) : Serializable

    @Keep
    data class RapportoLavoro(
        var codiceRapporto: String = "",
        var dataInizioRapporto: String = "",
        var lavoratore: Lavoratore? = null,
        var sedeInps: SedeInps? = null
    ) : Serializable {
        
        /**
         * Java serialization of a RapportoLavoro fails unless its field values are also
         * Serializable.
         */
        @Keep
        data class SedeInps(
            var codice: String = "",
            var descrizione: String = ""
        ) : Serializable
    }
}
