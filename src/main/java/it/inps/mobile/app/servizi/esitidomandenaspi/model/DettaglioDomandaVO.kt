package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

/** The detail of one NASpI application, in the groups the detail screen shows. */
@Keep
data class DettaglioDomandaVO(
    var datiGenerali: DatiGeneraliVO = DatiGeneraliVO(),
    var datiBeneficiario: DatiBeneficiarioVO = DatiBeneficiarioVO(),
    var datiPagamento: DatiPagamentoVO = DatiPagamentoVO()
) : Serializable
