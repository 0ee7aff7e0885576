package shared

import android.app.Activity
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects a service activity when its context becomes available. The activities declare no
 * injected fields; their component is only asked for when the application provides components
 * (a GeneratedComponentManager), so without one the activity runs as a plain one.
 * [which] tells the activities apart (26 Pensami, 28 Reddito di cittadinanza, 29 Segnala un problema).
 */
class InjectionListener(private val activity: Activity, private val which: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.application is GeneratedComponentManager<*> && activity is GeneratedComponentManager<*>) {
            activity.generatedComponent()
        }
    }
}
