/*
 * Serializable code and message pair; the message defaults to a generic retry error text.
 */
package it.inps.servizi.certificazioneunica.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Segnalazione(var codice: String = "", var descrizione: String = "Si è verificato un errore generico. Riprovare.") : Serializable
