package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

/** The data of one application as the detail call gives it. */
@Keep
data class DettaglioDomanda(
    var IdDomanda: String? = null,
    var NumeroProtocollo: String? = null,
    var DataPresentazione: String? = null,
    var StatoDomanda: String? = null,
    var ModalitaPagamento: String? = null,
    var Iban: String? = null,
    var IdMaster: String? = null
) : Serializable {
    /** One child's card (scheda) of an application, as the card lists give it. */
    @Keep
    data class DettaglioScheda(
        var idScheda: String? = null,
        var minore: String? = null,
        var tipoGenitore: String? = null,
        var fkTipoGenitore: String? = null,
        var nomeGenitore: String? = null
    ) : Serializable
}
