/*
 * Receives the CastContext from a success callback and also acts as a cast state listener and
 * device search callback, writing every result into its SmartTvLoginViewModel owner. onSuccess
 * either picks up the current session and registers owner.sessionListener, or only stores the
 * context. onFound2 and onLost2 keep owner.devices in step with the search and push a new UI state
 * after a change. onDisconnect2 forwards the disconnect event to the owner.
 */
package app.core

import android.util.Log

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * mode selects the onResult behaviour: 0 resumes the session, anything else only stores the
 * context. Mode 5 follows the cast state, 1 and 2 the Tizen search, 4 the Samsung channel.
 */
class CastDiscoveryListener(
    val owner: SmartTvLoginViewModel,
    val mode: Int
) : OnSuccessListener<CastContext>, CastStateListener {

    override fun onSuccess(result: CastContext) {
        when (mode) {
            0 -> {
                val context = result
                val sessionManager = context.sessionManager
                val session = sessionManager.currentCastSession
                // The cast leaves castSession null when no session is current.
                owner.castSession = session as? CastSession

                val castContext = result
                // Keeps the current session running and adds the listener, so later session
                // events reach owner.sessionListener.
                owner.sessionManager = castContext.sessionManager

                Log.d(owner.tag, "resumeCastSession: addSessionManagerListener")
                owner.sessionManager?.addSessionManagerListener(owner.sessionListener)
            }
            else -> {
                owner.castContext = result
            }
        }
    }

    fun onFound2(device: CastDevice2) {
        Log.d("NIO", "Search onFound() $device")
        val companion = owner.devices
        // The contains check stops a device found twice from being listed twice, and in that case
        // no new UI state is pushed.
        if (!companion.contains(device)) {
            companion.add(device)
            owner.updateUiState(
                owner.getUiState().copy(
                    mDeviceList = companion
                )
            )
        }
    }

    fun onLost2(device: CastDevice2) {
        Log.d("NIO", "Search onLost() $device")
        val companion = owner.devices
        // A new state is pushed even when the device was not in the list.
        companion.remove(device)
        owner.updateUiState(
            owner.getUiState().copy(
                mDeviceList = companion
            )
        )
    }

    override fun onCastStateChanged(state: Int) {
        Log.d(owner.tag, "onCastStateChanged: $state")
    }

    fun onDisconnect2() {
        owner.handleEvent(DisconnectSamsungDevice.INSTANCE)
    }
}
