package app.core

import android.net.Uri

/**
 * The steps of a Samsung TV connection, by [kind]: 1 the channel connected (hands the TV to the
 * [ChannelCallback]); 3 the TV woke up (connects the [ChannelSession]); 4 the wake-up scan found
 * the TV (goes on to the next step).
 */
class ChannelListener(val kind: Int, val target: Any?, val next: Any?) {
    constructor(session: ChannelSession, next: ChannelListener, kind: Int) : this(kind, session, next)
    constructor(uri: Uri, next: ChannelListener, kind: Int) : this(kind, uri, next)

    fun onResult(client: Client?) {
        when (kind) {
            1 -> (next as ChannelCallback).onConnected(target as ChannelSession, client)
            3 -> {
                val session = target as ChannelSession
                session.connect(session.buildUri(), next as ChannelListener)
            }
            else -> (next as ChannelListener).onResult(client)
        }
    }
}
