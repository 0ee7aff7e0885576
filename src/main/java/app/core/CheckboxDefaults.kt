package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioColorState
import it.inps.sirio.ui.checkbox.SirioCheckboxColors

/**
 * Цвета чекбокса дизайн-системы Sirio.
 */
val sharedColors = SirioCheckboxColors(
    SirioColorState.a(
        ColorTokens.background,
        ColorTokens.disabled
    ),
    SirioColorState.a(
        ColorTokens.border,
        ColorTokens.disabled
    ),
    SirioColorState.a(
        ColorTokens.label,
        null
    ),
    SirioColorState.a(
        ColorTokens.check,
        null
    )
)

/**
 * checkboxColors is the same instance as sharedColors, so both names refer to one colour set.
 */
val checkboxColors = sharedColors

/**
 * Рисует чекбокс с заданными параметрами.
 * @param backgroundColor Цвет фона чекбокса.
 * @param checked Флаг, указывающий, проверен ли чекбокс.
 * @param checkmarkColor Цвет отметки в чекбоксе.
 * @param borderColor Цвет границы чекбокса.
 */
@Composable
fun drawCheckbox(
    backgroundColor: Color,
    checked: Boolean,
    checkmarkColor: Color,
    borderColor: Color
) {
    // Clip comes before border and background so the 4.dp rounded corners bound both the fill and
    // the 1.dp outline; the box stays a fixed 24.dp square whatever the label size.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The checkmark is composed only when checked, at 12, half the 24.dp box, centred by
        // contentAlignment; unchecked shows just fill and border.
        if (checked) {
            TintedIcon(IconSource(UiUtils.checkIcon), checkmarkColor, 12)
        }
    }
}

/**
 * Компонент чекбокса с возможностью добавления текста с гиперссылками.
 * @param checked Флаг, указывающий, проверен ли чекбокс.
 * @param annotatedText Текст с гиперссылками для лейбла чекбокса.
 * @param modifier Модификатор для стилизации компонента.
 * @param minLines Минимальное число строк лейбла.
 * @param maxLines Максимальное число строк лейбла.
 * @param onCheckedChange Лямбда, вызываемая при изменении состояния чекбокса.
 */
@Composable
fun checkboxWithAnnotatedLabel(
    checked: Boolean,
    annotatedText: SpannedText,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onCheckedChange: (Boolean) -> Unit
) {
    // Passing text = null makes CheckboxContent show the annotated label; this variant is always
    // enabled.
    CheckboxContent(
        checked = checked,
        modifier = modifier,
        text = null,
        annotatedText = annotatedText,
        enabled = true,
        minLines = minLines,
        maxLines = maxLines,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Компонент чекбокса с текстовым лейблом.
 * @param checked Флаг, указывающий, проверен ли чекбокс.
 * @param modifier Модификатор для стилизации компонента.
 * @param text Лейбл для чекбокса.
 * @param enabled Флаг, указывающий, доступен ли компонент.
 * @param minLines Минимальное число строк лейбла.
 * @param maxLines Максимальное число строк лейбла.
 * @param onCheckedChange Лямбда, вызываемая при изменении состояния чекбокса.
 */
@Composable
fun checkboxWithText(
    checked: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onCheckedChange: (Boolean) -> Unit
) {
    // annotatedText is null here, so only the plain label can appear.
    CheckboxContent(
        checked = checked,
        modifier = modifier,
        text = text,
        annotatedText = null,
        enabled = enabled,
        minLines = minLines,
        maxLines = maxLines,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Основная функция чекбокса, которая объединяет логику чекбокса и текста.
 * @param checked Флаг, указывающий, проверен ли чекбокс.
 * @param modifier Модификатор для стилизации компонента.
 * @param text Лейбл для чекбокса.
 * @param annotatedText Текст с гиперссылками для чекбокса; показывается, только если [text] не задан.
 * @param enabled Флаг, указывающий, доступен ли компонент.
 * @param minLines Минимальное число строк лейбла.
 * @param maxLines Максимальное число строк лейбла.
 * @param onCheckedChange Лямбда, вызываемая при изменении состояния чекбокса.
 */
@Composable
fun CheckboxContent(
    checked: Boolean,
    modifier: Modifier,
    text: String? = null,
    annotatedText: SpannedText? = null,
    enabled: Boolean,
    minLines: Int,
    maxLines: Int,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition; toggleable gets it with indication =
    // null, so presses show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val currentThemeColors = UiHelpers.currentColors().checkbox

    // All four colours are resolved from the same enabled flag, so box, border, label and
    // checkmark switch to their disabled look together.
    val backgroundColor =
        currentThemeColors.background.get(isDisable = !enabled)
    val borderColor =
        currentThemeColors.border.get(isDisable = !enabled)
    val labelColor =
        currentThemeColors.label.get(isDisable = !enabled)
    val checkmarkColor =
        currentThemeColors.check.get(isDisable = !enabled)

    // toggleable sits on the whole Row, so tapping the label toggles too; it passes the inverted
    // value to onValueChange, and Role.Checkbox announces the row as a checkbox to accessibility
    // services.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { onCheckedChange(it) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawCheckbox(backgroundColor, checked, checkmarkColor, borderColor)
        // When text is set, the plain label wins and annotatedText is ignored.
        text?.let {
            // 10.dp gap between the 24.dp box and the label.
            Spacer(Modifier.width(10.dp))
            Text(
                text = text,
                color = labelColor,
                minLines = minLines,
                maxLines = maxLines,
                style = UiHelpers.currentTypography().checkboxLabel
            )
        }
        // Shown only without plain text; if both labels are null, just the box is drawn, with no
        // spacer.
        if (text == null && annotatedText != null) {
            Spacer(Modifier.width(10.dp))
            SpannedTextContent(
                annotatedText,
                color = labelColor,
                minLines = minLines,
                maxLines = maxLines,
                style = UiHelpers.currentTypography().checkboxLabel
            )
        }
    }
}
