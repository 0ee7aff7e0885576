package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base of the app's screens: subclasses build their view from the inflater and container
 * only, and get the created view without the saved state.
 */
abstract class BaseFragment : Fragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /** Called from onCreate: keeps the fragment, and the load it started, across configuration changes. */
    @Suppress("DEPRECATION")
    fun initialize() {
        retainInstance = true
    }

    open fun onViewCreated(view: View) {}

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = onCreateView(inflater, container)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
