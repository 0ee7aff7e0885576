/*
 * When invoked, sends the fixed pair "Home" and "Home_Nuova" through NavigationManager.sendPiwik2.
 */
package app.core

class HomeNavigationContinuation {
    suspend operator fun invoke(){
        NavigationManager.sendPiwik2("Home", "Home_Nuova")
    }
}
