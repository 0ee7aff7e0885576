package alerts

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity

/**
 * "Le mie prenotazioni" of the dialogs that refuse a slot (too many bookings, one already at the
 * counter; kind tells them apart): closes the dialog and opens the user's bookings.
 */
class AlertOkListener(private val kind: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        (fragment.activity as? PrenotazioneSportelliSedeActivity)?.mostraLeMiePrenotazioni()
    }
}
