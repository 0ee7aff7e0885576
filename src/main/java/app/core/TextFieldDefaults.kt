/*
 * Defines one shared colour set for text fields and the composables that draw a single-line input
 * with a label, an info button, a leading icon, a status icon, helper text and a list of options
 * to pick from. TextFieldCommon takes the caller's value and flags, works out every colour once
 * per composition, and hands them to a BasicTextField whose decoration box draws the placeholder
 * and icons through TextFieldIcon. One MutableInteractionSource is shared by the input, its
 * optional click handler and the decoration, so focus and presses from any of them drive colours
 * and the options list. The top-level colour values and textFieldColors() all return the same
 * single instance.
 */
package app.core

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioColorState
import it.inps.sirio.ui.textfield.SirioTextFieldColors

/**
 * Built once when the file is first loaded and then shared. The arguments are passed by position,
 * so their order must match the constructor's parameter order; swapping two entries silently moves
 * those colours to a different role.
 */
val textFieldColors: SirioTextFieldColors = SirioTextFieldColors(
    SirioColorState.a(TextFieldPalette.label, TextFieldPalette.labelDisabled),
    SirioColorState(
        default = TextFieldPalette.placeholder,
        disabled = TextFieldPalette.labelDisabled,
        focused = TextFieldPalette.placeholder,
        alert = TextFieldPalette.placeholderAlert,
        warning = TextFieldPalette.placeholderWarning,
        success = TextFieldPalette.placeholderSuccess,
    ),
    SirioColorState(
        default = TextFieldPalette.text,
        disabled = TextFieldPalette.disabled,
        focused = TextFieldPalette.textFocused,
        alert = TextFieldPalette.alert,
        warning = TextFieldPalette.warning,
        success = TextFieldPalette.success,
    ),
    SirioColorState.a(TextFieldPalette.background, null),
    SirioColorState(
        default = TextFieldPalette.border,
        disabled = TextFieldPalette.border,
        focused = TextFieldPalette.border,
        alert = TextFieldPalette.borderAlert,
        warning = TextFieldPalette.borderWarning,
        success = TextFieldPalette.borderSuccess,
    ),
    SirioColorState(
        default = TextFieldPalette.border,
        disabled = TextFieldPalette.disabled,
        focused = TextFieldPalette.border,
        alert = TextFieldPalette.alert,
        warning = TextFieldPalette.warning,
        success = TextFieldPalette.success,
    ),
    SirioColorState(
        default = TextFieldPalette.icon,
        disabled = TextFieldPalette.disabled,
        focused = TextFieldPalette.iconFocused,
        alert = TextFieldPalette.iconAlert,
        warning = TextFieldPalette.iconWarning,
        success = TextFieldPalette.iconSuccess,
    ),
    SirioColorState(
        default = TextFieldPalette.text,
        disabled = TextFieldPalette.disabled,
        focused = TextFieldPalette.textFocused,
        alert = TextFieldPalette.alert,
        warning = TextFieldPalette.warning,
        success = TextFieldPalette.success,
    ),
    SirioColorState.a(TextFieldPalette.placeholder, null),
    SirioColorState.a(TextFieldPalette.label, null),
    SirioColorState.a(TextFieldPalette.icon, null),
)

/**
 * Another name for the same object as textFieldColors, not a copy, so both always give identical
 * colours.
 */
val defaultTextFieldColors: SirioTextFieldColors = textFieldColors

/**
 * Single-line text field with optional label, info button, icons, status colouring,
 * helper text and a list of options shown below the field.
 */
