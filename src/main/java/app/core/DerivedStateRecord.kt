package app.core

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap

internal class DerivedStateRecord : StateRecord() {

    /**
     * A map of state objects that were read during the last calculation.
     */
    var dependencies: ObjectIntMap<StateObject> = emptyObjectIntMap()

    // Snapshot id and write count at which this record was last found valid.
    private var validSnapshotId = 0
    private var validWriteCount = 0

    /** The cached result of the calculation */
    var result: Any? = UnsetMarker

    /** The hash code of the result from [computeHash] */
    var resultHash: Int = 0

    override fun assign(value: StateRecord) {
        value as DerivedStateRecord
        dependencies = value.dependencies
        result = value.result
        resultHash = value.resultHash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    /**
     * Valid when a result exists and, unless this snapshot id and write count were already
     * confirmed, the dependency hash still equals resultHash.
     */
    fun isValid(derivedState: DerivedState<*>, snapshot: Snapshot): Boolean {
        val dirty =
            synchronized(lock) { validSnapshotId != snapshot.id || validWriteCount != snapshot.writeCount }

        val valid = !(result === UnsetMarker ||
                (dirty && resultHash != computeHash(derivedState, snapshot)))

        // Remember the snapshot in which the record was confirmed valid.
        if (valid && dirty) {
            synchronized(lock) {
                validSnapshotId = snapshot.id
                validWriteCount = snapshot.writeCount
            }
        }
        return valid
    }

    fun computeHash(derivedState: DerivedState<*>, snapshot: Snapshot): Int {
        var hash = 7
        val dependencies = synchronized(lock) { dependencies }
        // With no dependencies the hash stays 7.
        if (dependencies.size != 0) {
            val observers = derivedStateObservers()
            observers.forEach { it.start() }
            try {
                dependencies.forEach { stateObject, readLevel ->
                    // Only direct reads contribute to the hash.
                    if (readLevel != 1) return@forEach
                    val record = if (stateObject is DerivedState<*>) {
                        stateObject.currentRecord(
                            current(stateObject.first, snapshot),
                            snapshot,
                            false,
                            stateObject.calculation
                        )
                    } else {
                        current(stateObject.firstStateRecord, snapshot)
                    }
                    // One dependency gives (7 * 31 + identity) * 31 + snapshotId, so a new record
                    // or a new snapshot id changes the hash.
                    hash = (hash * 31 + System.identityHashCode(record)) * 31 + record.snapshotId
                }
            } finally {
                // In finally so every started observer gets done() even if a nested calculation
                // throws.
                observers.forEach { it.done() }
            }
        }
        return hash
    }

    companion object {
        /** Marks a record whose result has not been calculated yet. */
        val UnsetMarker = Any()
    }
}
