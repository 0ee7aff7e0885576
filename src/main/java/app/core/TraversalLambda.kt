/*
 * Callback object for node traversals, where kind picks one of three checks and stateHolder.flag
 * carries the result between calls. Kind 0 records whether a scrollable node was met. Kind 1 skips
 * inactive subtrees. Any other kind cancels the traversal when a record asks for it.
 */
package app.core

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

// Traversal callback; kind selects which check is applied to the visited node.
class TraversalLambda(
    val stateHolder: ChannelHolder,
    val kind: Int
) : Function1<Any?, Any?> {

    // The owner and node are not used; this form always selects kind 1.
    constructor(owner: TraversalOwner, node: TraversalNode, stateHolder: ChannelHolder) : this(stateHolder, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pd = p1 as ValueProvider
                val l = stateHolder
                // Once flag is true the node is not inspected, and returning !found yields false
                // from the first scrollable node onward.
                val found = l.flag || run {
                    val node = pd as CachedLayoutNode
                    node.isScrollable
                }
                l.flag = found
                return !found
            }
            1 -> {
                val nodeInfo = p1 as TraversalNode
                // An inactive node prunes its whole subtree, but the walk goes on with its
                // siblings.
                if (!nodeInfo.isActive) {
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
                val l = stateHolder
                val isLeaf = l.flag
                l.flag = isLeaf
                return TraverseDescendantsAction.ContinueTraversal
            }
            else -> {
                val record = p1 as SavedStateRecord
                if (record.cancelRequested) {
                    stateHolder.flag = false
                    return TraverseDescendantsAction.CancelTraversal
                }
                return TraverseDescendantsAction.ContinueTraversal
            }
        }
    }
}
