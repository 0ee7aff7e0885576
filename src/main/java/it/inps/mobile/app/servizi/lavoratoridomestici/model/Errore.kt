package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1

/**
 * Same three fields as Error, but nullable, mutable and defaulting to empty strings.
 */
@Keep
data class Errore(
    @Go1("name") var name: String? = "",
    @Go1("message") var message: String? = "",
    @Go1("reason") var reason: String? = ""
                 )
