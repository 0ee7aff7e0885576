package ff

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R

/** An info icon of the APE "I tuoi dati" screen: 0 explains the summary, 1 the tax-debt instalment. */
class ImageClickListener(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val message = if (code == 1) R.string.ape_info_debito_erariale else R.string.ape_info_riepilogo
        AlertDialog.Builder(fragment.requireActivity()).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
