/*
 * Builds one log entry; a null endpoint or response is written as empty text.
 */
package logging

/** One entry of [ErrorLogger]: "screen;..|endpoint;..|response;..|exception;..". */
object ErrorReport {
    @JvmStatic
    fun build(screen: String, endpoint: String?, response: String? = "", exception: String = ""): String =
        "screen;$screen|endpoint;${endpoint ?: ""}|response;${response ?: ""}|exception;$exception"
}
