/*
 * Defines the colour set that every component reads, and builds its two instances from a light and
 * a dark palette. SirioPalette names about twenty roles (primary, pressed variants, danger,
 * disabled container and content, and so on), and schemeOf maps those roles onto each component's
 * colours, so both schemes share one mapping and differ only in palette values. Interactive parts
 * get a state colour from colorState, which takes a default colour and substitutes it for every
 * state not named. A few groups (text input, checkbox, segmented button) are built once in
 * schemeOf and reused across several components.
 */
package it.inps.sirio.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import it.inps.mobile.app.utils.customcomponents.compose.SirioTextFieldColors
import it.inps.sirio.ui.appnavigation.SirioAppNavigationColors
import it.inps.sirio.ui.button.SirioButtonColors
import it.inps.sirio.ui.button.SirioButtonStateColors
import it.inps.sirio.ui.carousel.SirioCarouselColors
import it.inps.sirio.ui.carousel.SirioCarouselIndicatorColors
import it.inps.sirio.ui.checkbox.SirioCheckboxColors
import it.inps.sirio.ui.chip.SirioChipCloseColors
import it.inps.sirio.ui.chip.SirioChipColors
import it.inps.sirio.ui.chip.SirioChipSelectableColors
import it.inps.sirio.ui.dialog.SirioDialogColors
import it.inps.sirio.ui.dropdown.SirioDropdownColors
import it.inps.sirio.ui.dropdown.SirioDropdownItemColors
import it.inps.sirio.ui.dropdown.SirioDropdownOptionColors
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuColors
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuOptionColors
import it.inps.sirio.ui.pagination.SirioPaginationColors
import it.inps.sirio.ui.progressbar.SirioProgressBarColors
import it.inps.sirio.ui.radiobutton.SirioRadioButtonColors
import it.inps.sirio.ui.searchbar.SirioSearchBarColors
import it.inps.sirio.ui.segmentedcontrols.SirioSegmentedControlsColors
import it.inps.sirio.ui.slider.SirioSliderColors
import it.inps.sirio.ui.stepprogressbar.SirioStepColors
import it.inps.sirio.ui.stepprogressbar.SirioStepControlsColors
import it.inps.sirio.ui.stepprogressbar.SirioStepPointStateColors
import it.inps.sirio.ui.stepprogressbar.SirioStepProgressBarColors
import it.inps.sirio.ui.stepprogressbar.SirioStepSelectionColors
import it.inps.sirio.ui.tabbar.SirioTabBarColors
import it.inps.sirio.ui.table.SirioTableColors
import it.inps.sirio.ui.table.SirioTableHeaderColors
import it.inps.sirio.ui.table.cell.SirioTableCellColors
import it.inps.sirio.ui.table.cell.SirioTableComponentColors
import it.inps.sirio.ui.table.drawer.SirioTableDrawerColors
import it.inps.sirio.ui.table.vertical.SirioTableVerticalColors
import it.inps.sirio.ui.textarea.SirioTextAreaColors
import it.inps.sirio.ui.titlebar.SirioTitleBarColors

/**
 * Every colour the components read through [SirioTheme.colors]. Two instances exist:
 * [SirioColorSchemes.light] and [SirioColorSchemes.dark].
 */
@Immutable
data class SirioColorScheme(
    val background: Color,
    val surface: Color,
    val text: Color,
    val textSecondary: Color,
    val primary: Color,
    val divider: Color,
    val stateColors: SirioButtonColors,
    val appNavigation: SirioAppNavigationColors,
    val carousel: SirioCarouselColors,
    val checkbox: SirioCheckboxColors,
    val chip: SirioChipColors,
    val dialog: SirioDialogColors,
    val dropdown: SirioDropdownColors,
    val dropdownOption: SirioDropdownOptionColors,
    val dropdownMenu: SirioDropdownMenuColors,
    val pagination: SirioPaginationColors,
    val progressBar: SirioProgressBarColors,
    val radioButton: SirioRadioButtonColors,
    val searchBar: SirioSearchBarColors,
    val segmentedControls: SirioSegmentedControlsColors,
    val slider: SirioSliderColors,
    val stepProgressBar: SirioStepProgressBarColors,
    val stepControls: SirioStepControlsColors,
    val tabBar: SirioTabBarColors,
    val table: SirioTableColors,
    val titleBar: SirioTitleBarColors,
    val toggle: SirioCheckboxColors,
    val textAreaColors: SirioTextAreaColors,
    val textFieldColors: SirioTextFieldColors,
)

