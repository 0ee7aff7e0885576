/*
 * Builds a sample screen from the Sirio design-system components, plus a harness that hosts any
 * composable in a Robolectric ComponentActivity. The harness finds text by walking the Compose
 * semantics tree of the activity's window, clicks by invoking a node's OnClick action, and draws
 * the decor view into a PNG. Every action ends by idling the main looper, so state changes have
 * recomposed before the next read. show must run first, since every other call takes the activity
 * it returns.
 */
package it.inps.sirio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.core.SirioStepData
import it.inps.sirio.internal.ui.card.SirioCardInternalData
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.theme.SirioValidationState
import it.inps.sirio.ui.appnavigation.SirioAppNavigation
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData
import it.inps.sirio.ui.avviso.SirioAvviso
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.card.SirioCard
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.chip.SirioChip
import it.inps.sirio.ui.dialog.SirioDialogContent
import it.inps.sirio.ui.dialog.SirioDialogType
import it.inps.sirio.ui.dropdown.SirioDropdown
import it.inps.sirio.ui.pagination.SirioPagination
import it.inps.sirio.ui.progressbar.SirioProgressBar
import it.inps.sirio.ui.radiobutton.SirioRadioGroup
import it.inps.sirio.ui.segmentedcontrols.SirioSegmentedControls
import it.inps.sirio.ui.slider.SirioSlider
import it.inps.sirio.ui.stepprogressbar.SirioStepControlData
import it.inps.sirio.ui.stepprogressbar.SirioStepProgressBar
import it.inps.sirio.ui.stepprogressbar.SirioStepType
import it.inps.sirio.ui.tabbar.SirioTabBar
import it.inps.sirio.ui.tabbar.SirioTabBarItemData
import it.inps.sirio.ui.table.SirioTable
import it.inps.sirio.ui.textfield.SirioTextField
import it.inps.sirio.ui.titlebar.SirioTitleBar
import it.inps.sirio.ui.toggle.SirioToggle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An example screen with the Sirio components, as an app screen would use them. */
@Composable
fun SirioExampleScreen() {
    // Light theme only. Each remembered state holds one control's value and its callback writes it
    // back, so taps change what the screen shows.
    SirioTheme(darkTheme = false) {
        var checked by remember { mutableStateOf(true) }
        var toggled by remember { mutableStateOf(false) }
        var radio by remember { mutableIntStateOf(0) }
        var segment by remember { mutableIntStateOf(1) }
        // -1 is no choice, so the dropdown shows its placeholder, which the example test looks
        // for.
        var option by remember { mutableIntStateOf(-1) }
        // Page 5 of the 10 pages given to SirioPagination below.
        var page by remember { mutableIntStateOf(5) }
        var slider by remember { mutableStateOf(40f) }
        var text by remember { mutableStateOf("RSSMRA80A01H501U") }
        Column(Modifier.background(SirioTheme.colors.background)) {
            SirioAppNavigation(
                "Sirio",
                SirioAppNavigationItemData(Icons.Filled.ArrowBack, {}, contentDescription = "indietro"),
                SirioAppNavigationItemData(Icons.Filled.Notifications, {}, "3", "notifiche", badge = true),
            )
            SirioTitleBar("Componenti", subtitle = "Design system")
            // Step index 1 of three steps; the example test expects the one-based counter text
            // 2/3. Back is enabled, forward is not.
            SirioStepProgressBar(
                listOf(SirioStepData(SirioStepType.DONE, "Dati"), SirioStepData(SirioStepType.TODO, "Documenti"), SirioStepData(SirioStepType.ERROR, "Invio")),
                1,
                SirioStepControlData("Indietro", true) {},
                SirioStepControlData("Avanti", false) {},
            )
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SirioAvviso("Avviso", "Il servizio sarà sospeso domenica.", type = SirioDialogType.WARNING, onClose = {})
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, text = "Primario") {}
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, text = "Terziario") {}
                    // Shown disabled, as a sample of the inactive state.
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Danger, text = "Spento", enabled = false) {}
                }
                SirioTextField(text, { text = it }, label = "Codice fiscale", helperText = "Codice valido", validationState = SirioValidationState.Success)
                // An empty field shows its placeholder, here with the Alert validation state.
                SirioTextField("", {}, label = "Email", placeholder = "nome@esempio.it", helperText = "Campo obbligatorio", validationState = SirioValidationState.Alert)
                SirioDropdown(listOf("Roma", "Milano"), option, { option = it }, label = "Sede", placeholder = "Scegli una sede")
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    SirioCheckbox(checked, { checked = it }, text = "Accetto")
                    SirioToggle(toggled, { toggled = it }, text = "Notifiche")
                }
                SirioRadioGroup(listOf("Pensione", "Lavoro"), radio, { radio = it })
                SirioSegmentedControls(listOf("Giorno", "Settimana", "Mese"), segment, { segment = it })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SirioChip("Tutte", true, {})
                    SirioChip("Lette", false, {})
                }
                SirioProgressBar(0.6f, label = "Caricamento")
                SirioSlider(slider, { slider = it }, title = "Importo")
                SirioPagination(10, page, { page = it })
                // Headers first, then one list of cells per row.
                SirioTable(listOf("Mese", "Importo"), listOf(listOf("Gennaio", "1.200 €"), listOf("Febbraio", "1.250 €")))
                SirioCard("Domanda di pensione", category = "Pratiche", text = "In lavorazione",
                    data = listOf(SirioCardInternalData("Protocollo", "INPS.0001")), buttonText = "Dettaglio", onButtonClick = {})
                SirioDialogContent("Attenzione", "Vuoi uscire?", showIcon = true, type = SirioDialogType.ALERT,
                    firstButtonText = "Esci", onFirstButton = {}, closeContentDescription = "chiudi", onDismiss = {})
            }
            Box(Modifier.height(8.dp))
            SirioTabBar(
                listOf(
                    SirioTabBarItemData("Home", Icons.Filled.Home) {},
                    SirioTabBarItemData("Avvisi", Icons.Filled.Notifications, badge = true) {},
                    SirioTabBarItemData("Profilo", Icons.Filled.Person) {},
                ),
                0,
            )
            Text("", Modifier.fillMaxWidth())
        }
    }
}

