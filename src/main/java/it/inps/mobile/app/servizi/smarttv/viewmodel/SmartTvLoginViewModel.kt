/*
 * Drives a smart TV login screen that pairs the phone with a TV through an association code, over
 * either a Cast session (platform ANDROID) or a SamsungSocket (platform TIZEN). The platform
 * string from saved state picks the branch for discovery and message sending, and decides whether
 * init builds the route and cast objects. UI actions arrive through onEvent and receiver replies
 * through onMessage; both update the screen state in uiState, while the menu has its own state
 * flow. The association flow depends on order: onMessage stores tvLoginId before
 * confirmAssociation can start the confirm task.
 */
package it.inps.mobile.app.servizi.smarttv.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.common.api.Status
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.model.CastAssociation
import it.inps.mobile.app.servizi.smarttv.model.CastMessage
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import o.BackgroundRunner
import o.CastEnvironment
import o.CastExecutors
import o.CastSessionHandle
import o.CastSessions
import o.CastStateListenerBinder
import o.Checks
import o.CloseMenu
import o.ConfirmAssociation
import o.ConfirmAssociationTask
import o.ConnectSamsungTv
import o.CooldownReset
import o.Disconnect
import o.EagerStartMode
import o.HideMenu
import o.IndexedCallback
import o.JsonMapper
import o.MediaRouterCallback
import o.MutableStateHolder
import o.MutableValueFlow
import o.NoAction
import o.PacketSender
import o.ParcelHelper
import o.Pause
import o.PreferencesProvider
import o.RemoteCastService
import o.ResetSamsungConnection
import o.Resume
import o.RouteManager
import o.RouteSelector
import o.RouteSelectorBuilder
import o.RunLaunchTask
import o.SamsungCallback
import o.SamsungConnectCallback
import o.SamsungConnection
import o.SamsungDeviceRegistry
import o.SamsungSocket
import o.SamsungTv
import o.SendResultListener
import o.SessionListenerBinder
import o.SmartTvCastListener
import o.SmartTvLaunchBlock
import o.SmartTvListener
import o.SmartTvLoginEvent
import o.SmartTvSearchListener
import o.StartDiscovery
import o.StateFlowFactory
import o.StateFlows
import o.StateHandle
import o.StatusResult
import o.StopDiscovery
import o.StringMatcher
import o.StringSplitter
import o.TizenSearch
import o.ToggleSamsungCastList
import o.ViewModelBase
import o.ViewModelScopes
import o.WakeOnLanCallback

