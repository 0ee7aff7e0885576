package app.core

/** Ends the wake-up scan window, so another TV may be woken. */
class ScanTimeoutTask(val kind: Int) : Runnable {
    override fun run() {
        CastDevice2.isScanning = false
    }
}
