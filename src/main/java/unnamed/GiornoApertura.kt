package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * One opening day; morning and afternoon times stay raw strings, unparsed and unvalidated, and are
 * null when absent.
 */
@Serializable
@XmlSerialName("GiornoApertura", "", "")
@Keep
data class GiornoApertura(
    @XmlElement(true) val mattina: String? = null,
    @XmlElement(true) val orarioMattinaApertura: String? = null,
    @XmlElement(true) val orarioMattinaChiusura: String? = null,
    @XmlElement(true) val orarioPomeriggioApertura: String? = null,
    @XmlElement(true) val orarioPomeriggioChiusura: String? = null,
    @XmlElement(true) val pomeriggio: String? = null
)
