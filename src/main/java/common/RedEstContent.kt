/*
 * Renders the RED Est service as one composable that loads its data straight from the gateway. On
 * first composition it loads the news and then the user's campaigns, and builds the home state
 * from both. Choosing a campaign sets a local variable, which restarts a second effect that loads
 * that campaign's incomes and family members. The column shows the campaign list while nothing is
 * selected and the chosen campaign's details otherwise; going back just clears the selection. All
 * state is held with remember, so it is lost when the composable leaves composition or the
 * activity is recreated.
 */
package common

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.core.InpsHttpClient
import com.google.gson.Gson
import it.inps.servizi.redest.model.RedEstAltroRedditoVO
import it.inps.servizi.redest.model.RedEstCampagnaVO
import it.inps.servizi.redest.model.RedEstDettaglioAnagraficaCampagnaVO
import it.inps.servizi.redest.model.RedEstLavoroAutonomoVO
import it.inps.servizi.redest.model.RedEstNewsVO
import it.inps.servizi.redest.model.RedEstPensioneVO
import it.inps.servizi.redest.model.RedEstSoggettiCampagnaVO
import it.inps.servizi.redest.viewmodel.DettaglioCampagnaState
import it.inps.servizi.redest.viewmodel.HomeState
import it.inps.servizi.redest.viewmodel.NewsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** RED Est: news, my declaration campaigns, and a campaign's family members and declared incomes. */
object RedEstContent {
    @JvmField
    val root: @Composable () -> Unit = { RedEst() }
}

/**
 * Turns a flat record map into a value object by round-tripping it through a Gson JSON tree. The
 * record's keys must therefore match the target's field names, and Gson ignores keys that match no
 * field.
 */
private inline fun <reified T> vo(record: Map<String, String>): T = Gson().fromJson(Gson().toJsonTree(record), T::class.java)

/** One direct call (endpoint key) with the session cookie: the answer, or the error to show. */
private suspend fun chiama(context: Context, key: String, params: HashMap<String, String> = HashMap()): Pair<String?, String?> = withContext(Dispatchers.IO) {
    // The URL is read from the properties by key and is an empty string when the key is absent.
    // The call runs on the IO dispatcher and sends no app version.
    SgwCall.answer {
        InpsHttpClient.postForm(SgwCall.properties(context).getProperty(key, ""), params, SgwCall.cookie(context), "", "")
    }
}

