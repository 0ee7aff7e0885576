/*
 * Opens an existing file in an external PDF viewer through a FileProvider content URI that grants
 * the receiving app read access. If launching throws AndroidRuntimeException, it retries as a new
 * task. When no viewer is installed, a toast appears instead, and a missing file does nothing.
 */
package it.inps.mobile.app.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AndroidRuntimeException
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

class PdfFile : GenericFile() {
    override fun open(context: Context, file: File) {
        if (file.exists()) {
            // This authority must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws.
            val uri: Uri = FileProvider.getUriForFile(context, "it.inps.mobile.app.servizi.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The viewer cannot read the content URI without this temporary grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                Log.i("PdfFile", "tipo pdf")
                context.startActivity(intent)
            } catch (runtimeException: AndroidRuntimeException) {
                // Retry outside an activity context by starting a new task
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (notFoundException: ActivityNotFoundException) {
                    Toast.makeText(context.applicationContext, "Nessuna applicazione per leggere i PDF.", Toast.LENGTH_LONG).show()
                }
            } catch (notFoundException: ActivityNotFoundException) {
                Toast.makeText(context.applicationContext, "Nessuna applicazione per leggere i PDF.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
