/*
 * Keeps a focus status for a node in the modifier tree and reacts when it must change. D runs L
 * and notifies FocusEventNotifier only if t differs afterwards. L reads the ancestor focus rules
 * from K inside ReadTracking.observeReads and releases focus when they forbid it. g, K and M walk
 * upward the same way: first through the node's own chain from its parent, then through each
 * parent layout node's chain from its tail, and they skip any chain whose head lacks the mask
 * bits. J releases focus or invalidates ancestor observers according to t.
 */
package androidx.compose.ui.focus

import focusing.FocusEventNotifier
import focusing.FocusObserverNode
import focusing.FocusRules
import focusing.FocusRulesModifier
import focusing.FocusStatus
import focusing.MutableFocusRules
import localmaps.ValueMap
import locals.LocalKey
import locals.LocalValueNode
import locals.LocalValues
import modifiers.UiModifier
import nodetree.ElementFactory
import nodetree.NodeLookup
import nodetree.ReadObserver
import nodetree.ReadTracking
import nodetree.TreeNode

internal class FocusTargetModifierNode : UiModifier.Link(), ReadObserver, LocalValueNode {
    /**
     * Starts as Inactive; the code here changes it only through N and the ActiveParent branch of
     * J.
     */
    var t: FocusStatus = FocusStatus.Inactive

    override fun D() {
        // t is read before and after L so that the notifier fires only on an actual change.
        val old = t
        L()
        val current = t

        if (old != current) {
            FocusEventNotifier.refresh(this)
        }
    }

    /**
     * The map is empty, so g on another node never finds a value supplied by this node.
     */
    override fun x(): ValueMap = LocalValues.EMPTY

    // Returns the value provided for key by the nearest ancestor, or the key's default.
    override fun <T> g(key: LocalKey<T>): T {
        val attached = node.isAttached
        require(attached)
        check(attached)
        var nearestAncestor = node.parent
        var next: TreeNode? = NodeLookup.layoutNodeOf(this)
        while (next != null) {
            // A chain is scanned only when its head's childKindMask has bit 32.
            if ((next.chain.head.childKindMask and 32) != 0) {
                while (nearestAncestor != null) {
                    // The first ancestor whose map contains the key wins, so a nearer provider
                    // hides a farther one.
                    if ((nearestAncestor.kindMask and 32) != 0 && nearestAncestor is LocalValueNode) {
                        val it = nearestAncestor as LocalValueNode
                        if (it.x().contains(key)) {
                            return it.x().get(key)
                        }
                    }
                    nearestAncestor = nearestAncestor.parent
                }
            }
            next = next.parentNode()
            nearestAncestor = next?.chain?.tail
        }
        // Reached at the root with no provider; the default factory runs again on every such call.
        return key.defaultFactory.invoke()
    }

    override fun J() {
        when (t) {
            FocusStatus.Active,
            FocusStatus.Captured,
            -> NodeLookup.ownerOf(this).focusOwner.releaseFocus(true)

            // Observers are invalidated first, and only then is the status reset to Inactive.
            FocusStatus.ActiveParent -> {
                M()
                t = FocusStatus.Inactive
            }

            FocusStatus.Inactive -> M()
        }
    }

    // Collects the focus rules of the ancestors, stopping at the first ancestor flagged with 1024.
    fun K(): MutableFocusRules {
        // Ancestors apply their rules to this one object, nearest first.
        val properties = MutableFocusRules()
        check(node.isAttached)
        var nearestAncestor = node.parent
        var next: TreeNode? = NodeLookup.layoutNodeOf(this)
        while (next != null) {
            // The mask 3072 contains bit 1024, so the stop condition below can be reached.
            if ((next.chain.head.childKindMask and 3072) != 0) {
                while (nearestAncestor != null) {
                    if ((nearestAncestor.kindMask and 3072) != 0) {
                        // Rules from ancestors above the flagged node are never applied.
                        if ((nearestAncestor.kindMask and 1024) != 0) {
                            return properties
                        }
                        check(nearestAncestor is FocusRulesModifier)
                        nearestAncestor.applyTo(properties)
                    }
                    nearestAncestor = nearestAncestor.parent
                }
            }
            next = next.parentNode()
            nearestAncestor = next?.chain?.tail
        }
        // With no matching ancestor this is an untouched MutableFocusRules.
        return properties
    }

    fun L() {
        val state = t
        if (state == FocusStatus.Active || state == FocusStatus.Captured) {
            // This is assigned inside the lambda, so the check below depends on the block having
            // already run; otherwise Kotlin throws UninitializedPropertyAccessException.
            lateinit var focusProperties: FocusRules
            ReadTracking.observeReads(this) {
                focusProperties = K()
            }
            if (!focusProperties.canFocus()) {
                NodeLookup.ownerOf(this).focusOwner.releaseFocus(true)
            }
        }
    }

    // Queues an invalidation for every ancestor focus observer not flagged with 1024.
    fun M() {
        check(node.isAttached)
        var nearestAncestor = node.parent
        var next: TreeNode? = NodeLookup.layoutNodeOf(this)
        while (next != null) {
            if ((next.chain.head.childKindMask and 5120) != 0) {
                while (nearestAncestor != null) {
                    if ((nearestAncestor.kindMask and 5120) != 0) {
                        // Unlike K, a 1024-flagged ancestor is skipped but the walk goes on past
                        // it.
                        if ((nearestAncestor.kindMask and 1024) == 0) {
                            check(nearestAncestor is FocusObserverNode)
                            NodeLookup.ownerOf(this).focusOwner.queueInvalidation(nearestAncestor)
                        }
                    }
                    nearestAncestor = nearestAncestor.parent
                }
            }
            next = next.parentNode()
            nearestAncestor = next?.chain?.tail
        }
    }

    fun N(state: FocusStatus) {
        // A plain assignment: it neither notifies FocusEventNotifier nor invalidates observers.
        t = state
    }

    /**
     * Singleton element: equality is identity and the hash is constant, so all uses compare equal;
     * a creates a new node, and c returns the node unchanged.
     */
    object FocusTargetModifierElement : ElementFactory<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun equals(other: Any?): Boolean {
            return other === this
        }
        override fun hashCode(): Int {
            return 1739042953
        }
        override fun c(node: FocusTargetModifierNode) = node
    }
}
