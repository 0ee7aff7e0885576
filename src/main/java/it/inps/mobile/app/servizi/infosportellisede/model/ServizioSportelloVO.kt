/*
 * Serializable pair of a service id and description, both empty by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServizioSportelloVO(
    var idServizio: String = "",
    var descrizioneServizio: String = ""
) : Serializable
