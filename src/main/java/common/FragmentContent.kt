/*
 * Draws the ISEE description screen inside a fragment, wrapped in a callable object.
 * `FragmentContent` stands in for a plain (Composer, Int) function and forwards to a themed root.
 * The root reads loading and error flows from the fragment's view model. Pressing the print button
 * calls back into that same view model.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.consultazioneisee.fragment.DescrizioneServizioFragment
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/** The content of the ISEE consultation's fragment: the description and the print of the attestation. */
class FragmentContent(private val fragment: DescrizioneServizioFragment, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Built once per instance. It fixes the light theme around the description so every render of
     * this object looks the same.
     */
    private val root: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Descrizione(fragment) } }

    /**
     * The unchecked cast lets this object be used wherever a (Composer, Int) function is expected.
     * The composer and the changed flags pass through to `root` unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (root as (Composer, Int) -> Unit).invoke(composer, changed)
}

@Composable
private fun Descrizione(fragment: DescrizioneServizioFragment) {
    // The fragment's view model must be a `DescrizioneServizioViewModel`. Any other type throws
    // ClassCastException on the first render.
    val vm = fragment.viewModel.value as DescrizioneServizioViewModel
    val loading by vm.loading.collectAsState()
    val error by vm.error.collectAsState()
    // A missing or empty "titolo" argument falls back to the screen's default title resource.
    val titolo = fragment.arguments?.getString("titolo").orEmpty().ifEmpty { stringResource(R.string.consultazioneisee_titolo) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(titolo, style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.consultazioneisee_descrizione))
        if (loading) Text(stringResource(R.string.consultazioneisee_caricamento))
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The button stays disabled while loading is true, so a second print cannot start during a
        // running request. It passes the application context, not the fragment's, to
        // `stampaAttestazione`.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.consultazioneisee_stampa), enabled = !loading) {
            vm.stampaAttestazione(fragment.requireContext().applicationContext)
        }
    }
}
