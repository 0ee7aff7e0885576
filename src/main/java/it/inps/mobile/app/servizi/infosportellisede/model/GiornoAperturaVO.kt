/*
 * Holds a day's opening data as six nullable strings, one pair of labels plus open and close
 * fields; each defaults to null, so kotlinx serialization leaves any field absent from the input
 * as null.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GiornoAperturaVO(
    var mattina: String? = null,
    var pomeriggio: String? = null,
    var orarioMattinaApertura: String? = null,
    var orarioMattinaChiusura: String? = null,
    var orarioPomeriggioApertura: String? = null,
    var orarioPomeriggioChiusura: String? = null
)
