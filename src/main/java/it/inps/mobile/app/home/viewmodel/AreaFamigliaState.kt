/*
 * Holds another screen's state: an error text, two loading flags and two nullable results of one
 * type, all defaulted so a no-argument instance is empty.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DettaglioDomandaRichiedenteVO
import java.io.Serializable

@Keep
data class AreaFamigliaState(
    var error: String? = null,
    var loadingAnfGs: Boolean = false,
    var loadingAnfLd: Boolean = false,
    var ultimaDomAnfGs: DettaglioDomandaRichiedenteVO? = null,
    var ultimaDomAnfLd: DettaglioDomandaRichiedenteVO? = null
) : Serializable
