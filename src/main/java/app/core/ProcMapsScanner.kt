package app.core

import java.io.File
import java.util.TimerTask

/**
 * Runs on InpsApplication's timer. Reads this process's memory map (/proc/self/maps) and throws on
 * the timer thread when a hooking framework's library is mapped into the process.
 */
class ProcMapsScanner : TimerTask() {

    override fun run() {
        val maps = try {
            File("/proc/self/maps").readText()
        } catch (e: Exception) {
            // No map to read (not Linux, or the file is closed to this process): nothing to scan.
            return
        }
        for (marker in HOOK_LIBRARIES) {
            if (maps.contains(marker, ignoreCase = true)) {
                throw IllegalStateException("Hooking framework found in process memory")
            }
        }
    }

    companion object {
        private val HOOK_LIBRARIES = listOf("frida-agent", "frida-gadget", "libxposed", "XposedBridge")
    }
}
