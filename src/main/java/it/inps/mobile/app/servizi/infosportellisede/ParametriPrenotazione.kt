/*
 * Carries an office code, a point id and an optional list of counters for a booking; each field
 * defaults to null.
 */
package it.inps.mobile.app.servizi.infosportellisede

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import java.util.ArrayList

@Keep
data class ParametriPrenotazione(
    var codiceSede: String? = null,
    var idPuntoINPS: String? = null,
    var listaSportelliPuntiInps: ArrayList<SportelloSedeVO>? = null
)
