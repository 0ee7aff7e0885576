/*
 * Has the same flags as the other screen states, plus an optional InformativaPrivacy, and defaults
 * to an idle screen with no data.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.InformativaPrivacy

/**
 * Being Serializable, it can only be written out if the InformativaPrivacy it holds is
 * serializable too.
 */
@Keep
data class InformativaPrivacyState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val codiceSegnalazione: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val informativaPrivacy: InformativaPrivacy? = null
) : Serializable
