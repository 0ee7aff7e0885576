package i9

import android.view.View
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.apesocial.fragment.ITuoiDatiFragment

/**
 * "Avanti" of the APE "I tuoi dati" screen (code 6): the submission date is required; the date,
 * the monthly instalments and the financing choice go to the host, which simulates the APE.
 */
class ButtonClickListener(private val code: Int, private val fragment: ITuoiDatiFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code != 6) return
        val binding = fragment.binding ?: return
        val listener = fragment.listener ?: return
        val dataPresentazione = binding.textDataPresentazioneDomanda.text.toString().trim()
        if (dataPresentazione.isEmpty()) {
            listener.onErrorMessage(fragment.getString(R.string.ape_errore_data_presentazione))
            return
        }
        val flag = if (binding.radioProseguireFinanziamento.visibility != View.VISIBLE) null
        else (binding.radioProseguireFinanziamento.checkedRadioButtonId == R.id.radioSi).toString()
        val dati = listener.getDatiPensione()
        dati.dataPresentazione = dataPresentazione
        listener.setDatiPensione(dati)
        listener.onTuoiDatiConfirmed(
            binding.textRataMensileAssegniMantenimento.text.toString().trim(),
            binding.textRataMensileDebitoErariale.text.toString().trim(),
            binding.textRataPrestitiAmmortamento.text.toString().trim(),
            flag
        )
    }
}
