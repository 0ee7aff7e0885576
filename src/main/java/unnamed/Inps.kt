/*
 * Maps an inps XML element holding one optional risposta child, decoded into Risposta.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("inps", "", "")
@Keep
data class Inps(
    @XmlElement(true) val risposta: Risposta? = null
)
