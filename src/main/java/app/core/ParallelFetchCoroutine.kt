package app.core

/**
 * Osserva la sorgente passando le callback legate al target
 */
suspend fun parallelFetch(
    source: EventSource,
    target: EventTarget,
) {
    // Two event callbacks target the same object, told apart by indexes 0 and 1.
    EventDispatch.observe(
        source,
        TargetCallback(target, 0),
        TargetEventCallback(target, 0),
        TargetEventCallback(target, 1),
        IndexedCallback(13, target)
    )
}
