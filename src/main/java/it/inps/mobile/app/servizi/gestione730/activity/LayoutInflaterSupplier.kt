package it.inps.mobile.app.servizi.gestione730.activity

import androidx.activity.ComponentActivity
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding as ActivityGestione730Binding

/**
 * Factory for the lazy binding, where each call inflates a new binding.
 */
class LayoutInflaterSupplier(
    private val activity: ComponentActivity
) : () -> ActivityGestione730Binding {
    override operator fun invoke(): ActivityGestione730Binding  {
        return ActivityGestione730Binding.inflate(activity.layoutInflater)
    }
}
