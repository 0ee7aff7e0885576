package rb

/**
 * Stand-in for the missing class behind the hidden strings of `it.inps.mobile.app.Application` and
 * `ProcessScanTask`. The string table and its decoder are not part of the sources and nothing is
 * decoded here: every call throws.
 */
object StringDecoder {
    @JvmStatic
    fun decode(key: Long): String = throw UnsupportedOperationException("hidden string $key is not decoded")
}
