/*
 * Search form of the files by date range, kept in a view binding that is cleared when the view is
 * destroyed. Each search trims both fields, records them in `state` and recomputes the two dialog
 * flags. Only two cases are refused: both fields empty, or both filled with the start after the
 * end. A single filled field passes. Otherwise the dates go to the host through ListaCallbacks;
 * nothing happens if the activity does not implement it.
 */
package pratiche

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.StatopraticheGdpListaBinding
import it.inps.servizi.statopratichegdp.viewmodel.HomeStatoPraticheGdpState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import xe.BaseFragment

/**
 * Search form of the public-employee files: a date range. No date at all, or a start after the
 * end, is refused with a dialog; otherwise the host shows the files found.
 */
class ListaPraticheFragment : BaseFragment() {
    private var binding: StatopraticheGdpListaBinding? = null
    var state = HomeStatoPraticheGdpState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = StatopraticheGdpListaBinding.inflate(inflater, container, false)
        binding = b
        b.cerca.setOnClickListener { cerca(b.dataDal.text.toString().trim(), b.dataAl.text.toString().trim()) }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun cerca(dal: String, al: String) {
        // Both flags are recomputed on every search, so a refusal does not carry over to the next
        // press.
        state = state.copy(dataDal = dal, dataAl = al,
            showNessunFiltroInseritoDialog = dal.isEmpty() && al.isEmpty(),
            showDateNonCronologicamenteCorretteDialog = dal.isNotEmpty() && al.isNotEmpty() && after(dal, al))
        // The empty check comes first, although the two flags can never both be true.
        val message = when {
            state.showNessunFiltroInseritoDialog -> R.string.statopratiche_nessun_filtro
            state.showDateNonCronologicamenteCorretteDialog -> R.string.statopratiche_date_non_cronologiche
            else -> null
        }
        if (message != null) {
            // Ok only dismisses the dialog; the user stays on the form to correct the dates.
            AlertDialog.Builder(requireActivity()).setTitle(R.string.attenzione).setMessage(message)
                .setPositiveButton("Ok", null).show()
            return
        }
        (activity as? ListaCallbacks)?.showPratiche(dal, al)
    }

    /** Whether dd/MM/yyyy date a comes after b; unreadable dates are left to the backend. */
    private fun after(a: String, b: String): Boolean {
        // Non-lenient parsing rejects values such as day 32 or month 13, which then compare as
        // false.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).apply { isLenient = false }
        return try {
            // parse either returns a date or throws ParseException, so the `!!` never fails.
            format.parse(a)!!.after(format.parse(b))
        } catch (e: ParseException) {
            false
        }
    }
}
