/*
 * Gathers each repeated Sede child of a sedi XML element, in document order, into one list, which
 * Sedi holds as its sedi property.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "sedi", namespace = "", prefix = "")
@Keep
data class SediList(
    @XmlElement(true)
    @SerialName("Sede") val sede: kotlin.collections.List<Sede>,
) {
    companion object
}
