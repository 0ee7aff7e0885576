/*
 * Holds one self-employment record of Italian and foreign amounts and periods, plus bimester, year
 * and subject, all kept as unvalidated strings defaulting to empty.
 */
package it.inps.servizi.redest.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RedEstLavoroAutonomoVO(
    var importoItalia: String="",
    var dalItaliano: String="",
    var allItaliano:String="",
    var importoEstero:String = "",
    var dalEstero:String = "",
    var alEstero: String="",
    var numeroBimestre: String="",
    var anno: String="",
    var soggetto: String =""): Serializable
