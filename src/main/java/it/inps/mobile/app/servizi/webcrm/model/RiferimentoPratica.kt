/*
 * Holds five nullable strings, all defaulting to null, kept by @Keep and passable through Java
 * serialization.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RiferimentoPratica(
        var TestoPratica: String? = null,
        var TipoPratica: String? = null,
        var FlagControlloSostanziale: String? = null,
        var RegExpr: String? = null,
        var Placeholder: String? = null
): Serializable
