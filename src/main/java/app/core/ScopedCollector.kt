/*
 * Collects values in one of four ways, chosen by kind. Kind 0 replaces a child job per value, and
 * kind 1 binds or unbinds input on a connectivity flag. Kind 2 keeps press, hover and focus
 * counters and pushes their changes to a ToggleState. Any other kind reacts to login actions.
 */
package app.core

import android.app.Activity
import it.inps.mobile.app.model.Servizio

class ScopedCollector(
    private val holder: Any?,
    private val scope: Any?,
    private val source: Any?,
    private val collector: Any?,
    private val kind: Int // selects which of the four collectors below handles the values
) : ValueProducer {
    
    override suspend fun produce(value: Any?) {
        when (kind) {
            0 -> {
                // The previous job is cancelled and then joined, so it has fully finished before
                // the next one is launched, and children started here never overlap.
                val job = (holder as RequestBuilder2).job
                if (job != null) {
                    val cancellation = ScopedFlowCancellation("Child of the scoped flow was cancelled", 0)
                    job.cancel(cancellation)
                    job.join()
                }
                
                (holder as RequestBuilder2).job = CoroutineLauncher.launch(
                    scope as TaskScope,
                    null,
                    LaunchMode.UNDISPATCHED,
                    ProducerBlock(source as ProducerSource, collector as ValueProducer, value, null),
                    1 // default
                )
            }
            1 -> {
                val isConnected = value as Boolean
                // Either a false value or an unsuccessful holder leads to unbind.
                if (isConnected && (holder as ApiResult1).isSuccess) {
                    val retryDelay = (source as ContentSource).scope()
                    val retryUrl = source.remapper
                    InputBinding.bind(scope as FormatTarget, holder, retryDelay, collector as ImeOptions, retryUrl)
                } else {
                    InputBinding.unbind(holder as ApiResult1)
                }
            }
            2 -> {
                // holder counts TweenSpec against PressRelease and PressCancel, scope counts
                // SpringSpec2 against SubscriptionHandle, and source counts NoOpTag against
                // NoOpTagEnd.
                val sq = value as AnimationSpec3
                if (sq is TweenSpec) {
                    (holder as Cursor2).count++
                } else if (sq is PressRelease) {
                    (holder as Cursor2).count--
                } else if (sq is PressCancel) {
                    (holder as Cursor2).count--
                } else if (sq is SpringSpec2) {
                    (scope as Cursor2).count++
                } else if (sq is SubscriptionHandle) {
                    (scope as Cursor2).count--
                } else if (sq is NoOpTag) {
                    (source as Cursor2).count++
                } else if (sq is NoOpTagEnd) {
                    (source as Cursor2).count--
                }
                
                // A count above zero means a start is still unmatched: two TweenSpec and one
                // PressRelease leave 1, so isPressed stays true.
                val isPressed = (holder as Cursor2).count > 0
                val isHovered = (scope as Cursor2).count > 0
                val isFocused = (source as Cursor2).count > 0
                
                val ie = collector as ToggleState
                // Only flags that differ are written, and invalidate runs at most once per value,
                // even when several flags change.
                var changed = false
                if (ie.isPressed != isPressed) {
                    ie.isPressed = isPressed
                    changed = true
                }
                if (ie.isHovered != isHovered) {
                    ie.isHovered = isHovered
                    changed = true
                }
                if (ie.isFocused != isFocused) {
                    ie.isFocused = isFocused
                    changed = true
                }
                if (changed) {
                    CoroutineLauncher.invalidate(ie)
                }
            }
            else -> {
                val action = value as LoginAction
                val isLoading = scope as StateValue<Boolean>
                // LOGIN sets loading and, if a Servizio is waiting, navigates to it using the
                // holder activity.
                if (action == LoginAction.LOGIN) {
                    isLoading.value = true
                    val pendingServizio = source as StateValue<Servizio?>
                    if (pendingServizio.value != null) {
                        ServiceLauncher(22).navigateToFeatureNew(
                            pendingServizio.value!!,
                            holder as Activity,
                            "",
                            null
                        )
                        // The pending service is cleared after navigating, so a later LOGIN does
                        // not open the same service again.
                        pendingServizio.value = null
                    }
                }
                if (action == LoginAction.LOGOUT) {
                    // LOGOUT only clears loading, and any pending service is kept.
                    isLoading.value = false
                }
                // This sets a separate flag and leaves the loading state as it was.
                if (action == LoginAction.ERROR_DYNAMIC_FEATURE) {
                    (collector as StateValue<Boolean>).value = true
                }
            }
        }
    }
}
