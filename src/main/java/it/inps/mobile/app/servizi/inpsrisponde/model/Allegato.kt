/*
 * Holds one attachment's details as strings, all defaulting to empty, which also gives a
 * no-argument constructor.
 */
package it.inps.mobile.app.servizi.inpsrisponde.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Allegato(
    var descrizioneAllegato     : String = "",
    var dimensione              : String = "",
    var estensioneAllegato      : String = "",
    var nomeAllegato            : String = "",
    var idAllegato              : String = "",
)
