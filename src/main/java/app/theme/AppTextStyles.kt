package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * One weight's set of text styles, slot by slot (display, headline, title, body, label), as
 * [AppTypography] defines them for the regular, medium and semibold faces.
 */
data class AppTextStyles(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelSmall: TextStyle
)
