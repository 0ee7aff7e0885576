// PLACEHOLDER of the start branch, to be deleted when MostraNotificheInpsActivity.kt is built:
// the splash opens this screen after a login for a notification (request 123).
package it.inps.mobile.app.servizi.gestionenotificheinps.activity

import androidx.activity.ComponentActivity

class MostraNotificheInpsActivity : ComponentActivity()