/** The library's palette; both schemes are built from one of these. */
private class SirioPalette(
    val primary: Color,
    val primaryPressed: Color,
    val secondary: Color,
    val secondaryPressed: Color,
    val onPrimary: Color,
    val onDark: Color,
    val onDarkPressed: Color,
    val danger: Color,
    val dangerPressed: Color,
    val warning: Color,
    val success: Color,
    val info: Color,
    val background: Color,
    val surface: Color,
    val text: Color,
    val textSecondary: Color,
    val border: Color,
    val divider: Color,
    val disabledContainer: Color,
    val disabledContent: Color,
)

/** Builds a state with the primary constructor: unnamed states fall back to [default]. */
internal fun colorState(
    default: Color,
    disabled: Color = default,
    pressed: Color = default,
    focused: Color = default,
    valued: Color = default,
    alert: Color = default,
    warning: Color = default,
    success: Color = default,
): SirioColorState = SirioColorState(default, disabled, focused, pressed, pressed, valued, alert, warning, success, default)

/**
 * Holds the two ready-made schemes; both are built once, when the object is first accessed, and
 * then shared.
 */
object SirioColorSchemes {
    // Palette values for the light scheme; changing one changes every component role that schemeOf
    // maps from it.
    private val lightPalette = SirioPalette(
        primary = Color(0xFF0066CC), primaryPressed = Color(0xFF004D99),
        secondary = Color(0xFF5C6F82), secondaryPressed = Color(0xFF435466),
        onPrimary = Color.White, onDark = Color.White, onDarkPressed = Color(0xFFCCE0F5),
        danger = Color(0xFFCC334D), dangerPressed = Color(0xFFA32A3E),
        warning = Color(0xFFA66300), success = Color(0xFF008055), info = Color(0xFF0066CC),
        background = Color.White, surface = Color(0xFFF2F7FC),
        text = Color(0xFF17324D), textSecondary = Color(0xFF5C6F82),
        border = Color(0xFF5C6F82), divider = Color(0xFFD9DADB),
        disabledContainer = Color(0xFFE6E9F2), disabledContent = Color(0xFF8C9BAB),
    )

    // Fills the same roles as the light palette with its own values, so components keep one
    // mapping and change only in colour between themes.
    private val darkPalette = SirioPalette(
        primary = Color(0xFF66A3E0), primaryPressed = Color(0xFF99C2EB),
        secondary = Color(0xFF8C9BAB), secondaryPressed = Color(0xFFB1BCC7),
        onPrimary = Color(0xFF0B1F33), onDark = Color.White, onDarkPressed = Color(0xFFCCE0F5),
        danger = Color(0xFFF07D90), dangerPressed = Color(0xFFF5A3B1),
        warning = Color(0xFFFFB84D), success = Color(0xFF4DC49A), info = Color(0xFF66A3E0),
        background = Color(0xFF0B1F33), surface = Color(0xFF17324D),
        text = Color.White, textSecondary = Color(0xFFB1BCC7),
        border = Color(0xFFB1BCC7), divider = Color(0xFF435466),
        disabledContainer = Color(0xFF2E4257), disabledContent = Color(0xFF6B7D8F),
    )

    // Property initializers run in the order written, so the two palettes above must stay declared
    // first; moved below these lines, schemeOf would run before the palettes are assigned.
    val light: SirioColorScheme = schemeOf(lightPalette)
    val dark: SirioColorScheme = schemeOf(darkPalette)

