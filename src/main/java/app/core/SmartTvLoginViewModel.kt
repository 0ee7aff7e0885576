/*
 * Drives a login flow in which the phone pairs with a TV and exchanges JSON CastMessage objects
 * with it. On the ANDROID platform this goes over a Cast session, and on TIZEN over a Samsung
 * channel. The platform and an optional QR association code come from the SavedStateHandle, and
 * init sets up Cast media routing only for ANDROID. UI events enter through handleEvent, which
 * starts or stops discovery, connects devices and flips panel state. Incoming JSON reaches
 * onMessage, which shows the received code, confirms it automatically, or reports a disconnect.
 * Screen state lives in a Compose state read and replaced through getUiState and updateUiState,
 * while menu flags live in a StateFlow.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.gson.Gson
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.model.CastAssociation
import it.inps.mobile.app.servizi.smarttv.model.CastMessage
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginMenuUiState
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class SmartTvLoginViewModel(
	context: Context,
	val apiClient: TokenStore,
	val cookiesStorage: SessionStore,
	val cookies: String,
	val urlToService: String,
	savedStateHandle: SavedStateHandle,
) : ViewModel() {
	val tag: String = SmartTvLoginViewModel::class.java.simpleName

	private lateinit var mediaRouter: MediaRouter
	private lateinit var mediaRouterCallback: MediaRouterCallbackImpl
	private lateinit var mediaRouteSelector: MediaRouteSelector
	/**
	 * Single-thread executor that runs the CastContext.getSharedInstance tasks started in init and
	 * on ResumeCastEvent; onCleared shuts it down.
	 */
	private val executor = Executors.newSingleThreadExecutor()
	val devices = ArrayList<CastDevice2>()
	var castContext: CastContext? = null
	var sessionManager: SessionManager? = null
	val sessionListener = SmartTvSessionListener(this)
	private lateinit var castStateListener: CastDiscoveryListener
	var castSession: CastSession? = null
	/**
	 * Process-wide SearchSession shared by every instance of this view model and created on first
	 * use in init.
	 */
	private val tizenSearch: SearchSession
	var tizenSession: Client? = null
	var samsungSession: ChannelSession? = null
	private var platform = "ANDROID"
	var tvLoginId: String? = null
	/**
	 * Code scanned from a QR image; when empty, the user confirms a code shown on screen instead
	 * of the match happening automatically.
	 */
	var associationCodeFromQR = ""

	private val _menuState = MutableStateFlow(SmartTvLoginMenuUiState())
	val installationUuid: String

	init {
		PreferencesHelper.getPreferences(context, "Impostazioni")
		platform = "ANDROID"
		associationCodeFromQR = ""
		// Creates the shared search session lazily so that later instances reuse the same object.
		if (SearchSession.instance == null) {
			SearchSession.instance = SearchSession(context)
		}
		tizenSearch = SearchSession.instance!!
		Log.d(tag, "init SmartTvLoginViewModel")
		savedStateHandle.get<String>("smart_tv_platform")?.let {
			platform = it
		}
		savedStateHandle.get<String>("association_code_from_qr")?.let {
			associationCodeFromQR = it
		}
		if (associationCodeFromQR.isNotEmpty()) {
			// Restores leading zeros: "1234" becomes "001234", and codes of six or more characters
			// are unchanged.
			associationCodeFromQR = associationCodeFromQR.padStart(6, '0')
		}
		val prefs = PreferencesHelper.getPreferences(context, "Impostazioni")

		// A random UUID is generated only when none is stored under installation_uuid, so later
		// launches reuse the saved value.
		var installUuid: String? = prefs.getString("installation_uuid", null)
		if (installUuid == null) {
			installUuid = UUID.randomUUID().toString()
			val editor = prefs.edit()
			editor.putString("installation_uuid", installUuid)
			editor.commit()
			editor.apply()
		}
		this.installationUuid = installUuid!!
		// Media routing and Cast listeners are built only for ANDROID, so mediaRouter,
		// mediaRouteSelector and castStateListener stay uninitialized on other platforms and must
		// only be used behind the same platform check.
		if (platform.equals("ANDROID", ignoreCase = true)) {
			mediaRouter = MediaRouter.getInstance(context)
			mediaRouterCallback = MediaRouterCallbackImpl()
			val builder = MediaRouteSelector.Builder()
			builder.addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
			builder.addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
			mediaRouteSelector = builder.build()
			castStateListener = CastDiscoveryListener(this, 5)
			CastContext.getSharedInstance(context, executor).addOnSuccessListener(CastDiscoveryListener(this, 6))
		}
	}

	/**
	 * With a QR code, the opening message carries that code with an empty login id so the TV can
	 * match it; without one, the TV is only asked to start association.
	 */
	fun startAssociation() {
		Log.d(tag, "startAssociation")
		val association = if (associationCodeFromQR.isNotEmpty()) {
			Log.d(tag, "associationCodeFromQR isNotEmpty")
			CastAssociation("", associationCodeFromQR)
		} else {
			null
		}
		sendMessage(CastMessage(true, association = association))
	}

	/**
	 * Clears any shown code and errors and enters loading before checking tvLoginId, which
	 * onMessage takes from the TV's association; without it the flow ends in the generic error.
	 */
	fun confirmAssociation() {
		updateUiState(
			getUiState().copy(associationCode = "", loading = true, error = "", errorRes = null)
		)
		Log.d(tag, "associationCodeConfirmed: tvLoginId:$tvLoginId")
		if (this.tvLoginId != null) {
			val sessionCookies = ArrayList<Cookie>()

			// For "a=1; b=2" this yields (a,1) and (b,2). Pieces without '=' are dropped, and the
			// value is the text after the first '='.
			val cookieArray = cookies.split(";")
			for (cookie in cookieArray) {
				val split = cookie.split("=", limit = 2)

				if (split.size > 1) {
					val x = Cookie(
						split[0].trim(),
						split[1].trim(),
						CookieEncoding.RAW
					)
					// Ktor's Cookie is a data class, so a repeated identical name and value pair
					// is kept once.
					if (!sessionCookies.contains(x)) {
						sessionCookies.add(x)
					}
				}
			}
			// The remaining work runs off the main thread on the Default dispatcher.
			viewModelScope.launch(Dispatchers.Default) { handleResponse() }
		} else {
			updateUiState(
				getUiState().copy(
					loading = false,
					errorRes = R.string.msg_errore_generico
				)
			)
		}
	}

	fun getUiState(): SmartTvLoginScreenUiState {
		return uiState.value
	}

	fun updateUiState(state: SmartTvLoginScreenUiState) {
		uiState.value = state
	}

	/**
	 * neverEqualPolicy makes every updateUiState notify observers even when the new state equals
	 * the old one. Property initializers run in declaration order, so this one runs after the init
	 * block, and init must not read or write the UI state.
	 */
	private val uiState = mutableStateOf(
		SmartTvLoginScreenUiState(),
		neverEqualPolicy()
	)

	private fun setMenuVisible(isVisible: Boolean) {
		_menuState.update { it.copy(invalidateOptionsMenu = isVisible) }
	}

	/**
	 * Single entry point for screen events; some branches call back into it with
	 * ToggleSamsungCastEvent to flip the device-list panel.
	 */
	fun handleEvent(event: ContactEvent) {
		when (event) {
			OverlayShownEvent -> {
				_menuState.update { it.copy(showIntroductoryOverlay = false) }
			}
			MenuInvalidatedEvent -> {
				setMenuVisible(false)
			}
			// Undoes the listener registration made by ResumeCastEvent; castStateListener is read
			// only when castContext is set.
			DisposeCastEvent -> {
				castContext?.removeCastStateListener(castStateListener)
				sessionManager?.removeSessionManagerListener(sessionListener)
			}
			is ResumeCastEvent -> {
				castContext?.addCastStateListener(castStateListener)

				Log.d(tag, "resumeCastSession: ${this.sessionManager}")
				// The shared CastContext is requested again only while no Cast session is active.
				if (this.castSession == null) {
					CastContext.getSharedInstance(event.context, executor)
						.addOnSuccessListener(CastDiscoveryListener(this, 0))
				}
			}

			StartDiscoveryEvent -> {
				// Both sides are uppercased, so platform matching ignores case.
				if (platform.uppercase(Locale.ROOT) == "ANDROID".uppercase(Locale.ROOT)) {
					mediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback, 4)
				} else if (platform.uppercase(Locale.ROOT) == "TIZEN".uppercase(Locale.ROOT)) {
					tizenSearch.onDeviceFound = CastDiscoveryListener(this, 1)
					tizenSearch.onDeviceLost = CastDiscoveryListener(this, 2)
					tizenSearch.onSearchError = CastDiscoveryListener(this, 3)
					// parseBoolean returns true only for "true" in any case, so this call passes
					// false.
					tizenSearch.startSearch(java.lang.Boolean.parseBoolean("20"))
				}
			}

			StopDiscoveryEvent -> {
				if (this.platform.uppercase(Locale.ROOT) == "ANDROID".uppercase(Locale.ROOT)) {
					mediaRouter.removeCallback(mediaRouterCallback)
				} else if (platform.uppercase(Locale.ROOT) == "TIZEN".uppercase(Locale.ROOT)) {
					tizenSearch.stopSearch()
				}
			}
			IdleEvent -> {
				//non dovrebbe aver bisogno di azioni
			}

			ConfirmAssociationEvent -> {
				confirmAssociation()
			}

			ResetAssociationEvent -> {
				updateUiState(
					getUiState().copy(
						associationCode = "",
						error = "",
						errorRes = null,
					)
				)
				// false is the stopCasting flag, so the Cast session ends without stopping the
				// receiver app.
				this.sessionManager?.endCurrentSession(false)
			}

			SuccessDialogDismissed.INSTANCE -> {
				updateUiState(getUiState().copy(success = false))
			}
			is ConnectDeviceEvent -> {
				val device = event.device
				// Loading turns on and the device list flips here; if no wake-up starts, both are
				// reversed further down.
				updateUiState(getUiState().copy(loading = true))
				handleEvent(ToggleSamsungCastEvent)

				// build the connection uri
				val connectionURI = Uri.parse("3202402034199")
				val session = ChannelSession(device, connectionURI)
				samsungSession = session

				// build the ConnectionListener
				val connectionListener = ChannelCallback(4, this, device)
				val onConnected = ChannelListener(1, session, connectionListener)

				// check if we are connecting to a Samsung Device
				var wakeStarted = false
				// Samsung devices get a wake-up packet before connecting, while other devices are
				// registered in DeviceRegistry and connected directly.
				if (session.device.isSamsung) {
					val registry = DeviceRegistry.instance
					if (registry != null) {
						val spTvData = session.device
						var macAddress: String? = null
						// it is a samsung, get the mac address
						var i = 0
						// Registry entries are matched by name after trimming whitespace and
						// control characters at both ends, and the matching entry's uniqueId is
						// used as the MAC address.
						while (i < registry.devices.size) {
							if (spTvData.name.trim { it <= ' ' } == registry.devices[i].name.trim { it <= ' ' }) {
								// extract mac address
								macAddress = registry.devices[i].uniqueId
								break
							}
							++i
						}

						if (macAddress != null) {
							// wake up the tv and connect
							val wakeUri = session.device.wakeUri
							// build the on wake up callback
							val onWakeUpCallback = ChannelListener(session, onConnected, 3)
							// only one wake-up scan runs at a time
							if (!CastDevice2.isScanning) {
								// The flag is set before sending, so a second connect made while
								// this wake-up is pending skips the packet.
								CastDevice2.isScanning = true
								wakeStarted = true
								// build the magic packet
								val waker = ByteBuffer.allocate(120)
								waker.put(CastDevice2.macToBytes("FF:FF:FF:FF:FF:FF"))
								// The range 0..15 is inclusive, so the MAC address is written 16
								// times.
								for (repetition in 0..15) {
									waker.put(CastDevice2.macToBytes(macAddress))
								}
								waker.put(CastDevice2.macToBytes("00:00:00:00:00:00"))
								waker.put("SECWOW".toByteArray())
								waker.putInt(0)
								waker.put(0.toByte())

								val p = ProvisionerCommand(25, waker.array())
								PacketSender.send(p)
								val handler = Handler()
								// The scan is given 30000 together with a callback for the wake
								// URI, while postDelayed runs ScanTimeoutTask after 60000 ms.
								CastDevice2.scanNetwork(
									wakeUri, 30000,
									ChannelListener(wakeUri, onWakeUpCallback, 4)
								)

								handler.postDelayed(ScanTimeoutTask(4), 60000)
							}
						}
					}
					// Reached when the registry is missing, no name matches, or a scan is already
					// running; loading ends and the list flips back.
					if (!wakeStarted) {
						updateUiState(getUiState().copy(loading = false))
						handleEvent(ToggleSamsungCastEvent)
					}
				} else {
					DeviceRegistry.instance?.add(session.device, false)
					val uri = session.buildUri()
					ChannelSession.grant(uri)
					session.connect(uri, onConnected)
				}

				// Runs for both branches. The message listener is appended under the
				// onSamsungMessage key, and the list is created on first use; CopyOnWriteArrayList
				// allows iteration while listeners are being added.
				samsungSession?.statusListener = CastDiscoveryListener(this, 4)
				samsungSession?.let { channelSession ->
					val messageListener = SamsungMessageListener(this)
					val listenerMap = channelSession.listeners
					var messageListeners = listenerMap["onSamsungMessage"]
					if (messageListeners == null) {
						messageListeners = CopyOnWriteArrayList()
						listenerMap["onSamsungMessage"] = messageListeners
					}
					messageListeners.add(messageListener)
				}
			}
			// Clears the Tizen session, flips the list and restarts the search so that the TV can
			// be found again.
			DisconnectSamsungDevice.INSTANCE -> {
				tizenSession = null
				updateUiState(getUiState().copy(samsungDeviceConnected = false))
				handleEvent(ToggleSamsungCastEvent)
				tizenSearch.stopSearch()
				tizenSearch.startSearch(java.lang.Boolean.parseBoolean("20"))
			}
			ToggleSamsungCastEvent -> {
				// toggle the list state
				updateUiState(
					getUiState().copy(
						samsungCastListIsOpen =
							!getUiState().samsungCastListIsOpen
					)
				)
			}
		}
	}

	/**
	 * Fields are checked in priority order: an association wins over stopAssociation, which wins
	 * over loginSuccess. A message with none of them leaves the state unchanged.
	 */
	fun onMessage(message: String) {
		Log.d(tag, "onMessage")
		val mapper = Gson()
		val msg = mapper.fromJson(message, CastMessage::class.java)

		val association = msg.association
		if (association != null) {
			Log.d(
				tag,
				"onAssociationCodeReceived: $association with associationCodeFromQR:$associationCodeFromQR"
			)
			tvLoginId = association.loginId
			// With a QR code, a matching code confirms without user input and a mismatch is shown
			// as a disconnect; without one, the received code is displayed for the user to
			// confirm.
			if (associationCodeFromQR.isNotEmpty()) {
				if (associationCodeFromQR == association.code) {
					confirmAssociation()
				} else {
					onDisconnected()
				}
			} else {
				updateUiState(
					getUiState().copy(
						associationCode = association.code,
					)
				)
			}
		} else if (msg.stopAssociation) {
			onDisconnected()
		} else if (msg.loginSuccess) {
			updateUiState(
				getUiState().copy(
					loading = false,
					success = true,
				)
			)
		}
	}

	/**
	 * Clears the code and loading and shows the disconnected message through errorRes, leaving
	 * error empty.
	 */
	fun onDisconnected() {
		updateUiState(
			getUiState().copy(
				associationCode = "",
				loading = false,
				error = "",
				errorRes = R.string.smarttv_login_sender_disconnected,
			)
		)
	}

	val menuState = _menuState

	override fun onCleared() {
		super.onCleared()
		// Stops the executor that was passed to CastContext.getSharedInstance.
		executor.shutdown()
	}

	/**
	 * Serializes the message to JSON and routes it by platform; any other platform value sends
	 * nothing, and on ANDROID a missing Cast session is only logged.
	 */
	fun sendMessage(message: CastMessage) {
		Log.d(tag, "sendMessage")
		val mapper = Gson()
		val msg = mapper.toJson(message)
		when (platform.uppercase(Locale.ROOT)) {
			"ANDROID".uppercase(Locale.ROOT) -> {
				val session = castSession
				if (session != null) {
					session.sendMessage("urn:x-cast:it.inps.app.tvsmart", msg)
				} else {
					Log.d(tag, "sendMessage: mCastSession is null")
				}
			}
			"TIZEN".uppercase(Locale.ROOT) -> {
				// Sending through samsungSession requires tizenSession to be set, and
				// DisconnectSamsungDevice clears it.
				if (tizenSession != null) {
					samsungSession?.send("host", "messageFromInpsMobile", msg)
				}
			}
		}
	}

}
