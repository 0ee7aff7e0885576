/*
 * Declares one Firebase component that publishes this library's name and version to platform-info
 * reporting, and provides nothing else.
 */
package com.google.firebase.appdistribution.ktx

import androidx.annotation.Keep
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

/**
 * Kept so code shrinking does not strip or rename the registrar.
 */
@Keep
class FirebaseAppdistributionApiLegacyRegistrar : ComponentRegistrar {
  override fun getComponents(): List<Component<*>> =
    listOf(
      LibraryVersionComponent.create(
        "fire-appdistribution-ktx",
        "16.0.0-beta14",
      )
    )
}
