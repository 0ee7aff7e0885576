/*
 * Composable buttons for the Sirio design system, with a fixed default color set and a size table.
 * Button turns a ButtonStyle into a color set and hands all of its work to ButtonLegacy.
 * StyledButton reads content, container and optional border colors from the theme's state colors,
 * using pressed and disabled flags. The pressed flag comes from an interaction source that it
 * shares with its Surface. The Surface then draws either LabelWithIcon or SizedIcon, and both take
 * their dimensions from iconSize.
 */
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioColorState
import it.inps.sirio.ui.button.SirioButtonColors
import it.inps.sirio.ui.button.SirioButtonStateColors
import it.inps.sirio.utils.SirioIconData
import it.inps.sirio.utils.SirioIconSource

/**
 * Picks the color set for the chosen style and passes it, with the other arguments unchanged, to
 * ButtonLegacy. Most styles read the active theme through SirioTheme.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String = "",
    size: ButtonSize,
    style: ButtonStyle,
    shape: ButtonShape? = null,
    enabled: Boolean = true,
    icon: String? = null,
    onClick: () -> Unit
) {
    ButtonLegacy(
        size = size,
        colors = when (style) {
            ButtonStyle.Primary ->
                SirioTheme.colors.buttonColors.primary
            ButtonStyle.Secondary ->
                SirioTheme.colors.buttonColors.secondary
            ButtonStyle.Tertiary ->
                SirioTheme.colors.buttonColors.tertiary
            // TertiaryDark and TertiaryLight read fixed schemes from SirioColorSchemes, so their
            // look does not follow the active theme.
            ButtonStyle.TertiaryDark ->
                SirioColorSchemes.dark.buttonColors.tertiary
            ButtonStyle.TertiaryLight ->
                SirioColorSchemes.light.buttonColors.tertiary
            ButtonStyle.Ghost ->
                SirioTheme.colors.buttonColors.ghost
            ButtonStyle.Danger ->
                SirioTheme.colors.buttonColors.danger
        },
        modifier = modifier,
        text = text,
        shape = shape,
        enabled = enabled,
        icon = icon,
        onClick = onClick
    )
}

@Composable
fun StyledButton(
    size: ButtonSize,
    hierarchy: ButtonVisualHierarchy,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: SirioIconSource? = null,
    enabled: Boolean = true,
    iconAlignment: IconAlignment = IconAlignment.Right,
    onClick: () -> Unit
) {
    // The source is remembered so one instance lasts across recompositions. The Surface below
    // receives it, so presses on the Surface update isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Each when returns a state holder, and get is given the pressed flag and the inverse of
    // enabled. The content color therefore changes while the button is held and when it is
    // disabled.
    val textColor = when (hierarchy) {
            ButtonVisualHierarchy.Primary ->
                SirioTheme.colors.stateColors.primary.content
            ButtonVisualHierarchy.Secondary ->
                SirioTheme.colors.stateColors.secondary.content
            ButtonVisualHierarchy.TertiaryDark ->
                SirioTheme.colors.stateColors.tertiaryDark.content
            ButtonVisualHierarchy.TertiaryLight ->
                SirioTheme.colors.stateColors.tertiaryLight.content
            ButtonVisualHierarchy.Ghost ->
                SirioTheme.colors.stateColors.ghost.content
            ButtonVisualHierarchy.Danger ->
                SirioTheme.colors.stateColors.danger.content
        }.get(isPressed, !enabled)

    val containerColor = when (hierarchy) {
            ButtonVisualHierarchy.Primary ->
                SirioTheme.colors.stateColors.primary.container
            ButtonVisualHierarchy.Secondary ->
                SirioTheme.colors.stateColors.secondary.container
            ButtonVisualHierarchy.TertiaryDark ->
                SirioTheme.colors.stateColors.tertiaryDark.container
            ButtonVisualHierarchy.TertiaryLight ->
                SirioTheme.colors.stateColors.tertiaryLight.container
            ButtonVisualHierarchy.Ghost ->
                SirioTheme.colors.stateColors.ghost.container
            ButtonVisualHierarchy.Danger ->
                SirioTheme.colors.stateColors.danger.container
        }.get(isPressed, !enabled)

    // The border state is nullable. When the chosen hierarchy has no border state, borderColor is
    // null and the Surface gets no stroke.
    val borderColor = when (hierarchy) {
        ButtonVisualHierarchy.Primary -> SirioTheme.colors.stateColors.primary
        ButtonVisualHierarchy.Secondary -> SirioTheme.colors.stateColors.secondary
        ButtonVisualHierarchy.TertiaryDark -> SirioTheme.colors.stateColors.tertiaryDark
        ButtonVisualHierarchy.TertiaryLight -> SirioTheme.colors.stateColors.tertiaryLight
        ButtonVisualHierarchy.Ghost -> SirioTheme.colors.stateColors.ghost
        ButtonVisualHierarchy.Danger -> SirioTheme.colors.stateColors.danger
    }.border?.get(isPressed, !enabled)

    // The icon is tinted with the same resolved text color and drawn at 16dp, so it matches the
    // label in every state.
    val iconData = icon?.let {
        SirioIconData(it, textColor, 16.dp, null)
    }

    // This throws IllegalArgumentException when both text and icon are absent. An empty string
    // still counts as text, so it passes this check.
    require(text != null || iconData != null) { "At least one of text or icon must be non-null" }

    // A text label (with an optional trailing icon) or, without text, the icon alone
    val composed = @Composable {
        // Text wins over a lone icon: when both are given, the icon goes inside the label row
        // instead of being drawn by itself.
        if (text != null) {
            LabelWithIcon(
                text = text,
                icon = iconData,
                color = textColor,
                contentMarginStart = iconSize(size),
                contentMarginTop = iconSize(size)
            )
        } else if (iconData != null) {
            SizedIcon(size = size, data = iconData)
        }
    }

    // The Surface handles click, enabled state and ripple through the shared interaction source.
    // It has 4dp rounded corners and a 2dp border only when borderColor is non-null.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        color = containerColor,
        contentColor = textColor,
        border = borderColor?.let { BorderStroke(2.dp, it) },
        interactionSource = interactionSource,
        content = composed
    )
}

/**
 * Draws the icon centered in a square whose side comes from iconSize.
 */
