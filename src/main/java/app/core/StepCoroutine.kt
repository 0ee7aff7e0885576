/*
 * Calls next on the given view model, suspending until it returns.
 */
package app.core

suspend fun step(viewModel: NewsDetailViewModel) {
    viewModel.next()
}
