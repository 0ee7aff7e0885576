/*
 * Forwards LoginAction.ERROR_DYNAMIC_FEATURE to AppServices.sendAction from a coroutine.
 */
package app.core

suspend fun dynamicFeatureErrorCoroutine3()
{
    AppServices.sendAction(LoginAction.ERROR_DYNAMIC_FEATURE)
}
