/*
 * Wraps a download response whose content arrives as a Base64 string.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResponseDownloadDurc(
  var base64: String? = null
) : Serializable
