package actions

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Ok of a dialog that ends a fragment's job (e.g. an application sent): closes the dialog and the
 * activity that hosts the fragment. [code] names the caller's case.
 */
class FragmentDialogListener(private val code: Int, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.activity?.finish()
    }
}
