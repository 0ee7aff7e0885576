/*
 * Dispatches on kind, and its only state is the holder's value: kinds 0 and 1 store a ScopeRef,
 * kind 2 tests a bundle for a key, kind 3 keeps the first enabled record, and any other kind
 * gathers node values during a traversal. The holder's value must have the type the chosen kind
 * expects, or the cast throws.
 */
package app.core

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

public class StateSetterCallback(
    private val holder: HolderState,               // single captured state instance
    private val kind: Int // dispatch discriminator for the 5 branches
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p: ScopeRef = p1 as ScopeRef
                this.holder.value = p
                Unit
            }
            1 -> {
                val p = p1 as ScopeRef
                this.holder.value = p
                Unit
            }
            2 -> {
                // Returns true when there is no bundle or it lacks the key; with extras holding
                // "id", key "id" gives false.
                val key = p1 as String
                val extras = this.holder.value as Bundle?
                extras == null || !extras.containsKey(key)
            }
            3 -> {
                val record = p1 as SavedStateRecord
                val record2 = this.holder.value
                // Once a record is stored it is never replaced here, and the callback returns true
                // whether or not this one was kept.
                if (record2 == null && record.isEnabled) {
                    this.holder.value = record
                }
                true
            }
            else -> {
                val node: TraversableNode = (p1 as TraversableNode)
                val matched = (node as TraversablePrefetchStateNode).x
                // The first match starts a new list and later matches append to it, while the
                // subtree below each matched node is skipped.
                var list: MutableList<Any?>? = this.holder.value as MutableList<Any?>?
                if (list != null) {
                    list.add(matched)
                } else {
                    list = mutableListOf<Any?>(matched)
                }
                this.holder.value = list
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
