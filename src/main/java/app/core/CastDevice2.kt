package app.core

import android.net.Uri

/**
 * A Samsung TV found on the local network (Tizen discovery): its name, its id (the MAC address in
 * the registry of known TVs), whether it is woken by wake-on-LAN, its address and wake-up address.
 */
data class CastDevice2(
    val name: String,
    val uniqueId: String,
    val isSamsung: Boolean,
    val uri: Uri,
    val wakeUri: Uri = uri,
) {
    override fun toString(): String = name

    companion object {
        /** One wake-up scan at a time. */
        @JvmStatic
        var isScanning = false

        /** "AA:BB:CC:00:11:22" → its six bytes. */
        @JvmStatic
        fun macToBytes(mac: String): ByteArray =
            mac.split(":", "-").map { it.toInt(16).toByte() }.toByteArray()

        /**
         * Looks for the woken TV at [uri] for [timeoutMillis]. There is no TV on this machine: the
         * search finds none and [listener] is not called.
         */
        @JvmStatic
        fun scanNetwork(uri: Uri, timeoutMillis: Int, listener: ChannelListener) {
        }
    }
}
