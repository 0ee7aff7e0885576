package app.core

/** A message from the TV app on the Samsung channel, handed to the login view model. */
class SamsungMessageListener(val owner: SmartTvLoginViewModel) {
    fun onMessage(message: String) {
        owner.onMessage(message)
    }
}
