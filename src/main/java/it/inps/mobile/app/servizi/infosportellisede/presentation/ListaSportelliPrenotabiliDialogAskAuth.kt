/*
 * Bundles a prompt text with two required callbacks, onConAuth and onSenzaAuth, neither of which
 * has a default.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation

import androidx.annotation.Keep

@Keep
class ListaSportelliPrenotabiliDialogAskAuth (
    val testo: String,
    val onConAuth: () -> Unit,
    val onSenzaAuth: () -> Unit
)
