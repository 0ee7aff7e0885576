package ui

import androidx.lifecycle.ViewModel
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.Figlio

/**
 * The new application of the single allowance as the wizard's screens fill it, shared by the
 * fragments of one activity: the master id ("0" for a new one), the payment data and the children.
 */
class AssegnoUnicoViewModel : ViewModel() {
    var idMaster: String = "0"
    var datiPagamento: DatiPagamento = DatiPagamento()
    var figli: ArrayList<Figlio> = ArrayList()
}
