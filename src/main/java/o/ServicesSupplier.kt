/*
 * Returns a fixed list of five services, built anew on each call; the first four set
 * isAuthRequired to true, while the simulation entry keeps the default that Servizio gives it.
 */
package o

import android.app.Activity
import it.inps.mobile.app.model.Servizio

/**
 * The domestic-work services the Lavoro domestico hub links to, by the codes the router knows.
 */
class ServicesSupplier(private val kind: Int, private val activity: Activity) : () -> List<Servizio> {
    /**
     * No file is read and nothing is parsed here, so unlike the catalogue-based supplier this list
     * cannot come back empty or in another order.
     */
    override fun invoke(): List<Servizio> = listOf(
        Servizio(nome = "Pagamento Lavoratori Domestici", codice = "PagamentiLD", isAuthRequired = true),
        Servizio(nome = "Estratto Conto Datore Lavoro Domestico", codice = "EstrattoContoDL", isAuthRequired = true),
        Servizio(nome = "Gestione Notifiche", codice = "gestioneNotifiche", isAuthRequired = true),
        Servizio(nome = "Consultazione Domande ANF Lavoratori Domestici", codice = "ConsultazioneDomandeAnfLd", isAuthRequired = true),
        Servizio(nome = "Simulazione Calcolo Contributi Lavoro Domestico", codice = "SimulazioneCalcoloLD"),
    )
}
