package clicks

import android.view.View
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.DettaglioPrenotazAttivaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.MenuCancellaFragment
import it.inps.mobile.app.servizi.infosportellisede.fragment.PrenotaSenzaAuthFragment
import te.ConfirmClickListener

/**
 * Icon buttons of the offices' booking screens (code tells them apart): the refresh of an active
 * booking's queue (19) and the arrow of the cancel menu's "with authentication" row (24), which
 * does what the row does; the booking without sign-in's "Conferma" (25), which has the tax code
 * entered verified.
 */
class ButtonClickListener(private val code: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (fragment) {
            is DettaglioPrenotazAttivaFragment -> fragment.loadTicket()
            is MenuCancellaFragment -> ConfirmClickListener(19, fragment).onClick(v)
            is PrenotaSenzaAuthFragment -> fragment.CheckCfTask(fragment.binding!!.etCf.text.toString()).execute()
        }
    }
}
