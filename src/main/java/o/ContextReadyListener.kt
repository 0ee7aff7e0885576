package o

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity

/**
 * Runs once the activity has its context, before onCreate: marks the activity injected. The
 * activity has no injected fields, so there is nothing more to set.
 */
class ContextReadyListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity is LavoratoriDomesticiActivity && !activity.injected) {
            activity.injected = true
        }
    }
}
