/*
 * Holds the state of the list screen: loading and error flags, plus the selected data and
 * institution, each defaulting to a fresh empty model.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

@Keep
data class PensamiRiscattiLaureaListaState (
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato : Istituti = Istituti()
)
