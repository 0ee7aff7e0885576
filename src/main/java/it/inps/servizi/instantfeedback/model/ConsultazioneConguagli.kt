/*
 * Defines a serializable wrapper with XML root ConsultazioneConguagli that holds one optional
 * InserimentoFeedback child element.
 */
package it.inps.servizi.instantfeedback.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@Keep
@XmlSerialName(value = "ConsultazioneConguagli", namespace = "", prefix = "")
data class ConsultazioneConguagli(

    @SerialName("InserimentoFeedback")
    @XmlElement(value = true)
    val inserimentoFeedback: InserimentoFeedback? = null
)
