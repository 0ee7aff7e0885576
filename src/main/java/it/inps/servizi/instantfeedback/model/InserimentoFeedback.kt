/*
 * Holds the outcome of a feedback insertion as read from XML: an identifier plus an operation
 * result, both optional.
 */
package it.inps.servizi.instantfeedback.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null and are read as child elements, so either may be absent.
 */
@Serializable
@XmlSerialName(value = "InserimentoFeedback", namespace = "", prefix = "")
@Keep
data class InserimentoFeedback(
    @XmlElement(
        value = true
    ) var IDFeedback: String? = null,

    @XmlElement(
        value = true
    )
    @SerialName("EsitoOperazione")
    var esitoOperazione: EsitoOperazione? = null
)
