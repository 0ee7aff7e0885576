/*
 * Carries a deep link's codename, service name, auth flag and notification id, each nullable and
 * null by default.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeepLink(

    var codename : String? = null,

    var nomeServizio : String? = null,

    var isAuthRequired : Boolean? = null,

    var idNotifica : String? = null

) : Serializable
