package rb

/**
 * The lookup behind the app's hidden strings (each call site passes the key of one string). The
 * strings themselves are not part of this project: nothing is decoded here, every lookup refuses.
 */
object StringDecoder {
    @JvmStatic
    fun decode(key: Long): String =
        throw UnsupportedOperationException("Hidden string $key: hidden strings are not decoded")
}
