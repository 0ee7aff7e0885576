/*
 * Mutable map builder over a trie of nodes, with a size counter and a modification counter that
 * updateSize keeps in step. put and the key-only remove clear previousValue, pass the builder
 * itself to the node call, and return whatever is left in previousValue afterwards. Removals that
 * yield a null node fall back to the shared empty node TrieNode.e.
 */
package app.core

/**
 * Mutable map over a [TrieNode]. [build] returns a [PersistentHashMap] of the current contents,
 * reusing the last one while the node is unchanged.
 */
@Suppress("UNCHECKED_CAST")
open class PersistentHashMapBuilder<K, V>(var map: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>(), PersistentMapBuilder<K, V> {
    /**
     * Replaced by build whenever the node has changed since the last snapshot.
     */
    var owner: OwnerToken = OwnerToken(16)
    var node: TrieNode<K, V> = map.k
    var previousValue: V? = null
    /**
     * Only updateSize increases it, so operations that leave the size unchanged do not bump it.
     */
    var modCount: Int = 0
    var count: Int = map.l

    override fun build(): PersistentHashMap<K, V> {
        // Compared by identity, so any node swap causes a new snapshot even if the contents are
        // equal.
        val built = if (node === map.k) {
            map
        } else {
            // the node changed since the last build: new owner token and a new snapshot
            owner = OwnerToken(16)
            PersistentHashMap(node, count)
        }
        map = built
        return built
    }

    fun updateSize(value: Int) {
        count = value
        modCount++
    }

    final override fun clear() {
        node = TrieNode.e as TrieNode<K, V>
        updateSize(0)
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so a null key hashes to 0.
     */
    override fun containsKey(key: K): Boolean = node.d(key.hashCode(), 0, key)

    /**
     * Both key and entry views wrap this builder and differ only in the mode argument.
     */
    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapViewCollection(0, this)

    final override val keys: MutableSet<K>
        get() = MapViewCollection(1, this)

    final override val size: Int
        get() = count

    final override val values: MutableCollection<V>
        get() = MapValues(1, this)

    override operator fun get(key: K): V? = node.g(key.hashCode(), 0, key)


    final override fun put(key: K, value: V): V? {
        previousValue = null
        node = node.l(key.hashCode(), key, value, 0, this)
        return previousValue
    }

    final override fun putAll(from: Map<out K, V>) {
        // A builder argument is built first so that its trie can be merged directly, and any other
        // Map falls back to putting each entry through super.putAll.
        val fromMap = from as? PersistentHashMap<*, *> ?: (from as? PersistentHashMapBuilder<*, *>)?.build()
        if (fromMap != null) {
            val operationResult = SizeCounter()
            operationResult.element = 0
            val oldSize = count
            node = node.m(fromMap.k as TrieNode<K, V>, 0, operationResult, this)
            // If the counter ends at 1, 3 existing and 2 incoming entries give a new size of 2 + 3
            // - 1 = 4.
            val newSize = fromMap.l + oldSize - operationResult.element
            if (oldSize != newSize)
                updateSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = count
        node = node.o(key.hashCode(), key, value, 0, this) ?: TrieNode.e as TrieNode<K, V>
        // True only when the count changed during the node call.
        return oldSize != count
    }

    override fun remove(key: K): V? {
        previousValue = null
        node = node.n(key.hashCode(), key, 0, this) ?: TrieNode.e as TrieNode<K, V>
        return previousValue
    }
}
