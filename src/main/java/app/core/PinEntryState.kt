package app.core

/**
 * The digits typed so far on a PIN pad; [complete] once all [length] are in.
 */
data class PinEntryState(@JvmField val digits: List<String> = emptyList(), val length: Int = 6) {
    @JvmField
    val complete: Boolean = digits.size >= length

    fun add(digit: String): PinEntryState = if (complete) this else copy(digits = digits + digit)

    fun removeLast(): PinEntryState = copy(digits = digits.dropLast(1))

    val pin: String get() = digits.joinToString("")
}
