/*
 * Suspends while collecting source.dispatcher into listHolder through a CollectorLambda.
 */
package app.core

suspend fun flowCollect(source: ScopeHolder, listHolder: ObservableList<Array<String>>) {
    source.dispatcher.collect(CollectorLambda(listHolder, 0))
}
