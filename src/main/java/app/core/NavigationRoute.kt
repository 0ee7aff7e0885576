package app.core

import kotlinx.serialization.Serializable

/**
 * Base of the type-safe navigation destinations (serializable route objects and classes).
 */
@Serializable
abstract class NavigationRoute
