/*
 * A CompositionParent that hands the slot table, the validity flag and most reference and handle
 * operations to the wrapped composer's b member. It also keeps two collections of its own: a set
 * of observer sets, created on first use, and an insertion-ordered set of pending composers.
 * addSet and addComposer fill these collections. clearSets and set remove a composer's c value
 * from every registered observer set. Depth changes adjust the composer's z counter.
 */
package app.core

import java.util.HashSet
import java.util.LinkedHashSet

class CompositionContextWrapper(
    val composer: ComposerImpl,
    override val key: Int,
    override val isReusable: Boolean,
    override val isReadOnly: Boolean,
    observerHolder: ObserverHolder
) : CompositionParent() {

    /**
     * Stays null until the first addSet call, so a wrapper that never receives a set allocates
     * nothing.
     */
    var observerSets: HashSet<MutableSet<Any?>>? = null
    val pendingComposers = LinkedHashSet<ComposerImpl>()
    /**
     * compositionData casts this state's value to LocalValuesMap on every read, so a value of any
     * other type throws ClassCastException.
     */
    val cachedData = ServiceLauncher.stateOf(ComposeScopeImpl.empty, ClientPluginKeys.policy)

    override val compositionData: LocalValuesMap
        get() = cachedData.value as LocalValuesMap

    override fun decrementDepth() {
        composer.z--
    }

    override fun incrementDepth() {
        composer.z++
    }

    override val slotTable: EffectContext
        get() = composer.b.slotTable

    override val isValid: Boolean
        get() = composer.b.isValid

    override fun addComposer(vp: ComposerImpl) {
        pendingComposers.add(vp)
    }

    override fun addSet(set: MutableSet<Any?>) {
        var d = observerSets
        if (d == null) {
            d = HashSet()
            observerSets = d
        }
        d.add(set)
    }

    /**
     * Returns early when no composer is pending, even if observer sets exist.
     */
    fun clearSets() {
        val e = pendingComposers
        if (e.isEmpty()) return

        val d = observerSets
        if (d != null) {
            for (vp in e) {
                for (set in d) {
                    set.remove(vp.c)
                }
            }
        }

        // Runs whether or not observerSets was null, so pending composers are dropped either way.
        e.clear()
    }

    override fun apply(q: CompositionHandle, b: Function2<*, *, *>) {
        composer.b.apply(q, b)
    }

    override fun insertRef(bw: ContentReference) {
        composer.b.insertRef(bw)
    }

    override fun deactivate(bw: ContentReference) {
        composer.b.deactivate(bw)
    }

    override fun inject(q: CompositionHandle) {
        val g = composer
        // The composer's own g handle is injected before q.
        g.b.inject(g.g)
        g.b.inject(q)
    }

    override fun react(bw: ContentReference): ContentState? {
        return composer.b.react(bw)
    }

    override fun set(op: Composer) {
        val d = observerSets
        if (d != null) {
            for (set in d) {
                // The cast sits inside the loop, so with no observer sets a non-ComposerImpl
                // argument is only removed from pendingComposers; with sets it throws
                // ClassCastException.
                val vp = op as ComposerImpl
                set.remove(vp.c)
            }
        }
        pendingComposers.remove(op)
    }

    override fun remove2(q: CompositionHandle) {
        composer.b.remove2(q)
    }

    override fun removeProvider(q: CompositionHandle) {
        composer.b.removeProvider(q)
    }

    override fun registerValue(bw: ContentReference, aw: ContentState) {
        composer.b.registerValue(bw, aw)
    }
}
