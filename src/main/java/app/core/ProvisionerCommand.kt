/*
 * Sends the byte array it was built with as one UDP datagram to the limited broadcast address on
 * whatever thread runs it; a failed send is only logged.
 */
package app.core

import android.util.Log
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/** Broadcasts the wake-on-LAN [packet] on the local network (UDP port 9). */
class ProvisionerCommand(val kind: Int, val packet: ByteArray) : Runnable {
    override fun run() {
        try {
            // use closes the socket after the single send, even when send throws.
            DatagramSocket().use {
                it.broadcast = true
                it.send(DatagramPacket(packet, packet.size, InetAddress.getByName("255.255.255.255"), 9))
            }
        } catch (e: Exception) {
            Log.e("WakeOnLan", "magic packet not sent", e)
        }
    }
}
