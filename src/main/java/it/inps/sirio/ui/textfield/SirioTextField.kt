/*
 * Builds both the single-line text field and the multi-line text area on one shared private input.
 * That input draws a label, a bordered box holding the editable text over its placeholder, a
 * trailing status or custom icon, and helper text. Focus is tracked through an interaction source
 * shared with the inner text field. Focus, enabled, emptiness and the validation state together
 * feed resolve, which returns every colour the input draws. The text itself is owned by the caller
 * and changes only through onValueChange.
 */
package it.inps.sirio.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.theme.SirioValidationState
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconData
import it.inps.sirio.utils.SirioIconSource

/**
 * Single-line Sirio text field with label, placeholder, helper text, an optional trailing icon and
 * a validation state (see [resolve]). [password] hides the characters.
 */
@Composable
fun SirioTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    icon: SirioIconData? = null,
    validationState: SirioValidationState? = null,
    enabled: Boolean = true,
    password: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Arguments up to enabled are passed by position, so they must stay in SirioInput's parameter
    // order. label, placeholder and helperText are all String?, so swapping them would still
    // compile. The password transformation only masks what is drawn, and onValueChange still
    // receives the real text.
    SirioInput(text, onValueChange, modifier, label, placeholder, helperText, icon, validationState, enabled,
        singleLine = true, minLines = 1,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions)
}

/** Multi-line Sirio text area; same rules as [SirioTextField]. */
@Composable
fun SirioTextArea(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    validationState: SirioValidationState? = null,
    enabled: Boolean = true,
    minLines: Int = 4,
) {
    // The text area passes no custom icon, so only validation icons can appear at its end.
    SirioInput(text, onValueChange, modifier, label, placeholder, helperText, null, validationState, enabled,
        singleLine = false, minLines = minLines, visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions.Default, keyboardActions = KeyboardActions.Default)
}

/**
 * Shared body of both inputs. The public wrappers decide the line mode, minimum lines, masking and
 * keyboard setup.
 */
@Composable
private fun SirioInput(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    placeholder: String?,
    helperText: String?,
    icon: SirioIconData?,
    validationState: SirioValidationState?,
    enabled: Boolean,
    singleLine: Boolean,
    minLines: Int,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    // Remembered so the same source survives recomposition. It is handed to BasicTextField below,
    // which is what makes focused follow the field's real focus.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // valued is true as soon as the text is non-empty, so typing one character already switches to
    // the valued colours.
    val colors = SirioTheme.colors.textAreaColors.resolve(focused, enabled, text.isNotEmpty(), validationState)
    val typography = SirioTheme.typography
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) Text(label, color = colors.label, style = typography.label)
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .background(colors.background, RoundedCornerShape(4.dp))
                .border(BorderStroke(1.dp, colors.border), RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
        ) {
            Box(Modifier.weight(1f)) {
                // The Box stacks its children, so the placeholder is drawn first and the text
                // field over it. The placeholder disappears as soon as the text is non-empty.
                if (text.isEmpty() && placeholder != null) {
                    Text(placeholder, color = colors.placeholder, style = typography.inputStyle)
                }
                // The cursor uses the resolved border colour, so it takes the alert or success
                // colour together with the border.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    textStyle = typography.inputStyle.copy(color = colors.text),
                    singleLine = singleLine,
                    minLines = minLines,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.border),
                )
            }
            when {
                // Validation icons win over the custom icon and take the border colour. For a
                // disabled input that is the theme border rather than the validation colour, since
                // resolve drops validation when disabled.
                validationState == SirioValidationState.Alert ->
                    SirioIcon(SirioIconSource.Vector(Icons.Filled.Warning), colors.border, 20.dp)
                validationState == SirioValidationState.Success ->
                    SirioIcon(SirioIconSource.Vector(Icons.Filled.CheckCircle), colors.border, 20.dp)
                // A custom icon keeps its own colour unless that colour is Color.Unspecified, in
                // which case it takes the resolved text colour.
                icon != null -> SirioIcon(icon.copy(iconColor = if (icon.iconColor.isSpecifiedColor()) icon.iconColor else colors.text))
            }
        }
        if (helperText != null) Text(helperText, color = colors.helperText, style = typography.small)
    }
}

private fun androidx.compose.ui.graphics.Color.isSpecifiedColor() = this != androidx.compose.ui.graphics.Color.Unspecified
