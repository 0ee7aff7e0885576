package ce

import android.view.View
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.CancellaTesseraSanitariaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazScadutaFragment

/**
 * Buttons of the offices' booking screens (code tells them apart): the expiry date field of the
 * cancellation with the health card (18) opens the date picker; the cancel button of an expired
 * booking (21) sends its cancellation.
 */
class CalendarNavigationListener(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fragment) {
            is CancellaTesseraSanitariaFragment ->
                fragment.SportelloDatePickerFragment().show(fragment.childFragmentManager, "datePicker")
            is DettaglioPrenotazScadutaFragment -> fragment.CancelTicketTask().execute()
        }
    }
}
