/*
 * Holds the state of PensamiBeneficiUsurantiGravosiViewModel: an error message, a loading flag,
 * the selected data and the chosen Istituti, each with a default.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

@Keep
data class PensamiBeneficiUsurantiGravosiState (

    var error:String? = null,
    var loading:Boolean = false,

    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato: Istituti = Istituti(),

    )
