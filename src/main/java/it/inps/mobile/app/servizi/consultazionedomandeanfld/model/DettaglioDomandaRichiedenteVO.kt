package it.inps.mobile.app.servizi.consultazionedomandeanfld.model

import androidx.annotation.Keep

/** The detail of one application as the backend gives it; the detail screen's state is made from it. */
@Keep
data class DettaglioDomandaRichiedenteVO(
    var numProtocollo: String? = null,
    var nominativoRichiedente: String? = null,
    var nominativoTitolareContributi: String? = null,
    var tipologiaRichiedente: String? = null,
    var nominativoAltroGenitore: String? = null,
    var cfAltroGenitore: String? = null,
    var sedeInpsCompetenza: String? = null,
    var periodoRichiesto: String? = null,
    var dataInvio: String? = null,
    var email: String? = null,
    var tipoIndirizzo: String? = null,
    var modalitaPagamento: String? = null,
    var ricevuta: String? = null,
    var riepilogo: String? = null,
    var accoglimento: String? = null,
    var reiezione: String? = null
)
