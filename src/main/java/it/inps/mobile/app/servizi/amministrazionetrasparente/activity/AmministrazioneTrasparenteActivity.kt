/*
 * Hosts the Amministrazione Trasparente screen in Compose and wires its Hilt component by hand.
 * onCreate first runs injectOnCreate, then reads the SRC_PORTAL extra, styles the status bar white
 * with dark icons, enables edge-to-edge drawing and sets the navigation content. The component
 * manager is built lazily on first use. The saved-state holder taken at creation is cleared in
 * onDestroy.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.amministrazionetrasparente.ui.AmmTrasparenteNavigation

/**
 * La [Activity] della sezione "Amministrazione Trasparente".
 */
class AmministrazioneTrasparenteActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    /**
     * Must run once from onCreate, since it calls super.onCreate. The saved-state holder is taken
     * only when the application is itself a generated component manager, and it gets the default
     * creation extras when it is invalid.
     */
    fun injectOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            component = (getComponentManager().savedStateHandleHolder).also {
                if (it.isInvalid()) { it.setExtras(defaultViewModelCreationExtras) }
            }
        }
    }

    /**
     * Il parametro "SRC_PORTAL" ricevuto dalla [Activity] "portale". Il suo valore è impostato in [onCreate].
     */
    @JvmField
    var srcPortal: String = ""

    @JvmField
    var component: SavedStateHandleHolder? = null

    @JvmField
    val componentLock = Any()

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and the second check
     * inside componentLock makes sure only one ActivityComponentManager is ever created.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }


    init {
        srcPortal = ""
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return super.defaultViewModelProviderFactory
        }

    override fun onCreate(b: Bundle?) {
        injectOnCreate(b)

        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // A value of "1" is treated the same as no portal source.
            if (srcPortal == "1")
                srcPortal = ""
            val obj = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio
        }

        with(getWindow()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val insetsController = getWindow().getDecorView()
            // The controller picks its helper by API level: R and above, then O, then M, then older.
            val insetsControllerHelper = WindowInsetsControllerCompat(getWindow(), insetsController)

            // Light status bars means dark icons, which stay readable on the white bar set next.
            insetsControllerHelper.isAppearanceLightStatusBars = true

            window.setStatusBarColor(Color.WHITE)
        }

        enableEdgeToEdge()
        setContent(null, AmmTrasparenteNavigation.content)
    }


    override fun onDestroy() {
        super.onDestroy()
        // component stays null when the application is not a component manager, and the ?. call
        // then skips clearing.
        component?.clear()
    }



}
