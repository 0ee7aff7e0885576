/*
 * Inflates ActivityFrameBinding with the activity's layout inflater on every invoke, so wrapping
 * it in lazy yields one shared binding.
 */
package it.inps.mobile.app.servizi.gestione730.activity

import androidx.activity.ComponentActivity
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding

class LayoutInflaterSupplier(
    private val activity: ComponentActivity
) : () -> ActivityFrameBinding {
    override operator fun invoke(): ActivityFrameBinding  {
        return ActivityFrameBinding.inflate(activity.layoutInflater)
    }
}
