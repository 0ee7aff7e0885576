/*
 * Mutable holder for titolo and descrizione, both empty by default.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class DescrizioneServizioGestioneNotificheLD(
    var titolo: String = "",
    var descrizione: String = ""
)