@Composable
fun TextFieldCommon(
    modifier: Modifier = Modifier,
    value: String,
    isPassword: Boolean = false,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    icon: ImageVector? = null,
    iconContentDescription: String? = null,
    label: String?,
    onInfoClick: (() -> Unit)? = null,
    infoContentDescription: String? = null,
    helperText: String? = null,
    options: Array<String> = emptyArray(),
    status: TextFieldStatus? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; the text field, the optional clickable
    // and the decoration box all report to it.
    val interactionSource = remember { MutableInteractionSource() }
    // Focus comes from the shared source and feeds every state-dependent colour lookup below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // A press opens the options list; it stays open after the release until an option is chosen.
    var optionsOpen by remember { mutableStateOf(false) }
    // Keyed on isPressed, so the effect restarts on each press change but only ever sets the flag
    // to true; a release leaves the list open.
    LaunchedEffect(isPressed) { if (isPressed) optionsOpen = true }
    // Picks the numeric text style: "42" and "-7" parse as Int, while "4.2", "" and "99999999999"
    // (beyond Int range) do not and keep the normal input style.
    val isNumeric = value.toIntOrNull() != null

    // When enabled, a status overrides the state-dependent colours of the field
    val statusColor: Color? = if (enabled) {
        // A null status gives a null colour, so each colour below falls back to its focus and
        // enabled lookup.
        status?.let {
            when (it) {
                // Each status maps to its border colour, and that one colour is then used for
                // label, placeholder, text, border, icon and helper text alike.
                TextFieldStatus.WARNING -> AppTheme.colors.textField.border.warning
                TextFieldStatus.ALERT -> AppTheme.colors.textField.border.alert
                TextFieldStatus.SUCCESS -> AppTheme.colors.textField.border.success
            }
        }
    } else {
        // A disabled field ignores any status, so its colours come only from the theme's state
        // lookups.
        null
    }

    // When options exist the trailing slot repeats the caller's icon instead of a status icon, so
    // the status then shows only through colour; with a non-null icon and options, the same icon
    // appears at both ends.
    val statusIcon: ImageVector? = if (options.isNotEmpty()) {
        icon
    } else {
        when (status) {
            TextFieldStatus.WARNING -> StatusIcons.warning
            TextFieldStatus.ALERT -> StatusIcons.alert
            TextFieldStatus.SUCCESS -> StatusIcons.success
            null -> null
        }
    }

    // Every lookup gets three flags: focused, disabled (the negation of enabled), and whether the
    // value is non-empty.
    val labelColor = statusColor
        ?: AppTheme.colors.textField.label.get(isFocused, !enabled, value.isNotEmpty())
    val placeholderColor = statusColor
        ?: AppTheme.colors.textField.placeholder.get(isFocused, !enabled, value.isNotEmpty())
    val textColor = statusColor
        ?: AppTheme.colors.textField.text.get(isFocused, !enabled, value.isNotEmpty())
    // Background ignores status: an ALERT field keeps its normal background and only recolours
    // text, border, icons and helpers.
    val backgroundColor = AppTheme.colors.textField.background.get(isFocused, !enabled, value.isNotEmpty())
    val borderColor = statusColor
        ?: AppTheme.colors.textField.border.get(isFocused, !enabled, value.isNotEmpty())
    // The info icon and the dropdown border also ignore status and follow only the state lookup.
    val infoIconColor = AppTheme.colors.textField.infoIcon.get(isFocused, !enabled, value.isNotEmpty())
    val iconColor = statusColor
        ?: AppTheme.colors.textField.icon.get(isFocused, !enabled, value.isNotEmpty())
    val helperTextColor = statusColor
        ?: AppTheme.colors.textField.helperText.get(isFocused, !enabled, value.isNotEmpty())
    val dropdownBorderColor = AppTheme.colors.textField.dropdownBorder.get(isFocused, !enabled, value.isNotEmpty())

    // Both styles come from the theme; the text colour is merged in later at the BasicTextField.
    val textStyle = if (isNumeric) AppTheme.typography.numberInput else AppTheme.typography.textInput

    Column(modifier) {
        // With no label, neither the label row nor its spacer is drawn, and the field starts at
        // the top of the column.
        if (label != null) {
            Row(Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = label, color = labelColor, style = AppTheme.typography.label)
                if (onInfoClick != null) {
                    IconButton(onClick = onInfoClick) {
                        Icon(Icons.Outlined.Info, contentDescription = infoContentDescription, tint = infoIconColor)
                    }
                }
            }
            // The extra gap is added only when there is no info button after the label.
            if (onInfoClick == null) {
                Spacer(Modifier.height(5.dp))
            }
        }

        // Disabled, error and cursor slots take fixed theme colours instead of the status-aware
        // values, so a status has no effect on them.
        val colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            disabledTextColor = AppTheme.colors.textField.text.disabled,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            disabledContainerColor = AppTheme.colors.textField.background.disabled,
            cursorColor = AppTheme.colors.textField.text.default,
            focusedIndicatorColor = borderColor,
            unfocusedIndicatorColor = borderColor,
            disabledIndicatorColor = AppTheme.colors.textField.border.disabled,
            errorIndicatorColor = AppTheme.colors.textField.border.alert,
            focusedLeadingIconColor = iconColor,
            unfocusedLeadingIconColor = iconColor,
            disabledLeadingIconColor = AppTheme.colors.textField.icon.disabled,
            errorLeadingIconColor = AppTheme.colors.textField.icon.alert,
            focusedPlaceholderColor = placeholderColor,
            unfocusedPlaceholderColor = placeholderColor,
            disabledPlaceholderColor = AppTheme.colors.textField.placeholder.disabled,
        )

        // A click handler turns the field into a read-only clickable one
        val clickModifier = if (onClick != null) {
            // Uses the shared interaction source, so a click on a clickable field also counts as a
            // press and opens the options list through the effect above.
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = onClick,
            )
        } else {
            // Without a click handler no extra modifier is applied, and the field takes normal
            // typing.
            Modifier
        }

        // When onClick is set the inner field is both disabled and read-only so taps reach the
        // clickable rather than starting an edit, while the decoration box below still gets the
        // caller's enabled flag and so keeps enabled-looking colours.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .onFocusChanged { }
                .then(clickModifier),
            enabled = enabled && onClick == null,
            readOnly = onClick != null,
            textStyle = textStyle.merge(TextStyle(color = textColor)),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder?.let { { Text(text = it, color = placeholderColor) } },
                    leadingIcon = icon?.let {
                        {
                            // The leading icon alone forwards onIconClick; a null handler still
                            // yields an enabled button that does nothing on click.
                            TextFieldIcon(
                                icon = it,
                                tint = iconColor,
                                enabled = enabled,
                                contentDescription = iconContentDescription,
                                onClick = onIconClick,
                                onSecondaryClick = null,
                            )
                        }
                    },
                    trailingIcon = statusIcon?.let {
                        {
                            // The trailing icon is decorative: it has no click handler and no
                            // content description.
                            TextFieldIcon(
                                icon = it,
                                tint = iconColor,
                                enabled = enabled,
                                contentDescription = null,
                                onClick = null,
                                onSecondaryClick = null,
                            )
                        }
                    },
                    colors = colors,
                )
            },
        )
        // Gap between the field and whichever of the options list or helper text follows.
        Spacer(Modifier.height(5.dp))

        // While open, the options list takes the place of the helper text
        if (optionsOpen && options.isNotEmpty()) {
            // The list scrolls once its items exceed the height cap and draws a rounded border in
            // the dropdown colour.
            LazyColumn(
                Modifier
                    .heightIn(max = 194.dp)
                    .border(1.dp, dropdownBorderColor, RoundedCornerShape(4.dp))
            ) {
                // Choosing an option reports it through onValueChange and then closes the list,
                // which makes the helper text visible again.
                items(options) { option ->
                    TextFieldOption(text = option, enabled = enabled, onClick = { onValueChange(option); optionsOpen = false })
                }
            }
        } else if (helperText != null) {
            // Shown only while the options list is closed or there are no options.
            Text(text = helperText, color = helperTextColor, style = AppTheme.typography.helperText)
        }
    }
}

