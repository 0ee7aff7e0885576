package o

import android.app.Activity
import android.util.Log
import it.inps.mobile.app.model.Servizio
import java.util.LinkedHashMap

/**
 * Opens a service from inside another one through the app's router
 * (app.core.ServiceLauncher.routeService), which is looked up at run time: the router belongs to
 * the home part of the build.
 */
class ServiceNavigator(private val kind: Int) {
    fun openService(servizio: Servizio, activity: Activity, srcPortal: String, mask: Int) {
        try {
            val launcher = Class.forName("app.core.ServiceLauncher")
            launcher.getMethod(
                "routeService", launcher, Servizio::class.java, Activity::class.java, String::class.java,
                LinkedHashMap::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
            ).invoke(null, null, servizio, activity, srcPortal, null, false, null, mask)
        } catch (e: ReflectiveOperationException) {
            Log.e("ServiceNavigator", "router not available", e)
        }
    }
}
