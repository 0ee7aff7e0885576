/*
 * Carries one optional description text, null until it is set.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep

@Keep
data class DescrizioneServizio(
        var TestoDescrizione: String? = null
                              )
