/*
 * Screen state for foreign countries: an optional error, a loading flag, the carried-over
 * selection and institute, and a country list that starts empty.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PaeseEstero
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

@Keep
data class PensamiPeriodiEsteriState(
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var istitutoSelezionato: Istituti = Istituti(),
    var paesiEsteri: ArrayList<PaeseEstero> = arrayListOf()
)
