/*
 * Holds a reply whose payload is an ItemSospensioneLDElencoProtocolli, beside a success flag and
 * untyped error fields.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class GetSospensioneItem(
    val exception: Any,
    val isSuccess: Boolean,
    val nonSuccessMessage: Any,
    val value: ItemSospensioneLDElencoProtocolli
)
