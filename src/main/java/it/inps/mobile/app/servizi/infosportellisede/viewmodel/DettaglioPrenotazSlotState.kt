/*
 * Mutable screen state for a booked slot's detail: loading and error values, a SirioDialogModel
 * message, the TicketVO and its display strings, and button handlers that take a Context.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO

/**
 * Button callbacks default to no-op lambdas, so the state can be built and rendered before real
 * handlers are assigned, and the web meeting button starts disabled.
 */
@Keep
data class DettaglioPrenotazSlotState(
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
    var btnCancellaOnClick: (Context) -> Unit = {},
    var btnWebMeetingOnClick: (Context) -> Unit = {},
    var btnWebMeetingIsEnabled: Boolean = false
)
