package ki

import android.view.View
import android.widget.AdapterView
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment

/** The kind of service chosen in the slot booking form: the booking is sent with its id. */
class TipologiaSelectionListener(private val fragment: ConfermaPrenotSlotFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val tipologia = fragment.prenotazioneSlot?.tipologie?.getOrNull(position) ?: return
        fragment.selectedTipologia = tipologia
        fragment.idTipologia = tipologia.idTipologia
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
