/*
 * Serializable attachment entry whose fields, including one named like the class itself, are
 * nullable strings that default to null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AllegatoRichiesta(
    var AllegatoRichiesta: String? = null,
    var name: String? = null,
    var size: String? = null,
    var ext: String? = null,
    var id: String? = null
):Serializable
