package ri

import android.view.View
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment

/**
 * Click of a payment screen's back/forward button; kind tells the screens apart. Kind 16, the
 * bulletin form's cancel: the host drops the changes and goes back to the payment detail.
 */
class AvantiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            16 -> (target as PagamentiLDModBollDatiTrimestreFragment).listener?.onBollettinoCancelled()
        }
    }
}
