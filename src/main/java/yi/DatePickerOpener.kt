package yi

import android.view.View
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment

/**
 * "Select all" of the bulletin form (kind 9): every clickable week cell is chosen; a second click
 * leaves them all out. Each cell goes through its own click, so its image follows its tag.
 */
class DatePickerOpener(private val target: Any, private val kind: Int) : View.OnClickListener {
    private var allSelected = false

    override fun onClick(v: View?) {
        val fragment = target as PagamentiLDModBollDatiTrimestreFragment
        val b = fragment.binding ?: return
        allSelected = !allSelected
        val cells = listOf(
            b.imgSettimana1mese1, b.imgSettimana2mese1, b.imgSettimana3mese1, b.imgSettimana4mese1, b.imgSettimana5mese1,
            b.imgSettimana1mese2, b.imgSettimana2mese2, b.imgSettimana3mese2, b.imgSettimana4mese2, b.imgSettimana5mese2,
            b.imgSettimana1mese3, b.imgSettimana2mese3, b.imgSettimana3mese3, b.imgSettimana4mese3, b.imgSettimana5mese3,
        )
        for (cell in cells) {
            if (cell.isClickable) {
                // The opposite tag is set first, so the cell's own click turns it to the wanted state.
                cell.tag = if (allSelected) "blank" else "green"
                cell.performClick()
            }
        }
    }
}
