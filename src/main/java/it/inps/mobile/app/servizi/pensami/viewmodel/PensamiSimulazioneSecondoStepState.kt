/*
 * Snapshot of the second step's screen: an error message, the loading flag, the selected data
 * model and the list of istituti, each defaulting to null, false or empty.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import java.util.ArrayList

@Keep
data class PensamiSimulazioneSecondoStepState(
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istituti: ArrayList<Istituti> = arrayListOf(),
)
