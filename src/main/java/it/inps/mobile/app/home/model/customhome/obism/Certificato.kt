/*
 * Pairs an id with an anno, both strings that default to empty.
 */
package it.inps.mobile.app.home.model.customhome.obism

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Certificato(
    var id: String = "",
    var anno: String = "",
) : Serializable
