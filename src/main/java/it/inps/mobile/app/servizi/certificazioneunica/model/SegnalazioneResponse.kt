/*
 * Carries an optional Segnalazione as a Serializable data class; it is null when omitted.
 */
package it.inps.mobile.app.servizi.certificazioneunica.model

import androidx.annotation.Keep

import it.inps.mobile.app.model.Segnalazione

import java.io.Serializable

@Keep
data class SegnalazioneResponse(
    val segnalazione: Segnalazione? = null
) : Serializable
