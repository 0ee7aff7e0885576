/*
 * Emits the ERROR_DYNAMIC_FEATURE login action through AppServices.
 */
package app.core

/**
 * Invia l'azione ERROR_DYNAMIC_FEATURE.
 */
suspend fun dynamicFeatureErrorCoroutine() {
    AppServices.emit(LoginAction.ERROR_DYNAMIC_FEATURE)
}
