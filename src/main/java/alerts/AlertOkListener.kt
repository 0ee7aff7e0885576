package alerts

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazAttivaFragment

/**
 * "Le mie prenotazioni" of the dialogs that refuse a slot (too many bookings, one already at the
 * counter; kind tells them apart): closes the dialog and opens the user's bookings. The Ok of the
 * backend's own message while an active booking's queue loads only closes the dialog.
 */
class AlertOkListener(private val kind: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment is DettaglioPrenotazAttivaFragment) return
        (fragment.activity as? PrenotazioneSportelliSedeActivity)?.mostraLeMiePrenotazioni()
    }
}
