package app.core

import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("navigation")
class GraphNavigator(registry: NavigatorProvider) : NavGraphNavigator(registry)
{
    /**
     * Both factories return a new NavGraph bound to this navigator.
     */
    override fun createDestination(): NavGraph { return NavGraph(this)
    }

    fun createDestinationInfo(): NavGraph { return NavGraph(this)
    }
}
