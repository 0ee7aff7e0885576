package app.core

/**
 * The `api_key` header of the portal's logout calls. The maker's key is not part of this build
 * (its own build hides it); the header goes out empty and the backend stand-in asks for none.
 */
object ApiKeyProvider {
    @JvmStatic
    fun apiKey(): String = ""
}
