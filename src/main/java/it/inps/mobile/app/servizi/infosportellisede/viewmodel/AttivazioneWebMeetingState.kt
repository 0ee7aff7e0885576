/*
 * Holds mutable screen state: an error, a loading flag, a dialog model, a ticket, display strings
 * and button handlers. With no arguments, every field is null or false and both click handlers are
 * no-op lambdas.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO

/**
 * Data-class equality includes the lambda fields, so two states with equal data still differ
 * unless they share the same handler instances.
 */
@Keep
data class AttivazioneWebMeetingState(

    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null,

    var ticket: TicketVO? = null,

    var stCfUtente: String? = null,
    var stTicketSede: String? = null,
    var stTicketIndirizzoSede: String? = null,
    var stTicketNomeSportello: String? = null,
    var stTicketNum: String? = null,
    var stDescrMotivo: String? = null,
    var stDataOra: String? = null,
    var stIntestazione: String? = null,

    var btnCancellaText: String? = null,
    var btnCancellaOnClick: () -> Unit = {},

    var btnWebMeetingOnClick: () -> Unit = {},
    var btnWebMeetingIsEnabled: Boolean = false

)
