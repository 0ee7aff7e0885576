/*
 * Models the XML response root `risposta`, which wraps a single optional ConsultazioneConguagli
 * child.
 */
package it.inps.servizi.instantfeedback.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The child element is matched by its capitalised name through SerialName, not by the Kotlin
 * property name; if it is absent, the property stays null.
 */
@Serializable
@XmlSerialName(value = "risposta", namespace = "", prefix = "")
@Keep
data class Risposta(

    @XmlElement(
        value = true
    )
    @SerialName("ConsultazioneConguagli")
    val consultazioneConguagli: ConsultazioneConguagli? = null,
)
