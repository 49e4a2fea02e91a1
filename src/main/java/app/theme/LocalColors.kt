package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's [ColorScheme] for the composition, read as `LocalColors.current`. Outside a
 * [ProvideColors] block it holds the light scheme.
 */
val LocalColors = staticCompositionLocalOf { appColorScheme(darkTheme = false) }

/**
 * Provides the light or the dark [ColorScheme] (following the system setting unless [darkTheme] is
 * given) to [content] through [LocalColors].
 */
@Composable
fun ProvideColors(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = remember(darkTheme) { appColorScheme(darkTheme) }
    CompositionLocalProvider(LocalColors provides colors, content = content)
}

/**
 * Builds the scheme from the [AppColors] tones: colorTone01 to 27 are the light palette and
 * colorTone28 to 54 their dark counterparts in the same order (tone n pairs with tone n + 27).
 */
fun appColorScheme(darkTheme: Boolean): ColorScheme {
    fun tone(light: Color, dark: Color) = if (darkTheme) dark else light
    return with(AppColors) {
        ColorScheme(
            primary = tone(colorTone13, colorTone40),
            onPrimary = tone(colorTone02, colorTone29),
            secondary = tone(colorTone14, colorTone41),
            onSecondary = tone(colorTone03, colorTone30),
            primaryVariant = tone(colorTone16, colorTone43),
            background = tone(colorTone12, colorTone39),
            onBackground = tone(colorTone02, colorTone29),
            surface = tone(colorTone10, colorTone37),
            onSurface = tone(colorTone02, colorTone29),
            error = tone(colorTone18, colorTone45),
            hint = tone(colorTone04, colorTone31),
            tint = tone(colorTone02, colorTone29),
            divider = tone(colorTone07, colorTone34),
            disabled = tone(colorTone05, colorTone32),
            onError = tone(colorTone11, colorTone38),
            highlight = tone(colorTone15, colorTone42),
            link = tone(colorTone23, colorTone50),
            placeholder = tone(colorTone03, colorTone30),
            shadow = tone(colorTone27, colorTone54),
            onSurfaceVariant = tone(colorTone24, colorTone51),
            outline = tone(colorTone06, colorTone33),
            selection = tone(colorTone26, colorTone53),
            ripple = tone(colorTone25, colorTone52),
            onBorder = tone(colorTone05, colorTone32),
            onTertiary = tone(colorTone22, colorTone49),
            tertiary = tone(colorTone08, colorTone35),
            onTertiaryVariant = tone(colorTone17, colorTone44)
        )
    }
}
