/*
 * Collects the action into the request according to the start policy: at once, after the request's
 * count flow first matches CountPredicate(2), or otherwise by following the policy's commands
 * derived from that count flow through a latest-value handler that also carries the payload.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class ConditionalRetryCoroutine(
    private val mode: StartPolicy,
    private val action: ActionHolder,
    private val request: StateFlowHolder,
    private val payload: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // Policies are compared by identity, so only these two shared instances match; any
            // other object, even an equal one, takes the else branch.
            mode === StartPolicies.IMMEDIATE -> {
                action.collectInto(request)
            }
            mode === StartPolicies.ON_DEMAND -> {
                // Wait for the first matching count before collecting
                FlowOps.awaitFirst(request.countFlow(), CountPredicate(2))
                action.collectInto(request)
            }
            else -> {
                val commands = FlowOps.distinctValues(mode.commandsFor(request.countFlow()))
                val handler = LatestCommandHandler(action, request, payload)
                val defaultCapacity = FlowDefaults.DEFAULT_CAPACITY
                val latest = LatestMapper(handler)
                val delayedFlow = ChannelFlowOp(latest, commands, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND)
                FlowOps.bufferOf(delayedFlow, 0).collectInto(FlowCollectors.NONE)
            }
        }
    }
}
