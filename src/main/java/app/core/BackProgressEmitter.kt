package app.core

import android.window.BackEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a scoped block that passes the eased progress of [event] to [holder].
 */
fun backProgressEmitter(holder: AnimatableHolder, event: BackEvent): suspend CoroutineScope.() -> Unit = {
    holder.update(ProgressEasing.DEFAULT.transform(event.progress))
}
