package it.inps.sirio.ui.textfield

import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioValidationState
import it.inps.sirio.ui.textarea.SirioTextAreaColors

/** The colours of an input in one state. */
data class SirioInputResolvedColors(
    val background: Color,
    val border: Color,
    val label: Color,
    val placeholder: Color,
    val text: Color,
    val helperText: Color,
)

/**
 * Resolves the colours of a text field or area. While enabled, a validation state overrides the
 * theme colour of label, placeholder, text, border and helper text (alert or success); the
 * background never takes it, and a disabled input ignores validation.
 */
fun SirioTextAreaColors.resolve(
    focused: Boolean,
    enabled: Boolean,
    valued: Boolean,
    validation: SirioValidationState?,
): SirioInputResolvedColors {
    val validationColor = if (enabled && validation != null) {
        when (validation) {
            SirioValidationState.Alert -> border.alert
            SirioValidationState.Success -> border.success
        }
    } else null
    fun pick(state: it.inps.sirio.theme.SirioColorState) =
        validationColor ?: state.get(disabled = !enabled, focused = focused, pressed = false, hovered = false, valued = valued)
    return SirioInputResolvedColors(
        background = background.get(disabled = !enabled, focused = focused, pressed = false, hovered = false, valued = valued),
        border = pick(border),
        label = pick(label),
        placeholder = pick(placeholder),
        text = pick(text),
        helperText = pick(helperText),
    )
}
