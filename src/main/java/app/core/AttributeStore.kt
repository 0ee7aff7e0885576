/*
 * Keeps a thread-safe map from typed attribute keys to values. computeIfAbsent builds a value
 * lazily, while contains, require, getOrNull and put all work through the map view of the same
 * backing map.
 */
package app.core

import io.ktor.util.AttributeKey
import java.util.concurrent.ConcurrentHashMap

class AttributeStore {
  private val attributes = ConcurrentHashMap<AttributeKey<*>, Any>()

  fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
    @Suppress("UNCHECKED_CAST") val attributeInstance = attributes[key] as T?
    if (attributeInstance != null) {
      return attributeInstance
    }

    // block may run on several threads at once for one key. putIfAbsent keeps the first stored
    // value, and a losing thread returns that value and drops its own.
    val instance = block()
    @Suppress("UNCHECKED_CAST") val originalInstance = attributes.putIfAbsent(key, instance) as T?
    if (originalInstance != null) {
      return originalInstance
    }
    return instance
  }

  fun <T : Any> contains(key: AttributeKey<T>): Boolean = key in map

  fun <T : Any> require(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalStateException("No instance for key $key")

  val map: MutableMap<AttributeKey<*>, Any>
    get() = attributes

  fun <T : Any> getOrNull(key: AttributeKey<T>): T? {
    @Suppress("UNCHECKED_CAST") return map[key] as T?
  }

  fun <T : Any> put(key: AttributeKey<T>, value: T) {
    map[key] = value
  }
}
