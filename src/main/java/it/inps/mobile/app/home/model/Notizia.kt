package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Without a declared serialVersionUID, changing fields breaks reading instances serialized before
 * the change.
 */
@Keep
/**
 * Classe che rappresenta la notizia.
 */
data class Notizia(
        /**
         * Codice evento della notizia.
         */
        var codiceEvento: String = "",
        /**
         * Descrizione evento della notizia.
         */
        var descrizioneEvento: String = "",
        /**
         * Lista di [domande][Domanda] della notizia.
         */
        var listaDomande: MutableList<Domanda> = mutableListOf()
) : Serializable
