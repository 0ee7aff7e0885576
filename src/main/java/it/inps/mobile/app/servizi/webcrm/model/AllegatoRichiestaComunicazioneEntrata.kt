/*
 * Holds one attachment's identifiers, file details and type as nullable strings defaulting to
 * null; Serializable permits Java serialization.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from stripping or renaming the class and its members.
 */
@Keep
data class AllegatoRichiestaComunicazioneEntrata(
    var id: String? = null,
    var activityId: String? = null,
    var fileExt: String? = null,
    var fileName: String? = null,
    var fileSize: String? = null,
    var type: String? = null
) : Serializable
