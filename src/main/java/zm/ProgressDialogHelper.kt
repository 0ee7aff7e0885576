package zm

import android.app.Dialog
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The progress dialog shown while a background task calls the backend. Callers show it under the
 * tag "progressDialogFragmentForTask" and remove it in the task's onPostExecute. Cancelling the
 * dialog (when cancelable) cancels the task.
 */
class ProgressDialogHelper : DialogFragment() {
    private var task: AsyncTask<*, *, *>? = null
    private var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(requireActivity())
        dialog.setMessage(message)
        dialog.isIndeterminate = true
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        task?.cancel(true)
    }

    companion object ProgressDialogFactory {
        /** The activity of the last dialog made. */
        @JvmField
        var progressDialogRef: WeakReference<FragmentActivity>? = null

        @JvmStatic
        fun newInstance(activity: FragmentActivity?, task: AsyncTask<*, *, *>?, message: String?, cancelable: Boolean): ProgressDialogHelper {
            progressDialogRef = if (activity != null) WeakReference(activity) else null
            val fragment = ProgressDialogHelper()
            fragment.task = task
            fragment.message = message
            fragment.isCancelable = cancelable
            return fragment
        }
    }
}
