/*
 * Holds one topic entry: a row id, a web subject and a web tag.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Topic(var RowIdTripla: String? = null,
                 var OggettoWEB: String? = null,
                 var TagWEB: String? = null) : Serializable
