/*
 * Mutable view state for a slot-choosing screen: error text, loading flag, chosen counter, header
 * texts, slot lists keyed by string and a dialog message. All properties have defaults, so a
 * no-argument instance is a blank state.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

@Keep
data class OrarioSlotState(
    var error: String? = null,
    var loading: Boolean = false,
    var sportelloScelto: SportelloSedeVO? = null,
    var testoIntestazione: String? = null,
    var listHeaderOrari: ArrayList<String>? = null,
    var mappaOrari: Map<String, ArrayList<OrarioSlotVO>>? = null,
    var messaggio: SirioDialogModel? = null
)
