package app.core

internal suspend fun SheetHandler.expandedState() {
    // Animates only when Expanded is an anchor; otherwise nothing happens.
    if (this.draggableState.anchors().map.containsKey(AnyState.Expanded)) {
        animateTo(AnyState.Expanded)
    }
}
