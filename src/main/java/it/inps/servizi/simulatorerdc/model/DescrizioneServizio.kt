/*
 * Mutable title and description pair, both empty by default and not Serializable.
 */
package it.inps.servizi.simulatorerdc.model

import androidx.annotation.Keep

@Keep
data class DescrizioneServizio(
	var titolo: String = "",
	var descrizione: String = "",
)
