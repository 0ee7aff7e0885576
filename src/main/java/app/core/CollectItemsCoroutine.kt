/*
 * Hands repository events to Dg2.k with an ItemCollector wrapping a new list and filter.
 */
package app.core

import app.core.Dg2

// collects until cancelled
suspend fun CollectItemsCoroutine(repository: ScopeHolder, filter: MutableState) {
    val list = ArrayList<Any?>()
    val events = repository.events
    val collector = ItemCollector(list, filter, 0)
    Dg2.k(events, collector)
}
