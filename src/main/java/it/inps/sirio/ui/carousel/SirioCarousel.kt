/*
 * Shows a horizontal pager of caller-supplied pages above a row of dot indicators, on a light or
 * medium themed background. The pager and the dots read the same PagerState, so as the user
 * swipes, the dot drawn larger and in the selected colour follows state.currentPage. The number of
 * dots comes from pageCount, not from the state. A caller passing its own state must give it the
 * same page count.
 */
package it.inps.sirio.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/** Sirio carousel: swipeable pages with dot indicators (the current page's dot is selected). */
@Composable
fun SirioCarousel(
    pageCount: Int,
    modifier: Modifier = Modifier,
    lightBackground: Boolean = true,
    state: PagerState = rememberPagerState { pageCount },
    page: @Composable (Int) -> Unit,
) {
    val colors = SirioTheme.colors.carousel
    Column(
        modifier.background(if (lightBackground) colors.backgroundLight else colors.backgroundMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each pager slot calls page with its 0-based index.
        HorizontalPager(state, Modifier.fillMaxWidth()) { page(it) }
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One dot per page. With pageCount 3 and currentPage 1, the dots are 8, 10 and 8 dp
            // wide.
            repeat(pageCount) { index ->
                val selected = index == state.currentPage
                Box(
                    Modifier
                        .size(if (selected) 10.dp else 8.dp)
                        .background(if (selected) colors.indicator.dotSelected else colors.indicator.dotUnselected, CircleShape),
                )
            }
        }
    }
}
