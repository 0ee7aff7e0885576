package it.inps.sirio.theme

/**
 * Result of validating an input. A disabled input ignores it for its colours, but still shows the
 * matching icon.
 */
enum class SirioValidationState {
    Alert,
    Success,
}
