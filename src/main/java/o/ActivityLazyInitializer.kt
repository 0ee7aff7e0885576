package o

import android.app.Activity
import it.inps.mobile.app.servizi.activity.databinding.ActivityAreaPersonaleBinding

/**
 * Lazy values of the area screens, built on first use: [kind] 1 is the personal area's view
 * binding.
 */
class ActivityLazyInitializer(private val activity: Activity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ActivityAreaPersonaleBinding.inflate(activity.layoutInflater)
        else -> throw IllegalArgumentException("lazy value $kind")
    }
}
