/*
 * Hosts a Compose screen in an activity that connects itself to Hilt's generated component by
 * hand. A listener added at construction injects dependencies once a context exists. The component
 * manager is built lazily and shared by generatedComponent and the saved state setup. onCreate
 * sets edge-to-edge light bars, runs base creation through createWithSavedState, then sets the
 * content; onDestroy clears any holder that creation stored.
 */
package it.inps.mobile.app.servizi.sportellotelematico.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.core.ComponentInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.core.ComposeContentDefaults
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

class SportelloTelematicoActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var savedStateHolder: SavedStateHandleHolder? = null

    /**
     * Volatile makes a manager written under the lock visible to threads that take the unlocked
     * fast path in componentManager.
     */
    @Volatile
    @JvmField
    var manager: ActivityComponentManager? = null

    @JvmField
    val managerLock = Any()

    @JvmField
    var injected = false

    init {
        // Injects dependencies as soon as a context is available
        addOnContextAvailableListener(ComponentInjector(this, 11))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the platform default factory so view models requested by this activity go through
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        val style = SystemBarStyle.light(-1, -1)
        enableEdgeToEdge(style, style)
        // Must come before setContent, since this is what calls the base onCreate.
        createWithSavedState(savedInstanceState)
        setContent(content = ComposeContentDefaults.CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHolder
        if (holder != null) {
            holder.clear()
        }
    }

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    override fun componentManager(): ActivityComponentManager {
        if (manager == null) {
            synchronized(managerLock) {
                // Checked again under the lock so two threads that both saw null build only one
                // manager.
                if (manager == null) {
                    manager = ActivityComponentManager(this as Activity)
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
        // If the application is not a GeneratedComponentManagerHolder, savedStateHolder stays null and
        // onDestroy has nothing to clear.
        if (application is GeneratedComponentManagerHolder) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
