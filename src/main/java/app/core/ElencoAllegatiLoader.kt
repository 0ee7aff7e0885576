/*
 * Reports one fixed pair of strings through NavigationManager.sendPiwik2.
 */
package app.core

suspend fun ElencoAllegatiLoader(): Unit {
    NavigationManager.sendPiwik2("SportelloTelematico", "ElencoAllegatiConsulenze")
}
