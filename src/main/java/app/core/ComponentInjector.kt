package app.core

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity
import it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity

/**
 * The injection step of the app's Hilt-style activities, run once their context is available.
 * The app keeps its graph in Koin and runs no Hilt code generation, so these activities have no
 * fields to inject: the step only marks the activity injected. [kind] tells the activities apart.
 */
class ComponentInjector(private val owner: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            3 -> (owner as StatoDomandaActivity).injected = true
            11 -> (owner as SportelloTelematicoActivity).injected = true
        }
    }
}
