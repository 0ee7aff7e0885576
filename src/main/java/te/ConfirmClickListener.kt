package te

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.fragment.AttivazioneWebMeetingFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CancellaTesseraSanitariaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazAttivaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.MenuCancellaFragment

/**
 * The confirm buttons of the offices' booking screens (code tells them apart): the cancellation
 * of an active booking (16) or of a booking from the cancel menu with the user's authentication
 * (19) once the user confirms it; the cancellation with the health card's data (14) at once.
 * A booked web slot's "Attiva" (17) opens the web meeting's activation with the slot's own
 * arguments (session, endpoints, booking); there the PIN sent by SMS activates it (13).
 */
class ConfirmClickListener(private val code: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fragment) {
            is CancellaTesseraSanitariaFragment -> fragment.preloadTask = fragment.PreloadSportelliTask().execute()
            is DettaglioPrenotazAttivaFragment -> confirm { fragment.CancelTicketTask().execute() }
            is DettaglioPrenotazSlotFragment -> fragment.parentFragmentManager.beginTransaction()
                .add(android.R.id.content, AttivazioneWebMeetingFragment().apply { arguments = Bundle(fragment.requireArguments()) })
                .addToBackStack(null).commit()
            is AttivazioneWebMeetingFragment -> fragment.WebMeetingActivationTask(fragment.binding!!.webMeetingCode.text.toString()).execute()
            is MenuCancellaFragment -> confirm {
                fragment.cancellaTask = fragment.CancellaTicketTask()
                fragment.cancellaTask!!.execute()
            }
        }
    }

    private fun confirm(action: () -> Unit) {
        MaterialAlertDialogBuilder(fragment.requireActivity())
            .setTitle(R.string.InfoSportelliSede_cancella_prenotazione)
            .setMessage(R.string.InfoSportelliSede_ticket_cancella_conferma)
            .setPositiveButton("Ok") { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
