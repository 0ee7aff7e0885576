package app.core

import app.core.Cr2

/**
 * a() requires another IntStateRecord, or it throws ClassCastException; b() returns an independent
 * copy.
 */
internal class IntStateRecord(var value: Int) : Cr2() {
    override fun a(value: Cr2) {
        this.value = (value as IntStateRecord).value
    }

    override fun b(): Cr2 {
        return IntStateRecord(this.value)
    }
}
