/*
 * Serializable attachment record linked to an activity id, in which every field, the size
 * included, is a nullable string that defaults to null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Allegato(
    var id: String? = null,
    var activityId: String? = null,
    var fileExt: String? = null,
    var fileName: String? = null,
    var fileSize: String? = null,
    var type: String? = null
): Serializable
