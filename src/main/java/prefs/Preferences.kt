package prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.PreferencesHelper

/** The app's settings store ("Impostazioni"), where the services keep their flags and counters. */
fun Context.preferences(): SharedPreferences = PreferencesHelper.getPreferences(this, "Impostazioni")
