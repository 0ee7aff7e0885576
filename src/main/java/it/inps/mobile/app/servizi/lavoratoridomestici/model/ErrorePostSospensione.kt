package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

/**
 * Data class representing the error response received when posting a suspension.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains information about the error, including the title, status, and errors.
 *
 * @property detail The details of the error.
 * @property errors The list of errors.
 * @property instance The instance details.
 * @property status The status code of the error.
 * @property title The title of the error.
 * @property type The type of error.
 */
@Keep
data class ErrorePostSospensione(
    val detail: Any?,
    val errors: List<Error>,
    val instance: Any?,
    val status: Int,
    val title: String,
    val type: Any?,
)
