package it.inps.mobile.app.servizi.sportellotelematico.activity

import android.app.Activity
import android.os.Bundle
import app.core.AppUtils
import app.core.BarStyle
import app.core.BaseComponentActivity
import app.core.ComponentInjector
import app.core.ComponentManager
import app.core.ComposeContentDefaults
import app.core.ComposeContentSetter
import app.core.EdgeToEdgeHelper
import app.core.GeneratedComponentOwner
import app.core.SavedStateHolder
import app.core.SystemBarStyleDefaults
import app.core.ViewModelFactory

class SportelloTelematicoActivity : BaseComponentActivity(), GeneratedComponentOwner {
    @JvmField
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager that
     * another thread published.
     */
    @Volatile
    @JvmField
    var manager: ComponentManager? = null

    @JvmField
    val managerLock = Any()

    @JvmField
    var injected = false

    init {
        // Injects dependencies as soon as a context is available
        addOnContextAvailableListener(ComponentInjector(this, 11))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory =
        AppUtils.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        val style = SystemBarStyleDefaults.DEFAULT
        EdgeToEdgeHelper.enable(this, BarStyle(-1, -1, 1, style), BarStyle(-1, -1, 1, style))
        // This calls super.onCreate itself, so it must run before setContent, and super.onCreate
        // must not be called again here.
        createWithSavedState(savedInstanceState)
        ComposeContentSetter.setContent(this, ComposeContentDefaults.CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            // Releases the creation extras handed over in createWithSavedState once the activity
            // is destroyed.
            holder.extras = null
        }
    }

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    fun componentManager(): ComponentManager {
        if (manager == null) {
            synchronized(managerLock) {
                if (manager == null) {
                    manager = ComponentManager(this as Activity)
                }
            }
        }
        return manager!!
    }

    /**
     * Calls the base onCreate and hands the default creation extras to an invalid saved state holder.
     */
    fun createWithSavedState(bundle: Bundle?) {
        super.onCreate(bundle)
        // If the application is not a GeneratedComponentOwner, savedStateHolder stays null and
        // onDestroy has nothing to clear.
        if (application is GeneratedComponentOwner) {
            val holder = componentManager().savedStateHolder()
            savedStateHolder = holder
            if (holder.isInvalid()) {
                holder.extras = getDefaultViewModelCreationExtras()
            }
        }
    }
}
