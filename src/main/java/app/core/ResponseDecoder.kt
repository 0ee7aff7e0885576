/*
 * Decodes and streams responses for one JsonDecoder. decode accepts only UTF-8 bodies whose target
 * type is StreamedSequence. It runs DecodeLambda on Dispatchers.IO and returns null for anything
 * else. decodeWithCache writes a flow to a channel, using prefix and suffix bytes kept per charset
 * in cache.
 */
package app.core

import java.nio.charset.Charset
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResponseDecoder(val client: JsonDecoder) {
    val cache = LinkedHashMap<Charset, ResponseCacheEntry>()

    suspend fun decode(charset: Charset, typeInfo: DecoderHolder, content: IntOffsetValue): Any? {
        if (charset != Charsets.UTF_8)
            return null
        if (typeInfo.type != StreamedSequence::class) return null
        try {
            return withContext(Dispatchers.IO, DecodeLambda(content, typeInfo, client, null))
        } catch (e: Throwable) {
            throw ConvertException(("Illegal input: " + e.message), e)
        }
    }

    companion object {
        // Writes the opening symbols, every element of the flow and the closing symbols to the channel.
        @JvmStatic
        suspend fun decodeWithCache(decoder: ResponseDecoder, flow: ComponentRegistry, serializer: ElementSerializer, charset: Charset, channel: DataFlow): Any {
            // The entry for a charset is built on first use and reused by every later call on this
            // decoder.
            val symbols = decoder.cache.getOrPut(charset) { ResponseCacheEntry(charset) }
            DataFlowKt.writeBytes(channel, symbols.prefix, symbols.prefix.size)
            val connection: ResponseSerializerFlow = ResponseSerializerFlow(channel, symbols, decoder, serializer, charset)
            flow.collect(connection)
            val suffix = symbols.suffix
            DataFlowKt.writeBytes(channel, suffix, suffix.size)
            return Unit
        }
    }
}
