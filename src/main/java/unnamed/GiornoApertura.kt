/*
 * Maps one GiornoApertura XML element with six optional text children. Four of them have
 * snake_case element names, which SerialName binds to camelCase properties.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a child missing from the XML leaves that property null instead
 * of failing the decode. Times stay raw strings and are never parsed.
 */
@Serializable
@XmlSerialName("GiornoApertura", "", "")
@Keep
data class GiornoApertura(
    @XmlElement(true) val mattina: String? = null,
    @XmlElement(true) @SerialName("orario_mattina_apertura") val orarioMattinaApertura: String? = null,
    @XmlElement(true) @SerialName("orario_mattina_chiusura") val orarioMattinaChiusura: String? = null,
    @XmlElement(true) @SerialName("orario_pomeriggio_apertura") val orarioPomeriggioApertura: String? = null,
    @XmlElement(true) @SerialName("orario_pomeriggio_chiusura") val orarioPomeriggioChiusura: String? = null,
    @XmlElement(true) val pomeriggio: String? = null
)
