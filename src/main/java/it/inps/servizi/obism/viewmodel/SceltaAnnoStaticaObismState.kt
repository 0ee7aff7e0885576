/*
 * Immutable year-selection screen state, where each instance built with defaults gets its own new
 * empty listaAnni, so none share a list.
 */
package it.inps.servizi.obism.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.util.ArrayList

@Keep
data class SceltaAnnoStaticaObismState(

    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: String = "",
    val listaAnni: ArrayList<Int> = arrayListOf(),
    val servizio: Servizio? = null,
)
