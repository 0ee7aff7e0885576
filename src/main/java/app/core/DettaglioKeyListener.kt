package app.core

import android.view.KeyEvent
import android.view.View

/**
 * Back on a request's detail (CassettoDettaglioFragment): returns to the screen the detail was
 * opened from.
 */
class DettaglioKeyListener(private val fragment: CassettoDettaglioFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        fragment.parentFragmentManager.popBackStack()
        return true
    }
}
