package it.inps.mobile.app.servizi.consultazionedomandeanfaz.model

import androidx.annotation.Keep
import java.io.Serializable

/** The detail of one ANF application, as the detail screen shows it. */
@Keep
data class DettaglioDomandaRichiedenteVO(
    var numProtocollo: String? = null,
    var nominativoRichiedente: String? = null,
    var sedeInpsCompetenza: String? = null,
    var dataInvio: String? = null
) : Serializable
