/*
 * Builds a semantics tree over a layout tree of RippleConfigValues nodes. getReplacedChildren
 * walks the layout children and skips detached or deactivated ones. It turns each nearest
 * descendant whose node set has 8 into a child, optionally adding fake nodes for TAG_DATA and
 * TAGS. collectChildren and collectMergedNodes pick which children are visible when descendants
 * merge. getMergedConfig folds the configs of non-merging descendants into a copy of this node's
 * config, and fake nodes link back through parent to borrow a coordinator for bounds.
 */
package app.core

class SemanticsNode(
    val owner: LifecycleService,
    val mergingEnabled: Boolean,
    val layoutNode: RippleConfigValues,
    val config: ModelNode
) {
    val semanticsId: Int = layoutNode.semanticsId

    /**
     * Set only by fakeNodeWithConfig; real nodes keep parent null, and findMergingParent then
     * searches the layout ancestors instead.
     */
    var isFake: Boolean = false
    var parent: SemanticsNode? = null

    fun getReplacedChildren(includeFakes: Boolean): List<SemanticsNode> {
        val children = arrayListOf<SemanticsNode>()

        // Fake nodes never have children, so recursion stops at them.
        if (isFake) return emptyList()

        collectSemanticsNodes(layoutNode, children)

        if (includeFakes) {
            val testTagData = config.props[SemanticsKeys.TAG_DATA] as TagData?
            if (testTagData != null && config.mergeDescendants && children.isNotEmpty()) {
                // Added only when descendants are merged and at least one real child exists; it
                // goes at the end of the list.
                children.add(fakeNodeWithConfig(testTagData) { tag(testTagData) })
            }

            if (config.props.containsKey(SemanticsKeys.TAGS) && children.isNotEmpty() && config.mergeDescendants) {
                val testTag = config.props[SemanticsKeys.TAGS] as List<*>?
                val testTagString = testTag?.let { ListHelpers.pickElement(it) } as String?
                if (testTagString != null) {
                    // Inserted at index 0, so when both kinds are present the TAGS node comes
                    // first and the TAG_DATA node stays last.
                    children.add(0, fakeNodeWithConfig(null) {
                        testTag(testTagString)
                    })
                }
            }
        }

        return children
    }

    fun fakeNodeWithConfig(tagData: TagData?, initializer: TypedConstructor): SemanticsNode {
        val fakeConfig = ModelNode().apply {
            mergeDescendants = false
            clearingSemantics = false
            initializer.invoke(this)
        }
        // The id is offset from this node's own id: with tagData, id 5 becomes 1_000_000_005, and
        // without it 2_000_000_005. This keeps the two kinds of fake node apart from each other
        // and from the real node.
        return SemanticsNode(owner = ConfigInitializerNode(initializer), mergingEnabled = false, layoutNode = RippleConfigValues(this.semanticsId + (if (tagData != null) 1_000_000_000 else 2_000_000_000), true),
            config = fakeConfig).also {
            it.isFake = true
            it.parent = this
        }
    }

    fun collectSemanticsNodes(node: RippleConfigValues, children: ArrayList<SemanticsNode>) {
        val vector = node.childNodes()
        for (i in 0 until vector.size) {
            val child = vector.content[i] as RippleConfigValues
            if (child.isAttached() && !child.isDeactivated) {
                // A matching child ends the descent down that branch. Otherwise its own children
                // are searched, so layout nodes without 8 are skipped and their descendants lifted
                // up a level.
                if (child.nodes.has(8)) {
                    children.add(child.findFirstNodeOfType(mergingEnabled))
                } else {
                    collectSemanticsNodes(child, children)
                }
            }
        }
    }

    fun getOwnerCoordinator(): LayoutCoordinator? {
        if (isFake) {
            // A fake node has no layout of its own, so it uses its merging parent's coordinator.
            return findMergingParent()?.getOwnerCoordinator()
        } else {
            val node = layoutNode.findActiveNodeOfType()
            return (node ?: owner).requireCoordinator(8)
        }
    }

    fun collectChildren(includeFakeNodes: Boolean = !mergingEnabled, onlyFakeNodes: Boolean = false): List<SemanticsNode> {
        // A clearing node yields no children unless fake nodes are requested. The includeFakes
        // flag passed on comes from onlyFakeNodes, while includeFakeNodes only decides whether
        // clearing is bypassed.
        if (includeFakeNodes || !config.clearingSemantics) {
            if (isMergingSemanticsOfDescendants) {
                return arrayListOf<SemanticsNode>().apply { collectMergedNodes(this) }
            }
            return getReplacedChildren(includeFakes = onlyFakeNodes)
        }
        return emptyList()
    }

    /**
     * Along each branch, a node that merges its own descendants is added and ends the descent
     * there; a node that clears semantics adds nothing.
     */
    fun collectMergedNodes(children: ArrayList<SemanticsNode>) {
        getReplacedChildren(includeFakes = false).forEach {
            if (it.isMergingSemanticsOfDescendants) children.add(it)
            else if (!it.config.clearingSemantics) it.collectMergedNodes(children)
        }
    }

    /**
     * EMPTY when there is no coordinator or its owner node is detached.
     */
    fun getBoundsInRoot(): ConstraintSet = getOwnerCoordinator()?.let { owner ->
        if (!owner.ownerNode().isAttached) return@let null
        AttivazioneWebMeetingContent.rootCoordinator(owner).boundingBoxOf(owner, true)
    } ?: ConstraintSet.EMPTY

    fun getLocalBoundsInRoot(): ConstraintSet = getOwnerCoordinator()?.let { owner ->
        if (!owner.ownerNode().isAttached) return@let null
        AttivazioneWebMeetingContent.windowBounds(owner)
    } ?: ConstraintSet.EMPTY

    fun getMergedConfig(): ModelNode {
        if (isMergingSemanticsOfDescendants) {
            // Merges into a fresh copy, so this node's own config stays unchanged.
            val result = ModelNode()
            result.mergeDescendants = config.mergeDescendants
            result.clearingSemantics = config.clearingSemantics
            result.props.putAll(config.props)
            mergeConfigInto(result)
            return result
        }
        return config
    }

    fun getUnmergedConfig(): ModelNode = config

    val isMergingSemanticsOfDescendants: Boolean get() = mergingEnabled && config.mergeDescendants

    val hasMergedDescendants: Boolean
        get() {
            if (!isFake && collectChildren(includeFakeNodes = false, onlyFakeNodes = true).isEmpty()) {
                // true only when no ancestor merges the semantics of its descendants
                var ancestor = layoutNode.parentNode()
                while (ancestor != null) {
                    if (ancestor.collapsedSemantics()?.mergeDescendants == true) return false
                    ancestor = ancestor.parentNode()
                }
                return true
            }
            return false
        }

    fun mergeConfigInto(node: ModelNode) {
        if (!config.clearingSemantics) {
            getReplacedChildren(includeFakes = false).forEach { child ->
                if (!child.isMergingSemanticsOfDescendants) {
                    // Each key is combined with any value already in node through that key's
                    // mergePolicy, and a null result leaves the existing entry as it was. Children
                    // that merge their own descendants are skipped whole.
                    child.config.props.forEach {
                        val current = node.props[it.key]
                        @Suppress("UNCHECKED_CAST")
                        val mergedValue = (it.key as SemanticsKey<Any?>).mergePolicy.invoke(current, it.value)
                        if (mergedValue != null) node.props[it.key] = mergedValue
                    }
                    child.mergeConfigInto(node)
                }
            }
        }
    }

    /**
     * A fake node's parent wins. Otherwise, with merging enabled, the nearest ancestor matching
     * MERGING_PARENT is taken. If merging is off or no ancestor matches, it falls back to the
     * nearest ancestor whose node set has 8, and returns null when no ancestor qualifies.
     */
    fun findMergingParent(): SemanticsNode? = parent ?: layoutNode.let {
        val first: RippleConfigValues? = if (mergingEnabled) {
            sequence { var currentParent = it.parentNode(); while (currentParent != null) { yield(currentParent); currentParent = currentParent.parentNode() } }.firstOrNull { NodePredicates.MERGING_PARENT.invoke(it) as Boolean }
        } else null

        return@let (first ?: run {
            var currentParent = it.parentNode(); while (currentParent != null) {
                if (currentParent.nodes.has(8)) break
                currentParent = currentParent.parentNode()
            }
            return@run currentParent
        })?.findFirstNodeOfType(mergingEnabled)
    }
}
