package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Styles come from AppTypography when the object is first accessed. Titles use the regular
 * typography and body text the medium one.
 */
object AppTheme {
    // ----------------------------------------------
    // region Public Properties
    // ----------------------------------------------
    val titleStyle: TextStyle = AppTypography.regularTypography.titleMedium
    val bodyStyle: TextStyle = AppTypography.mediumTypography.bodyMedium
    val subtitleStyle: TextStyle = AppTypography.regularTypography.bodyMedium
    val captionStyle: TextStyle = AppTypography.regularTypography.bodySmall
    val hintStyle: TextStyle = AppTypography.regularTypography.bodyLarge
    val inputStyle: TextStyle = AppTypography.regularTypography.bodyLarge
    val actionTextStyle: TextStyle = AppTypography.mediumTypography.titleSmall
    // endregion

    // ----------------------------------------------
    // region Private properties
    // ----------------------------------------------
    private val baseStyle = AppTypography.baseTextStyle
    // endregion

    /**
     * The app's rounded shapes (see [currentTextSelectionColors]); readable only while composing.
     */
    val shapes: Shapes
        @Composable get() = currentTextSelectionColors

    /**
     * The app's text styles (this object's titleStyle, bodyStyle, ...), read as `AppTheme.typography.titleStyle`.
     */
    val typography: AppTheme
        @Composable get() = currentTheme

    /** The app's colour scheme ([currentColorScheme]); readable only while composing. */
    val colors: ColorScheme
        @Composable get() = currentColorScheme

    /** The app's text styles by role (title, body, input), read as `AppTheme.typography.styles.title`. */
    val styles: AppStyles
        get() = AppStyles

    /** Title styles by role (section header, caption), read as `AppTheme.titleStyles.header`. */
    val titleStyles: AppTitleStyles
        get() = AppTitleStyles

    /** Text styles by role (body, label), read as `AppTheme.textStyles.body`. */
    val textStyles: AppBodyStyles
        get() = AppBodyStyles

    /**
     * Wraps [content] in the app's colours ([ProvideColors]) and Material's theme with the app's
     * typography, so callers write `AppTheme { ... }`.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        ProvideColors {
            MaterialTheme(typography = AppTypography.materialTypography, content = content)
        }
    }
}

/** The app's text styles by role, the same ones [AppTheme] names titleStyle, bodyStyle and inputStyle. */
object AppStyles {
    val title: TextStyle get() = AppTheme.titleStyle
    val body: TextStyle get() = AppTheme.bodyStyle
    val input: TextStyle get() = AppTheme.inputStyle
}

/** Title styles by role: a section's small header (the ride history's "PICKUP") and a caption. */
object AppTitleStyles {
    val header: TextStyle get() = AppTypography.mediumTypography.labelSmall
    val caption: TextStyle get() = AppTheme.captionStyle
}

/** Text styles by role: body text and a row's label (a ride's price and time). */
object AppBodyStyles {
    val body: TextStyle get() = AppTheme.bodyStyle
    val label: TextStyle get() = AppTheme.actionTextStyle
}
