package app.core

/**
 * Scroll block that moves the pager straight to [page] with no page offset.
 */
internal fun ListState.pagerScrollCoroutine(page: Int): suspend PagerScrollScope.() -> Unit = {
    layoutReady.await()
    val pageOffsetFraction = 0.0
    require(-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5) {
        "pageOffsetFraction 0.0 is not within the range -0.5 to 0.5"
    }
    val targetPage = coercePage(page)
    scrollPosition.currentPage.setValue(targetPage)
    scrollPosition.nearestRange.update(targetPage)
    scrollPosition.pageOffset.setValue(0F)
    scrollPosition.lastKnownKey = null
    remeasurement.value?.remeasure()
}
