package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlSerialName("risposta", "", "")
@Serializable
@Keep
data class Risposta(
    @XmlElement(true) val sportelliSede: SportelliSede? = null
)
