package app.core

import android.util.Log

/**
 * A Samsung TV [device] connected: the login view model keeps the TV and starts the association.
 */
class ChannelCallback(val kind: Int, val owner: SmartTvLoginViewModel, val device: CastDevice2) {
    fun onConnected(session: ChannelSession, client: Client?) {
        Log.d(owner.tag, "onConnect: $device")
        owner.tizenSession = client
        owner.updateUiState(owner.getUiState().copy(loading = false, samsungDeviceConnected = true))
        owner.startAssociation()
    }
}
