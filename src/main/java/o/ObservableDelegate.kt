package o

import it.inps.mobile.app.home.model.PagamentoMovimentazione
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiMandatoPagamentoViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A view-model property that reacts when it is set: the payment of the mandate screen shows in
 * its state and its detail is loaded.
 */
class ObservableDelegate(initial: Any, private val owner: Any, private val kind: Int) : ObservableProperty<Any>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Any, newValue: Any) {
        if (owner is StatoPagamentiMandatoPagamentoViewModel && newValue is PagamentoMovimentazione) {
            owner.mutableState.value = owner.mutableState.value.copy(pagamento = newValue)
            if (owner.state.value.isPensionato != true) MandatoPagamentoTask(owner).execute()
        }
    }
}
