/*
 * Decodes a ResponseXml root with three string child elements through xmlutil, and is Parcelable
 * for Android hand-off.
 */
package it.inps.mobile.app.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ResponseXml", "", "")
@Keep
@Parcelize
data class Login(
    @XmlElement(true)
    var descrizione: String = "",
    @XmlElement(true)
    var tipiUtente: String = "",
    @XmlElement(true)
    var codice: String = ""
) : Parcelable
