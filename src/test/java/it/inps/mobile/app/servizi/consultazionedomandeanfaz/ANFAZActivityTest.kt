/*
 * Opens the company ANF applications service under the key AnfPagamentiAziende and walks it from
 * description to list to detail, waiting for and clicking visible texts. At the end it checks that
 * the stub recorded the list call.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity.ANFAZActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ANFAZActivityTest : ServiceTestBase() {

    @Test
    fun descriptionThenListThenDetail() {
        val activity = launch(ANFAZActivity::class.java, "AnfPagamentiAziende")
        assertTrue(waitText(activity, "Consultazione domande ANF aziende").isNotEmpty())
        assertTrue(click(activity, "Prosegui"))
        // Waiting on the second application means the list has loaded before the first one is
        // looked for.
        val list = waitText(activity, "ANF-2025-0002")
        assertTrue(list.contains("ANF-2025-0001"))
        assertTrue(click(activity, "ANF-2025-0001"))
        assertTrue(waitText(activity, "Stato: Accolta").contains("Azienda: ROSSI SRL (7012345678)"))
        assertTrue(stub.calls.contains("sgw_servizio_consulta_dom_anf_aziende/sgw_anfaziende_metodo_get_elenco_domande"))
    }
}
