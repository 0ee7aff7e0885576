/*
 * Runs the launch screen: on create it flags an emulator or runs a chain of root checks, and a
 * device that passes goes on to StartupCheck. The startup path drops overridden endpoint
 * preferences, may log the session out in the background, and then picks the tutorial or the main
 * screen based on the device shape. The six MutableState flags are how these outcomes reach the
 * Compose content set in onCreate. Three lazy values from SplashInitializer supply the
 * preferences, the portal id and the cookie string, which logout, clearCookies and
 * performStartupChecks share.
 */
package it.inps.mobile.app.home.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import app.core.AttributeKeys
import o.BaseActivity
import app.core.ConfigureConfig
import app.core.HttpClientSetup
import app.core.LogoutVeloceCoroutine
import app.core.PreferencesHelper
import app.core.SplashInitializer
import app.core.StartupCallback
import app.core.StartupCheck
import app.core.TutorialCallback
import com.scottyab.rootbeer.RootBeerNative
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.Date
import java.util.Properties
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerConst
import com.scottyab.rootbeer.util.QLog
import timber.log.Timber

class SplashScreenActivity : BaseActivity() {
    /**
     * Held in the companion, so entries live for the process rather than for one activity
     * instance.
     */
    companion object {
        @JvmStatic
        val cache: HashMap<Any, Any> = HashMap()
    }

