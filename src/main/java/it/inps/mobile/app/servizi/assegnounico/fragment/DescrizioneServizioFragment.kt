/*
 * Shows the service description page as a Compose tree hosted in the view-binding ComposeView: a
 * bold coloured title, then body text rendered as HTML in a classic TextView. The binding is set
 * in onCreateView and cleared in onDestroyView. onViewCreated dereferences it with !!, so it
 * depends on running between those two. Composable content is reached through the fragment's own
 * Content and TitleText functions.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import common.BaseDescrizioneServizioFragment
import common.DichiarazioniViewModel
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import it.inps.mobile.app.servizi.activity.R
import ui.ServicePage

class DescrizioneServizioFragment : BaseDescrizioneServizioFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so fragments of the same
     * activity requesting this type share one object.
     */
    val viewModel: DichiarazioniViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = FragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.apply {
            // Ties disposal to the view tree, so the composition goes away with the fragment's
            // view even while the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Qualified: inside apply, a bare Content() is the ComposeView's own and calls itself.
                this@DescrizioneServizioFragment.Content()
            }
        }
    }

    @Composable
    private fun Content() {
        ServicePage(
            showTitlePage = true
        ) {
            Text(
                text = stringResource(R.string.descrizione_servizio_title),
                style = TextStyle(
                    color = colorResource(id = R.color.azzurro_super),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.titillium_web))
                )
            )
            TitleText(stringResource(R.string.descrizione_servizio_text3), Modifier)
        }
    }

    @Composable
    fun TitleText(text: String, modifier: Modifier) {
        // factory runs only when the view is first created, and there is no update block. A later
        // recomposition with different text therefore leaves the TextView's text unchanged.
        AndroidView(
            factory = { c ->
                TextView(c).apply {
                    // A plain float on TextView.textSize is taken as sp.
                    textSize = 14f
                    typeface = ResourcesCompat.getFont(c, R.font.titillium_web)
                    // Parsed twice so that escaped markup is rendered as HTML as well.
                    this.text = HtmlCompat.fromHtml(
                        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            },
            modifier = modifier
        )
    }
}
