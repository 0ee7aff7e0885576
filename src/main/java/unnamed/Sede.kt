package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is written as a child element in no namespace. Only giorniApertura has no
 * default, so a Sede without it fails to decode.
 */
@Serializable
@XmlSerialName(value = "Sede", namespace = "", prefix = "")
@Keep
data class Sede(
    @XmlElement(true)
    val extensionData: String? = null,
    @XmlElement(true)
    val codiceSede: String? = null,
    @XmlElement(true)
    val contatti: Contatti? = null,
    @XmlElement(true)
    val denominazione: String? = null,
    @XmlElement(true)
    val gestioneSportelli: String? = null,
    @XmlElement(true)
    val giorniApertura: GiorniAperturaWrapper,
    @XmlElement(true)
    val latitudineSede: String? = null,
    @XmlElement(true)
    val longitudineSede: String? = null,
    @XmlElement(true)
    val prenotabileDaApp: String? = null,
) {
    companion object
}
