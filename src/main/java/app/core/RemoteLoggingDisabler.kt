package app.core

suspend fun disableRemoteLogging(delayMs: Long, endpoint: EndpointConfig) {
  // Suspends for delayMs before anything is disabled or logged.
  ColorResources.delay(delayMs)
  val logger = AppLogger.instance
  Logger2.disable(endpoint)
  logger.log("Remote logging disabled")
}
