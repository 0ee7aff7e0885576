package it.inps.mobile.app.servizi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.network.EndpointSettings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Starts the backend stand-in, signs the citizen in and opens a service the way the router does. */
class ServiceSession {
    val context: Context = RuntimeEnvironment.getApplication()
    val stub: BackendStub = BackendStub.start("stubs/citizen.json", 0)

    init {
        EndpointSettings.install(context, stub.baseUrl())
    }

    fun signIn() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_COOKIE", "; newSCCS=" + stub.signIn()).commit()
    }

    fun <A : Activity> open(type: Class<A>, codice: String, extras: Intent.() -> Unit = {}): A {
        val intent = Intent(context, type)
            .putExtra("SRC_PORTAL", "1")
            .putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(codice = codice, isAuthRequired = true))
            .putExtra("is_from_home_card", false)
        intent.extras()
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Stops the stand-in and forgets the file provider's roots: FileProvider keeps them in a static
     * cache, and each test has its own files folder, so a later test's documents would fall
     * outside the roots cached by this one.
     */
    fun stop() {
        stub.stop()
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        synchronized(cache) { cache.clear() }
    }

    /** The gateway methods and direct paths the stand-in received, in order. */
    fun calls(): List<String> = synchronized(stub.calls) { ArrayList(stub.calls) }
}