    internal val logTag = "SplashScreenActivity"
    private val tutorialKey = "KEY_TUTORIAL"
    /**
     * Callers cast these values to SharedPreferences (index 0) and String (indexes 1 and 2), so
     * each index must yield that type or the cast throws ClassCastException on first use.
     */
    private val prefsLazy = lazy(SplashInitializer(this, 0))       // index 0
    private val portalLazy = lazy(SplashInitializer(this, 1))      // index 1
    private val cookieLazy = lazy(SplashInitializer(this, 2))      // index 2
    /**
     * Read in onActivityResult for request code 123 with RESULT_OK; if it was never assigned by
     * then, the access throws UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification
    /**
     * Registered as a field initializer, so it is in place at construction, before the activity
     * reaches STARTED, as the Activity Result API requires.
     */
    private val tutorialLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TutorialCallback(this))
    /**
     * Each flag is set once on a detected condition and never reset here, so the UI sees a one-way
     * switch from false to true.
     */
    val emulatorState: MutableState<Boolean> = mutableStateOf(false)
    val rootState: MutableState<Boolean> = mutableStateOf(false)
    val foldableState: MutableState<Boolean> = mutableStateOf(false)
    val logoutState: MutableState<Boolean> = mutableStateOf(false)
    val updateState: MutableState<Boolean> = mutableStateOf(false)
    val tabletState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Builds a GET with the headers from ConfigureConfig and turns any failure into null. The
     * three Ktor response exceptions come before the catch-all so each status class gets its own
     * log line.
     */
    private suspend fun downloadBytes(client: HttpClient, url: String): ByteArray? {
        Log.d(logTag, "Downloading: $url")
        val response: HttpResponse
        try {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)
            requestBuilder.headers(ConfigureConfig(this))
            requestBuilder.method = HttpMethod.Get
            response = HttpStatement(requestBuilder, client).execute()
        } catch (e: RedirectResponseException) {
            Log.e(logTag, "Error 3XX")
            e.printStackTrace()
            return null
        } catch (e: ClientRequestException) {
            Log.e(logTag, "Error 4XX")
            e.printStackTrace()
            return null
        } catch (e: ServerResponseException) {
            Log.e(logTag, "Error 5XX")
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // The body is read outside the try, so an error while reading it reaches the caller
        // instead of becoming null.
        return response.body<ByteArray>()
    }

    /**
     * first() suspends until WindowInfoTracker emits one layout and then stops collecting. Any
     * display feature, such as a hinge, counts as an opened foldable.
     */
    private suspend fun isFoldableDevice(): Boolean {
        val layoutInfo = WindowInfoTracker.getOrCreate(this).windowLayoutInfo(this).first()
        val displayFeatures = layoutInfo.displayFeatures
        Log.d(logTag, if (displayFeatures.isEmpty()) "Non foldable device or closed foldable" else "Foldable device opened")
        return displayFeatures.isNotEmpty()
    }

    /**
     * Posts to the logout endpoint named in the app-private endpoint.properties, sending the
     * portal id and the stored cookie. Any failure gives null, and cookies are cleared in every
     * case.
     */
    internal suspend fun logout(client: HttpClient): HttpResponse? {
        val httpResponse: HttpResponse
        try {
            var logoutText = ""
            try {
                // If the file or the key is missing, the error is printed, logoutText keeps its
                // initial value, and the request is still built and attempted.
                val prefProperties = openFileInput("endpoint.properties")
                val properties = Properties()
                prefProperties.use { properties.load(it) }
                val property = properties.getProperty("endpoint_logout")
                if (property != null) {
                    logoutText = property
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(logoutText)
            requestBuilder.parameter("xml", "1")
            // Reading these lazies here triggers SplashInitializer for indexes 1 and 2 if nothing
            // has read them yet.
            requestBuilder.parameter("srcPortal", portalLazy.value as String)
            requestBuilder.headers {
                append(HttpHeaders.Cookie, cookieLazy.value as String)
                append("INPS_PDA_ANDROID", "4.1.3")
            }

            requestBuilder.method = HttpMethod.Post

            httpResponse = HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            Log.e(logTag, "errore logout")
            e.printStackTrace()
            return null
        } finally {
            // cookies are cleared whatever the outcome of the logout call
            clearCookies()
        }

        // The call in performStartupChecks ignores this result, so only clearCookies has an effect
        // there.
        return httpResponse
    }

    /**
     * Each read goes through prefsLazy, so the first access anywhere runs SplashInitializer index
     * 0.
     */
    private val prefs get() = prefsLazy.value as SharedPreferences

    /**
     * Phones go straight to startMainActivity. On a tablet, the foldable check runs off the main
     * thread and the result is applied on Main. An opened foldable navigates on. A closed foldable
     * or a plain tablet only sets tabletState, so this method does no navigation in that case.
     */
    fun checkDeviceAndStart() {
        if (resources.getBoolean(R.bool.isTablet)) {
            lifecycleScope.launch(Dispatchers.IO) {
                val foldableOpened = isFoldableDevice()
                withContext(Dispatchers.Main) {
                    if (foldableOpened) {
                        startMainActivity()
                    } else {
                        tabletState.value = true
                    }
                }
            }
        } else {
            startMainActivity()
        }
    }

    // RootBeer logic
    fun checkRoot() {
        // Each later check runs only while isRooted is still false, so the first positive check
        // skips all the rest, including the process spawns below.
        val rootBeer = RootBeer(this)
        var isRooted = rootBeer.detectRootManagementApps()
        if (!isRooted) {
            val dangerousApps = ArrayList<String>()
            // Copies RootBeer's list of known dangerous packages into a list and back to an array
            // for the detection call. A device also counts as rooted if an su binary is found.
            dangerousApps.addAll(Arrays.asList(*RootBeerConst.knownDangerousAppsPackages()))
            isRooted = rootBeer.detectPotentiallyDangerousApps(dangerousApps.toTypedArray()) || rootBeer.checkForBinary("su")
        }

        if (!isRooted) {
            // getprop prints lines like "[ro.secure]: [0]". A line counts as a match when it
            // contains both the key and the bracketed value as substrings.
            val props = hashMapOf("ro.debuggable" to "1", "ro.secure" to "0")
            var bufferedProps: List<String>? = null
            try {
                val process = Runtime.getRuntime().exec("getprop")
                try {
                    val inputStream = process.inputStream
                    if (inputStream != null) {
                        // The \A delimiter makes the whole stream a single token. Empty output
                        // makes next() throw NoSuchElementException, which is caught below and
                        // leaves bufferedProps null.
                        val scanner = Scanner(inputStream).useDelimiter("\\A")
                        // dropLastWhile removes the trailing empty entries that a final newline
                        // leaves after split.
                        bufferedProps = scanner.next().split("\n").dropLastWhile { it.isEmpty() }
                        scanner.close()
                    }
                } finally {
                    // Runs even when reading throws, so the getprop process is always released.
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
            if (bufferedProps != null) {
                for (line in bufferedProps) {
                    for (key in props.keys) {
                        if (line.contains(key)) {
                            val value = props[key]
                            val propValue = "[$value]"
                            if (line.contains(propValue)) {
                                QLog.v("$key = $propValue detected!")
                                isRooted = true
                            }
                        }
                    }
                }
            }
        }

        if (!isRooted) {
            var lines: List<String>? = null
            try {
                val process2 = Runtime.getRuntime().exec("mount")
                try {
                    val inputStream2 = process2.inputStream
                    if (inputStream2 != null) {
                        val scanner = Scanner(inputStream2).useDelimiter("\\A")
                        lines = scanner.next().split("\n").dropLastWhile { it.isEmpty() }
                        scanner.close()
                    }
                } finally {
                    process2.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
            if (lines != null) {
                // Mount line layout depends on the API level. Above M, "dev on /system type ext4
                // (rw,seclabel)" splits into six fields, giving a mount point at index 2 and
                // options at index 5. At M or below, the mount point is at index 1 and the options
                // at index 3.
                val sdkVersion = Build.VERSION.SDK_INT
                for (line in lines) {
                    val args = line.split(" ").dropLastWhile { it.isEmpty() }
                    // Lines with too few fields for this API level are skipped, so the index reads
                    // below cannot go out of bounds.
                    if ((sdkVersion <= Build.VERSION_CODES.M && args.size < 4) || (sdkVersion > Build.VERSION_CODES.M && args.size < 6)) {
                        QLog.e("Error formatting mount line: ".plus(line))
                        continue
                    }
                    val m1: String
                    var m2: String
                    if (sdkVersion > Build.VERSION_CODES.M) {
                        m1 = args[2]
                        m2 = args[5]
                    } else {
                        m1 = args[1]
                        m2 = args[3]
                    }
                    // Worked case: m1 "/system" with m2 "(rw,seclabel)" becomes "rw,seclabel"
                    // after the parentheses are stripped. If "/system" is in this list, the "rw"
                    // option marks the device as rooted.
                    val pathList = RootBeerConst.pathsThatShouldNotBeWritable()
                    for (path in pathList) {
                        if (m1.equals(path, ignoreCase = true)) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                m2 = m2.replace("(", "").replace(")", "")
                            }
                            for (opt in m2.split(",")) {
                                if (opt.equals("rw", ignoreCase = true)) {
                                    QLog.v("$path path is mounted with rw permissions! $line")
                                    isRooted = true
                                    // This break leaves only the option loop, so the remaining
                                    // paths in the list are still compared against the same line.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!isRooted) {
            // Build.TAGS can be null, which counts as not rooted here. A build signed with
            // test-keys counts as rooted.
            val tags = Build.TAGS
            isRooted = tags != null && tags.contains("test-keys")
        }

        if (!isRooted) {
            var suBinaryExists = false
            var p: Process? = null
            try {
                // Any first line of output from "which su" counts as proof that su exists. Any
                // Throwable, including a missing "which" command, leaves suBinaryExists false.
                p = Runtime.getRuntime().exec(arrayOf("which", "su"))
                val inp = BufferedReader(InputStreamReader(p.inputStream))
                val line = inp.readLine()
                if (line != null) suBinaryExists = true
            } catch (ex1: Throwable) {
                p?.destroy()
            }
            if (p != null) p.destroy()
            // This step replaces isRooted outright but is reached only while isRooted is false, so
            // it can only turn the result true.
            isRooted = suBinaryExists
        }

        if (!isRooted) {
            var checkRootNative = false
            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                QLog.e("We could not load the native library to test for root")
            } else {
                val pathsToCheck = RootBeerConst.getPaths()
                // Each path from getPaths() gets "su" appended, for example prefix + "su".
                val suPaths = Array(pathsToCheck.size) { i ->
                    pathsToCheck[i] + "su"
                }
                val rootBeerNative = RootBeerNative()
                // A native library that loaded but lacks the expected symbol throws
                // UnsatisfiedLinkError here, which counts as not rooted. Any positive count from
                // checkForRoot counts as rooted.
                try {
                    rootBeerNative.setLogDebugMessages(true)
                    val result = rootBeerNative.checkForRoot(suPaths)
                    checkRootNative = result > 0
                } catch (e: UnsatisfiedLinkError) {
                    checkRootNative = false
                }
            }
            // This assignment replaces isRooted outright. It is reached only when isRooted is
            // false, so nothing is lost. When the native library did not load or the native call throws
            // UnsatisfiedLinkError, this step counts as not rooted.
            isRooted = checkRootNative
        }

        if (!isRooted) {
            // A last check, through RootBeer, for a binary named magisk.
            isRooted = rootBeer.checkForBinary("magisk")
        }

        // A rooted device only sets rootState, and startup stops here. Otherwise StartupCheck
        // takes over with the callback built for this activity.
        if (isRooted) {
            rootState.value = true
        } else {
            StartupCheck().run(this, StartupCallback(4, this))
        }
    }

    /**
     * Removes the three override keys with apply(), which updates memory at once and writes to
     * disk asynchronously.
     */
    fun performStartupChecks() {
        prefs.edit().apply {
            remove("overridden_lista_servizi_url")
            remove("overridden_endpoints_url")
            remove("overridden_inps_pda_header")
            apply()
        }

        // A single client is shared by both background logout coroutines launched below.
        val client = HttpClient(HttpClientSetup(16))
        val isSCCS: Boolean = (cookieLazy.value as String).contains("newSCCS")

        // controllo open from DeepLinks oppure SplashScreen
        val intentOpen = intent
        // The launch counts as a deep link when there is no intent, when the intent carries a data
        // URI, or when it came from the notification list. A session cookie marked newSCCS is
        // logged out quickly only on a plain launch.
        val openFromDeeplink = intentOpen == null || intentOpen.data != null || intentOpen.getBooleanExtra("from_lista_notifiche", false)
        if (isSCCS && !openFromDeeplink) {
            lifecycleScope.launch(Dispatchers.IO) {
                LogoutVeloceCoroutine(this@SplashScreenActivity, client).invoke(this)
            }
        }

        // controllo da quanto tempo l'app e' in background
        val backgroundTimestamp = PreferencesHelper.getPreferences(this, "Impostazioni").getLong("pauseTimestamp", Date().time)
        // With no pauseTimestamp stored, the default is the current time, so diff is about zero
        // and no logout starts. Worked case: a pause 20 minutes ago gives 1,200,000 ms, so
        // diffMinutes is 20, which is at least 15, and logout runs.
        val diff = Date().time - backgroundTimestamp
        val diffSeconds = diff / 1000
        val diffMinutes = diffSeconds / 60
        // This check is independent of the fast logout above, so both coroutines can run on the
        // same launch.
        if (diffMinutes >= 15) {
            lifecycleScope.launch(Dispatchers.IO) {
                logout(client)
            }
        }

        Log.i(logTag, "L'app è stata messa in background " + diffMinutes + " minuti e " + diffSeconds + " secondi fa")

        // Dispatching from IO back to Main queues the call, so checkDeviceAndStart runs on the
        // main thread only after this method, including the remote-logging block below, has
        // returned.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                checkDeviceAndStart()
            }
        }

        val inpsPreferences = PreferencesHelper.getPreferences(this, "Impostazioni")
        Timber.d("Remote logging checkRemoteLoggingEnabled")
        // If the stored end time is still ahead, only the remaining time is scheduled. For
        // example, an end 60,000 ms from now gives a delay of 60,000. An end time already passed
        // removes both remote-logging keys.
        val isRemoteActive = inpsPreferences.contains("remoteLoggingEndMillis")
        if (isRemoteActive) {
            val endMillis = inpsPreferences.getLong("remoteLoggingEndMillis", 0L)
            Timber.d("Remote logging timestamp found -> %d", endMillis)
            if (System.currentTimeMillis() < endMillis) {
                val delayMillis = endMillis - System.currentTimeMillis()
                AttributeKeys.scheduleReset(inpsPreferences, delayMillis)
            } else {
                inpsPreferences.edit()
                    .remove("remoteLoggingEndMillis")
                    .remove("remoteLoggingHashedCF")
                    .apply()
            }
        }
    }

    /**
     * On the first run, the tutorial flag is saved before the tutorial opens, so a later call goes
     * to MainActivity even if the tutorial is left early. The tutorial's result is handled by
     * TutorialCallback through tutorialLauncher.
     */
    fun startMainActivity() {
        Log.d(logTag, "startMainActivity")

        val settingsPreferences = PreferencesHelper.getPreferences(this, "Impostazioni")
        if (!settingsPreferences.getBoolean(tutorialKey, false)) {
            val editor = settingsPreferences.edit()
            editor.putBoolean(tutorialKey, true)
            editor.apply()

            val intent = Intent(this@SplashScreenActivity, TutorialActivity::class.java)
            tutorialLauncher.launch(intent)
        } else {
            val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
            if (getIntent() != null) {
                val bundle = getIntent().extras
                // Forwards the isSportelloTelematico flag and any data string, such as a scanned
                // QR code link, to MainActivity.
                if (bundle != null && bundle.getBoolean("isSportelloTelematico", false)) {
                    intent.putExtra("isSportelloTelematico", true)
                }
            }
            val dataString = getIntent().dataString
            Log.d("TEST QR CODE", "intent.dataString:$dataString")
            if (dataString != null) {
                intent.putExtra("dataStringQrCode", dataString)
            }
            startActivity(intent)
            // The splash finishes so Back does not return to it. The fade transition is applied
            // after the start and the finish.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Moves the plain "Impostazioni" file into the store returned by PreferencesHelper. The old
     * file is cleared with a synchronous commit before copying, and the migrated flag is then
     * written into that cleared file. Every branch ends in performStartupChecks, so startup goes
     * on whether migration succeeded or not.
     */
    @Suppress("UNCHECKED_CAST")
    fun migrateSharedPreferences() {
        var migrated = false
        var clearedValues: Map<String, *>? = null
        val isMigrated = getSharedPreferences("Impostazioni", MODE_PRIVATE).getBoolean("migrated", false)
        if (!isMigrated) {
            try {
                val oldSharedPref = getSharedPreferences("Impostazioni", MODE_PRIVATE)
                val values = oldSharedPref.all
                val cleaned = oldSharedPref.edit().clear().commit()
                // clearedValues is set only after the clear has committed, so the restore in the
                // catch runs only when the old data was really removed.
                if (cleaned) clearedValues = values
                val encryptedPref = PreferencesHelper.getPreferences(this, "Impostazioni")
                if (cleaned) {
                    for (entry in values.entries) {
                        val key = entry.key
                        val value = entry.value

                        val editor = encryptedPref.edit()
                        // Each entry is committed on its own. Values of other types, or null,
                        // match no branch and are not copied.
                        when (value) {
                            is Boolean -> editor.putBoolean(key, value).commit()
                            is Int -> editor.putInt(key, value).commit()
                            is Long -> editor.putLong(key, value).commit()
                            is String -> editor.putString(key, value).commit()
                            is Float -> editor.putFloat(key, value).commit()
                            is Set<*> -> editor.putStringSet(key, value as Set<String>).commit()
                        }
                    }

                    migrated = oldSharedPref.edit()
                        .putBoolean("migrated", true)
                        .commit()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Puts the captured values back into the plain file. Entries already copied into
                // the new store stay there.
                clearedValues?.let { restoreOldPreferences(it) }
            }

            if (migrated) {
                Log.d(logTag, "Shared preferences migrate correttamente")
                performStartupChecks()
            } else {
                performStartupChecks()
                Log.e(logTag, "È avvenuto un errore durante la migrazione delle shared preferences")
            }
        } else {
            Log.d(logTag, "Shared preferences già migrate")
            performStartupChecks()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreOldPreferences(values: Map<String, *>) {
        val editor = getSharedPreferences("Impostazioni", MODE_PRIVATE).edit()
        for ((key, value) in values) {
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.commit()
    }

    private fun clearCookies() {
        // KEY_COOKIE goes on every version, as in the home's clearCookies: the session has ended at
        // the portal. From API 22, CookieManager clears and persists cookies on its own; older
        // versions need CookieSyncManager to push the removal.
        val editor = prefs.edit()
        editor.remove("KEY_COOKIE")
        editor.apply()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // removeAllCookies runs asynchronously with no callback. flush then writes the cookie
            // store to persistent storage.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 123 with RESULT_OK opens the notification screen in a fresh task, with the
        // previous task cleared. Any other result code for 123 just finishes, and other request
        // codes go only to super.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                val intent = Intent(this, MostraNotificheInpsActivity::class.java)
                intent.putExtra("notification", notification)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
                startActivity(intent)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before super.onCreate.
        enableEdgeToEdge(SystemBarStyle.auto(-1, -1), SystemBarStyle.auto(-1, -1))
        super.onCreate(savedInstanceState)

        // On an emulator, the root checks and StartupCheck are skipped. Otherwise checkRoot runs
        // on the main thread, including its getprop, mount and which processes, so setContent is
        // reached only after they finish.
        if (isEmulator()) {
            emulatorState.value = true
        } else {
            checkRoot()
        }
        setContent {
            SplashScreenContent(this)
        }
    }

    /**
     * Tests Build fields in a fixed order, and the first match returns true. A brand and device
     * that both start with "generic" count as an emulator at once.
     */
    private fun isEmulator(): Boolean {
        val brand = Build.BRAND
        val startsWithGeneric = brand.startsWith("generic")
        val device = Build.DEVICE
        var emulatorCheck = false
        if (!startsWithGeneric || !device.startsWith("generic")) {
            val fingerprint = Build.FINGERPRINT
            val startsWithGeneric2 = fingerprint.startsWith("generic")
            val startsWithUnknown = fingerprint.startsWith("unknown")
            if (startsWithGeneric2 || startsWithUnknown) {
                emulatorCheck = true
            } else {
                val hardware = Build.HARDWARE
                val containsGoldfish = hardware.contains("goldfish")
                val containsRanchu = hardware.contains("ranchu")
                if (containsGoldfish || containsRanchu) {
                    emulatorCheck = true
                } else {
                    val model = Build.MODEL
                    val containsGoogleSdk = model.contains("google_sdk")
                    val containsEmulator = model.contains("Emulator")
                    val containsAndroidSdkBuilt = model.contains("Android SDK built for x86")
                    if (containsGoogleSdk || containsEmulator || containsAndroidSdkBuilt) {
                        emulatorCheck = true
                    } else {
                        val manufacturer = Build.MANUFACTURER
                        val containsGenymotion = manufacturer.contains("Genymotion")
                        if (containsGenymotion) {
                            emulatorCheck = true
                        } else {
                            val product = Build.PRODUCT
                            // These are substring tests, so any PRODUCT containing "sdk", such as
                            // sdk_phone_x86, matches through containsSdk alone.
                            val containsSdkGoogle = product.contains("sdk_google")
                            val containsProductGoogleSdk = product.contains("google_sdk")
                            val containsSdk = product.contains("sdk")
                            val containsSdkX86 = product.contains("sdk_x86")
                            val containsVbox = product.contains("vbox86p")
                            val containsProductEmulator = product.contains("emulator")
                            val containsSimulator = product.contains("simulator")
                            if (containsSdkGoogle || containsProductGoogleSdk || containsSdk || containsSdkX86 || containsVbox || containsProductEmulator || containsSimulator) {
                                emulatorCheck = true
                            }
                        }
                    }
                }
            }
        } else {
            emulatorCheck = true
        }
        return emulatorCheck
    }
}
