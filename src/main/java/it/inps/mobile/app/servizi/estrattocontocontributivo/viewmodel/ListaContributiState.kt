/*
 * List screen state: error, loading flag, the requested keyPosizioneAssicurativa, an addToBack
 * flag defaulting to true, the raw response and a period list that starts empty.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.ListaContributiResponseVO
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PeriodoContributo

@Keep
data class ListaContributiState(
    var error: String? = null,
    var loading: Boolean = false,
    var keyPosizioneAssicurativa: String? = null,
    var addToBack: Boolean = true,
    var contributi:ListaContributiResponseVO? = null,
    var listaPeriodi:ArrayList<PeriodoContributo> = ArrayList()
)
