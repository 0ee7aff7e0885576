package common

import android.os.Handler
import android.os.Looper
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel

/**
 * A piece of work a registration step runs on its own view model when it starts, on the main
 * thread (where the step's state is read); disableClear keeps it running after the screen is left.
 */
abstract class ViewModelAction<P>(
    private val viewModel: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel,
    private val disableClear: Boolean,
    private val action: (LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel, P?) -> Unit
) {
    fun execute(param: P? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) action(viewModel, param)
        else Handler(Looper.getMainLooper()).post { action(viewModel, param) }
    }
}
