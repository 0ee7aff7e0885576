package app.core

import android.util.Log

import app.core.CastContext
import app.core.CastSession

/**
 * mode selects the onResult behaviour: 0 resumes the session, anything else only stores the
 * context.
 */
class CastDiscoveryListener(
    val owner: SmartTvLoginViewModel,
    val mode: Int
) : CastSessionCallbacks {

    override fun onResult(result: CastTask) {
        when (mode) {
            0 -> {
                val context = result.result() as CastContext
                val sessionManager = context.sessionManager
                val session = sessionManager.currentCastSession
                // A non-CastSession result becomes null instead of throwing.
                owner.castSession = session as? CastSession

                val castContext = result.result() as CastContext
                // Ends the current session with false before adding the listener, so later session
                // events reach owner.sessionListener.
                owner.sessionManager = castContext.sessionManager
                    .also { it.endCurrentSession(false) }

                Log.d(owner.tag, "resumeCastSession: addSessionManagerListener")
                owner.sessionManager?.addSessionManagerListener(owner.sessionListener)
            }
            else -> {
                owner.castContext = result.result() as CastContext
            }
        }
    }

    fun onFound2(device: CastDevice2) {
        Log.d("NIO", "Search onFound() $device")
        val companion = owner.devices
        // Duplicates are ignored, so a device found twice is listed once and no extra UI update
        // occurs.
        if (!companion.contains(device)) {
            companion.add(device)
            owner.updateUiState(
                owner.getUiState().copy(
                    devices = companion
                )
            )
        }
    }

    fun onLost2(device: CastDevice2) {
        Log.d("NIO", "Search onLost() $device")
        val companion = owner.devices
        // The UI state is updated even if the device was not in the list.
        companion.remove(device)
        owner.updateUiState(
            owner.getUiState().copy(
                devices = companion
            )
        )
    }
}
