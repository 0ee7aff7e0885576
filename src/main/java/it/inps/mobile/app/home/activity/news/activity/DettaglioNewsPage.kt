/*
 * Draws one news item as a stateless page: the opening of the link and going back are both left to
 * the caller's callbacks. A null article shows an empty date and title, no description, and the
 * link button all the same.
 */
package it.inps.mobile.app.home.activity.news.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.activity.R

/**
 * Detail of one news: title, date and text, with the button that opens the news' page and the
 * back action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DettaglioNewsPage(mArticolo: News?, onClickApriLink: () -> Unit, onClickBack: () -> Unit) {
    MaterialTheme {
        // The Scaffold's padding and the 16dp come before verticalScroll, so they stay fixed while
        // only the content scrolls inside them.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.news_titolo)) },
                    navigationIcon = { TextButton(onClick = onClickBack) { Text("‹") } },
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
                Text(mArticolo?.data ?: "", style = MaterialTheme.typography.labelMedium)
                Text(mArticolo?.titolo ?: "", style = MaterialTheme.typography.titleLarge)
                // A null description drops the Text entirely, whereas a null date or title still
                // renders an empty line.
                mArticolo?.getDescrizione()?.let { Text(it, Modifier.padding(top = 12.dp)) }
                // Shown even when mArticolo is null. onClickApriLink alone decides what happens
                // then.
                Button(onClick = onClickApriLink, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.news_apri_link))
                }
            }
        }
    }
}
