/*
 * When enabled, a caller-supplied block is run with a progress flow built on the holder's polling
 * scope. If the block left the progress channel not done, it throws, which forces callers to
 * collect the flow.
 */
package app.core

class ProgressCollector(
    private val config: ProgressConfig,
    private val flow: suspend (ProgressFlow) -> Unit,
    private val stateHolder: ProgressStateHolder
) {
    suspend fun collectProgress() {
        if (!config.enabled) {
            return
        }

        val progress = ChannelHolder()
        val m = stateHolder.scope as PollingScope
        val e = ProgressSource(m, true)
        val e1 = ProgressAction(progress, null)
        flow(ProgressFlow(e, e1))

        if (!progress.done) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
