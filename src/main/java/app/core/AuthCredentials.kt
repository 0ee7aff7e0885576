package app.core

/**
 * How the user unlocked the saved credentials; sent as `tipoAutenticazione` with the PIN login.
 */
enum class AuthCredentials(val authenticationType: String) {
    AUTH_PIN("PIN"),
    AUTH_BIOMETRIC("BIOMETRIA")
}
