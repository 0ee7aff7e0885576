package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Modello dati per allegato
 */
@Keep
data class Allegato (
        var tag : String = "",
        var contentType : String = "",
        var nomeFile : String = "",
        var stream : String = ""
        ) : Serializable
