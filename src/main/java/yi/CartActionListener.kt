package yi

import android.view.View
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDRicercaPeriodoFragment

/**
 * Click of a payment screen's action button; kind tells the screens apart. Kind 7, the period
 * search: with a quarter and a year chosen it hands them to the host, which opens the
 * contributions for that period; otherwise it says what is missing.
 */
class CartActionListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val fragment = target as PagamentiLDRicercaPeriodoFragment
                val quarter = fragment.quarter?.trim()
                val year = fragment.year?.trim()
                if (!quarter.isNullOrEmpty() && !year.isNullOrEmpty()) {
                    fragment.listener?.onRicercaPeriodoSelected(
                        quarter, year, fragment.rapportoJson, fragment.datoreJson, fragment.token
                    )
                    return
                }
                val message = when {
                    quarter.isNullOrEmpty() && !year.isNullOrEmpty() ->
                        fragment.getString(R.string.pagamentild_selezionare_un_trimestre_prima_di_procedere)
                    !quarter.isNullOrEmpty() -> fragment.getString(R.string.pagamentild_selezionare_un_anno_prima_di_procedere)
                    else -> fragment.getString(R.string.pagamentild_selezionare_un_trimestre_ed_un_anno_prima_di_procedere)
                }
                AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.pagamentild_attenzione_)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    .create().show()
            }
        }
    }
}
