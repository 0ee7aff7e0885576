/*
 * Plain value holder for one subject's personal and residence details, with every field a mutable
 * string that defaults to empty.
 */
package it.inps.servizi.redest.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, and the empty defaults allow
 * construction with no arguments.
 */
@Keep
data class RedEstDettaglioAnagraficaCampagnaVO(
    var cittadinanza : String="",
    var cf : String="",
    var cognome  : String="",
    var nome: String="",
    var dataNascita:String="",
    var comuneNascita: String="",
    var provinciaNascita:String="",
    var sesso:String="",
    var statoCivile:String = "",
    var tipoSoggetto:String = "",
    var idSoggettoInCampagna:String  = "",
    var comuneResidenza:String="",
    var indirizzo:String="",
    var provinciaResidenza:String="",
    var nazioneResidenza: String=""):Serializable
