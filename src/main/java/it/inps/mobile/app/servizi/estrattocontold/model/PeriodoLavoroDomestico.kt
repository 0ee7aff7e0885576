package it.inps.mobile.app.servizi.estrattocontold.model

import androidx.annotation.Keep

/**
 * One quarter of a domestic employment relationship in the employer's statement of account: what
 * was declared (hours, hourly pay) and the contributions due and paid for it. Every field has a
 * default, so Gson can build it from a navigation argument.
 */
@Keep
data class PeriodoLavoroDomestico(
    var anno: String = "",
    var trimestre: String = "",
    var dataInizio: String = "",
    var dataFine: String = "",
    var oreRetribuite: String = "",
    var retribuzioneOraria: String = "",
    var importoDovuto: String = "",
    var importoVersato: String = "",
    var dataVersamento: String = "",
)
