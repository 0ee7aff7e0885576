/*
 * Maps one Sede XML element onto a data class through kotlinx.serialization with xmlutil. Each
 * property is read as a child element named by its SerialName or property name, and values stay as
 * raw strings or nested types.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null when its element is absent, except giorniApertura, which has no
 * default, so decoding fails without it.
 */
@Serializable
@XmlSerialName(value = "Sede", namespace = "", prefix = "")
@Keep
data class Sede(
    @XmlElement(true)
    @SerialName("ExtensionData") val extensionData: String? = null,
    @XmlElement(true)
    @SerialName("codice_sede") val codiceSede: String? = null,
    @XmlElement(true)
    val contatti: Contatti? = null,
    @XmlElement(true)
    val denominazione: String? = null,
    @XmlElement(true)
    @SerialName("gestione_sportelli") val gestioneSportelli: String? = null,
    @XmlElement(true)
    @SerialName("giorni_apertura") val giorniApertura: GiorniAperturaWrapper,
    @XmlElement(true)
    @SerialName("latitudine_sede") val latitudineSede: String? = null,
    @XmlElement(true)
    @SerialName("longitudine_sede") val longitudineSede: String? = null,
    @XmlElement(true)
    @SerialName("prenotabile_da_app") val prenotabileDaApp: String? = null,
) {
    companion object
}
