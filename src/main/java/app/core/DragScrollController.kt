/*
 * Drives a drag through a scrollable state and shares the movement with a parent node in nested
 * scrolling. dragBy runs inside animate, which passes the block to scrollScrollableState.animate.
 * computeDragDelta splits one delta into the parent's pre-scroll, this controller's own scroll and
 * the parent's post-scroll. Offsets are Long values that AnimationCallback reads and
 * AttivazioneWebMeetingContent builds. The axis helpers use orientation to pick or place the
 * moving component, and enabled decides whether values are negated.
 */
package app.core

class DragScrollController(
    var scrollScrollableState: Animatable4,
    var density: DensityInfo,
    var interactionSource: InteractionFeed?,
    var orientation: ScrollAxis,
    var enabled: Boolean,
    var reverseDirection: Measurement
) {

    var scrollSource = 1

    var flingCollaboratorFactory: ScrollAnimator = androidx.compose.foundation.gestures.a.a

    val nestedScrollDispatcher = NestedScrollHandler(this)

    val flingHandler = FlingHandler(5, this)

    suspend fun dragBy(amount: Long): DragResult {

        val cc = Pending()
        // cc starts with the requested amount and DragCallback may overwrite it during the
        // animation; the result reports whatever cc holds afterwards.
        cc.value = amount

        animate(AnimationSpec2.Default, DragCallback(this, cc, amount, null))

        return DragResult(cc.value)
    }

    fun flipIfReversed(value: Float): Float {
        // Negation is keyed on enabled: when it is true, 3f becomes -3f.
        return if (enabled) value * -1 else value
    }

    fun flipIfReversedOffset(offset: Long): Long {
        return if (enabled) AnimationCallback.scale(-1.0f, offset) else offset
    }

    suspend fun animate(mutatePriority: AnimationSpec2, block: BinaryFunction) {
        scrollScrollableState.animate(mutatePriority, ItemSaveCoroutine(this, block, null))
    }

    fun mainAxisOf(offset: Long): Float {
        return if (orientation == ScrollAxis.Horizontal) {
            AnimationCallback.xOf(offset)
        } else {
            AnimationCallback.yOf(offset)
        }
    }

    fun toOffsetAlongAxis(value: Float): Long {
        return when {
            // A zero value returns the zero offset directly, whatever the orientation.
            value == 0.0f -> 0L
            orientation == ScrollAxis.Horizontal -> AttivazioneWebMeetingContent.of(value, 0.0f)
            else -> AttivazioneWebMeetingContent.of(0.0f, value)
        }
    }

    companion object {
        // Passes the delta through the parent's pre-scroll, this scroll scope and the parent's
        // post-scroll, and returns the total amount consumed.
        @JvmStatic
        fun computeDragDelta(
            controller: DragScrollController,
            scope: ScrollAnimator,
            delta: Long,
            source: Int): Long {
            // The parent is looked up only while the node is attached; otherwise the pre-scroll
            // consumes nothing.
            val preNode = controller.reverseDirection.node
            val preParent: ScrollNode? =
                if (preNode != null && preNode.isAttached) NodeTree.parentOf(preNode) as ScrollNode else null
            val preConsumed = if (preParent != null) preParent.preScroll(source, delta) else 0L
            val available = AnimationCallback.minus(delta, preConsumed)

            val parsedResult = AnimationCallback.withAxis(
                available,
                0.0f,
                if (controller.orientation == ScrollAxis.Horizontal) 1 else 2
            )

            // The offset is flipped before and after scrollBy, so the two flips cancel. With
            // enabled true, an available 6 along the axis is scrolled as -6, and consuming all -6
            // is reported back as 6.
            val scrolledBy =
                controller.flipIfReversedOffset(
                controller.toOffsetAlongAxis(
                scope.scrollBy(
                controller.mainAxisOf(
                controller.flipIfReversedOffset(
                    parsedResult,
                )
                ),
                )
                ),
            )

            val leftForScroll = AnimationCallback.minus(available, scrolledBy)
            val postNode = controller.reverseDirection.node
            val postParent: ScrollNode? =
                if (postNode != null && postNode.isAttached) NodeTree.parentOf(postNode) as ScrollNode else null
            val postConsumed = if (postParent != null) postParent.postScroll(
                scrolledBy,
                leftForScroll,
                source
            ) else 0L

            // The total consumed is pre + own + post. For example, a parent pre-scroll of 4 on a
            // delta of 10 leaves 6; if the scope takes all 6 and the post-scroll takes nothing,
            // the result is 10.
            return AnimationCallback.plus(
                AnimationCallback.plus(
                preConsumed,
                scrolledBy
                ),
                postConsumed
            )
        }
    }
}
