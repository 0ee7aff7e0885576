/*
 * Holds a Long as a chain of LongRecord snapshot records, so every read and write goes through
 * Snapshots to find the record for the current snapshot. Writes happen only when the value
 * changes: the record is chosen and updated under Snapshots.lock, and the write is reported
 * afterwards. Concurrent changes merge only when both sides hold the same value. As a Parcelable
 * it writes just the readable value, and CREATOR rebuilds it through StateCreator(0).
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

class MutableLongStateHolder(initialValue: Long) : StateObjectBase(), Parcelable, SnapshotValueState<Long>,
    LongValueState, RecordHolder {

    /**
     * Head of the record chain; reads and writes start from here.
     */
    var record: LongRecord

    init {
        val first = LongRecord(initialValue)
        // While a snapshot is active, a second record with snapshot id 1 is chained behind the first
        if (Snapshots.threadSnapshot.get() != null) {
            val extra: SnapshotRecord = LongRecord(initialValue)
            extra.snapshotId = 1
            first.next = extra
        }
        record = first
    }

    /**
     * The given record becomes the new head; anything other than a LongRecord fails the cast.
     */
    override fun prependRecord(value: SnapshotRecord) {
        record = value as LongRecord
    }

    override val policy: ValuePolicy
        get() = ValuePolicies.structural

    override fun describeContents(): Int {
        return 0
    }

    fun setLongValue(value: Long) {
        val current = Snapshots.current(record) as LongRecord
        // Writing an equal value does nothing and sends no write notification.
        if (current.value != value) {
            val base = record
            // The lock keeps the choice of write snapshot and the record update together;
            // notifyWrite runs after the lock is released.
            val snapshot = synchronized(Snapshots.lock) {
                val writeSnapshot = Snapshots.currentSnapshot()
                (Snapshots.overwritableRecord(base, this, writeSnapshot, current) as LongRecord).value = value
                writeSnapshot
            }
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    override var value: Long
        get() = (Snapshots.readable(record, this) as LongRecord).value
        set(value) {
            setLongValue(value)
        }

    override val firstRecord: SnapshotRecord
        get() = record

    override fun toString(): String {
        return "MutableLongState(value=${(Snapshots.current(record) as LongRecord).value})@${hashCode()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong((Snapshots.readable(record, this) as LongRecord).value)
    }

    override fun mergeRecords(
        previous: SnapshotRecord,
        current: SnapshotRecord,
        applied: SnapshotRecord
    ): SnapshotRecord? {
        val currentRecord = current as LongRecord
        val appliedRecord = applied as LongRecord
        // previous is not consulted. For example, current 5 with applied 7 returns null, while 5
        // with 5 returns current.
        return if (currentRecord.value != appliedRecord.value) null else current
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutableLongStateHolder> = StateCreator(0)
    }
}
