package o

import java.security.MessageDigest

/**
 * Base of the view models that keep their answers in the encrypted service cache: the cache
 * file of a key is named by the key's MD5, so keys with any characters give valid file names.
 */
open class ServizioViewModel : BaseViewModel() {
    companion object {
        @JvmStatic
        fun cacheFileName(key: String): String =
            MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
