/*
 * Screen state holding an optional error, a loading flag, and the selected data and institute,
 * each defaulting to a freshly built model.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

@Keep
data class PensamiRiscattiLaureaInoccupatoInserisciState(
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato: Istituti = Istituti()
)
