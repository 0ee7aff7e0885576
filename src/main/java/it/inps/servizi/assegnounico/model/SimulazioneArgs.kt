/*
 * Collects simulation inputs in one mutable object; counts and amounts stay as text, defaulting to
 * empty strings, and yes/no answers are booleans defaulting to false.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class SimulazioneArgs(
    var numeroFigliMinorenni: String = "",
    var numeroFigliMinorenniDisNoAutoSufficienti: String = "",
    var numeroFigliMinorenniDisGravi: String = "",
    var numeroFigliMinorenniDisMedi: String = "",
    var numeroFigliMaggiorenniFino21: String = "",
    var numeroFigliMaggiorenniDisFino21: String = "",
    var numeroFigliMaggiorenniDis21Compiuto: String = "",
    var isMadreUnder21: Boolean = false,
    var isPossessoISEE: Boolean = false,
    var isee: String = "",
    var art4Accettato: Boolean = false,
    var art5Accettato: Boolean = false,
    var isNucleoFamiliareComprendeGenitori: Boolean = false,
    var importoGenitore1: String = "",
    var importoGenitore2: String = "",
    var importoISR: String = ""
)
