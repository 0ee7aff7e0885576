/*
 * Lets ValueCollector callers pass a value through collect to collectSuspend.
 */
package app.core

public suspend fun <T> ValueCollector.collect(value: T) {
  collectSuspend(value)
}
