/*
 * Checks two custom views under Robolectric with the app theme. The PIN view must read back a code
 * set in one call and fire its completion listener exactly once. The text view must add the
 * required-field label from an attribute.
 */
package it.inps.mobile.app.utils.customcomponents

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import it.inps.mobile.app.servizi.activity.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class INPSPinViewTest {
    /**
     * Themed wrapper, so the views can resolve the app theme's attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun fullCodeIsReadBackAndFiresTheLastDigitListenerOnce() {
        val view = INPSPinView(context)
        var completed = 0
        view.setOnLastDigitListener { completed++ }
        view.setCode("40213")
        assertEquals("40213", view.code)
        assertEquals(1, completed)
    }

    @Test
    fun requiredLabelIsAddedFromTheAttributes() {
        // Only R.attr.required is set. The label must equal campo_obbligatorio_ph formatted with
        // an empty string.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.required, "true").setStyleAttribute("").build()
        val label = INPSAppCompatTextView(context, attrs)
        assertEquals(context.getString(R.string.campo_obbligatorio_ph, ""), label.text.toString())
    }
}
