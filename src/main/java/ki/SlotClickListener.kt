package ki

import android.view.View
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazSlotFragment

/**
 * The buttons of a booked time slot (code tells them apart): 0 asks the backend for the web
 * meeting's link, 1 (after the booking) goes on to the user's bookings.
 */
class SlotClickListener(private val fragment: DettaglioPrenotazSlotFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code == 0) fragment.WebMeetingTask().execute()
        else (fragment.activity as? DettaglioPrenotazSlotFragment.FragmentCallbacks)?.onNextStep()
    }
}
