/*
 * Maps a SportelliSede XML element whose optional Sedi child becomes sedi, null when absent; Sedi,
 * SediList and Sede then nest down to each entry.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Keep
@Serializable
@XmlSerialName(value = "SportelliSede", namespace = "", prefix = "")
data class SportelliSede(
    @XmlElement(true)
    @SerialName("Sedi") val sedi: Sedi? = null,
) {
    companion object
}
