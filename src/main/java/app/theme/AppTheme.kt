package app.theme

/**
 * Styles come from AppTypography when the object is first accessed. Titles use the regular
 * typography and body text the medium one.
 */
object AppTheme {
    // ----------------------------------------------
    // region Public Properties
    // ----------------------------------------------
    val titleStyle = AppTypography.regularTypography
    val bodyStyle = AppTypography.mediumTypography
    // endregion

    // ----------------------------------------------
    // region Private properties
    // ----------------------------------------------
    private val baseStyle = AppTypography.baseTextStyle
    // endregion
}
