/*
 * Map screen state: error text, erroreLocalizzazione, loading and searching flags, an optional
 * SirioDialogModel message, the Sede list, and an optional current Location.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.location.Location
import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import unnamed.Sede

/**
 * listaSediSportelliSede is declared as a read-only List, so updates replace the whole list
 * instead of adding to the default ArrayList.
 */
@Keep
data class MapsInfoState(
    var error: String? = null,
    var erroreLocalizzazione: Boolean = false,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var listaSediSportelliSede: List<Sede> = ArrayList(),
    var searching: Boolean = false,
    var currentLocation: Location? = null
)
