/*
 * Maps a risposta XML element whose only content is an optional SportelliSede child element.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Empty namespace and prefix arguments put the element in no XML namespace.
 */
@XmlSerialName("risposta", "", "")
@Serializable
@Keep
data class Risposta(
    @XmlElement(true) @SerialName("SportelliSede") val sportelliSede: SportelliSede? = null
)
