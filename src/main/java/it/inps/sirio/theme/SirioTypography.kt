/*
 * Builds the library's type scale and the per-component typography bundle that SirioTheme
 * publishes. SirioTextStyles defines a small set of base styles once, all in the Titillium Web
 * family. SirioTypography holds both generic slots and nested component-specific groups, and its
 * Default instance fills every slot by reusing those base styles, so many slots share one
 * TextStyle value. Changing a base style therefore changes every component slot assigned from it.
 */
package it.inps.sirio.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.ui.appnavigation.SirioAppNavigationTypography
import it.inps.sirio.ui.avviso.SirioAvvisoTypography
import it.inps.sirio.ui.card.SirioCardTypography
import it.inps.sirio.ui.card.SirioCardsTypography
import it.inps.sirio.ui.checkbox.SirioCheckboxTypography
import it.inps.sirio.ui.dropdown.SirioDropdownOptionTypography
import it.inps.sirio.ui.dropdown.SirioDropdownTypography
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuOptionTypography
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuTypography
import it.inps.sirio.ui.radiobutton.SirioRadioButtonTypography
import it.inps.sirio.ui.stepprogressbar.SirioStepControlsTypography
import it.inps.sirio.ui.stepprogressbar.SirioStepProgressBarTypography
import it.inps.sirio.ui.stepprogressbar.SirioStepSelectionTypography
import it.inps.sirio.ui.table.SirioTableHeaderTypography
import it.inps.sirio.ui.table.SirioTableTypography
import it.inps.sirio.ui.table.cell.SirioTableCellTypography
import it.inps.sirio.ui.table.drawer.SirioTableDrawerTypography
import it.inps.sirio.ui.table.vertical.SirioTableVerticalTypography
import it.inps.sirio.ui.titlebar.SirioTitleBarTypography
import it.inps.sirio.ui.toggle.SirioToggleTypography

/** The Titillium Web family every Sirio style uses. */
val TitilliumWeb: FontFamily = FontFamily(
    Font(R.font.titillium_web, FontWeight.Normal),
    Font(R.font.titillium_web, FontWeight.SemiBold),
    Font(R.font.titillium_web, FontWeight.Bold),
)

/** The base text styles of the library; sizes pair with line heights at 2:3. */
object SirioTextStyles {
    // Every base style goes through this helper, so all of them share TitilliumWeb and differ only
    // in size, line height and weight.
    private fun style(size: TextUnit, lineHeight: TextUnit, weight: FontWeight) =
        TextStyle(fontFamily = TitilliumWeb, fontSize = size, lineHeight = lineHeight, fontWeight = weight)

    // Worked ratios: 40sp text gets 60sp lines, and further down 14sp gets 21sp and 12sp gets
    // 18sp, each line height being one and a half times the size.
    val heroStyle = style(40.sp, 60.sp, FontWeight.Bold)
    val headlineStyle = style(24.sp, 36.sp, FontWeight.Bold)
    val titleStyle = style(20.sp, 30.sp, FontWeight.SemiBold)
    val appBarTitleStyle = style(18.sp, 24.sp, FontWeight.SemiBold)
    // Caption, body, paragraph and button styles all use 16sp on 24sp and differ only by weight
    // (Bold, SemiBold, Normal, SemiBold). This makes bodyStyle and buttonStyle equal in value.
    val captionStyle = style(16.sp, 24.sp, FontWeight.Bold)
    val bodyStyle = style(16.sp, 24.sp, FontWeight.SemiBold)
    val paragraphStyle = style(16.sp, 24.sp, FontWeight.Normal)
    val buttonStyle = style(16.sp, 24.sp, FontWeight.SemiBold)
    val labelStyle = style(14.sp, 21.sp, FontWeight.SemiBold)
    val smallStyle = style(12.sp, 18.sp, FontWeight.Normal)
}

/**
 * Every text style the components read through [SirioTheme.typography].
 */
@Immutable
data class SirioTypography(
    val headline: TextStyle,
    val title: TextStyle,
    val paragraphMediumHigh: TextStyle,
    val paragraph: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
    val small: TextStyle,
    val inputStyle: TextStyle,
    val button: TextStyle,
    val appNavigation: SirioAppNavigationTypography,
    val avviso: SirioAvvisoTypography,
    val cards: SirioCardsTypography,
    val checkbox: SirioCheckboxTypography,
    val radioButton: SirioRadioButtonTypography,
    val toggle: SirioToggleTypography,
    val dropdown: SirioDropdownTypography,
    val dropdownMenu: SirioDropdownMenuTypography,
    val stepProgressBar: SirioStepProgressBarTypography,
    val table: SirioTableTypography,
    val titleBar: SirioTitleBarTypography,
) {
    companion object {
        /**
         * with(SirioTextStyles) brings the base styles into scope unqualified. The value is built
         * once, when the companion initializes, and is the factory default of
         * LocalSirioTypography.
         */
        val Default: SirioTypography = with(SirioTextStyles) {
            // paragraphMediumHigh maps to bodyStyle and inputStyle to paragraphStyle, so neither
            // has a style of its own. Several component groups are built positionally, so the
            // argument order must follow each typography class's parameter order. Swapping two
            // arguments still compiles, because all of them are TextStyle.
            SirioTypography(
                headline = headlineStyle,
                title = titleStyle,
                paragraphMediumHigh = bodyStyle,
                paragraph = paragraphStyle,
                caption = captionStyle,
                label = labelStyle,
                small = smallStyle,
                inputStyle = paragraphStyle,
                button = buttonStyle,
                appNavigation = SirioAppNavigationTypography(bodyStyle, paragraphStyle, appBarTitleStyle, headlineStyle, captionStyle),
                avviso = SirioAvvisoTypography(title = captionStyle, text = paragraphStyle),
                cards = SirioCardsTypography(
                    SirioCardTypography(labelStyle, headlineStyle, bodyStyle, paragraphStyle, labelStyle),
                    SirioCardTypography(labelStyle, titleStyle, bodyStyle, paragraphStyle, labelStyle),
                ),
                checkbox = SirioCheckboxTypography(paragraphStyle),
                radioButton = SirioRadioButtonTypography(paragraphStyle),
                toggle = SirioToggleTypography(paragraphStyle),
                dropdown = SirioDropdownTypography(SirioDropdownOptionTypography(paragraphStyle)),
                dropdownMenu = SirioDropdownMenuTypography(SirioDropdownMenuOptionTypography(paragraphStyle)),
                stepProgressBar = SirioStepProgressBarTypography(
                    SirioStepSelectionTypography(progress = labelStyle, currentStep = captionStyle),
                    SirioStepControlsTypography(previous = buttonStyle, next = buttonStyle),
                ),
                table = SirioTableTypography(
                    SirioTableCellTypography(paragraphStyle, buttonStyle, labelStyle, paragraphStyle, smallStyle),
                    SirioTableDrawerTypography(captionStyle, titleStyle, bodyStyle, paragraphStyle, buttonStyle, labelStyle),
                    SirioTableHeaderTypography(bodyStyle),
                    SirioTableVerticalTypography(captionStyle, paragraphStyle, buttonStyle, labelStyle),
                ),
                titleBar = SirioTitleBarTypography(title = titleStyle, subtitle = bodyStyle),
            )
        }
    }
}
