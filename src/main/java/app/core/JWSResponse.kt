package app.core

/**
 * The answer of the portal's JWS call (endpoint_passi_getjws): the signed token that the app PIN
 * calls (setPin, MobileCheckLoginUnlock) send with the device UUID.
 */
class JWSResponse(val jws: String)