    // Pure mapping from palette roles to component colours, with no state of its own: for each
    // role it either copies a palette colour or wraps one in colorState with only the states that
    // differ. Most disabled containers use disabledContainer and most disabled contents
    // disabledContent; states not named fall back to the default colour.
    private fun schemeOf(p: SirioPalette): SirioColorScheme {
        // Used as the container of the tertiary and ghost buttons, which draw no fill when idle.
        val transparent = Color.Transparent
        // Each style pairs a container state with a content state; the two tertiary styles add a
        // third state. Filled styles darken on press through their pressed palette colour, e.g.
        // primary goes from p.primary to p.primaryPressed, while their content keeps p.onPrimary
        // in every state except disabled. Ghost is transparent until pressed, when its fill
        // becomes primaryPressed and its content onPrimary.
        val buttons = SirioButtonColors(
            primary = SirioButtonStateColors(
                colorState(p.primary, disabled = p.disabledContainer, pressed = p.primaryPressed),
                colorState(p.onPrimary, disabled = p.disabledContent),
            ),
            secondary = SirioButtonStateColors(
                colorState(p.secondary, disabled = p.disabledContainer, pressed = p.secondaryPressed),
                colorState(p.onPrimary, disabled = p.disabledContent),
            ),
            tertiaryDark = SirioButtonStateColors(
                colorState(transparent),
                colorState(p.onDark, disabled = p.disabledContent, pressed = p.onDarkPressed),
                colorState(p.onDark, disabled = p.disabledContainer, pressed = p.onDarkPressed),
            ),
            tertiaryLight = SirioButtonStateColors(
                colorState(transparent),
                colorState(p.primary, disabled = p.disabledContent, pressed = p.primaryPressed),
                colorState(p.primary, disabled = p.disabledContainer, pressed = p.primaryPressed),
            ),
            ghost = SirioButtonStateColors(
                colorState(transparent, pressed = p.primaryPressed),
                colorState(p.primary, disabled = p.disabledContent, pressed = p.onPrimary),
            ),
            danger = SirioButtonStateColors(
                colorState(p.danger, disabled = p.disabledContainer, pressed = p.dangerPressed),
                colorState(p.onPrimary, disabled = p.disabledContent),
            ),
        )
        // Built once and reused for the text area, the slider's text field and the text field
        // colours, so a change here reaches all three. The border takes p.primary when focused,
        // p.danger on alert and p.success on success; in any other state it keeps p.border.
        val input = SirioTextAreaColors(
            background = colorState(p.background, disabled = p.disabledContainer),
            border = colorState(p.border, disabled = p.disabledContent, focused = p.primary, alert = p.danger, success = p.success),
            label = colorState(p.text, disabled = p.disabledContent),
            infoIcon = colorState(p.primary, disabled = p.disabledContent),
            helperText = colorState(p.textSecondary, disabled = p.disabledContent, alert = p.danger, success = p.success),
            placeholder = colorState(p.textSecondary, disabled = p.disabledContent),
            text = colorState(p.text, disabled = p.disabledContent),
        )
        // Used for the checkbox; a checked (valued) box fills and outlines with p.primary. The
        // toggle below is built on its own with a divider background and a background-coloured
        // check.
        val selectable = SirioCheckboxColors(
            background = colorState(p.background, disabled = p.disabledContainer, valued = p.primary),
            border = colorState(p.border, disabled = p.disabledContent, valued = p.primary),
            check = colorState(p.onPrimary, disabled = p.disabledContent),
            label = colorState(p.text, disabled = p.disabledContent),
        )
        // Used only for the segmented control buttons: the selected (valued) one gets a primary
        // fill with onPrimary content, and a pressed one gets the surface fill.
        val stateful = SirioBaseStateColors(
            container = colorState(p.background, disabled = p.disabledContainer, pressed = p.surface, valued = p.primary),
            content = colorState(p.primary, disabled = p.disabledContent, pressed = p.primaryPressed, valued = p.onPrimary),
        )
        // Plain colours go where a component has a single look and state colours where it reacts
        // to interaction. Components built from Unspecified.copy override only the fields named
        // here and keep the library's unspecified values for the rest. In dropdownOption, for
        // example, a chosen option shows onPrimary text on a primary background, while the others
        // show text on background.
        return SirioColorScheme(
            background = p.background,
            surface = p.surface,
            text = p.text,
            textSecondary = p.textSecondary,
            primary = p.primary,
            divider = p.divider,
            stateColors = buttons,
            appNavigation = SirioAppNavigationColors(p.primary, p.onPrimary, p.onPrimary, p.background, p.text, p.danger),
            carousel = SirioCarouselColors.Unspecified.copy(
                indicator = SirioCarouselIndicatorColors.Unspecified.copy(dotUnselected = p.divider, dotSelected = p.primary),
                backgroundLight = p.background,
                backgroundMedium = p.surface,
            ),
            checkbox = selectable,
            chip = SirioChipColors(
                close = SirioChipCloseColors(
                    container = colorState(p.surface, disabled = p.disabledContainer, pressed = p.divider),
                    content = colorState(p.primary, disabled = p.disabledContent),
                    button = colorState(p.primary, disabled = p.disabledContent, pressed = p.primaryPressed),
                    buttonBorder = colorState(p.primary, disabled = p.disabledContent),
                ),
                selectable = SirioChipSelectableColors(
                    container = colorState(p.background, disabled = p.disabledContainer, pressed = p.surface),
                    border = colorState(p.primary, disabled = p.disabledContent),
                    content = colorState(p.primary, disabled = p.disabledContent),
                    selectedContainer = colorState(p.primary, disabled = p.disabledContainer, pressed = p.primaryPressed),
                    selectedContent = colorState(p.onPrimary, disabled = p.disabledContent),
                ),
            ),
            dialog = SirioDialogColors.Unspecified.copy(
                background = p.background,
                semanticDefault = p.info,
                semanticAlert = p.danger,
                semanticWarning = p.warning,
                title = p.text,
                text = p.text,
            ),
            dropdown = SirioDropdownColors(
                SirioDropdownItemColors.Unspecified.copy(container = p.background, border = p.border, content = p.text),
            ),
            dropdownOption = SirioDropdownOptionColors(
                background = colorState(p.background, pressed = p.surface, valued = p.primary),
                border = colorState(p.divider),
                content = colorState(p.text, valued = p.onPrimary),
            ),
            dropdownMenu = SirioDropdownMenuColors(
                SirioDropdownMenuOptionColors(
                    background = colorState(p.background, pressed = p.surface, valued = p.surface),
                    border = colorState(p.divider),
                    content = colorState(p.text, valued = p.primary),
                ),
            ),
            pagination = SirioPaginationColors(
                background = p.background,
                tile = colorState(p.background, disabled = p.background, pressed = p.surface, valued = p.primary),
                number = colorState(p.primary, disabled = p.disabledContent, valued = p.onPrimary),
                tileBorder = colorState(p.divider, valued = p.primary),
            ),
            progressBar = SirioProgressBarColors(
                label = p.text,
                background = p.divider,
                gradient = listOf(p.primary, p.primaryPressed),
                number = p.text,
            ),
            radioButton = SirioRadioButtonColors(
                background = colorState(p.background, disabled = p.disabledContainer),
                border = colorState(p.border, disabled = p.disabledContent, valued = p.primary),
                dot = colorState(p.primary, disabled = p.disabledContent),
                text = colorState(p.text, disabled = p.disabledContent),
            ),
            searchBar = SirioSearchBarColors(background = p.primary),
            segmentedControls = SirioSegmentedControlsColors(
                background = p.background,
                border = p.primary,
                separator = p.primary,
                button = stateful,
            ),
            slider = SirioSliderColors(
                title = p.text,
                text = p.text,
                thumb = colorState(p.primary, disabled = p.disabledContent, pressed = p.primaryPressed),
                trackBackground = colorState(p.divider, disabled = p.disabledContainer),
                trackProgress = colorState(p.primary, disabled = p.disabledContent),
                numbers = p.textSecondary,
                textFieldContainer = input.background,
                textFieldBorder = input.border,
                textFieldContent = input.text,
            ),
            stepProgressBar = SirioStepProgressBarColors(
                step = SirioStepColors(background = p.background, labelDefault = p.text, labelInteractive = p.primary, path = p.divider),
                point = SirioStepPointStateColors(
                    todo = SirioBaseColors(container = p.background, content = p.primary),
                    done = SirioBaseColors(container = p.primary, content = p.onPrimary),
                    error = SirioBaseColors(container = p.danger, content = p.onPrimary),
                    warning = SirioBaseColors(container = p.warning, content = p.onPrimary),
                    inactive = SirioBaseColors(container = p.disabledContainer, content = p.disabledContent),
                ),
                selection = SirioStepSelectionColors(
                    background = p.background,
                    label = p.text,
                    progress = p.primary,
                    icon = p.primary,
                    shadow = p.divider,
                ),
            ),
            stepControls = SirioStepControlsColors(background = p.surface, previous = p.primary, next = p.primary),
            tabBar = SirioTabBarColors(
                background = p.background,
                item = SirioBaseStateColors(
                    container = colorState(p.background, pressed = p.surface, valued = p.background),
                    content = colorState(p.textSecondary, disabled = p.disabledContent, pressed = p.primaryPressed, valued = p.primary),
                ),
            ),
            table = SirioTableColors(
                cell = SirioTableCellColors(p.background, p.surface, p.text, p.primary),
                component = SirioTableComponentColors(p.primary, p.primary, p.onPrimary),
                drawer = SirioTableDrawerColors(p.background, p.text, p.text, p.divider),
                header = SirioTableHeaderColors(background = p.primary, title = p.onPrimary, icon = p.onPrimary),
                vertical = SirioTableVerticalColors(p.background, p.text, p.text, p.divider),
            ),
            titleBar = SirioTitleBarColors(container = p.primary, content = p.onPrimary),
            toggle = SirioCheckboxColors(
                background = colorState(p.divider, disabled = p.disabledContainer, valued = p.primary),
                border = colorState(p.border, disabled = p.disabledContent, valued = p.primary),
                check = colorState(p.background, disabled = p.disabledContent),
                label = colorState(p.text, disabled = p.disabledContent),
            ),
            textAreaColors = input,
            textFieldColors = SirioTextFieldColors(
                background = input.background,
                border = input.border,
                label = input.label,
                icon = input.infoIcon,
                helperText = input.helperText,
                placeholder = input.placeholder,
                text = input.text,
                dropdown = colorState(p.primary, disabled = p.disabledContent),
                optionBackground = colorState(p.background, pressed = p.surface, valued = p.surface),
                optionText = colorState(p.text, valued = p.primary),
                extraBorder = p.primary,
            ),
        )
    }
}
