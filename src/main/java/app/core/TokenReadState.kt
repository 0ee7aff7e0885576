package app.core

/**
 * Token codes other than 0, 1, 6 and 8 fail through the lexer.
 */
suspend fun readToken(reader: JsonStreamReader, input: ReaderInput): JsonResult {
    val lexer = reader.lexer as JsonLexer
    // Dispatch on the token code reported by the lexer
    return when (lexer.peekToken().toInt()) {
        1 -> reader.readBoolean(true)
        0 -> reader.readBoolean(false)
        8 -> reader.readNull()
        6 -> reader.readValue(input)
        else -> lexer.failWithTokenType("Can't begin reading element, unexpected token")
    }
}
