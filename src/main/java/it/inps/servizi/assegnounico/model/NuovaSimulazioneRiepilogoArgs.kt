/*
 * Holds the answers gathered for a simulation summary as one mutable record. Each yes/no answer is
 * a nullable Boolean, so null (not answered) stays distinct from false. Each count and amount is
 * kept as text and defaults to an empty string, so any code that turns one into a number must
 * handle the empty case.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class NuovaSimulazioneRiepilogoArgs(
    var inAutonomia: Boolean? = null,
    var isTra18e21AnniState: Boolean? = null,
    var isDisabileState: Boolean? = null,
    var DichiarazArt4: Boolean? = null,
    var DichiarazArt5: Boolean? = null,
    var ISEEPresente: Boolean? = null,
    var ISEEValore: String = "",
    var ISRValore: String = "",
    var MadreUnder21: Boolean? = null,
    var NucleoEntrambiGenitori: Boolean? = null,
    var NumFigliMagCaricoNoAssMaggFam: String = "",
    var NumFigliMagCarico_Under21: String = "",
    var NumFigliMagDisabiliGravi_Under21: String = "",
    var NumFigliMagDisabiliMedi_Under21: String = "",
    var NumFigliMagDisabiliNonAuto_Under21: String = "",
    var NumFigliMagDisabili_Over21: String = "",
    var NumFigliMinDisabiliGravi_12_36: String = "",
    var NumFigliMinDisabiliGravi_Over36: String = "",
    var NumFigliMinDisabiliGravi_Under12: String = "",
    var NumFigliMinDisabiliMedi_12_36: String = "",
    var NumFigliMinDisabiliMedi_Over36: String = "",
    var NumFigliMinDisabiliMedi_Under12: String = "",
    var NumFigliMinDisabiliNonAuto_12_36: String = "",
    var NumFigliMinDisabiliNonAuto_Over36: String = "",
    var NumFigliMinDisabiliNonAuto_Under12: String = "",
    var NumFigliMinNonDisabili_12_36: String = "",
    var NumFigliMinNonDisabili_Over36: String = "",
    var NumFigliMinNonDisabili_Under12: String = "",
    var RedditoGenitore1: String = "",
    var RedditoGenitore2: String = ""
)
