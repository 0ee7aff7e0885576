package app.core

/**
 * Builds a block that stores the received lookup and then runs [action]
 * on the controller's pointer wrapper.
 */
fun DragScrollController.itemSaveAction(action: suspend (Any?) -> Unit): suspend (ParentNodeLookup) -> Unit = { provider ->
    this.swipeHandler = provider
    action(this.pointerWrapper)
}
