package app.core

/**
 * A simple object pool based on an array-based stack.
 *
 * @param T the type of elements that this pool can store.
 * @param capacity the maximum number of element instances that may be recycled in this pool.
 */
open class ObjectPool<T : Any>(capacity: Int) {

  /**
   * The capacity must be positive, or construction throws.
   */
  init {
    require(capacity > 0) { "The max pool size must be > 0" }
  }

  /** The number of instances currently held in the pool. */
  var size: Int = 0

  val instances: Array<Any?> = arrayOfNulls<Any?>(capacity)

  /**
   * The default capacity is 256.
   */
  constructor() : this(256)

  /**
   * Takes the most recently pooled instance out of the pool.
   *
   * @return the instance of type T, or null when the pool is empty.
   */
  open fun acquire(): T? {
    // Works last-in first-out. The taken slot is nulled so the pool keeps no reference to the
    // instance.
    return if (size > 0) {
      val lastIndex = size - 1
      @Suppress("UNCHECKED_CAST") val instance = instances[lastIndex] as T
      instances[lastIndex] = null
      size--
      instance
    } else {
      null
    }
  }

  /**
   * Puts [instance] back into the pool without checking whether it is already there. If the pool is
   * full, [instance] is not retained.
   */
  open fun release(instance: T) {
    // Unlike recycle, this does no duplicate check, so one instance can occupy two slots. When the
    // pool is full the item is dropped silently.
    if (size < instances.size) {
      instances[size] = instance
      size++
    }
  }

  /**
   * Recycles an instance if room is available. If not, [instance] won't be retained and let be
   * collected by the garbage-collector.
   *
   * @param instance the instance of type T to recycle into the pool.
   * @return true if the instance has been recycled. (or false if thrown away)
   */
  open fun recycle(instance: Any): Boolean {
    // The duplicate check compares by identity and is linear in size.
    for (i in 0 until size) {
      if (instances[i] === instance) { throw IllegalStateException("Already in the pool!") }
    }

    // A full pool returns false and keeps nothing.
    return if (size < instances.size) {
      instances[size] = instance
      size++
      true
    } else {
      false
    }
  }
}
