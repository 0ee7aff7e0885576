package app.core

internal suspend fun ScrollAnimator.scrollToItem(
    scope: ActionFunction,
    index: Int,
    itemLayoutInfoProvider: ItemListState,
    offsetProvider: Float,
    spec: ScrollAnimationSpec
) {
    scope.invoke(this, index)

    val isScrollForward = index > itemLayoutInfoProvider.layoutInfo.firstVisibleItemIndex

    val lastVisibleItemIndex = itemLayoutInfoProvider.lastVisibleItemIndex()
    val layoutInfo = itemLayoutInfoProvider.layoutInfo
    // Visible item count, e.g. first visible 10 and last visible 12 gives 3.
    val scrollOffset = lastVisibleItemIndex - layoutInfo.firstVisibleItemIndex + 1

    var shouldPreJump = (isScrollForward && index > itemLayoutInfoProvider.lastVisibleItemIndex()) ||
            (!isScrollForward && index < layoutInfo.firstVisibleItemIndex)

    // A far away target is first jumped close to, then reached with the animation
    val distance = kotlin.math.abs(index - layoutInfo.firstVisibleItemIndex)
    // Jumps happen only for targets at least 3 items away; nearer ones are only animated.
    if (shouldPreJump && distance >= 3) {
        val preJumpIndex = if (isScrollForward) {
            val jumpTarget = index - scrollOffset
            // The jump index is clamped so it never lands below firstVisibleItemIndex.
            if (jumpTarget < layoutInfo.firstVisibleItemIndex) layoutInfo.firstVisibleItemIndex else jumpTarget
        } else {
            val jumpTarget = index + scrollOffset
            if (jumpTarget > layoutInfo.firstVisibleItemIndex) layoutInfo.firstVisibleItemIndex else jumpTarget
        }
        itemLayoutInfoProvider.scrollToItem(preJumpIndex, 0)
    }

    // Read after the jump, so the offset is measured from the new position.
    val itemTarget = itemLayoutInfoProvider.itemOffset(index)
    val targetValue = itemTarget + offsetProvider

    // Each frame asks only for the gap between the animated value and what scrollBy has added so
    // far.
    var previousValue = 0f
    animateValueTo(0f, targetValue, spec = spec) { currentValue, _ ->
        previousValue += scrollBy(currentValue - previousValue)
    }
}
