/*
 * Waits for the configured session timeout, closes the identity provider dialog when that is
 * allowed, and then reports a session timeout to the host's callback.
 */
package app.core

import it.inps.spid.activity.IdentityProviderSelectorActivity
import it.inps.spid.model.SpidParams
import kotlinx.coroutines.delay

class SessionTimeoutCoroutine(private val activityHost: SpidDialogHost) {
    suspend fun run() {
        val host = activityHost
        // The configured timeout is in seconds; for example, 30 becomes 30000 ms.
        val timeoutMillis = (host.configState.value as SpidParams.Config).timeout.toLong() * 1000
        delay(timeoutMillis)
        // Closing is skipped when the host is detached or its state was already saved, but the
        // timeout is still reported below.
        if (host.isAttached() && !host.manager().stateSaved)
            host.close(true, false)
        val callback = host.spidCallback
        val result = SpidResult.SESSION_TIMEOUT
        (callback as IdentityProviderSelectorActivity).notifyResult(result)
    }

}
