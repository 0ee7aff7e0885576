/*
 * Collects holder.flow, passing each value to a CollectorLambda built over items with argument 1.
 */
package app.core

internal suspend fun fetchCoroutine(holder: ScopeHolder, items: ObservableList) {
    holder.flow.collect(CollectorLambda(items, 1))
}