class SmartTvLoginViewModel(
    context: Context,
    @Suppress("UNUSED")
    val appContextName: String?,
    @Suppress("UNUSED")
    val urlToService: String,
    @Suppress("UNUSED")
    val appVersion: String,
    savedStateHandle: StateHandle,
) : ViewModelBase() {
    /**
     * castContext, sessionManager and castSession start as null. While they are null, Pause, the
     * listener part of Resume, Disconnect and the ANDROID branch of sendMessage skip their cast
     * work.
     */
    var castContext: CastEnvironment? = null
    var sessionManager: CastSessions? = null
    val logTag = "SmartTvLoginViewModel"
    @JvmField
    val uiState: MutableStateHolder<SmartTvLoginScreenUiState> =
        StateFlowFactory.create(SmartTvLoginScreenUiState(), EagerStartMode.DEFAULT)
    /**
     * Kept separate from uiState. In this class it is written only through compare-and-set loops,
     * so concurrent writers do not lose each other's field changes.
     */
    val menuState: MutableValueFlow<SmartTvLoginMenuUiState> =
        StateFlows.create(
            SmartTvLoginMenuUiState(),
        )
    /**
     * The same object as menuState, not a read-only copy.
     */
    val menuStateView = menuState
    var castSession: CastSessionHandle? = null

    var associationCodeFromQR: String = ""
    var platform: String = "ANDROID"
    /**
     * These four lateinit fields are assigned only when init's platform check matches ANDROID.
     * Reading them on another platform throws UninitializedPropertyAccessException, which is why
     * discovery touches mRouter only in its ANDROID branch.
     */
    lateinit var mRouter: RouteManager
    lateinit var mCallback: MediaRouterCallback
    lateinit var mSelector: RouteSelector
    /**
     * Single background thread passed to CastEnvironment.load; it is shut down in onCleared.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var mCastStateListener: SmartTvCastListener
    val sessionListener =
        IndexedCallback(6, this)

    /**
     * Refers to the process-wide TizenSearch.instance, so all view models share one search and its
     * callbacks. StartDiscovery overwrites those callbacks with ones bound to this view model.
     */
    val tizenManager: TizenSearch
    val pendingList: ArrayList<Any> = ArrayList()
    val installationUuid: String

    var tvLoginId: String? = null // saved during onMessage()

    /**
     * connectSamsungTv sets samsungSocket as soon as it creates a socket. samsungConnected is what
     * sendMessage checks before using the socket, and ResetSamsungConnection clears it.
     */
    var samsungSocket: SamsungSocket? = null
    var samsungConnected: SamsungConnection? = null

    init {

        PreferencesProvider.getPreferences(context, "Impostazioni")

        // shared Tizen search instance, created on first use
        if (TizenSearch.instance == null) {
            TizenSearch.instance = TizenSearch(context)
        }
        tizenManager = TizenSearch.instance

        Log.d(logTag, "init SmartTvLoginViewModel")
        // A missing key means ANDROID, so by default the cast objects below are built.
        platform = savedStateHandle.get<String>("smart_tv_platform") ?: "ANDROID"

        associationCodeFromQR = savedStateHandle.get<String>("association_code_from_qr") ?: ""
        // Only a non-empty QR code is passed through StringSplitter.limit. An empty one stays
        // empty, and onMessage then shows the received code instead of confirming it
        // automatically.
        if (associationCodeFromQR.isNotEmpty()) {
            associationCodeFromQR = StringSplitter.limit(6, associationCodeFromQR)
        }

        val sharedPreferences: SharedPreferences = PreferencesProvider.getPreferences(
            context,
            "Impostazioni",
        )
        // The UUID is generated once and stored under installation_uuid in the Impostazioni
        // preferences, so later instances read the same value back instead of creating a new one.
        var uuid = sharedPreferences.getString("installation_uuid", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString("installation_uuid", uuid)
            editor.commit()
            editor.apply()
        }
        installationUuid = uuid

        if (StringMatcher.matches(platform, "ANDROID", true)) {
            mRouter = RouteManager.getInstance(context)
            mCallback = MediaRouterCallback()
            // The selector matches live audio and remote playback routes; StartDiscovery uses it
            // when it registers the router callback.
            val vn = RouteSelectorBuilder()
            vn.addCategory("android.media.intent.category.LIVE_AUDIO")
            vn.addCategory("android.media.intent.category.REMOTE_PLAYBACK")
            mSelector = vn.build()
            mCastStateListener = SmartTvCastListener(this)
            // Loads the cast environment on the executor and registers a SmartTvListener with
            // index 3 on the result.
            CastEnvironment.load(
                context,
                executor,
            ).addListener(SmartTvListener(this, 3))
        }
    }

    fun getUiState(): SmartTvLoginScreenUiState = uiState.value

    fun setUiState(newState: SmartTvLoginScreenUiState) {
        uiState.value = newState
    }

    /**
     * Retries until compareAndSet succeeds, that is, until no other write happened between reading
     * value and writing its copy. copy leaves isExpanded and every other field unchanged.
     */
    fun setMenuVisible(isVisible: Boolean) {
        // atomic update of the menu state
        do {
            val value = menuState.value
        } while (!menuState.compareAndSet(value, value.copy(isMenuVisible = isVisible)))
    }

    fun onEvent(event: SmartTvLoginEvent) {
        when (event) {
            CloseMenu -> {
                do {
                    val value = menuState.value
                } while (!menuState.compareAndSet(value, value.copy(isExpanded = false)))
            }
            HideMenu -> {
                setMenuVisible(false)
            }
            // Pause unregisters what Resume registers: the same mCastStateListener instance goes
            // out with transaction code 5 here and code 4 in Resume, and the session listener goes
            // out with code 3. A RemoteException is logged, not rethrown, so the rest of the
            // branch still runs.
            Pause -> {
                val currentCastContext = castContext
                if (currentCastContext != null) {
                    val listener = mCastStateListener
                    Checks.checkMainThread("Must be called from the main thread.")
                    val sessions = currentCastContext.sessionManager
                    try {
                        val remote = sessions.remote
                        val binder = CastStateListenerBinder(listener)
                        val parcel = remote.obtainParcel()
                        ParcelHelper.writeBinder(parcel, binder)
                        remote.transact(parcel, 5)
                    } catch (e: RemoteException) {
                        CastSessions.LOGGER.logError(
                            e,
                            "Unable to call %s on %s.",
                            "removeCastStateListener",
                            RemoteCastService::class.java.simpleName,
                        )
                    }
                }
                val currentSessionManager = sessionManager
                if (currentSessionManager != null) {
                    val listener = sessionListener
                    Checks.checkMainThread("Must be called from the main thread.")
                    if (listener != null) {
                        try {
                            val remote = currentSessionManager.remote
                            val binder = SessionListenerBinder(listener)
                            val parcel = remote.obtainParcel()
                            ParcelHelper.writeBinder(parcel, binder)
                            remote.transact(parcel, 3)
                        } catch (e: RemoteException) {
                            CastSessions.LOGGER.logError(
                                e,
                                "Unable to call %s on %s.",
                                "removeSessionManagerListener",
                                RemoteCastService::class.java.simpleName,
                            )
                        }
                    }
                }
            }
            is Resume -> {
                val context = event.context
                val currentCastContext = castContext
                if (currentCastContext != null) {
                    val listener = mCastStateListener
                    Checks.checkMainThread("Must be called from the main thread.")
                    val sessions = currentCastContext.sessionManager
                    try {
                        val remote = sessions.remote
                        val binder = CastStateListenerBinder(listener)
                        val parcel = remote.obtainParcel()
                        ParcelHelper.writeBinder(parcel, binder)
                        remote.transact(parcel, 4)
                    } catch (e: RemoteException) {
                        CastSessions.LOGGER.logError(
                            e,
                            "Unable to call %s on %s.",
                            "addCastStateListener",
                            RemoteCastService::class.java.simpleName,
                        )
                    }
                }

                Log.d(logTag, "resumeCastSession: $sessionManager")
                // Reloads the cast environment only while no cast session is held, using
                // SmartTvListener index 0 instead of the index 3 used in init.
                if (castSession == null) {
                    CastEnvironment.load(
                        context,
                        executor,
                    ).addListener(SmartTvListener(this, 0))
                }
            }
            StartDiscovery -> {
                // The comparison is on upper-cased strings, so a saved platform of "tizen" or
                // "Android" still matches. Any other value does nothing here.
                val platformString: String = platform.uppercase()
                if (platformString == "ANDROID".uppercase()) {
                    // StopDiscovery removes this same mCallback instance, so registration and
                    // removal pair up.
                    mRouter.addCallback(mSelector, mCallback, 4)
                } else if (platformString == "TIZEN".uppercase()) {
                    // Rebinds the shared TizenSearch callbacks to this view model before starting,
                    // since another view model may have set them.
                    tizenManager.onDeviceFound = SmartTvListener(this, 1)
                    tizenManager.onDeviceLost = SmartTvListener(this, 2)
                    tizenManager.onSearchCallback = SmartTvSearchListener(this)
                    tizenManager.start("20".toBoolean())
                }
            }
            StopDiscovery -> {
                val platformString: String = platform.uppercase()
                if (platformString == "ANDROID".uppercase()) {
                    mRouter.removeCallback(mCallback)
                } else if (platformString == "TIZEN".uppercase()) {
                    tizenManager.stop()
                }
            }
            NoAction -> {
            }
            ConfirmAssociation -> {
                confirmAssociation()
            }
            Disconnect -> {
                // The UI fields are cleared first, so the screen resets even when sessionManager
                // is null and no session is ended.
                setUiState(getUiState().copy(associationCode = "", statusText = "", messageRes = null))
                sessionManager?.endSession(false)
            }
            RunLaunchTask -> {
                // Starts a SmartTvLaunchBlock in this view model's scope.
                PreferencesProvider.launch(ViewModelScopes.scopeOf(this), null, null, SmartTvLaunchBlock(2, null), 3)
            }
            is ConnectSamsungTv -> {
                connectSamsungTv(event.device)
            }
            ToggleSamsungCastList -> {
                // Flips the flag, so two calls restore the original value; connectSamsungTv and
                // ResetSamsungConnection rely on this.
                setUiState(getUiState().copy(samsungCastListIsOpen = !getUiState().samsungCastListIsOpen))
            }
            ResetSamsungConnection -> {
                // Forgetting the connection stops sendMessage from using the socket. The Tizen
                // search is then restarted, with stop called before start.
                samsungConnected = null
                setUiState(getUiState().copy(isConnected = false))
                onEvent(ToggleSamsungCastList)
                tizenManager.stop()
                tizenManager.start("20".toBoolean())
            }
        }
    }

    fun onMessage(message: String) {
        Log.d(logTag, "onMessage")
        // Branches are checked in order: an association payload wins over stopAssociation, which
        // wins over loginSuccess. A message with none of these changes nothing.
        val msg = JsonMapper().fromJson(CastMessage::class.java, message)
        val association = msg.association
        if (association != null) { // if the message contains the association code
            Log.d(logTag, "onAssociationCodeReceived: ${association.toString()} with associationCodeFromQR:$associationCodeFromQR")
            // Stored before either path that can confirm, because confirmAssociation does not
            // start the task while tvLoginId is null.
            tvLoginId = association.loginId
            // With a QR code the user already holds the code, so it is checked automatically. For
            // example, QR "123456" with received "123456" confirms, while received "654321" shows
            // the disconnected message. Without a QR code the received code is shown on screen
            // instead.
            if (associationCodeFromQR.isNotEmpty()) {
                if (associationCodeFromQR == association.code) {
                    confirmAssociation()
                } else {
                    showDisconnected()
                }
            } else {
                setUiState(getUiState().copy(associationCode = association.code))
            }
        } else if (msg.stopAssociation) {
            showDisconnected()
        } else if (msg.loginSuccess) {
            setUiState(getUiState().copy(isLoading = false, loginSuccess = true))
        }
    }

    /**
     * Clears the code and status and stops loading, leaving a disconnected message resource for
     * the screen.
     */
    fun showDisconnected() {
        setUiState(
            getUiState().copy(
                associationCode = "",
                isLoading = false,
                statusText = "",
                messageRes = R.string.smarttv_login_sender_disconnected,
            ),
        )
    }

    fun confirmAssociation() { // confirm the association
        // Loading is switched on before the null check, so the else branch must turn it off again
        // while it sets a generic error.
        setUiState(getUiState().copy(associationCode = "", isLoading = true, statusText = "", messageRes = null))
        Log.d(logTag, "associationCodeConfirmed: tvLoginId:$tvLoginId")
        if (tvLoginId != null) {
            ConfirmAssociationTask(this).execute()
        } else {
            setUiState(getUiState().copy(isLoading = false, messageRes = R.string.msg_errore_generico))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the executor given to CastEnvironment.load; shutdown lets already queued tasks
        // finish and then ends its thread.
        executor.shutdown()
    }

    fun sendMessage(message: CastMessage) { // send a message to the receiver
        Log.d(logTag, "sendMessage")
        val messageJSON = JsonMapper().toJson(message)
        // The platform picks the transport. A platform other than ANDROID or TIZEN sends nothing,
        // and TIZEN sends only while samsungConnected is set.
        val platformString: String = platform.uppercase()

        if (platformString == "ANDROID".uppercase()) {
            val mCastSession = castSession
            if (mCastSession != null) {
                Checks.checkMainThread("Must be called from the main thread.")
                val channel = mCastSession.remoteClient
                // Without a remote client no message is sent. Instead, a StatusResult on the main
                // looper gets a Status with code 17.
                if (channel == null) {
                    val status = Status(17, null, null, null)
                    StatusResult(Looper.getMainLooper()).setResult(status)
                } else {
                    // Sends the JSON on this namespace. The success and failure listeners both
                    // feed the same StatusResult and run on the main executor.
                    val task = channel.sendMessage("urn:x-cast:it.inps.app.tvsmart", messageJSON)
                    val result = StatusResult(null, 2)
                    val successListener = SendResultListener(20, result)
                    val mainExecutor = CastExecutors.MAIN
                    task.addOnSuccess(mainExecutor, successListener)
                    task.addOnFailure(mainExecutor, IndexedCallback(16, result))
                }
            } else {
                Log.d(logTag, "sendMessage: mCastSession is null")
            }
        } else if (platformString == "TIZEN".uppercase() && samsungConnected != null) {
            samsungSocket?.send("messageFromInpsMobile", messageJSON, "host")
        }
    }

    fun connectSamsungTv(selectedDevice: SamsungTv) {
        // Toggles the cast list once here. The not-woken path below toggles it again, so the list
        // returns to its earlier state.
        setUiState(getUiState().copy(isLoading = true))
        onEvent(ToggleSamsungCastList)
        val smartTvUri = Uri.parse("3202402034199")
        val random: SecureRandom = SamsungSocket.random
        val socket = SamsungSocket(selectedDevice, smartTvUri)
        // Stored before connecting, so the listener setup at the end and later sendMessage calls
        // use this socket.
        samsungSocket = socket
        val connectCallback = SamsungConnectCallback(this, selectedDevice)
        val callback = SamsungCallback(socket, 1, connectCallback)

        var wakeStarted = false
        // A device marked for wake-on-LAN is woken rather than connected directly. Here callback
        // is only handed on inside WakeOnLanCallback and is not used to connect.
        if (socket.device.wakeOnLan) {
            val registry = SamsungDeviceRegistry.instance
            if (registry != null) {
                val device = socket.device
                var mac: String? = null
                // Linear search for the first registry entry whose id equals the device id after
                // both are trimmed, so " tv1" matches "tv1 ". No match leaves mac null and skips
                // the wake.
                var index = 0
                while (true) {
                    val entries = registry.entries
                    if (index >= entries.size) {
                        break
                    }
                    if (device.id.trim() == entries[index].id.trim()) {
                        mac = entries[index].mac
                        break
                    }
                    index++
                }
                if (mac != null) {
                    val deviceUri = socket.device.uri
                    val wakeCallback = WakeOnLanCallback(socket, callback)
                    // SamsungTv.wakeInProgress is a shared flag. While it is set, another call
                    // skips the wake and falls through to the not-started path.
                    if (!SamsungTv.wakeInProgress) {
                        SamsungTv.wakeInProgress = true
                        wakeStarted = true
                        // Wake-on-LAN magic packet: 6 x 0xFF, then the MAC address 16 times
                        val buffer = ByteBuffer.allocate(120)
                        buffer.put(SamsungTv.macToBytes("FF:FF:FF:FF:FF:FF"))
                        for (i in 0 until 16) {
                            buffer.put(SamsungTv.macToBytes(mac))
                        }
                        buffer.put(SamsungTv.macToBytes("00:00:00:00:00:00"))
                        buffer.put("SECWOW".toByteArray())
                        buffer.putInt(0)
                        buffer.put(0.toByte())
                        // array() returns the whole backing array, including any bytes after the
                        // last put.
                        val packet = buffer.array()
                        // Sends the packet on a background runner, then waits for the device to
                        // accept a connection, with a 30000 ms limit.
                        BackgroundRunner.run(PacketSender(26, packet))
                        // Handler() binds to the calling thread's Looper, so this method must run
                        // on a thread that has one. CooldownReset is posted to run 60000 ms later.
                        val handler = Handler()
                        SamsungTv.waitForConnection(deviceUri, 30000, SamsungCallback(deviceUri, wakeCallback))
                        handler.postDelayed(CooldownReset(4), 60000)
                    }
                }
            }
            // Reached when the registry is missing, no MAC matches or a wake is already running.
            // Loading stops, and the second toggle undoes the one at the top.
            if (!wakeStarted) {
                setUiState(getUiState().copy(isLoading = false))
                onEvent(ToggleSamsungCastList)
            }
        } else {
            // Without wake-on-LAN the device is updated in the registry and the socket connects
            // right away.
            SamsungDeviceRegistry.instance?.update(socket.device, false)
            val socketUri = socket.buildUri(null)
            SamsungSocket.prepare(socketUri)
            socket.connect(socketUri, callback)
        }

        // Listeners are attached on every path, including when the wake did not start and no
        // connection was made.
        samsungSocket?.connectionListener = SmartTvCastListener(this)
        val listenerSocket = samsungSocket
        if (listenerSocket != null) {
            val listener = SmartTvCastListener(this)
            val listeners = listenerSocket.eventListeners
            // The onSamsungMessage list is created on first use. A CopyOnWriteArrayList allows
            // listeners to be added while the list is being iterated.
            var list = listeners.get("onSamsungMessage")
            if (list == null) {
                list = CopyOnWriteArrayList()
                listeners.put("onSamsungMessage", list)
            }
            list.add(listener)
        }
    }

    companion object {
        @JvmStatic
        fun startAssociation(model: SmartTvLoginViewModel) {
            val logTag = model.logTag
            Log.d(logTag, "startAssociation")
            val associationCodeFromQR = model.associationCodeFromQR
            val association = if (associationCodeFromQR.isNotEmpty()) {
                Log.d(logTag, "associationCodeFromQR isNotEmpty")
                CastAssociation("", associationCodeFromQR)
            } else {
                null
            }
            model.sendMessage(
                CastMessage(
                    getAssociationStarted = true,
                    association = association,
                ),
            )
        }
    }
}
