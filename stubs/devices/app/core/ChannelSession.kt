package app.core

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the Samsung library's channel to the TV app [appUri] on [device]: there is no TV on
 * this machine, so it connects only to a TV a test handed to [SearchSession], keeps what it sends
 * in [sent], and a test plays the TV's answers with [receive].
 */
class ChannelSession(val device: CastDevice2, val appUri: Uri) {
    var statusListener: CastDiscoveryListener? = null
    val listeners = HashMap<String, CopyOnWriteArrayList<SamsungMessageListener>>()
    val sent = ArrayList<String>()
    var client: Client? = null
        private set

    fun buildUri(): Uri = device.uri.buildUpon().appendPath(appUri.toString()).build()

    fun connect(uri: Uri, listener: ChannelListener) {
        client = Client(device.uniqueId, true, System.currentTimeMillis(), emptyMap<String, Any>())
        listener.onResult(client)
    }

    /** Sends [message] as [event] to [target] ("host": the TV app). */
    fun send(target: String, event: String, message: String) {
        if (client != null) sent.add(message)
    }

    /** The TV app sent [message] as [event]. */
    fun receive(event: String, message: String) {
        listeners[event]?.forEach { it.onMessage(message) }
    }

    fun disconnect() {
        client = null
        statusListener?.onDisconnect2()
    }

    companion object {
        /** Lets the library open [uri]; nothing to grant here. */
        @JvmStatic
        fun grant(uri: Uri) {
        }
    }
}
