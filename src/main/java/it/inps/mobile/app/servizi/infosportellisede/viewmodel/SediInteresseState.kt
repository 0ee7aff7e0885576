/*
 * Screen state for a list of offices: three text slots, each paired with a visibility flag, plus
 * error, loading and dialog fields.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel

/**
 * Every field has a default, so SediInteresseState() starts not loading, with no dialog and empty
 * texts all visible.
 */
@Keep
data class SediInteresseState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var sedePreferita: SedeVO? = null,
    var stSedePreferita: String = "",
    var stSedePreferitaVisibility: Boolean = true,
    var stSedeCompetenza: String = "",
    var stSedeCompetenzaVisibility: Boolean = true,
    var ultimaCercata: SedeVO? = null,
    var stUltimaSedeRicercata: String = "",
    var stUltimaSedeRicercataVisibility: Boolean = true,
)
