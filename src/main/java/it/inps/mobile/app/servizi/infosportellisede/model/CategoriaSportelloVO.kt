/*
 * Groups a list of ServizioSportelloVO entries under a category id and description; a new instance
 * starts with empty strings and an empty mutable list.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CategoriaSportelloVO(
    var idCategoria: String = "",
    var descrizioneCategoria: String = "",
    var servizi: ArrayList<ServizioSportelloVO> = arrayListOf()
) : Serializable {

}
