/*
 * Holds five string fields that default to empty; unlike the other kept models here, it is not
 * Serializable.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep

@Keep
data class WebMeeting constructor(
    var cfUtente: String = "",
    var idAppuntamento: String = "",
    var data: String = "",
    var nomeSportello: String = "",
    var esito: String = ""
)
