package app.core

@NavigatorName("navigation")
class GraphNavigator(registry: NavigatorRegistry?) : BaseNavigator(registry)
{
    /**
     * Both factories return a new GraphDestination bound to this navigator.
     */
    override fun createDestination(): Destination { return GraphDestination(this)
    }

    override fun createDestinationInfo(): GraphNode { return GraphDestination(this)
    }
}
