package app.core

import android.view.View
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity

/**
 * The buttons of [PagamentoResultFragment] (an instalment payment's outcome), told apart by index:
 * 0 a new payment (the files list again), 1 the receipt download, 2 exit.
 */
class ButtonClickListener2(private val fragment: PagamentoResultFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> (fragment.activity as? PagamentiRRRActivity)?.restart()
            1 -> fragment.loadTask = BackgroundTask(fragment).execute()
            else -> fragment.activity?.finish()
        }
    }
}
