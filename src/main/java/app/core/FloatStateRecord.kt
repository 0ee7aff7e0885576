/*
 * A snapshot record holding one Float: assign copies another record's value, and create makes a
 * new record with this value.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateStateRecord(var value: Float) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as FloatStateStateRecord).value
    }

    override fun create(): StateRecord = FloatStateStateRecord(this.value)

}
