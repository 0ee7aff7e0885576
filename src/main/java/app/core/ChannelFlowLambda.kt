/*
 * Suspend block that builds a flow from a StateReader over the holder, runs it through a
 * ChannelFlowNode wrapped around a ChannelFlowTask, and collects it into a ChannelFlowCollector
 * for the same holder.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ChannelFlowLambda(private val channel: Holder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = StringFormatterHolder.dispatchChannel(StateReader(1, channel))
        val runner = ChannelFlowTask(channel)
        val flowNode = ChannelFlowNode(LatestWrapper(runner), flow, EmptyContext, -2, CoroutineStartMode.SUSPEND)
        flowNode.collect(ChannelFlowCollector(channel))
    }
}
