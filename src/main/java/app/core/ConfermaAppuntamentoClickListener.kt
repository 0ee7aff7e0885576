package app.core

import android.view.View
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

/**
 * The buttons of a booked appointment's confirmation ([ConfermaAppuntamentoFragment]): 0, Esci,
 * goes back to the calendar without reminders; 1, Conferma, sends the reminder choices
 * ([BackgroundTask] 0): the appointment id, SMS yes/no and hours before, e-mail yes/no and hours
 * before.
 */
class ConfermaAppuntamentoClickListener(private val fragment: ConfermaAppuntamentoFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            (fragment.activity as? CassettoPrevidenzialeActivity)?.showCalendar(true)
            return
        }
        val binding = fragment.binding ?: return
        fragment.notifyMail = binding.notificaMail.isChecked.toString()
        fragment.notifySms = binding.notificaSms.isChecked.toString()
        fragment.email = binding.email.selectedItem.toString()
        fragment.cellulare = binding.cellulare.selectedItem.toString()
        fragment.task = BackgroundTask(
            fragment,
            arrayListOf(fragment.quesito, fragment.notifySms, fragment.cellulare, fragment.notifyMail, fragment.email)
        ).execute()
    }
}
