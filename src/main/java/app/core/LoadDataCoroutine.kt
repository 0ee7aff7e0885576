package app.core

/** Esegue il blocco di caricamento e ne attende il completamento */
private suspend fun loadDataCoroutine(loader: FlowScopeValue, args: LoadParams) {
    // The value returned by runInScope is discarded.
    Coroutines2.runInScope(LoadDataBlock(loader, args, null))
}
