/*
 * Wraps a read-only list of anni strings as a Serializable data class.
 */
package it.inps.mobile.app.servizi.certificazioneunica.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GetAnniDisponibili(val anni: List<String>) : Serializable
