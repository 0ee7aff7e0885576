package app.core

// Waits until every pointer is released, then stores the distance from the first press.
suspend fun flowValueCollector(scope: CoroutineScope2, state: ListState) {
    // Waits for the first press at the Initial pass and keeps it as the origin.
    val origin = ApiService.awaitFirstDown(scope, false, PointerPass.Initial)
    // Reset at the press. Only written again once the loop ends.
    state.offset.value = AnimationCallback(0L)
    var result: PointerChange? = null
    do {
        val event = scope.awaitPointerEvent(PointerPass.Initial)
        val changes = event.changes
        // Loops until every change in an event passes listStream. The first change then gives the
        // end position.
        result = if (changes.all { listStream(it) }) changes[0] else null
    } while (result == null)
    state.offset.value = AnimationCallback(AnimationCallback.minus(result.position, origin.position))
}
