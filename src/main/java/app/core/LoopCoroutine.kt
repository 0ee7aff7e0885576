/*
 * Advances the carousel one page unless it already shows the last page.
 */
package app.core

internal suspend fun CarouselState.loopCoroutine() {
    if (this.currentPage + 1 < this.pageCount.value) {
        this.scrollToPage(this.currentPage + 1)
    }
}
