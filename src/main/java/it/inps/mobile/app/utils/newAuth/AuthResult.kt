/*
 * Serializable authentication outcome: only isSuccess must be given, both flags default to false
 * and error to null.
 */
package it.inps.mobile.app.utils.newAuth

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthResult(
    val isSuccess: Boolean,
    val isPinScaduto: Boolean = false,
    val isSegnalazione: Boolean = false,
    val error: String? = null
) : Serializable
