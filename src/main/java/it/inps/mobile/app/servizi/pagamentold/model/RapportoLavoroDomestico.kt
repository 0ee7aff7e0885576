/*
 * Holds one employment record as mutable strings plus a ceased flag; every field has a default, so
 * an instance can be built with no arguments and filled in later.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, so tools that map
 * fields by name still find them.
 */
@Keep
data class RapportoLavoroDomestico(
    var inizioanno: String = "",
    var iniziomese: String = "",
    var iniziogiorno: String = "",
    var fineanno: String = "",
    var finemese: String = "",
    var finegiorno: String = "",
    var codiceRapporto: String = "",
    var dataFineRapporto: String = "",
    var dataInizioRapporto: String = "",
    var nomeLavoratore: String = "",
    var cognomeLavoratore: String = "",
    var codiceFiscale: String = "",
    var iscessato: Boolean = false,
    var codiceInps: String = "",
    var descrizioneInps: String = "",
)