/** Test-side helpers: show a composable in an activity, find semantics nodes, click them, save PNGs. */
object SirioHarness {
    /**
     * Builds and resumes a bare ComponentActivity, sets the content, and idles the looper, so the
     * first composition and layout are done before the caller reads texts or clicks.
     */
    fun show(content: @Composable () -> Unit): ComponentActivity {
        it.inps.mobile.app.ScreenText.rearmComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        idle()
        return activity
    }

    /**
     * Runs every task pending on the Robolectric main looper, including the recomposition after a
     * state change.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest, the
     * Compose host; null when there is none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Fails with a NullPointerException when no composable has been set on the activity.
        val owner = root(activity.window.decorView)!!.semanticsOwner
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk over the unmerged tree, so a text keeps its own node even inside a
        // clickable parent, and a parent always comes before its children.
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(owner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Every Text value of every node, in tree order; a node without Text adds nothing, and a node
     * with several adds each one.
     */
    fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node holding [text] (itself or an ancestor). */
    fun click(activity: ComponentActivity, text: String): Boolean {
        // first throws when no node holds exactly this text, so a missing text fails the test
        // instead of returning false.
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var current: SemanticsNode? = node
        while (current != null) {
            val action = current.config.getOrNull(SemanticsActions.OnClick)
            if (action != null) {
                // A node marked Disabled yields false, and the && also skips running its action.
                // Example: the disabled Invia button in SirioRulesTest returns false and its
                // counter stays 0.
                val done = current.config.getOrNull(SemanticsProperties.Disabled) == null && action.action?.invoke() == true
                // Idles whether or not the click ran, so the caller reads a settled screen.
                idle()
                return done
            }
            // Climbs to the parent, since the clickable node is often an ancestor of the text;
            // reaching the root without finding one gives false.
            current = current.parent
        }
        return false
    }

    /** Clicks the node whose content description is [description]. */
    fun clickDescription(activity: ComponentActivity, description: String): Boolean {
        // Matches one entry of the description list; unlike click, it neither climbs to a parent
        // nor checks Disabled.
        val node = nodes(activity).first { n -> description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val done = node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
        idle()
        return done
    }

    fun png(activity: ComponentActivity, name: String): File {
        val view = activity.window.decorView
        // Sized to the laid-out decor view; Bitmap.createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; the folder is made when missing.
        val file = File("target/sirio/$name.png").apply { parentFile?.mkdirs() }
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
