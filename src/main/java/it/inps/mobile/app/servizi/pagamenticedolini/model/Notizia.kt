/*
 * Groups an event code and description with its list of Domanda items; built without arguments,
 * all three fields start empty.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.Domanda

@Keep
data class Notizia(
        var codiceEvento: String = "",
        var descrizioneEvento: String = "",
        var listaDomande: List<Domanda> = ArrayList()
)
