/*
 * Decodes a Base64 attachment, saves it in the download folder under the app's internal files and
 * opens it with a viewer. openAttachment first calls saveAttachment and goes on only with a
 * non-empty path to an existing file. A pdf extension opens through PdfFile or TIFFFile, and any
 * other extension opens through FileOpener. Errors raised while opening are caught and logged.
 */
package files

import android.content.Context
import android.util.Base64
import android.util.Log
import app.core.FileOpener
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.TIFFFile
import it.inps.mobile.app.servizi.activity.R
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Documents that arrive Base64-encoded inside the backend's XML: written to the download folder
 * in the app's files and opened with a viewer through the FileProvider.
 */
class FileUtils {
    companion object {
        @JvmStatic
        fun getDownloadDir(context: Context): File {
            var downloadDir = File(context.filesDir.toString(), context.getString(R.string.dir_file_downloaded))
            // mkdir makes only the last folder level and leaves an existing folder as it is, so
            // repeated calls return the same directory.
            downloadDir.mkdir()
            return downloadDir
        }

        @JvmStatic
        fun openAttachment(context: Context, file64: String?, tag: String, extension: String?, nomeAllegato: String, params: Boolean = false) {
            // A null path means there was no payload or the file could not be created, and the
            // else branch logs it.
            val path = saveAttachment(context, file64, tag, extension, nomeAllegato, params)

            if (path != null && path != "") {

                try {
                    val file = File(path)
                    if (file.exists()) {
                        if (extension!!.equals("pdf", ignoreCase = true)) {
                            Log.v("FileUtility", "apertura file")
                            var tipo: String? = ""
                            // Within the pdf branch the viewer still follows the saved name, so an
                            // attachment named "x.tiff" opens as TIFF.
                            if (file.name.endsWith(".tiff")) tipo =
                                "application/tiff" else tipo = "application/pdf"

                            var mGenericFile: GenericFile? = if (tipo.equals(
                                    "application/pdf",
                                    ignoreCase = true
                                )
                            ) PdfFile() else if (tipo.equals(
                                    "application/tiff",
                                    ignoreCase = true
                                )
                            ) TIFFFile() else null
                            mGenericFile?.open(context, file)

                        } else {
                            FileOpener().open(context, file)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(tag, "errore apertura file", e)
                }

            } else {
                Log.e(tag, "path nullo!!!!")
            }
        }

        // Writes the decoded payload into the download directory and returns the file path.
        @JvmStatic
        fun saveAttachment(context: Context, base64String: String?, service: String, extension: String?, nomeAllegato: String, params: Boolean) : String? {
            var fos: FileOutputStream? = null

            if (base64String != null && !base64String.isBlank()) {
                val bais = ByteArrayInputStream(Base64.decode(base64String, Base64.DEFAULT))
                val c = Calendar.getInstance()

                // The day is written without slashes as ddMMyyyy and is used as a prefix or suffix
                // of the name.
                var d = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(c.time)
                d = d.replace("/", "")

                // An empty name or "n.d" gives "Contoso_<service>_ddMMyyyy.<extension>". Any other
                // name is kept, and prefixed with "ddMMyyyy_" only when params is true. For
                // example, "cud.pdf" becomes "ddMMyyyy_cud.pdf".
                var x_nomefile = nomeAllegato
                if (x_nomefile.length > 0 && x_nomefile != "n.d") {
                    if (params)
                        x_nomefile = d + "_" + x_nomefile
                } else
                    x_nomefile = "Contoso_" + service + "_" + d + "." + extension

                var to: String?
                try {
                    val downloadDir = getDownloadDir(context)
                    val file = File(downloadDir, x_nomefile)
                    // The canonical path must lie inside the download folder, so a name such as
                    // "../x.pdf" throws and the method returns null.
                    if (!file.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name: " + x_nomefile)
                    }
                    val stream = FileOutputStream(file)
                    to = file.absolutePath
                    fos = stream
                } catch (e: IOException) {
                    to = null
                }
                // Bytes are copied only when the stream was opened, and use closes it after the
                // copy.
                fos?.use { bais.copyTo(it) }
                return to
            }
            // A null or blank payload writes nothing.
            return null
        }
    }
}
