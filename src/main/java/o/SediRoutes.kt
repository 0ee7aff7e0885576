package o

/** Routes of the offices' graph (activity/ScreenContent). */
object SediRoutes {
    /** The offices around the point, or around the device when [vicinoA] is "false". */
    @JvmStatic
    fun buildRoute(latitudine: String, longitudine: String, vicinoA: String): String =
        "MapsInfo/$latitudine/$longitudine/$vicinoA"
}
