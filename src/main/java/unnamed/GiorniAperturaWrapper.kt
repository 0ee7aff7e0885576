/*
 * Maps a giorni_apertura XML element and collects its repeated GiornoApertura children into one
 * list.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("giorni_apertura", "", "")
@Keep
data class GiorniAperturaWrapper(
    @XmlElement(true) @SerialName("GiornoApertura") val giorniApertura: List<GiornoApertura>? = null
)
