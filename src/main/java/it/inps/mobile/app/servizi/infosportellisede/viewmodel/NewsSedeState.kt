/*
 * State for listaNews strings tied to an optional codiceSede, plus error text and a loading flag.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

@Keep
data class NewsSedeState(
    var error: String? = null,
    var loading: Boolean = false,
    var codiceSede: String? = null,
    var listaNews: ArrayList<String> = ArrayList()
)
