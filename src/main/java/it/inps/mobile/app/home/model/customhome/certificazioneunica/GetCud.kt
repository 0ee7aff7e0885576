/*
 * Serializable data class holding one string field, base64, kept by @Keep.
 */
package it.inps.mobile.app.home.model.customhome.certificazioneunica

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GetCud(
    val base64: String
) : Serializable