/**
 * One row of the options list: a full-width, fixed-height box whose colours depend only on its own
 * focus and on enabled, not on the field's value or status.
 */
@Composable
fun TextFieldOption(text: String, enabled: Boolean, onClick: () -> Unit) {
    // Each option has its own interaction source, so focusing one row does not change the colours
    // of the other rows or of the field.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val backgroundColor = AppTheme.colors.textField.optionBackground.get(isFocused, !enabled)
    val textColor = AppTheme.colors.textField.optionText.get(isFocused, !enabled)
    // The indication is null, so a click gives no ripple; the row recolours only when it gains
    // focus.
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Long option text wraps to at most two lines and then ends with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.textInput,
        )
    }
}

/**
 * Draws an optional tinted icon button in a vertically centred row; with a null icon the row is
 * empty and nothing is clickable. A null onClick is replaced by an empty lambda, so the button
 * still looks enabled and takes clicks that do nothing.
 */
@Composable
fun TextFieldIcon(
    icon: ImageVector?,
    tint: Color,
    enabled: Boolean,
    contentDescription: String?,
    onClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            IconButton(onClick = onClick ?: {}, enabled = enabled) {
                Icon(imageVector = icon, contentDescription = contentDescription, tint = tint)
            }
        }
    }
}

/**
 * Returns the same shared instance as the top-level value rather than building a new one on each
 * call.
 */
fun textFieldColors(): SirioTextFieldColors = textFieldColors
