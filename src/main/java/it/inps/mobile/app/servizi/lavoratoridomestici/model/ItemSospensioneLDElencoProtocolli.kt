/*
 * Pairs the inserisciSospensioneButtonVisible flag with a list of ListaSospensioni entries.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class ItemSospensioneLDElencoProtocolli(
    val inserisciSospensioneButtonVisible: Boolean,
    val listaSospensioni: List<ListaSospensioni>
)
