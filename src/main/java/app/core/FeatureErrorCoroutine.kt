/*
 * Holds a suspend function object that, when invoked, dispatches the dynamic-feature login error
 * to SessionManager2.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

object FeatureErrorCoroutine : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		SessionManager2.dispatchError(LoginAction.ERROR_DYNAMIC_FEATURE)
	}
}
