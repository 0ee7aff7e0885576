package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

/**
 * Data class representing a response for retrieving details about a suspension.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains information about the success status and the value of the suspension details.
 *
 * @property exception The exception object of the response.
 * @property isSuccess Indicates if the request was successful.
 * @property nonSuccessMessage The message for a non-successful response.
 * @property value The value containing the suspension details.
 */
@Keep
data class GetDettaglioSospensioneItem(
    val exception: Any,
    val isSuccess: Boolean,
    val nonSuccessMessage: Any,
    val value: ValueDettaglio
)
