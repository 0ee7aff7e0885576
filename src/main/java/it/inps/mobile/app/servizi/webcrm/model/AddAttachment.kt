/*
 * Serializable holder for an attachment id with esito and descrizioneEsito strings, each nullable
 * and null by default.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddAttachment(
    var attachmentId: String? = null,
    var esito:  String? = null,
    var descrizioneEsito: String? = null
): Serializable
