package ki

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazScadutaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.MenuCancellaFragment

/**
 * The Ok of the "session ended" dialog of the bulletin screens (kind tells them apart): the
 * session is gone, so the service's activity is closed. On the offices' booking screens it is the
 * Ok of the "booking cancelled" dialog: the host goes on and reloads the list (an expired booking
 * or a booked time slot leaves the list kept on the device first; the cancel menu removed it already).
 */
class ActionDialogListener(private val kind: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (fragment) {
            is MenuCancellaFragment -> fragment.listener?.onConfirm()
            is DettaglioPrenotazScadutaFragment -> {
                fragment.removeTicketFromLista(fragment.ticket)
                fragment.listener?.onCompleted()
            }
            is DettaglioPrenotazSlotFragment -> {
                fragment.removeTicketFromLista(fragment.ticket)
                (fragment.activity as? PrenotazioneSportelliSedeActivity)?.onCompleted()
            }
            else -> fragment.activity?.finish()
        }
    }
}
