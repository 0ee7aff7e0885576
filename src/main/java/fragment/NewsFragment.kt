package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import common.NewsTab

/** The news of the press office (the home's news list); a tap opens the news' detail. */
class NewsFragment : Fragment() {
    /** The host of the news list. */
    interface Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { NewsTab(requireActivity() as ComponentActivity) }
        }
}
