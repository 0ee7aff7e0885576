/*
 * Wraps one nullable string that defaults to null and supports Java serialization.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Version(

    var string: String? = null,

    ) : Serializable
