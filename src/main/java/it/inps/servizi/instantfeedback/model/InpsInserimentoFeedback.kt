/*
 * Represents an XML root named inps that wraps an optional risposta child, decoded as Risposta.
 */
package it.inps.servizi.instantfeedback.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@Keep
@XmlSerialName(value = "inps", namespace = "", prefix = "")
data class InpsInserimentoFeedback(
    @XmlElement(value = true)
    val risposta: Risposta? = null
)
