/*
 * Holds one slot as four non-null strings, each defaulting to empty, so unset fields read as ""
 * rather than null.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep

@Keep
data class OrarioSlotVO(
    var ora: String = "",
    var disponibile: String = "",
    var modalitaErogazioneServizio: String = "",
    var id: String = ""
)
