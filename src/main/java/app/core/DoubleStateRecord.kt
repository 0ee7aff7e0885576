/*
 * A Compose snapshot record holding one mutable Double, copied on assign and on create.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class DoubleStateRecord(var value: Double) : StateRecord() {
    override fun assign(record: StateRecord) {
        value = (record as DoubleStateRecord).value
    }

    override fun create(): StateRecord = DoubleStateRecord(value)
}
