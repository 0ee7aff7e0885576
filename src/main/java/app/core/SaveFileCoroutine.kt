package app.core

/**
 * Scrive sul canale il contenuto del body salvato, annullandolo se il job non e' piu' attivo
 */
suspend fun ChannelWriter.saveFile(holder: BodyOwner) {
    val body = holder.content as SavedBody
    val scope = body.scope.value
    if (!(scope.currentJob() as TaskHandle).isRunning()) {
        body.scope.value.job.cancel(SaveCancelledException("Save body abandoned"))
    }

    // The whole body is read into memory, then written in one call using its full length.
    val bytes = (body.source as ByteSource).readBytes()
    ChannelIO.writeFully(channel, bytes, bytes.size)
}
