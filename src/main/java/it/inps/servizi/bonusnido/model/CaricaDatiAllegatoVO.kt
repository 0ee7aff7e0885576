/*
 * Serializable holder for a single esito string, empty by default.
 */
package it.inps.servizi.bonusnido.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CaricaDatiAllegatoVO (var esito: String = ""):Serializable
