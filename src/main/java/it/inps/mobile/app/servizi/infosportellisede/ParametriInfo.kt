/*
 * Carries the current position, as latitude and longitude strings, and the office chosen on the
 * map; each field defaults to null.
 */
package it.inps.mobile.app.servizi.infosportellisede

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO

@Keep
data class ParametriInfo(
    var latCorrente: String? = null,
    var longCorrente: String? = null,
    var sedeSceltaSullaMappa: SedeVO? = null
)
