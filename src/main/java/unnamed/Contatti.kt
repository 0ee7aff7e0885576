/*
 * Maps a contatti XML element with three optional child elements, each read as text into a
 * nullable String.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("contatti", "", "")
@Keep
data class Contatti(
    @XmlElement(true) val fax: String? = null,
    @XmlElement(true) val indirizzo: String? = null,
    @XmlElement(true) val telefono: String? = null
)
