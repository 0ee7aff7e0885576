/*
 * Models an EsitoOperazione XML element with optional Stato and Codice written as child elements,
 * not attributes.
 */
package it.inps.servizi.instantfeedback.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are mutable and default to null when their element is absent.
 */
@Serializable
@XmlSerialName(value = "EsitoOperazione", namespace = "", prefix = "")
data class EsitoOperazione(
    @XmlElement(value = true)
    var Stato: String? = null,

    @XmlElement(value = true)
    var Codice: String? = null)