@Composable
private fun RedEst() {
    val context = LocalContext.current
    // Starts in the loading state so the spinner shows before the first effect completes.
    var home by remember { mutableStateOf(HomeState(isLoading = true)) }
    var news by remember { mutableStateOf<NewsState?>(null) }
    var campagna by remember { mutableStateOf<RedEstCampagnaVO?>(null) }
    var dettaglio by remember { mutableStateOf(DettaglioCampagnaState()) }
    var anagrafiche by remember { mutableStateOf<List<RedEstDettaglioAnagraficaCampagnaVO>>(emptyList()) }
    // Keyed on Unit, so it runs once per entry into composition. The two calls run one after the
    // other, and a news failure does not stop the campaign call.
    LaunchedEffect(Unit) {
        val (newsXml, newsError) = chiama(context, "endpoint_redest_news")
        // An error or a null body leaves the news list empty.
        val lista = newsXml?.takeIf { newsError == null }?.let { SgwCall.records(it, "news").map { r -> vo<RedEstNewsVO>(r) } } ?: emptyList()
        news = NewsState(false, newsError, lista)
        val (xml, error) = chiama(context, "endpoint_redest_campagne_soggetto_coinvolto")
        // sorted() uses RedEstCampagnaVO's own Comparable order.
        val campagne = xml?.takeIf { error == null }?.let { SgwCall.records(it, "campagna").map { r -> vo<RedEstCampagnaVO>(r) }.sorted() } ?: emptyList()
        // The campaign error takes precedence over the news error. A campaign is active when
        // attiva is "S" and returned when redEstRientrato is "S", so one campaign can be in both
        // lists. The first news item, if any, becomes the home banner.
        home = HomeState(false, error ?: newsError, campagne.filter { it.attiva == "S" }, campagne.filter { it.redEstRientrato == "S" }, lista.firstOrNull())
    }
    // Restarts whenever the selection changes, cancelling a load still running for the previous
    // campaign. A null selection returns at once.
    LaunchedEffect(campagna) {
        val c = campagna ?: return@LaunchedEffect
        InpsHttpClient.pingEndpoint(context, "piwik_redest_dettaglio_campagna")
        // Resets the detail to the new campaign before the call, so another campaign's incomes are
        // not left on screen.
        dettaglio = DettaglioCampagnaState(campagnaSelected = c)
        val (xml, error) = chiama(context, "endpoint_redest_dettaglio_campagna", hashMapOf("annoCampagna" to c.annoCampagna,
            "annoReddituale" to c.annoReddituale, "attiva" to c.attiva, "redEstRientrato" to c.redEstRientrato, "soggettoCoinvolto" to c.soggettoCoinvolto))
        // Incomes are split by the record's tipo: PI for Italian pensions, PE for foreign
        // pensions, LA for self-employment, and AR for other incomes. Records with any other tipo
        // are dropped.
        val redditi = RedEstSoggettiCampagnaVO()
        if (error == null) {
            val r = SgwCall.records(xml!!, "reddito")
            r.filter { it["tipo"] == "PI" }.forEach { redditi.getListaRedditiPensioniItaliane("").add(vo<RedEstPensioneVO>(it)) }
            r.filter { it["tipo"] == "PE" }.forEach { redditi.getListaRedditiPensioniEstere("").add(vo<RedEstPensioneVO>(it)) }
            redditi.setListaRedditiLavoroAutonomo(r.filter { it["tipo"] == "LA" }.map { vo<RedEstLavoroAutonomoVO>(it) })
            redditi.setListaAltriRedditi(r.filter { it["tipo"] == "AR" }.map { vo<RedEstAltroRedditoVO>(it) })
        }
        // The session-ended flag is derived from the error text: true only when it starts with
        // "Sessione".
        dettaglio = DettaglioCampagnaState(false, error?.startsWith("Sessione") == true, error, c, redditi)
        anagrafiche = if (error == null) SgwCall.records(xml!!, "soggetto", "soggetti").map { vo<RedEstDettaglioAnagraficaCampagnaVO>(it) } else emptyList()
    }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("RED Est", style = MaterialTheme.typography.headlineSmall)
        val c = campagna
        if (c == null) {
            if (home.isLoading) CircularProgressIndicator()
            home.errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            home.primaNews?.let { Text("News dal " + it.dataDa + " al " + it.dataAl + ": " + it.testo) }
            Text("Le mie campagne", style = MaterialTheme.typography.titleMedium)
            // This message depends only on the active list, so it can show even when returned
            // campaigns are listed below. A campaign present in both lists appears once, through
            // distinct(), which relies on the class's equals.
            if (!home.isLoading && home.listaCampagnaAttiva.isEmpty()) Text("Non ci sono campagne attive per te.")
            (home.listaCampagnaAttiva + home.listaCampagneSoggettoRientrato).distinct().forEach { k ->
                Text("Campagna " + k.annoCampagna + " (redditi " + k.annoReddituale + ")" + if (k.attiva == "S") "" else " - chiusa",
                    Modifier.clickable { campagna = k }.padding(vertical = 10.dp))
            }
        } else {
            Text("Campagna " + c.annoCampagna, style = MaterialTheme.typography.titleMedium)
            if (dettaglio.isLoading) CircularProgressIndicator()
            dettaglio.errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            val redditi = dettaglio.redditiSoggetti
            // Members are drawn only once the incomes object exists. Each member's four income
            // kinds are looked up by idSoggettoInCampagna.
            if (redditi != null) anagrafiche.forEach { s ->
                val id = s.idSoggettoInCampagna
                Text(s.cognome + " " + s.nome + " (" + s.cf + ")", style = MaterialTheme.typography.titleSmall)
                redditi.getListaRedditiPensioniItaliane(id).forEach { Text("Pensione italiana " + it.categoria + ": € " + it.importo) }
                redditi.getListaRedditiPensioniEstere(id).forEach { Text("Pensione estera (" + it.nazione + "): € " + it.importo) }
                redditi.getListaRedditiLavoroAutonomo(id).forEach { Text("Lavoro autonomo bimestre " + it.numeroBimestre + ": € " + it.importoItalia) }
                redditi.getListaAltriRedditi(id).forEach { Text(it.tipoReddito + ": € " + it.importoItalia) }
            }
            // Clearing the selection shows the kept home state again, and the detail effect
            // restarts and returns at once.
            Text("Torna alle campagne", Modifier.clickable { campagna = null }.padding(vertical = 10.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}
