package app.core

class ConfirmSlotBookingLambda : suspend (CoroutineScope) -> Unit {
    /**
     * It only reports the screen view and books nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationManager.sendPiwik2(
            appPath = "SportelliSede",
            appTitle = "ConfermaPrenotazioneSlotAM"
        )
    }
}
