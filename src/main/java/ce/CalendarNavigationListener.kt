package ce

import android.app.AlertDialog
import android.view.View
import app.core.Controller
import app.core.validateForm
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.apesocial.fragment.ITuoiDatiFragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.fragment.CancellaTesseraSanitariaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazScadutaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazSlotFragment

/**
 * Buttons of the offices' booking screens (code tells them apart). "Conferma" of the slot booking
 * form (19): a form that breaks one of the booking rules (SportelloBookingValidator) is refused
 * with its message; otherwise the booking is sent, or, without sign-in, goes on to the SMS
 * code step. The expiry date field of the
 * cancellation with the health card (18) opens the date picker; the cancel button of an expired
 * booking (21) sends its cancellation; that of a booked time slot (22) too, once the user confirms it.
 * The submission date of APE's "I tuoi dati" (3) opens that screen's date picker.
 */
class CalendarNavigationListener(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fragment) {
            is ITuoiDatiFragment -> {
                ITuoiDatiFragment.DatePickerFragment().show(fragment.parentFragmentManager, "datePicker")
                return
            }
            is CancellaTesseraSanitariaFragment -> {
                CancellaTesseraSanitariaFragment.SportelloDatePickerFragment().show(fragment.childFragmentManager, "datePicker")
                return
            }
            is DettaglioPrenotazScadutaFragment -> {
                fragment.CancelTicketTask().execute()
                return
            }
            is DettaglioPrenotazSlotFragment -> {
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.InfoSportelliSede_cancella_prenotazione)
                    .setMessage(R.string.InfoSportelliSede_ticket_cancella_conferma)
                    .setPositiveButton("Ok") { _, _ -> fragment.CancelSlotTask().execute() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                return
            }
        }
        val conferma = fragment as? ConfermaPrenotSlotFragment ?: return
        val binding = conferma.binding ?: return
        val motivo = binding.etDescrizionePrenotazione.text.toString()
        val email = binding.etEmail.text.toString()
        val cellulare = binding.etNumeroTelefono.text.toString()
        // the first commit's rules of the form (SportelloBookingValidator): the first that fails shows its alert
        val form = object : Controller {
            var state = Controller.State()
            override val sportelloSede get() = conferma.selectedSportello
            override fun currentState() = state
            override fun updateState(state: Controller.State) {
                this.state = state
                val dialog = state.dialogData ?: return
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(dialog.title)
                    .setMessage(dialog.text)
                    .setPositiveButton(android.R.string.ok) { _, _ -> dialog.onPositive() }
                    .setOnCancelListener { dialog.onDismiss() }
                    .show()
            }
        }
        if (!form.validateForm(fragment.requireContext(), motivo, binding.etCfDelegante.text.toString(), email, cellulare,
                conferma.codiceFiscale.orEmpty(), conferma.selectedTipologia)) return
        if (conferma.isAuthenticated) {
            conferma.PrenotazioneTask().execute()
        } else {
            // without sign-in the booking goes on to the SMS code step
            val slot = conferma.selectedSlot ?: return
            val sportello = conferma.selectedSportello ?: return
            conferma.descrizioneListener?.onDatiConfermati(motivo, conferma.selectedTipologia?.idTipologia ?: conferma.idTipologia, slot.id, cellulare,
                conferma.codiceFiscale.orEmpty(), email, binding.etCfDelegante.text.toString(), conferma.selectedDate.orEmpty(), slot.ora,
                sportello.nomeSede, sportello.denominazione, sportello.idSportello, false)
        }
    }
}
