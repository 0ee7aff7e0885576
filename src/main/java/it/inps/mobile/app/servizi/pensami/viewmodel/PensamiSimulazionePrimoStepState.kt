/*
 * Holds error and loading flags, catalogues of UltimoLavoroSvolto and Gestioni that start as empty
 * ArrayLists, and a PensamiDatiSelezionatiModel; copy shares the same list instances, so mutating
 * one affects both.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Gestioni
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.UltimoLavoroSvolto

@Keep
data class PensamiSimulazionePrimoStepState(
    var error: String? = null,
    var loading: Boolean = false,
    var catalogoUltimoLavoroSvolto: ArrayList<UltimoLavoroSvolto> = ArrayList(),
    var catalogoGestioni: ArrayList<Gestioni> = ArrayList(),
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel()
)
