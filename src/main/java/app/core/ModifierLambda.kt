/*
 * Deferred action for a backwards-compatibility modifier node. Kind 0 refreshes the node's
 * modifier-local consumer, and any other kind tells the node's element that modifier locals
 * changed. The suppression lets this file reach Compose internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.node.BackwardsCompatNode
import kotlin.jvm.internal.Lambda

internal class ModifierLambda(
    private val owner: BackwardsCompatNode,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.updateModifierLocalConsumer()
            else -> {
                // Any nonzero kind requires the element to implement ModifierLocalConsumer;
                // otherwise the cast throws.
                val element = owner.element
                (element as ModifierLocalConsumer).onModifierLocalsUpdated(owner)
            }
        }
    }
}
