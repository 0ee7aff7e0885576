/*
 * Pairs a SospensioneResult value with a success flag, status, title and error list; several
 * fields are typed Any, so their contents are not type-checked.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class PostSospensioneItem(
    val exception: Any,
    val isSuccess: Boolean,
    val nonSuccessMessage: Any,
    val value: SospensioneResult,
    val detail: Any?,
    val errors: List<Error>,
    val instance: Any?,
    val status: Int,
    val title: String,
    val type: Any?
)
