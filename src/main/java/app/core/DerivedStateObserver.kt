/*
 * Holds per-scope state for a derived-state observer: a bit-flag word, an owner, a policy anchor,
 * the computation and the snapshot and read-set references. The owner is asked about invalidation
 * and told when the scope is released. After release the owner and both references are null, so
 * isOwnerActive is false and computeChangeKind returns 1.
 */
package app.core

class DerivedStateObserver(owner: CompositionOwner?) {
    @JvmField
    var flags: Int = 0

    @JvmField
    var owner: ScopeOwner? = owner

    @JvmField
    var policy: ScopeAnchor? = null

    @JvmField
    var computation: Function2<*, *, *>? = null

    @JvmField
    var slot: Int = 0

    @JvmField
    var snapshotRef: TrackedInstanceMap? = null

    @JvmField
    var readSet: AnimationData2? = null

    /**
     * True only when an owner is set and the policy anchor exists and reports itself valid.
     */
    val isOwnerActive: Boolean
        get() {
            val owner = this.owner
            if (owner != null) {
                val policy = this.policy
                val active = policy != null && policy.isValid()
                if (active) {
                    return true
                }
            }
            return false
        }

    // A result of 0 from the owner falls back to 1.
    fun computeChangeKind(value: Any?): Int {
        val owner = this.owner
        if (owner != null) {
            val kind = owner.invalidate(this, value)
            if (kind != 0) {
                return kind
            }
        }
        return 1
    }

    fun release() {
        this.owner?.onScopeReleased()
        owner = null
        snapshotRef = null
        this.readSet = null
    }

    fun setDirtyFlag(value: Boolean) {
        // The value 32 is the dirty bit, and the other bits of flags stay unchanged: flags 1
        // becomes 33 when set and goes back to 1 when cleared.
        val bit = 32
        if (value) this.flags = this.flags or bit else this.flags = this.flags and bit.inv()
    }

    fun setComputation(value: Function2<*, *, *>) {
        this.computation = value
    }

    companion object {
        @JvmStatic
        fun isDerivedStateStale(state: DerivedStateImpl<*>, set: AnimationData2): Boolean {
            val pol = state.policy ?: AlignmentCompanion.defaultPolicy
            return !pol.equivalent(state.currentRecord().value, set.get(state))
        }
    }
}
