/*
 * Carries the mutable state of the slot-booking confirmation step: progress and error status, the
 * chosen counter, date and time, contact details with enabled flags, and spinner data.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.infosportellisede.model.CategoriaSportelloVO
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.TipologiaServizioErogato

import java.util.ArrayList
import java.util.HashMap

/**
 * Every field has a default, so an instance can be built with no arguments, and the contact fields
 * start as empty strings rather than null. Each spinner keeps its names list and its name-keyed
 * map as separate collections, so whatever fills them must keep the two in step.
 */
@Keep
data class ConfermaPrenotSlotState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,
    var sportelloScelto: SportelloSedeVO? = null,
    var dataSelezionata: String? = null,
    var orario: OrarioSlotVO? = null,
    var codiceFiscale: String? = null,
    var isConAuth: Boolean = false,
    var numeroTelefono: String = "",
    var isNumeroTelefonoEnabled: Boolean = true,
    var email: String = "",
    var isEmailEnabled: Boolean = true,
    var spinnerListCategoriaRichiestaNames: ArrayList<String> = ArrayList(),
    var spinnerListCategoriaRichiestaMap: HashMap<String, CategoriaSportelloVO> = HashMap(),
    var spinnerListTipologiaServizioNames: ArrayList<String> = ArrayList(),
    var spinnerListTipologiaServizioMap: HashMap<String, TipologiaServizioErogato> = HashMap(),
)
