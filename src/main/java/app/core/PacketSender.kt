package app.core

import java.util.concurrent.Executors

/** Runs network sends off the main thread. */
object PacketSender {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun send(command: Runnable) {
        executor.execute(command)
    }
}
