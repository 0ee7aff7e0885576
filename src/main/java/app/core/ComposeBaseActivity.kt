package app.core

import androidx.activity.ComponentActivity

/** Base of the app's Compose screens (content set with setContent, no AppCompat theme needed). */
open class ComposeBaseActivity : ComponentActivity()
