/*
 * Waits delayMs, then uproots the endpoint tree from Timber and logs an info message through the
 * trees still planted.
 */
package app.core

import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun disableRemoteLogging(delayMs: Long, endpoint: EndpointConfig) {
  delay(delayMs)
  val logger = Timber.Forest
  Timber.uproot(endpoint)
  logger.i("Remote logging disabled")
}
