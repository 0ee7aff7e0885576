/*
 * Suspends only as long as logout on the given view model.
 */
package app.core

suspend fun suspendStep(loginViewModel: LogoutViewModel) {
    loginViewModel.logout()
}
