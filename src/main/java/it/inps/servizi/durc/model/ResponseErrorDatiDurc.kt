/*
 * Carries an error response's status, code and message, each null when absent.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResponseErrorDatiDurc(

  var status  : String? = null,
  var errorCode  : String? = null,
  var errorMessage  : String? = null
  ) : Serializable
