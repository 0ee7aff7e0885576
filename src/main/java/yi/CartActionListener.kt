/*
 * One click listener serves two payment fragments: kind picks the branch, and target is cast to
 * that branch's fragment, so a target of another type throws ClassCastException and any other kind
 * does nothing. Kind 5 reads each week's state only from its cell's tag, writes it into the
 * fragment's segments and bulletin, and only then starts ModificaBollettinoTask, so the tags must
 * be up to date when the button is clicked. Kind 7 either hands the trimmed quarter and year to
 * the host listener or shows a dialog that cannot be cancelled.
 */
package yi

import android.os.AsyncTask
import android.view.View
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDRicercaPeriodoFragment

/**
 * Click of a payment screen's action button; kind tells the screens apart. Kind 7, the period
 * search: with a quarter and a year chosen it hands them to the host, which opens the
 * contributions for that period; otherwise it says what is missing. Kind 5, the bulletin form's
 * recalculation: the fifteen week cells (five a month) are written into the bulletin as chosen or
 * not, and the new amount is asked for.
 */
class CartActionListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val fragment = target as PagamentiLDModBollDatiTrimestreFragment
                // With no binding the click is ignored: nothing is written and no task starts.
                val b = fragment.binding ?: return
                val months = listOf(
                    listOf(b.imgSettimana1mese1, b.imgSettimana2mese1, b.imgSettimana3mese1, b.imgSettimana4mese1, b.imgSettimana5mese1),
                    listOf(b.imgSettimana1mese2, b.imgSettimana2mese2, b.imgSettimana3mese2, b.imgSettimana4mese2, b.imgSettimana5mese2),
                    listOf(b.imgSettimana1mese3, b.imgSettimana2mese3, b.imgSettimana3mese3, b.imgSettimana4mese3, b.imgSettimana5mese3),
                )
                val bollettino = fragment.modificaBollettino
                months.forEachIndexed { month, cells ->
                    cells.forEachIndexed { week, cell ->
                        val chosen = cell.tag == "green"
                        // segments gets the text "true" or "false" at month * 5 + week. For
                        // example, the third cell of the second month (month 1, week 2) goes to
                        // index 1 * 5 + 2 = 7, so segments needs at least 15 entries.
                        fragment.segments[month * 5 + week] = chosen.toString()
                        val stato = if (chosen) "SETTIMANA_SELEZIONATA_PER_PAGAMENTO" else "SETTIMANA_NON_SELEZIONATA_PER_PAGAMENTO"
                        // Without a bulletin only segments is updated, but the task still starts.
                        if (bollettino != null) {
                            val weeks = when (month) {
                                0 -> bollettino.settimanePrimoMese
                                1 -> bollettino.settimaneSecondoMese
                                else -> bollettino.settimaneTerzoMese
                            }
                            // A month may list fewer than five weeks, and cells beyond that size
                            // are skipped. With four weeks, the fifth cell (week 4) leaves the
                            // bulletin unchanged.
                            if (week < weeks.size) when (month) {
                                0 -> bollettino.setStatoSettimanaPrimoMese(week, stato)
                                1 -> bollettino.setStatoSettimanaSecondoMese(week, stato)
                                else -> bollettino.setStatoSettimanaTerzoMese(week, stato)
                            }
                        }
                    }
                }
                // The cast lets the task be kept in loadTask.
                @Suppress("UNCHECKED_CAST")
                fragment.loadTask = fragment.ModificaBollettinoTask().execute() as AsyncTask<Unit?, Unit?, Unit?>
            }
            7 -> {
                val fragment = target as PagamentiLDRicercaPeriodoFragment
                // Trimming makes a blank choice count as missing.
                val quarter = fragment.quarter?.trim()
                val year = fragment.year?.trim()
                if (!quarter.isNullOrEmpty() && !year.isNullOrEmpty()) {
                    // With no listener nothing happens, yet it still returns without a dialog.
                    fragment.listener?.onRicercaPeriodoSelected(
                        quarter, year, fragment.rapportoJson, fragment.datoreJson, fragment.token
                    )
                    return
                }
                // Only a year chosen asks for a quarter. A quarter chosen with the year missing
                // asks for a year. Neither chosen asks for both.
                val message = when {
                    quarter.isNullOrEmpty() && !year.isNullOrEmpty() ->
                        fragment.getString(R.string.pagamentild_selezionare_un_trimestre_prima_di_procedere)
                    !quarter.isNullOrEmpty() -> fragment.getString(R.string.pagamentild_selezionare_un_anno_prima_di_procedere)
                    else -> fragment.getString(R.string.pagamentild_selezionare_un_trimestre_ed_un_anno_prima_di_procedere)
                }
                // Because it cannot be cancelled, only Ok closes the dialog.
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
