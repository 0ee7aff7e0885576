package actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import gf.DatiPensioneHolder
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.apesocial.fragment.AccessoAPEServizioFragment

/**
 * "Avanti" of the APE access screen (code 1): checks birth date, sex, gestione and gross pension
 * (not below the minimum the screen received), keeps them with the host and moves on; a missing or
 * too low value is told in a dialog instead.
 */
class ConfirmClickListener(private val code: Int, private val fragment: AccessoAPEServizioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code != 1) return
        val binding = fragment.binding ?: return
        val dataNascita = binding.dataNascitaape.text.toString().trim()
        val importo = binding.textImportoPensioneLorda.text.toString().trim()
        val position = binding.spinnerGestione.selectedItemPosition
        val sesso = when (binding.radioGroupSesso.checkedRadioButtonId) {
            R.id.radio0 -> "M"
            R.id.radio1 -> "F"
            else -> ""
        }
        val minimo = fragment.arguments?.getString(fragment.keyImportoMinimo)
        val error = when {
            dataNascita.isEmpty() -> fragment.getString(R.string.ape_errore_data_nascita)
            sesso.isEmpty() -> fragment.getString(R.string.ape_errore_sesso)
            position <= 0 || fragment.gestioniList == null -> fragment.getString(R.string.ape_errore_gestione)
            amount(importo) == null -> fragment.getString(R.string.ape_errore_importo)
            amount(minimo) != null && amount(importo)!! < amount(minimo)!! ->
                fragment.getString(R.string.ape_errore_importo_minimo, minimo)
            else -> null
        }
        if (error != null) {
            AlertDialog.Builder(fragment.requireActivity()).setTitle(R.string.attenzione).setMessage(error)
                .setPositiveButton(android.R.string.ok, null).show()
            return
        }
        // spinner position p is gestioniList[p - 1] (the first entry is blank)
        val gestione = fragment.gestioniList!![position - 1].codice
        fragment.listener?.setDatiAccesso(DatiPensioneHolder(dataNascita, sesso, gestione, importo))
        fragment.listener?.onAvanti(dataNascita, importo, gestione, AccessoAPEServizioFragment.nota ?: "")
    }

    /** An amount as typed ("1.250,50" or "1250.50"), null when it is no number. */
    private fun amount(text: String?): Double? {
        if (text.isNullOrBlank()) return null
        val plain = if (text.contains(',')) text.replace(".", "").replace(',', '.') else text
        return plain.toDoubleOrNull()
    }
}
