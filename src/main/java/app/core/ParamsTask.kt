package app.core

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * A step of the login REST calls that only debuggable builds run (as their "Parsed result" prints):
 * [run] calls the block when the app is debuggable, and does nothing otherwise.
 */
class ParamsTask {
    fun run(context: Context, block: () -> Unit) {
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            block()
        }
    }
}
