package app.core

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back on a full-screen page (kind 4: the tutorial) closes the page. Registered disabled, it lets
 * the system's own Back run until it is enabled.
 */
class BackPressedCallback(
    private val kind: Int,
    private val activity: Activity,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
