package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a scoped block that collects [source] into [target] and finishes the target afterwards.
 */
fun scopedAction(source: EmissionSource, target: TargetRef): suspend CoroutineScope.() -> Unit = {
    (source as CollectingSource).collectInto(target)
    target.finish()
}
