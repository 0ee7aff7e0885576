package it.inps.servizi.verificainvalidita.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Outcome of a report check: whether the report is genuine and its content (category,
 * first- and second-grade judgements with their start dates, art. 4 benefits, revision date).
 */
@Keep
data class EsitoVerificaQrCodeVO(
    var esito: String? = null,
    var descrizioneEsito: String? = null,
    var categoria: String? = null,
    var giudizioPrimoGrado: String? = null,
    var giudizioPrimoGradoDa: String? = null,
    var giudizioSecondoGrado: String? = null,
    var giudizioSecondoGradoDa: String? = null,
    var articolo4: List<String> = emptyList(),
    var dataRevisione: String? = null
) : Serializable
