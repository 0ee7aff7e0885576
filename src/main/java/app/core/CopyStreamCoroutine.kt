/*
 * Calls l20.z0 with options, source and flow.k, then re-reads flow.k and calls g on it.
 */
package app.core

import app.core.DV
import app.core.bR2
import app.core.l20
import app.core.wu

suspend fun CopyStreamCoroutine(flow: bR2, source: wu, options: DV) {
    val channel = flow.k
    l20.z0(options, source, channel, 8193L, true)
    val channel2 = flow.k
    channel2.g()
}
