/*
 * Refills the services spinner each time a category is picked in the slot booking form.
 */
package ki

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment

/** The category chosen in the slot booking form: the services spinner lists that category's services. */
class CategoriaSelectionListener(private val fragment: ConfermaPrenotSlotFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the fragment's categories. With no booking data, or a position past
        // the end, nothing changes; the same happens when the view is gone.
        val categoria = fragment.prenotazioneSlot?.categorie?.getOrNull(position) ?: return
        val binding = fragment.binding ?: return
        val adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line,
            categoria.servizi.map { it.descrizioneServizio })
        binding.sportelliSedeScegliServizioSpinner.adapter = adapter
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
