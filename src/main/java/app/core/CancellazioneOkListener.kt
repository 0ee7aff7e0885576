package app.core

import android.content.DialogInterface
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

/**
 * Dialogs of an appointment's detail ([AppointmentDetailFragment]): 0, the "Sì" of "cancel the
 * appointment?", sends the cancellation ([BackgroundTask] 1) for the shown appointment; 1, the
 * expired session, ends the activity with result 403; 2, the Ok of the cancellation's outcome,
 * shows the calendar again (popping the screens above it), so the appointments are loaded anew.
 */
internal class CancellazioneOkListener(private val fragment: AppointmentDetailFragment, private val code: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (code) {
            0 -> {
                val appointment = fragment.appointment ?: return
                fragment.task = BackgroundTask(fragment, arrayListOf<String?>(appointment.getIdAppuntamento())).execute()
            }
            1 -> {
                fragment.activity?.setResult(403)
                fragment.activity?.finish()
            }
            else -> (fragment.activity as? CassettoPrevidenzialeActivity)?.showCalendar(true)
        }
    }
}
