/*
 * Argument bundle whose figli defaults to null; idMaster, dichiarazioni and
 * selectedItemModRipartizione stay mutable, defaulting to "0", empty and "1".
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class AggiungiFiglioArgs(
    val figli: List<Figlio>? = null,
    val datiPagamento: DatiPagamento = DatiPagamento(),
    var idMaster: String = "0",
    var dichiarazioni: String = "",
    var selectedItemModRipartizione: String = "1"
)
