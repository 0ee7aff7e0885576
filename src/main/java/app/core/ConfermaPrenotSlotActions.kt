/*
 * Handles a booking confirmation, with the branch chosen by kind. With kind 0 it reads the
 * language preference and shows a confirmation dialog whose message comes from the pre-booking
 * data in that language. The actual submission is left to the dialog's confirm action. Any other
 * kind runs SlotBookingTask2 at once, with a navigation callback for success. Both branches cast
 * the untyped arguments to Context and String, so values of other types throw ClassCastException.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel

class ConfermaPrenotSlotActions(
    private val viewModel: Controller,
    private val navController: NavigationController,
    private val kind: Int
) : BooleanProvider {

    override fun submitBooking(
        contextArg: Any?,
        motivazione: String,
        idTipologia: String,
        telefonoArg: Any?,
        emailArg: Any?,
        codiceFiscaleArg: Any?
    ): Any = when (kind) {
        0 -> {
            val context = contextArg as Context
            val telefonoCellulare = telefonoArg as String
            val email = emailArg as String
            val codiceFiscaleDelegante = codiceFiscaleArg as String

            val l = viewModel
            val m = navController

            // A missing preference falls back to "it", and a null result is mapped to "it" again
            // on assignment.
            val language = l.preferences.getString("lingua", "it")
            l.language = language ?: "it"

            // The state is taken before the dialog is built, and only sirioDialog is replaced when
            // it is written back.
            val state = l.currentState()
            val title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
            val n = l.language == "it"
            val j = l.prePrenotazioneSlot

            // Italian uses messaggioElaborazionePreConferma and every other language uses the
            // Tedesco field. A missing pre-booking object or a missing message gives empty dialog
            // text.
            val s5 = if (n) {
                if (j == null) "" else j.messaggioElaborazionePreConferma ?: ""
            } else {
                if (j == null) "" else j.messaggioElaborazionePreConfermaTedesco ?: ""
            }

            val lg = AlertSeverity.INFO
            val string2 = context.getString(R.string.ho_capito)

            // The confirm action carries every booking field and the view model, so nothing is
            // submitted until the user confirms.
            val nf = DeferredAction2(
                m, motivazione, idTipologia,
                telefonoCellulare, email, codiceFiscaleDelegante, l, 1
            )
            // UnitInvoker with code 14 is the dismiss handler.
            val uq = UnitInvoker(l, 14)

            val sirioDialogModel = SirioDialogModel(
                title, s5, lg, string2,
                nf, onDismiss = uq
            )

            l.updateState(
                state.copy(sirioDialog = sirioDialogModel)
            )

            Unit
        }
        else -> {
            val context = contextArg as Context
            val telefonoCellulare = telefonoArg as String
            val email = emailArg as String
            val codiceFiscaleDelegante = codiceFiscaleArg as String

            val m = navController
            val onSuccess = ViewModelCallbackFactory(m, 9)

            val l = viewModel

            // Submission happens right away here, with no dialog in between.
            SlotBookingTask2(
                l, context, motivazione,
                idTipologia, telefonoCellulare,
                email, codiceFiscaleDelegante, onSuccess
            ).execute()

            Unit
        }
    }
}
