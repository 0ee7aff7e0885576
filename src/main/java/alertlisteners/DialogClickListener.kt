package alertlisteners

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazAttivaFragment

/**
 * The Ok of the "booking cancelled" dialog of the active booking's detail (29): the booking
 * leaves the list kept on the device and the host goes on.
 */
class DialogClickListener(private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment is DettaglioPrenotazAttivaFragment) {
            fragment.removeTicketFromLista(fragment.ticket)
            fragment.avantiListener?.onAvanti()
        }
    }
}
