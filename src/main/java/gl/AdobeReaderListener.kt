package gl

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** A dialog button for the screen that showed it (kind 0: close the dialog and leave the screen). */
class AdobeReaderListener(private val kind: Int, private val owner: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            0 -> (owner as Fragment).parentFragmentManager.popBackStack()
        }
    }
}
