/*
 * Renders the example screen with native graphics on a tall screen, checks a sample of its texts
 * (including the placeholder and the 2/3 step counter), and saves the screen as a PNG.
 */
package it.inps.sirio

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp", application = android.app.Application::class)
class SirioExampleTest {
    @Test
    fun exampleScreenShowsTheComponentsAndIsSavedAsPng() {
        val activity = SirioHarness.show { SirioExampleScreen() }
        val texts = SirioHarness.texts(activity)
        listOf("Primario", "Codice fiscale", "Scegli una sede", "Accetto", "Settimana", "Domanda di pensione", "Documenti", "2/3")
            .forEach { assertTrue("missing $it in $texts", it in texts) }
        val png = SirioHarness.png(activity, "sirio-example")
        // A file over 10,000 bytes is taken as a sign that real pixels were drawn.
        assertTrue(png.length() > 10_000)
    }
}
