/*
 * Joins a screen name and the optional endpoint, response and exception into one log line, with
 * nulls written as empty values.
 */
package app.core

/**
 * One line of the app's call log: "screen;…|endpoint;…|response;…|exception;…".
 */
object LogEntry {
    /**
     * For example, build("Home") gives "screen;Home|endpoint;|response;|exception;".
     */
    @JvmStatic
    @JvmOverloads
    fun build(
        screen: String,
        endpointOrUrl: String? = null,
        response: String? = null,
        exception: String? = null
    ): String = "screen;" + screen + "|endpoint;" + (endpointOrUrl ?: "") + "|response;" + (response ?: "") +
        "|exception;" + (exception ?: "")
}
