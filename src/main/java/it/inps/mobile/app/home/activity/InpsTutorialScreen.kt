/*
 * Pages through tutorial images full screen, with a bottom bar of page dots and two buttons. The
 * page count and closing both go through TutorialActivityTask with different codes (0 and 1).
 * Advancing scrolls the pager with an animation, and the dots and the right-hand label follow the
 * pager's current page.
 */
package it.inps.mobile.app.home.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.TutorialActivityTask
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.launch

/**
 * Full-screen pager of the tutorial images, with the page dots, "Salta" to close it at any page
 * and "Avanti" to the next page ("Inizia" on the last one closes it).
 */
@Composable
fun InpsTutorialScreen(images: List<Int>) {
    // The cast fails unless the screen is hosted directly by a TutorialActivity.
    val activity = LocalContext.current as TutorialActivity
    // This lambda gives the page count, not the start page, and the pager calls it when it needs
    // the count. The result must be an Int, or the cast throws. It must not exceed images.size,
    // because every page indexes images with its number.
    val pagerState = rememberPagerState { TutorialActivityTask(activity, 0).invoke() as Int }
    val scope = rememberCoroutineScope()
    // Both "Salta" and the last page's button run this same close action.
    val close = { TutorialActivityTask(activity, 1).invoke() }
    MaterialTheme {
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                Image(
                    painter = painterResource(images[page]),
                    contentDescription = stringResource(R.string.cd_tutorial_pagina, page + 1, images.size),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // One dot per image, not per pager page. With 4 images and currentPage 2, the
                    // third dot is the highlighted one.
                    repeat(images.size) { index ->
                        val color = if (index == pagerState.currentPage) Color(0xFF0066CC) else Color(0xFFB0B8C0)
                        Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { close() }) { Text(stringResource(R.string.tutorial_salta)) }
                    // With 4 images, only page index 3 counts as last. There the button reads
                    // "Inizia" and closes instead of scrolling.
                    val last = pagerState.currentPage == images.size - 1
                    TextButton(onClick = {
                        if (last) close() else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }) {
                        Text(stringResource(if (last) R.string.tutorial_inizia else R.string.tutorial_avanti))
                    }
                }
            }
        }
    }
}
