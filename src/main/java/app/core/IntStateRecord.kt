package app.core

import androidx.compose.runtime.snapshots.StateRecord

/**
 * assign() requires another IntStateRecord, or it throws ClassCastException; create() returns an independent
 * copy.
 */
internal class IntStateRecord(var value: Int) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as IntStateRecord).value
    }

    override fun create(): StateRecord {
        return IntStateRecord(this.value)
    }
}
