package app.core

import android.content.Context

/**
 * What the smart-TV login screen and its activity tell SmartTvLoginViewModel.handleEvent.
 */
abstract class ContactEvent

/** The introductory overlay over the cast button was shown. */
object OverlayShownEvent : ContactEvent()

/** The options menu was invalidated. */
object MenuInvalidatedEvent : ContactEvent()

/** onPause: the cast-state and session listeners are taken off. */
object DisposeCastEvent : ContactEvent()

/** onResume: the cast-state listener is put back and the cast session resumed. */
class ResumeCastEvent(val context: Context) : ContactEvent()

/** onStart: TV discovery starts. */
object StartDiscoveryEvent : ContactEvent()

/** onStop: TV discovery stops. */
object StopDiscoveryEvent : ContactEvent()

object IdleEvent : ContactEvent()

/** The user confirmed the code the TV shows. */
object ConfirmAssociationEvent : ContactEvent()

/** The user refused the code: the cast session ends. */
object ResetAssociationEvent : ContactEvent()

/** A Samsung TV picked from the list. */
class ConnectDeviceEvent(val device: CastDevice2) : ContactEvent()

/** Opens or closes the list of Samsung TVs. */
object ToggleSamsungCastEvent : ContactEvent()
