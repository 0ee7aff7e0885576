/*
 * Writes a value into the file at path through ActivityFinder.instance, using a buffered sink over
 * a read-write RandomWriter, and refuses to start once the inherited closed flag is set.
 */
package app.core

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

class FileUseHelper(fileSystem: StorageFileSystem, path: StoragePath) :
    FileSourceReader(fileSystem, path) {

    override suspend fun useFile(value: Any?) {
        check(!(closed.flag as AtomicBoolean).get()) { "This scope has already been closed." }
        val randomWriter = RandomWriter(true, RandomAccessFile(path.toFile(), "rw"))
        randomWriter.use { handle ->
            IoUtils.buffer(RandomWriter.openSink(handle)).use { sink ->
                ActivityFinder.instance.write(value, sink)
                // The buffered sink is flushed before the handle so its bytes reach the writer
                // first; both are then closed by use, even on failure.
                sink.flush()
                handle.flush()
            }
        }
    }
}
