/*
 * Checks the Sirio component rules: colour resolution for inputs and buttons, and which pagination
 * tiles show. Through SirioHarness it also checks how the dropdown, disabled controls, radio
 * group, step controls, dialog buttons and search bar react to clicks. The colour tests call the
 * resolve functions directly on the light scheme; the interaction tests host small composables and
 * read their semantics texts.
 */
package it.inps.sirio

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.core.SirioStepData
import it.inps.sirio.theme.SirioColorSchemes
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.theme.SirioValidationState
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonDefaults
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.dialog.SirioDialogContent
import it.inps.sirio.ui.dropdown.SirioDropdown
import it.inps.sirio.ui.pagination.SirioPaginationDefaults
import it.inps.sirio.ui.radiobutton.SirioRadioGroup
import it.inps.sirio.ui.searchbar.SirioSearchBar
import it.inps.sirio.ui.stepprogressbar.SirioStepControlData
import it.inps.sirio.ui.stepprogressbar.SirioStepProgressBar
import it.inps.sirio.ui.stepprogressbar.SirioStepType
import it.inps.sirio.ui.textfield.resolve
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SirioRulesTest {
    private val light = SirioColorSchemes.light

    @Test
    fun validationRecoloursAnEnabledInputButNotItsBackgroundNorADisabledOne() {
        val input = light.textAreaColors
        // Alert on an enabled field colours the border and the label with the alert colour but
        // keeps the default background.
        val alert = input.resolve(focused = false, enabled = true, valued = true, validation = SirioValidationState.Alert)
        assertEquals(input.border.alert, alert.border)
        assertEquals(input.border.alert, alert.label)
        assertEquals(input.background.default, alert.background)
        val success = input.resolve(focused = false, enabled = true, valued = true, validation = SirioValidationState.Success)
        // Success colours the text with the success border colour.
        assertEquals(input.border.success, success.text)
        // Disabled wins over Alert: the border and the background both take their disabled
        // colours.
        val disabled = input.resolve(focused = false, enabled = false, valued = true, validation = SirioValidationState.Alert)
        assertEquals(input.border.disabled, disabled.border)
        assertEquals(input.background.disabled, disabled.background)
        // Focus with no validation gives the focused border.
        val focused = input.resolve(focused = true, enabled = true, valued = false, validation = null)
        assertEquals(input.border.focused, focused.border)
    }

    @Test
    fun disabledButtonColoursWinOverPressed() {
        // When pressed and disabled at once, the disabled container colour is chosen.
        val colors = SirioButtonDefaults.colors(light.stateColors, SirioButtonStyle.Primary, pressed = true, enabled = false)
        assertEquals(light.stateColors.primary.container.disabled, colors.container)
        val pressed = SirioButtonDefaults.colors(light.stateColors, SirioButtonStyle.Primary, pressed = true, enabled = true)
        assertEquals(light.stateColors.primary.container.pressed, pressed.container)
    }

    @Test
    fun paginationShowsEveryPageWhenTheyFitElseFirstLastAndNeighboursWithDots() {
        // Worked cases: 3 pages all fit. With 10 pages, page 5 gives 1, dots, 4 to 6, dots, 10.
        // Page 1 gives pages 1 to 4, then dots and 10. Page 10 gives 1, then dots and 7 to 10.
        assertEquals(listOf("1", "2", "3"), labels(3, 2))
        assertEquals(listOf("1", "…", "4", "5", "6", "…", "10"), labels(10, 5))
        assertEquals(listOf("1", "2", "3", "4", "…", "10"), labels(10, 1))
        assertEquals(listOf("1", "…", "7", "8", "9", "10"), labels(10, 10))
    }

    /**
     * A dots tile becomes the ellipsis label; any other tile becomes its page number.
     */
    private fun labels(pages: Int, current: Int) =
        SirioPaginationDefaults.tiles(pages, current).map { if (it.dots) "…" else it.number.toString() }

    @Test
    fun dropdownOpensOnTapReportsTheChosenOptionAndCloses() {
        var chosen = -1
        val activity = SirioHarness.show {
            SirioTheme(false) {
                // The remembered index makes the dropdown show the choice after recomposition;
                // chosen, held outside the composition, records the value passed to the callback.
                var index by remember { mutableIntStateOf(-1) }
                SirioDropdown(listOf("Roma", "Milano"), index, { index = it; chosen = it }, placeholder = "Scegli")
            }
        }
        assertFalse("Milano" in SirioHarness.texts(activity))
        // The placeholder opens the menu; Milano, index 1, picks an option and closes the menu, so
        // only Milano stays shown.
        SirioHarness.click(activity, "Scegli")
        SirioHarness.click(activity, "Milano")
        assertEquals(1, chosen)
        val texts = SirioHarness.texts(activity)
        assertTrue("Milano" in texts)
        assertFalse("Roma" in texts)
    }

    @Test
    fun disabledDropdownAndButtonIgnoreTaps() {
        var clicks = 0
        val activity = SirioHarness.show {
            SirioTheme(false) {
                SirioDropdown(listOf("Roma"), -1, {}, placeholder = "Scegli", enabled = false)
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, text = "Invia", enabled = false) { clicks++ }
            }
        }
        // A disabled dropdown neither reports a click nor opens its options.
        assertFalse(SirioHarness.click(activity, "Scegli"))
        assertFalse("Roma" in SirioHarness.texts(activity))
        // The disabled button's lambda must never run.
        assertFalse(SirioHarness.click(activity, "Invia"))
        assertEquals(0, clicks)
    }

    @Test
    fun radioGroupKeepsOneSelectionAndStepControlsFollowTheirEnabledFlag() {
        var selected = 0
        var back = 0
        var forward = 0
        val activity = SirioHarness.show {
            SirioTheme(false) {
                var index by remember { mutableIntStateOf(0) }
                SirioRadioGroup(listOf("A", "B"), index, { index = it; selected = it })
                SirioStepProgressBar(
                    listOf(SirioStepData(SirioStepType.DONE, "Uno"), SirioStepData(SirioStepType.TODO, "Due")), 1,
                    SirioStepControlData("Indietro", true) { back++ },
                    SirioStepControlData("Avanti", false) { forward++ },
                )
            }
        }
        SirioHarness.click(activity, "B")
        assertEquals(1, selected)
        // Indietro is enabled and counts once; Avanti is disabled, so its click returns false and
        // forward stays 0.
        SirioHarness.click(activity, "Indietro")
        assertFalse(SirioHarness.click(activity, "Avanti"))
        assertEquals(1 to 0, back to forward)
        // Index 1 of two steps shows as 2/2.
        assertTrue("2/2" in SirioHarness.texts(activity))
    }

    @Test
    fun dialogShowsAButtonOnlyWithTextAndAction() {
        var confirmed = false
        val activity = SirioHarness.show {
            SirioTheme(false) {
                // A second button text with no second action must show no button.
                SirioDialogContent("Titolo", "Testo", firstButtonText = "Conferma", secondButtonText = "Annulla",
                    onFirstButton = { confirmed = true }, onDismiss = {})
            }
        }
        val texts = SirioHarness.texts(activity)
        assertFalse("Annulla" in texts)
        SirioHarness.click(activity, "Conferma")
        assertTrue(confirmed)
    }

    @Test
    fun searchRunsWithTheTrimmedQueryAndNeverWhenBlank() {
        val searches = mutableListOf<String>()
        // Held outside the composition so the test can change it; the field starts blank.
        var query by mutableStateOf("   ")
        val activity = SirioHarness.show {
            SirioTheme(false) { SirioSearchBar(query, { query = it }, { searches += it }) }
        }
        SirioHarness.clickDescription(activity, "search")
        // A blank query does not search.
        assertEquals(emptyList<String>(), searches)
        query = " pensione "
        // Idle so that the new query recomposes before the search icon is clicked; the search then
        // receives it trimmed.
        SirioHarness.idle()
        SirioHarness.clickDescription(activity, "search")
        assertEquals(listOf("pensione"), searches)
    }
}
