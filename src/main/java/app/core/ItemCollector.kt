/*
 * Hands its list of flows and the given collector to collectItems when invoked.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ItemCollector(val flows: List<Flow<Any?>>) {
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        collectItems(flows, collector)
    }
}
