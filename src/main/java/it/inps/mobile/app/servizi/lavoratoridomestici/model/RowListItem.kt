/*
 * One list row: a RowListItemType, a title, and a value that stays reassignable.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import shared.RowListItemType

@Keep
data class RowListItem (val tipo: RowListItemType, val titolo: String ="", var value: String="") : Serializable
