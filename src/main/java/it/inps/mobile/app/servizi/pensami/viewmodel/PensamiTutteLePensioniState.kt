/*
 * Snapshot of the screen state, which the view model replaces through copy(): selected data,
 * scenarios to check, an error message, a loading flag and whether the pre-download dialog is
 * shown.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.Scenario

import java.util.ArrayList

@Keep
data class PensamiTutteLePensioniState(

    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var arrayVerificaScenario: ArrayList<Scenario> = arrayListOf(),
    var error: String? = null,
    var loading:Boolean = false,
    val showPreDownloadDialog: Boolean = false


    )
