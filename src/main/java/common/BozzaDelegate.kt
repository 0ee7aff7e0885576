package common

import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneAvvisiViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A registration step's draft as the gateway takes it: the step's Lavoratore as URL-encoded JSON, read anew on each access. */
class BozzaDelegate(private val owner: Any, private val kind: Int) : ReadOnlyProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = when (owner) {
        is LavoratoriDomesticiIscrizioneAvvisiViewModel -> owner.encodeLavoratore(owner.getState().bozza)
        else -> ""
    }
}
