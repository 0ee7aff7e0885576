package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

/**
 * Data class representing the file associated with the suspension.
 * This data class is marked with @Keep to prevent obfuscation when using ProGuard.
 * It contains the file attachment, content type, and file name.
 *
 * @property allegato The file attachment.
 * @property contentType The content type of the file.
 * @property nomeFile The name of the file.
 */
@Keep
data class FileSospensioneLD(
    var allegato: String? = null,
    var contentType: String? = null,
    var nomeFile: String? = null
)
