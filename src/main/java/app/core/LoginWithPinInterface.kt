package app.core

/**
 * Signs in with the app PIN saved on this device (typed or unlocked with biometrics).
 */
interface LoginWithPinInterface {
    fun loginWithPin(pin: String, credentials: AuthCredentials)
}
