/*
 * Holds one untyped value as a snapshot record; assign copies another record's value and create
 * duplicates this one.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

internal class MutableStateRecord(value: Any?) : StateRecord() {
    @JvmField
    var value: Any? = value

    override fun assign(value: StateRecord) {
        this.value = (value as MutableStateRecord).value
    }

    override fun create(): StateRecord = MutableStateRecord(value)
}
