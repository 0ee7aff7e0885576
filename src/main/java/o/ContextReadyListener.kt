package o

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import it.inps.mobile.app.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity

/**
 * Runs once a service activity has its context, before onCreate: marks it injected. These
 * activities have no injected fields, so there is nothing more to set.
 */
class ContextReadyListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity is LavoratoriDomesticiActivity && !activity.injected) {
            activity.injected = true
        } else if (activity is PagamentiCedoliniActivity && !activity.injected) {
            activity.injected = true
        }
    }
}
