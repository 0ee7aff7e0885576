package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1

/**
 * Both fields are nullable, yet they start as "" and 0 rather than null.
 */
@Keep
data class ErrorHandler(
    @Go1("title") var title: String? = "",
    @Go1("status") var status: Int? = 0
                       )
