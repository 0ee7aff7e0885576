package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

/**
 * Data class representing the response for retrieving a suspension receipt.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains only one property: a base64 string that represents the receipt in an encoded format.
 *
 * @property base64 The base64 string of the suspension receipt.
 */
@Keep
data class GetRicevutaSospensioneItem(
    val base64: String
)
