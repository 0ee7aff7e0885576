/*
 * Starts the node's press effect at the x and y unpacked from the packed offset, with
 * PressEffects.RADIUS converted to pixels through the layout node's density, and passes along the
 * bounded flag and color.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public class ShadowDrawCoroutine(
    private val owner: IndicationNode,
    private val offset: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val layer = owner.pressEffect
        PressEffects.start(
            layer,
            AnimationCallback.unpackX(offset),
            AnimationCallback.unpackY(offset),
            NodeTree.requireLayoutNode(owner).density.toPx(PressEffects.RADIUS),
            owner.bounded,
            owner.color
        )
    }
}
