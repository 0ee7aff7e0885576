/*
 * Tests the authorisation of a prefilled ISEE for a DSU. The list of DSUs loads, one is chosen and
 * confirmed, and the save call is made once. Closing the result dialog then loads the list a
 * second time.
 */
package it.inps.mobile.app.servizi.isee

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.isee.activity.IseeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * No signedIn override, so the base class's default applies.
 */
@RunWith(RobolectricTestRunner::class)
class IseeTest : ServiceTestBase() {
    @Test
    fun authorisesThePrefilledIseeForADsu() {
        val activity = launch(IseeActivity::class.java, "ISEE")
        waitText(activity, "ISEE")
        assertTrue(click(activity, "Autorizza la precompilazione"))
        waitText(activity, "DSU INPS-ISEE-2024-00098765B-00")
        // clickContaining matches part of a row's text, so the DSU is picked by its number.
        assertTrue(ServiceTestSupport.clickContaining(activity, "DSU INPS-ISEE-2025-00012345A-00"))
        assertTrue(ServiceTestSupport.shows(activity, "Autorizzi la precompilazione dell'ISEE per la DSU INPS-ISEE-2025-00012345A-00?"))
        assertTrue(ServiceTestSupport.clickContaining(activity, "Conferma"))
        assertTrue(ServiceTestSupport.shows(activity, "La precompilazione dell'ISEE e' autorizzata."))
        // Exactly one save call, so confirming sends the authorisation once.
        assertEquals(1, stub.calls.count { it == "sgw_servizio_isee/sgw_metodo_isee_salva_autorizzazione" })
        // closing the dialog loads the list again
        assertTrue(ServiceTestSupport.clickContaining(activity, "Chiudi"))
        ServiceTestSupport.shows(activity, "DSU INPS-ISEE-2025-00012345A-00")
        // Two list calls: the first load and the reload after Chiudi.
        assertEquals(2, stub.calls.count { it == "sgw_servizio_isee/sgw_metodo_isee_lista_autorizzazioni" })
    }
}
