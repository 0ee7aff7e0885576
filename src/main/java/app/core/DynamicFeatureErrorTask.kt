/*
 * Sends the ERROR_DYNAMIC_FEATURE login action through AppServices.dispatch.
 */
package app.core

suspend fun DynamicFeatureErrorTask() {
    AppServices.dispatch(LoginAction.ERROR_DYNAMIC_FEATURE)
}
