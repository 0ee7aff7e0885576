package app.core

/** The saved-PIN check: the callers branch on the ordinal, so keep this order. */
enum class PinCompareResult {
    PIN_OK,
    WRONG_PIN,
    INVALID_PIN
}
