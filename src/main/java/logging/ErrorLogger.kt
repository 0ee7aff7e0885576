package logging

import timber.log.Timber

/**
 * Error log of the services: each entry is one "screen;..|endpoint;..|response;..|exception;.."
 * line, written to the app log.
 */
object ErrorLogger {
    @JvmStatic
    fun log(entry: String) {
        Timber.tag("ErrorLogger").e(entry)
    }
}
