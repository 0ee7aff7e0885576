package it.inps.mobile.app.servizi.infosportellisede

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A web meeting booked for now: the detail finds the booking, "Attiva" opens the meeting's page and its documents. */
@RunWith(RobolectricTestRunner::class)
class WebMeetingDocumentiTest : ServiceTestBase() {
    private val cf = "RSSMRA80A01H501U"

    /** The booked web slot of now, from my bookings, through its detail's "Attiva" to the meeting's page. */
    private fun meetingPage(): PrenotazioneSportelliSedeActivity {
        val now = Date()
        val slot = TicketVO().apply {
            idTicket = "SL3"; idSportello = "S2"; cf = this@WebMeetingDocumentiTest.cf; codiceSede = "7000"
            nomeSede = "Sede di Roma Centro"; nomeSportello = "Consulenza previdenziale"; tipologiaServizioErogato = "W"
            dataPrenotazioneSlot = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(now); oraPrenotazioneSlot = SimpleDateFormat("HH:mm", Locale.ITALY).format(now)
        }
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", cf).commit()
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(slot))).commit()
        val activity = launch(PrenotazioneSportelliSedeActivity::class.java, "InfoSportelliSede") { putExtra("KEY_EXTRA_VAL", 1) }
        waitText(activity, "Sede di Roma Centro - Consulenza previdenziale")
        click(activity, "Sede di Roma Centro - Consulenza previdenziale")
        // inside the window the lookup of the booking enables "Attiva"
        val attiva = ScreenText.waitFor { activity.findViewById<Button>(R.id.btn_web_meeting)?.takeIf { it.isEnabled } }
            ?: throw AssertionError("web meeting not enabled; calls " + stub.calls)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        attiva.performClick()
        waitText(activity, "Partecipa alla videochiamata")
        return activity
    }

    @Test
    fun webMeetingInsideItsWindowOpensItsPage() {
        val activity = meetingPage()
        assertTrue(stub.calls.contains("endpoint_infosportellisede_getprenotazioni_conpin"))
        click(activity, "Partecipa alla videochiamata")
        assertEquals("https://meeting.example/join/PW7", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Clicks the Compose button described as [description] (an icon button). */
    private fun clickDescribed(activity: Activity, description: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: n.children.firstNotNullOfOrNull { find(it) }
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val node = ScreenText.waitFor { root(activity.window.decorView)?.let { find(it.semanticsOwner.rootSemanticsNode) } }
            ?: throw AssertionError("no $description")
        node.config[SemanticsActions.OnClick].action?.invoke()
        ScreenText.pump()
    }

    /** Waits until the documents screen shows [present] and none of [absent]. */
    private fun documents(activity: Activity, present: String, vararg absent: String) =
        ScreenText.waitFor { texts(activity).takeIf { t -> present in t && absent.none { it in t } } }
            ?: throw AssertionError("\"$present\" without ${absent.toList()} not shown: " + texts(activity) + " calls " + stub.calls)

    @Test
    fun meetingDocumentsAreListedUploadedAndDeleted() {
        val activity = meetingPage()
        click(activity, "Scambio documenti")
        waitText(activity, "Modulo ricongiunzione.pdf")
        click(activity, "Carica documento")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(context.cacheDir, "Busta paga.pdf").apply { writeText("%PDF-1.4 busta paga") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(ServiceTestSupport.shows(activity, "Documento caricato (n. 1)."))
        ServiceTestSupport.clickContaining(activity, "OK")
        documents(activity, "Busta paga.pdf")
        // another booking's documents do not show it
        activity.navController!!.navigate("CaricaDocumentiWebMeeting/PW5/PW5")
        documents(activity, "Promemoria appuntamento.pdf", "Modulo ricongiunzione.pdf", "Busta paga.pdf")
        activity.navController!!.popBackStack()
        documents(activity, "Busta paga.pdf")
        clickDescribed(activity, "Busta paga.pdf")
        assertTrue(ServiceTestSupport.shows(activity, "Documento eliminato."))
        ServiceTestSupport.clickContaining(activity, "OK")
        documents(activity, "Modulo ricongiunzione.pdf", "Busta paga.pdf")
    }
}
