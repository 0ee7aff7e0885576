/*
 * Serializable pair of a video description and link; @Keep keeps shrinking tools from stripping
 * it.
 */
package it.inps.mobile.app.servizi.gestionenaspi.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Video (

    var descrizione: String? = null,
    var link: String? = null
) : Serializable
