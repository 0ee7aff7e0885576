/*
 * Tests the notification management screen under gestioneNotifiche. Without extras it lists
 * services, each with whether its notifications are on. With KEY_EXTRA_VAL set to 1 it lists
 * relationships, and picking one loads that relationship's services through the stub. A last test
 * rebuilds the activity as on a screen turn and checks that a single fragment remains.
 */
package it.inps.mobile.app.servizi.gestionenotifiche

import android.widget.ListView
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.gestionenotifiche.activity.GestioneNotificheActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GestioneNotificheTest : ServiceTestBase() {
    @Test
    fun servicesWithTheirNotifications() {
        val activity = launch(GestioneNotificheActivity::class.java, "gestioneNotifiche")
        waitText(activity, "Lavoratori Domestici - Notifica Scadenza: notifiche attive")
        // Both states must show, each appended to its service's name.
        waitText(activity, "Pagamenti - Avviso di accredito: notifiche non attive")
    }

    @Test
    fun relationshipOpensItsServices() {
        // With KEY_EXTRA_VAL at 1 the screen opens on relationships instead of services.
        val activity = launch(GestioneNotificheActivity::class.java, "gestioneNotifiche") { putExtra("KEY_EXTRA_VAL", 1) }
        waitText(activity, "BIANCHI LAURA (1001)")
        val list = activity.findViewById<ListView>(it.inps.mobile.app.servizi.activity.R.id.result)!!
        // performItemClick on the first child runs the list's item listener for position 0, as a
        // tap would.
        list.performItemClick(list.getChildAt(0), 0, 0)
        ScreenText.pump()
        waitText(activity, "Notifiche del rapporto di BIANCHI LAURA")
        // takeIf yields null until the services call is recorded, so waitFor keeps polling for it.
        assertNotNull(ScreenText.waitFor { stub.calls.takeIf { "endpoint_gestionenotifiche_lista_servizi" in it } })
    }

    @Test
    fun turningTheScreenKeepsOneServicesList() {
        val intent = launch(GestioneNotificheActivity::class.java, "gestioneNotifiche").intent
        // recreate destroys and rebuilds the activity as a configuration change does, restoring
        // its saved state.
        val turned = Robolectric.buildActivity(GestioneNotificheActivity::class.java, intent).setup().recreate().get()
        waitText(turned, "Lavoratori Domestici - Notifica Scadenza: notifiche attive")
        // Exactly one fragment afterwards means no second services list was added on top of the
        // restored one.
        assertEquals(1, turned.supportFragmentManager.fragments.size)
    }
}
