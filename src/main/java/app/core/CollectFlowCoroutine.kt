/*
 * Collects a snapshot flow read from the month navigator, passing each value through a chained
 * collector with a ValueRef before the MonthStateCollector, suspending while collecting.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class CollectFlowCoroutine(
    private val source: MonthNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = FlowSources.snapshotOf(MonthStateReader(source, 0))
        val collector = MonthStateCollector(source, 0)
        val previous = ValueRef()
        val chained = ChainedCollector(0, previous, collector)
        flow.collect(CollectorAdapter(chained, 3))
    }
}
