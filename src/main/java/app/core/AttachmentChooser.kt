package app.core

import android.content.Intent
import android.util.Base64
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The drawer forms' attachment picker (the role the forms create as MultiHandler(7, fragment)):
 * opens the system file chooser for the fragment, whose onActivityResult takes request code 3, and
 * reads a chosen file as Base64 for the upload.
 */
class AttachmentChooser(val kind: Int, val fragment: Fragment) {

    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(intent, 3)
    }

    companion object {
        /** The file's bytes in Base64, or null when the path names no readable file. */
        @JvmStatic
        fun readFileContent(path: String?): String? {
            val file = File(path ?: return null)
            if (!file.isFile) {
                Log.e("uploadFile", "Source File not exist :")
                return null
            }
            return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        }
    }
}
