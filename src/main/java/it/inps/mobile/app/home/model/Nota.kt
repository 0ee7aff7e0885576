package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.FieldName

/**
 * Nota con una descrizione.
 */
@Keep
data class Nota(
        /**
         * Descrizione della nota.
         */
        @FieldName("descrizione")
        var descrizione: String? = null
)
