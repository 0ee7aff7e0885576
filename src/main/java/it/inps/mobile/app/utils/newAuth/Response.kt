/*
 * Maps an XML element named Response with empty namespace and prefix, and is also Parcelable.
 */
package it.inps.mobile.app.utils.newAuth

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Response", "", "")
@Keep
@Parcelize
data class Response(
    @XmlElement(true)
    var codice : String? = null,
    @XmlElement(true)
    var descrizione : String? = null
) : Parcelable
