/*
 * Carries a MIME type, a name and a docStream string, each nullable and null by default.
 */
package it.inps.mobile.app.home.model.customhome.estrattocontocontributivo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentoPdfVO(
    var mimeType: String? = null,
    var nome: String? = null,
    var docStream: String? = null
) : Serializable
