package it.inps.servizi.cip.model

import androidx.annotation.Keep
import java.io.Serializable

/** The service's description, as the gateway gives it. */
@Keep
data class DescrizioneServizio(
    val descrizione: String = ""
) : Serializable
