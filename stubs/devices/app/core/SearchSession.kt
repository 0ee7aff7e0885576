package app.core

import android.content.Context

/**
 * Stand-in for the Samsung (Tizen) TV discovery library, which no package registry serves: it
 * searches no network and finds no TV; a test hands it one with [found].
 */
class SearchSession(val context: Context) {
    var onDeviceFound: CastDiscoveryListener? = null
    var onDeviceLost: CastDiscoveryListener? = null
    var onSearchError: CastDiscoveryListener? = null
    var searching = false
        private set

    fun startSearch(showStandbyDevices: Boolean) {
        searching = true
    }

    fun stopSearch() {
        searching = false
    }

    /** A TV answered the search. */
    fun found(device: CastDevice2) {
        if (searching) onDeviceFound?.onFound2(device)
    }

    fun lost(device: CastDevice2) {
        onDeviceLost?.onLost2(device)
    }

    companion object {
        @JvmStatic
        var instance: SearchSession? = null
    }
}
