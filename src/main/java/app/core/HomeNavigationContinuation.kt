package app.core

class HomeNavigationContinuation {
    suspend operator fun invoke(){
        // Only records a tracking event; nothing else happens here.
        KindedHelper.instance.track("Home", "Home_Nuova")
    }
}
