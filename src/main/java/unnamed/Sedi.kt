/*
 * Holds the required sedi child of a Sedi XML element, the level between SportelliSede and the
 * list of Sede entries.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "Sedi", namespace = "", prefix = "")
@Keep
data class Sedi(
    @XmlElement(true)
    val sedi: SediList,
) {
    companion object
}
