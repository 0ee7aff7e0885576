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
    var Iban: String? = null
) : Serializable
