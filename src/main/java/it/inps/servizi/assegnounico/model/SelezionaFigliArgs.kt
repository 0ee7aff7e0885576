/*
 * Bundles a nullable list of DettaglioDomanda.DettaglioScheda with three nullable strings. Unlike
 * the other models here, its properties are read-only vals and it does not implement Serializable.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class SelezionaFigliArgs(
    val schedeMinoriJson : List<DettaglioDomanda.DettaglioScheda>?,
    val idDomanda        : String?,
    val numeroProtocollo : String?,
    val tipoSoggetto     : String?
)
