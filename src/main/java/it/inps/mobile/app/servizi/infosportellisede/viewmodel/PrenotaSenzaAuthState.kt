/*
 * Minimal view state with just an error text and a loading flag, defaulting to no error and not
 * loading.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

@Keep
data class PrenotaSenzaAuthState(
    var error: String? = null,
    var loading: Boolean = false
)
