/*
 * Holds the state of the screen for entering a degree redemption: loading and error flags, plus
 * the selections carried in through navigation arguments.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.RiscattiLaurea

/**
 * riscattoLaureaSelezionato is null when no redemption is selected, and titoloNumero defaults to
 * 0.
 */
@Keep
data class PensamiRiscattiLaureaInserisciState (
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato : Istituti = Istituti(),
    var riscattoLaureaSelezionato : RiscattiLaurea? = null,
    var titoloNumero : Int = 0,
)
