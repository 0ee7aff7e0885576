package common

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.InpsHttpClient
import app.core.LavoroDomesticoXmlHandler
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import app.core.XmlResponseHandler
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.AiutoPage
import it.inps.servizi.pagamentild.activity.PagamentiLDActivity
import it.inps.servizi.pagamentild.viewmodel.HomeState
import it.inps.servizi.pagamentild.viewmodel.ListaRapportiAttiviState
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.ServicesContentDefinitions
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * The screens of "Pagamento lavoratori domestici" (it.inps.servizi.pagamentild PagamentiLDActivity):
 * the service information, which also hands out the payment token, and the employer's active
 * domestic-work relationships; a relationship opens its quarter search. A notification that names a
 * relationship (codRdl) goes straight on to the relationships.
 */
class PagamentiLDContent(private val activity: PagamentiLDActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val root: @Composable () -> Unit = { SirioTheme { PagamentiLDNavHost(activity) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (root as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A form post to an endpoint of the service, parsed by handler; the message to show, or null. */
private fun chiama(activity: PagamentiLDActivity, key: String, form: HashMap<String, String>, handler: DefaultHandler): Pair<String?, Boolean> = try {
    val cookie = ServicesContentDefinitions.cookie(activity)
    val srcPortal = activity.intent.getStringExtra("SRC_PORTAL") ?: ""
    val xml = InpsHttpClient.postForm(ServicesContentDefinitions.endpoint(activity, key), form, cookie, ServicesContentDefinitions.APP_VERSION, srcPortal)
    try {
        InpsHttpClient.parseXml(xml, handler)
        null to false
    } catch (e: SAXException) {
        val segnalazione = SegnalazioneHandler()
        InpsHttpClient.parseXml(xml, segnalazione)
        segnalazione.segnalazione.descrizione to false
    }
} catch (e: SessionExpiredException) {
    activity.getString(R.string.sessione_utente_terminata) to true
} catch (e: Exception) {
    activity.getString(R.string.msg_errore_generico) to false
}

/**
 * A relationship goes on to its quarter search, contributions, cart and receipt in the pagamentold
 * screens, started as a payment notice starts them: with the relationship's code (codRdl), which
 * opens that relationship once the service information and the relationships are loaded there.
 */
private fun apriRapporto(activity: PagamentiLDActivity, codRdl: String?) {
    activity.startActivity(Intent(activity, it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity::class.java)
        .putExtra("SRC_PORTAL", activity.intent.getStringExtra("SRC_PORTAL"))
        .putExtra("KEY_SERVIZIO_SELEZIONATO", activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO"))
        .putExtra("KEY_EXTRA_VAL", 0)
        .putExtra("codRdl", codRdl)
        .putExtra("trimestre", activity.trimestre)
        .putExtra("anno", activity.anno))
}

@Composable
private fun PagamentiLDNavHost(activity: PagamentiLDActivity) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = "home") {
        composable("home") {
            var state by remember { mutableStateOf(HomeState()) }
            LaunchedEffect(Unit) {
                val handler = XmlResponseHandler(3)
                val (errore, scaduta) = withContext(Dispatchers.IO) {
                    chiama(activity, "endpoint_pagamentild_informazioni", hashMapOf("idInformazione" to "IG001"), handler)
                }
                val aiuto = handler.target as AiutoPage?
                if (aiuto != null && aiuto.token.isNotEmpty()) activity.token = aiuto.token
                state = state.copy(isLoading = false, errore = errore, isSessioneUtenteTerminata = scaduta, testo = aiuto?.testo)
                if (errore == null && !activity.codRdl.isNullOrEmpty() && it.savedStateHandle.get<Boolean>("rapportiAperti") != true) {
                    it.savedStateHandle["rapportiAperti"] = true
                    navController.navigate("rapporti")
                }
            }
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Pagamento lavoratori domestici")
                if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
                state.errore?.let { Text(it, Modifier.padding(16.dp)) }
                state.testo?.let { Text(it, Modifier.padding(16.dp)) }
                if (!state.isLoading && state.errore == null) {
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth().padding(16.dp), text = "Rapporti di lavoro attivi") {
                        navController.navigate("rapporti")
                    }
                }
            }
        }
        composable("rapporti") {
            var state by remember { mutableStateOf(ListaRapportiAttiviState()) }
            LaunchedEffect(Unit) {
                val handler = LavoroDomesticoXmlHandler()
                val (errore, scaduta) = withContext(Dispatchers.IO) {
                    chiama(activity, "endpoint_pagamentild_rapportilavoroattivi", hashMapOf("token" to (activity.token ?: "")), handler)
                }
                state = state.copy(isLoading = false, errore = errore, isSessioneUtenteTerminata = scaduta,
                    listaRapporti = handler.rapporti ?: arrayListOf(), datoreDiLavoro = handler.currentDatore)
            }
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SirioTitleBar(title = "Rapporti di lavoro attivi", subtitle = state.datoreDiLavoro?.let { "${it.nome} ${it.cognome}".trim().ifEmpty { null } })
                if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
                state.errore?.let { Text(it, Modifier.padding(16.dp)) }
                if (!state.isLoading && state.errore == null && state.listaRapporti.isEmpty()) Text("Nessun rapporto di lavoro attivo", Modifier.padding(16.dp))
                for (rapporto in state.listaRapporti) {
                    Column(Modifier.fillMaxWidth().clickable { apriRapporto(activity, rapporto.codiceRapporto) }.padding(horizontal = 16.dp)) {
                        Text("${rapporto.nomeLavoratore} ${rapporto.cognomeLavoratore}")
                        Text("Rapporto ${rapporto.codiceRapporto} dal ${rapporto.dataInizioRapporto}")
                        Text(rapporto.descrizioneInps)
                    }
                }
            }
        }
    }
}