@Composable
fun SizedIcon(
    size: ButtonSize,
    data: SirioIconData
) {
    // size fixes the box to the square, and wrapContentSize then lets the icon keep its own size
    // and center inside it. For example, a 16dp icon sits centered in a 28dp box for Small.
    Box(
        modifier = Modifier
            .size(iconSize(size = size))
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        SirioIcon(data = data)
    }
}

@Composable
fun LabelWithIcon(
    text: String,
    icon: SirioIconData?,
    color: Color,
    contentMarginStart: Dp,
    contentMarginTop: Dp
) {
    // The row height is fixed to contentMarginTop, and its width is at least contentMarginStart.
    // Padding comes after these constraints, so the 12dp on each side lies inside that minimum
    // width.
    Row(
        modifier = Modifier
            .height(contentMarginTop)
            .widthIn(min = contentMarginStart)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long labels wrap onto at most two lines, centered, using the theme's paragraphMediumHigh
        // style.
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = SirioTheme.typography.paragraphMediumHigh
        )

        // The icon is always placed after the text
        if (icon != null) {
            // Puts an 8dp gap between the text and the trailing icon.
            Spacer(Modifier.width(8.dp))
            SirioIcon(data = icon)
        }
    }
}

/**
 * Builds six SirioButtonStateColors from ColorTokens, each with three SirioColorState values plus
 * a third nullable state. The four entries with a solid or partly transparent first state pass
 * null as that third state. The two entries whose first state is fully transparent pass a non-null
 * third state instead.
 */
val defaultColors: SirioButtonColors =
    SirioButtonColors(
        SirioButtonStateColors(
            SirioColorState(ColorTokens.primary, ColorTokens.primaryPressed, ColorTokens.disabledContainer),
            SirioColorState(ColorTokens.onPrimary, ColorTokens.onPrimary, ColorTokens.disabledContent),
            null
        ),
        SirioButtonStateColors(
            SirioColorState(ColorTokens.secondary, ColorTokens.secondaryPressed, ColorTokens.disabledContainer),
            SirioColorState(ColorTokens.onPrimary, ColorTokens.onPrimary, ColorTokens.disabledContent),
            null
        ),
        SirioButtonStateColors(
            SirioColorState(Color.Transparent, Color.Transparent, Color.Transparent),
            SirioColorState(ColorTokens.onDark, ColorTokens.onDarkPressed, ColorTokens.disabledContent),
            SirioColorState(ColorTokens.onDark, ColorTokens.onDarkPressed, ColorTokens.disabledContainer)
        ),
        SirioButtonStateColors(
            SirioColorState(Color.Transparent, Color.Transparent, Color.Transparent),
            SirioColorState(ColorTokens.primary, ColorTokens.primaryPressed, ColorTokens.disabledContent),
            SirioColorState(ColorTokens.primary, ColorTokens.primaryPressed, ColorTokens.disabledContainer)
        ),
        SirioButtonStateColors(
            SirioColorState(Color.Transparent, ColorTokens.primaryPressed, Color.Transparent),
            SirioColorState(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.disabledContent),
            null
        ),
        SirioButtonStateColors(
            SirioColorState(ColorTokens.danger, ColorTokens.dangerPressed, ColorTokens.disabledContainer),
            SirioColorState(ColorTokens.onPrimary, ColorTokens.onPrimary, ColorTokens.disabledContent),
            null
        )
    )

/**
 * Another name for the same defaultColors instance.
 */
val defaultButtonColors: SirioButtonColors = defaultColors

/**
 * Maps each button size to one dimension: Large is 46dp, Medium is 38dp and Small is 28dp.
 * SizedIcon uses it as the side of its box, and StyledButton uses it as the label row's height and
 * minimum width.
 */
fun iconSize(size: ButtonSize): Dp =
    when(size) {
        ButtonSize.Large -> 46.dp
        ButtonSize.Medium -> 38.dp
        ButtonSize.Small -> 28.dp
        }
