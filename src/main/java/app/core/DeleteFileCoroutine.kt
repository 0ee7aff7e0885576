/*
 * Passes the "SportelloTelematico" and "DeleteFileConsulenze" labels to
 * NavigationManager.sendPiwik2 and does nothing else.
 */
package app.core

suspend fun deleteFileCoroutine() {
    NavigationManager.sendPiwik2("SportelloTelematico", "DeleteFileConsulenze")
}
