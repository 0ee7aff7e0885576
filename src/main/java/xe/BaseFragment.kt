package xe

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Base of the services' view fragments (imported by them from several packages). It adds nothing
 * to Fragment yet: each service's fragment does its own loading and dialogs.
 */
open class BaseFragment : Fragment() {
    /** The activity that hosts the fragment (the fragment must be attached). */
    val parentActivity: androidx.fragment.app.FragmentActivity get() = requireActivity()

    /** Called from onCreate: keeps the fragment, and the load it started, across configuration changes. */
    @Suppress("DEPRECATION")
    fun initialize() {
        retainInstance = true
    }

    companion object {
        /** Whether an app on the device opens PDF documents. */
        @JvmStatic
        fun isPdfReaderInstalled(context: Context): Boolean =
            context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW).setType("application/pdf"), 0).isNotEmpty()
    }
}
