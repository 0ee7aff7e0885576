/*
 * Opens an existing file in another app by sharing it through a FileProvider content URI with read
 * access, showing a toast if no app can handle it.
 */
package it.inps.mobile.app.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

class TIFFFile : GenericFile() {

    override fun open(context: Context, file: File) {
        // A missing file is ignored, with no intent and no message.
        if (file.exists()) {
            val uri = FileProvider.getUriForFile(context, "it.inps.mobile.app.servizi.fileprovider", file)
            val newIntent = Intent(Intent.ACTION_VIEW)
            newIntent.setDataAndType(uri, "image/*")
            newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Without this grant the receiving app cannot read the content URI.
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(newIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context.applicationContext, "Nessuna applicazione per leggere i TIFF.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
