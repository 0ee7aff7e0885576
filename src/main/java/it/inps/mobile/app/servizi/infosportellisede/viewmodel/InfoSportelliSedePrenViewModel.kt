package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

/**
 * Holds the fields of one booking. Every field starts as null, except selected, which starts as
 * false.
 */
class InfoSportelliSedePrenViewModel: CommonViewModel() {

    var idPrenotazione : String? = null
    var dataPrenotazione : String? = null //null -->return null in getter
    var descrizione : String? = null //null -->return null in getter
    var sportelloSede : SportelloSedeVO? = null //null -->return null in getter
    var selected = false
    var indirizzo : String? = null //null -->return null in getter
    var orarioSlot : OrarioSlotVO? = null //null -->return null in getter
    var prePrenotazioneSlot : PrePrenotazioneSlotVO? = null //null -->return null in getter

}
