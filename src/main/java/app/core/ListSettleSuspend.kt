/*
 * Settles a PagedListState on its last item, skipping empty lists.
 */
package app.core

suspend fun animateScrollToBottom(pagerState: PagedListState) {
  if (pagerState.size() - 1 >= 0) {
    pagerState.settle(pagerState.size() - 1)
  }
}
