/*
 * Holds the state for inserting a PeriodoEstero: an error message, a loading flag, the selected
 * data, the chosen Istituti and the period being entered, each defaulting to an empty model.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.PeriodoEstero

@Keep
data class PensamiPeriodiEsteriInserisciState(
    var error: String? = null,
    var loading: Boolean = false,

    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato: Istituti = Istituti(),
    var periodoEstero: PeriodoEstero = PeriodoEstero()
)
