package app.core

import android.content.DialogInterface
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

/**
 * The Ok of "clear the form?" on the appointment-booking form ([NuovoAppuntamentoFragment], code 3):
 * the form is closed and opened again empty.
 */
class RetryDialogListener(private val fragment: NuovoAppuntamentoFragment, private val code: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = fragment.activity as? CassettoPrevidenzialeActivity ?: return
        activity.supportFragmentManager.popBackStack()
        activity.showNewAppointment()
    }
}
