/*
 * Wraps one nullable string, base64Binary, in a Serializable value that is null by default.
 */
package it.inps.mobile.app.home.model.customhome.isee

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Attestazione(
    var base64Binary: String? = null
) : Serializable
