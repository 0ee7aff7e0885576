/*
 * Holds the application whose months are listed. On each assignment it copies the application and
 * its months into the months view model's state.
 */
package shared

import common.MeseItem
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaMesiState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaMesiViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** The application whose months are listed: setting it shows its months. */
class ViewModelAction(initial: RCDomandaVO, private val viewModel: RedditoCittadinanzaListaMesiViewModel, private val which: Int) :
    ObservableProperty<RCDomandaVO>(initial) {
    /**
     * Each RCMeseVO becomes a MeseItem with the same name and progressive; a null listaMesi gives
     * an empty list.
     */
    override fun afterChange(property: KProperty<*>, oldValue: RCDomandaVO, newValue: RCDomandaVO) {
        val state = viewModel.uiState.value as RedditoCittadinanzaListaMesiState
        viewModel.uiState.value = state.copy(domanda = newValue,
            listaMesi = newValue.listaMesi.orEmpty().map { MeseItem(it.nomeMese, it.progressivoMese) })
    }
}
