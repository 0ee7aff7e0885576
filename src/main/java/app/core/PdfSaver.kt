package app.core

import android.content.Context
import files.FileUtils
import java.io.File

/** Writes a Base64 document into the app's download folder; the file, or null when nothing was written. */
class PdfSaver(private val context: Context) {
    fun save(base64: String, fileName: String): File? =
        FileUtils.saveAttachment(context, base64, "home", "pdf", fileName, false)?.let { File(it) }
}
