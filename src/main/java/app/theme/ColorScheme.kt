/*
 * Holds the app's 27 theme colours, each in its own Compose MutableState, and exposes them through
 * read-only getters plus two role aliases. Because the getters read state values, a composable
 * that reads a colour is registered as a reader of that state. Nothing in the class writes the
 * states after construction, so each colour keeps the value passed in.
 */
package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * All 27 parameters are Color, so a positional call that swaps two of them still compiles. Named
 * arguments keep each colour in its slot.
 */
class ColorScheme(
    primary: Color, onPrimary: Color, secondary: Color, onSecondary: Color, primaryVariant: Color,
    background: Color, onBackground: Color, surface: Color, onSurface: Color, error: Color, hint: Color,
    tint: Color, divider: Color, disabled: Color, onError: Color, highlight: Color, link: Color,
    placeholder: Color, shadow: Color, onSurfaceVariant: Color, outline: Color, selection: Color,
    ripple: Color, onBorder: Color, onTertiary: Color, tertiary: Color, onTertiaryVariant: Color
) {
    /**
     * Private, so only this class can change a value; each state starts as the matching
     * constructor argument.
     */
    private val colorPrimary: MutableState<Color> = mutableStateOf(primary)
    private val colorOnPrimary: MutableState<Color> = mutableStateOf(onPrimary)
    private val colorSecondary: MutableState<Color> = mutableStateOf(secondary)
    private val colorOnSecondary: MutableState<Color> = mutableStateOf(onSecondary)
    private val colorPrimaryVariant: MutableState<Color> = mutableStateOf(primaryVariant)
    private val colorBackground: MutableState<Color> = mutableStateOf(background)
    private val colorOnBackground: MutableState<Color> = mutableStateOf(onBackground)
    private val colorSurface: MutableState<Color> = mutableStateOf(surface)
    private val colorOnSurface: MutableState<Color> = mutableStateOf(onSurface)
    private val colorError: MutableState<Color> = mutableStateOf(error)
    private val colorHint: MutableState<Color> = mutableStateOf(hint)
    private val colorTint: MutableState<Color> = mutableStateOf(tint)
    private val colorDivider: MutableState<Color> = mutableStateOf(divider)
    private val colorDisabled: MutableState<Color> = mutableStateOf(disabled)
    private val colorOnError: MutableState<Color> = mutableStateOf(onError)
    private val colorHighlight: MutableState<Color> = mutableStateOf(highlight)
    private val colorLink: MutableState<Color> = mutableStateOf(link)
    private val colorPlaceholder: MutableState<Color> = mutableStateOf(placeholder)
    private val colorShadow: MutableState<Color> = mutableStateOf(shadow)
    private val colorOnSurfaceVariant: MutableState<Color> = mutableStateOf(onSurfaceVariant)
    private val colorOutline: MutableState<Color> = mutableStateOf(outline)
    private val colorSelection: MutableState<Color> = mutableStateOf(selection)
    private val colorRipple: MutableState<Color> = mutableStateOf(ripple)
    private val colorOnBorder: MutableState<Color> = mutableStateOf(onBorder)
    private val colorOnTertiary: MutableState<Color> = mutableStateOf(onTertiary)
    private val colorTertiary: MutableState<Color> = mutableStateOf(tertiary)
    /**
     * This is the last of the 27 states. A new colour needs a parameter, a state here and a getter
     * below.
     */
    private val colorOnTertiaryVariant: MutableState<Color> = mutableStateOf(onTertiaryVariant)

    /**
     * Reading .value inside composition subscribes the caller, so a write to the state would
     * recompose it.
     */
    val primary: Color
        get() = colorPrimary.value

    val onPrimary: Color
        get() = colorOnPrimary.value

    val secondary: Color
        get() = colorSecondary.value

    val onSecondary: Color
        get() = colorOnSecondary.value

    val primaryVariant: Color
        get() = colorPrimaryVariant.value

    val background: Color
        get() = colorBackground.value

    val onBackground: Color
        get() = colorOnBackground.value

    /**
     * surface also backs the contentBackground alias below.
     */
    val surface: Color
        get() = colorSurface.value

    val onSurface: Color
        get() = colorOnSurface.value

    val error: Color
        get() = colorError.value

    /**
     * From here the getters follow a different order from the constructor: shadow, selection and
     * ripple come before divider.
     */
    val shadow: Color
        get() = colorShadow.value

    val selection: Color
        get() = colorSelection.value

    val ripple: Color
        get() = colorRipple.value

    val divider: Color
        get() = colorDivider.value

    val disabled: Color
        get() = colorDisabled.value

    val placeholder: Color
        get() = colorPlaceholder.value

    val hint: Color
        get() = colorHint.value

    val tint: Color
        get() = colorTint.value

    val onError: Color
        get() = colorOnError.value

    val highlight: Color
        get() = colorHighlight.value

    val link: Color
        get() = colorLink.value

    /**
     * onSurfaceVariant also backs the secondaryText alias below, so changing it changes both.
     */
    val onSurfaceVariant: Color
        get() = colorOnSurfaceVariant.value

    val outline: Color
        get() = colorOutline.value

    val onBorder: Color
        get() = colorOnBorder.value

    val onTertiary: Color
        get() = colorOnTertiary.value

    val tertiary: Color
        get() = colorTertiary.value

    val onTertiaryVariant: Color
        get() = colorOnTertiaryVariant.value

    /** Background of the content box below a screen's curved header; the surface colour. */
    val contentBackground: Color
        get() = surface

    /** Secondary (explanatory) text; the on-surface variant colour. */
    val secondaryText: Color
        get() = onSurfaceVariant
}
