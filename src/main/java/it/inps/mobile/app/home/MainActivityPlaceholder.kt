// PLACEHOLDER of the start branch, to be deleted when the home part's MainActivity.kt is built:
// the splash starts this class, written in parallel by the home part.
package it.inps.mobile.app.home

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
