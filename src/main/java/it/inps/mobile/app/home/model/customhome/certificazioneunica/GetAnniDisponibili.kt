/*
 * Serializable data class wrapping a list of strings, kept by @Keep.
 */
package it.inps.mobile.app.home.model.customhome.certificazioneunica

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GetAnniDisponibili(val anni: List<String>) : Serializable
