/*
 * Reads one file through a scoped read and can be closed once, after which any read fails its
 * check.
 */
package app.core

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSourceReader(
    val fileSystem: FileScopeBase,
    val path: FileHandle,
) : ResourceHandle {

  val closed = HomeBinding(9)

  open suspend fun readFile(): Any {
    // After close() this throws IllegalStateException; close() only sets the flag, so a read
    // already under way still finishes.
    check(!(closed.value as AtomicBoolean).get()) { "This scope has already been closed." }

    return try {
      AnimationFactory.buffer(fileSystem.source(path)).use { source ->
        source.let { ScopedRead.read(it) }
      }
    } catch (e: FileNotFoundException) {
      // Missing file: read it again only if it exists now, otherwise use the default value
      if (!fileSystem.exists(path)) {
        StoredData(true)
      } else {
        AnimationFactory.buffer(fileSystem.source(path)).use { source ->
          source.let { ScopedRead.read(it) }
        }
      }
    }
  }

  /**
   * Closing twice is harmless, because the flag simply stays set.
   */
  final override fun close() {
    (closed.value as AtomicBoolean).set(true)
  }
}
