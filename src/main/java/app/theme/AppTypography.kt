/*
 * Defines the app's text styling: a Material typography whose default font family is built from
 * four bundled font files, plus three sets of thirteen text roles. The three sets share sizes,
 * line heights and letter spacing role by role, and differ only in weight. No role style names a
 * font family, so the family reaches a role only when the role is merged with baseTextStyle, which
 * copies the family out of the Material typography. All values are plain immutable styles, built
 * once and readable in any order.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.sixfiveninetaxis.passengerapp.R

/**
 * As a singleton, each property is computed once, top to bottom, on first access to any member,
 * and every caller shares the same TextStyle instances.
 */
object AppTypography {
    /**
     * Material's Typography copies defaultFontFamily into each of its styles that has no family of
     * its own, which is how body1 comes to carry this family for baseTextStyle below. It must be
     * assigned before baseTextStyle reads it, since object properties initialise in declaration
     * order. Within the family, a style's weight picks the file, so FontWeight.Medium resolves to
     * the medium resource; a weight outside these four has no exact file here.
     */
    val materialTypography: Typography = Typography(
        defaultFontFamily = FontFamily(
            Font(R.font.graphik_light_app, FontWeight.Light),
            Font(R.font.graphik_regular_app, FontWeight.Normal),
            Font(R.font.graphik_medium_app, FontWeight.Medium),
            Font(R.font.graphik_semibold_app, FontWeight.SemiBold)
        )
    )

    /**
     * The bundled font family alone, for styles that set no family of their own to merge onto.
     */
    val baseTextStyle: TextStyle = TextStyle(fontFamily = materialTypography.body1.fontFamily)

    /**
     * Roles run from 88sp display down to 11sp label, with line heights near 1.2 to 1.46 times the
     * size, for example 106sp over 88sp and 19sp over 13sp. Letter spacing is in em, so it scales
     * with size: -0.03em at 88sp gives -2.64sp, and 0.08em at 13sp gives 1.04sp. The three display
     * roles and headlineLarge use Light and the rest use Normal, which makes this the only set
     * with mixed weights. bodyLarge leaves letter spacing unspecified, so its spacing comes from
     * whatever style it is merged with.
     */
    val regularTypography: AppTextStyles = AppTextStyles(
        displayLarge = TextStyle(
            fontSize = 88.sp,
            lineHeight = 106.sp,
            letterSpacing = (-0.03).em,
            fontWeight = FontWeight.Light
        ),
        displayMedium = TextStyle(
            fontSize = 60.sp,
            lineHeight = 72.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.Light
        ),
        displaySmall = TextStyle(
            fontSize = 44.sp,
            lineHeight = 53.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Light
        ),
        headlineLarge = TextStyle(
            fontSize = 32.sp,
            lineHeight = 39.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Light
        ),
        headlineMedium = TextStyle(
            fontSize = 28.sp,
            lineHeight = 34.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.Normal
        ),
        headlineSmall = TextStyle(
            fontSize = 26.sp,
            lineHeight = 31.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Normal
        ),
        titleLarge = TextStyle(
            fontSize = 22.sp,
            lineHeight = 26.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Normal
        ),
        titleMedium = TextStyle(
            fontSize = 17.sp,
            lineHeight = 22.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Normal
        ),
        titleSmall = TextStyle(
            fontSize = 17.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.06.em,
            fontWeight = FontWeight.Normal
        ),
        bodyLarge = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.Normal
        ),
        bodyMedium = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Normal
        ),
        bodySmall = TextStyle(
            fontSize = 13.sp,
            lineHeight = 19.sp,
            letterSpacing = 0.08.em,
            fontWeight = FontWeight.Normal
        ),
        labelSmall = TextStyle(
            fontSize = 11.sp,
            lineHeight = 13.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Normal
        )
    )

    /**
     * Repeats regularTypography's sizes, line heights and spacing role by role, with every role at
     * FontWeight.Medium, so the medium font file serves all thirteen. A metric change to one role
     * has to be repeated in all three sets, or that role will differ in size or spacing depending
     * on which weight set a screen picks.
     */
    val mediumTypography: AppTextStyles = AppTextStyles(
        displayLarge = TextStyle(
            fontSize = 88.sp,
            lineHeight = 106.sp,
            letterSpacing = (-0.03).em,
            fontWeight = FontWeight.Medium
        ),
        displayMedium = TextStyle(
            fontSize = 60.sp,
            lineHeight = 72.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.Medium
        ),
        displaySmall = TextStyle(
            fontSize = 44.sp,
            lineHeight = 53.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        headlineLarge = TextStyle(
            fontSize = 32.sp,
            lineHeight = 39.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        headlineMedium = TextStyle(
            fontSize = 28.sp,
            lineHeight = 34.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.Medium
        ),
        headlineSmall = TextStyle(
            fontSize = 26.sp,
            lineHeight = 31.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        titleLarge = TextStyle(
            fontSize = 22.sp,
            lineHeight = 26.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        titleMedium = TextStyle(
            fontSize = 17.sp,
            lineHeight = 22.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        titleSmall = TextStyle(
            fontSize = 17.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.06.em,
            fontWeight = FontWeight.Medium
        ),
        bodyLarge = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.Medium
        ),
        bodyMedium = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        ),
        bodySmall = TextStyle(
            fontSize = 13.sp,
            lineHeight = 19.sp,
            letterSpacing = 0.08.em,
            fontWeight = FontWeight.Medium
        ),
        labelSmall = TextStyle(
            fontSize = 11.sp,
            lineHeight = 13.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.Medium
        )
    )

    /**
     * A third copy of the same metrics, with every role at FontWeight.SemiBold so that the
     * semibold resource is selected. As in the other sets, no role carries a font family, so a
     * style read from here without merging onto baseTextStyle or another style that has a family
     * leaves the family unset.
     */
    val semiboldTypography: AppTextStyles = AppTextStyles(
        displayLarge = TextStyle(
            fontSize = 88.sp,
            lineHeight = 106.sp,
            letterSpacing = (-0.03).em,
            fontWeight = FontWeight.SemiBold
        ),
        displayMedium = TextStyle(
            fontSize = 60.sp,
            lineHeight = 72.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.SemiBold
        ),
        displaySmall = TextStyle(
            fontSize = 44.sp,
            lineHeight = 53.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        headlineLarge = TextStyle(
            fontSize = 32.sp,
            lineHeight = 39.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        headlineMedium = TextStyle(
            fontSize = 28.sp,
            lineHeight = 34.sp,
            letterSpacing = (-0.02).em,
            fontWeight = FontWeight.SemiBold
        ),
        headlineSmall = TextStyle(
            fontSize = 26.sp,
            lineHeight = 31.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        titleLarge = TextStyle(
            fontSize = 22.sp,
            lineHeight = 26.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        titleMedium = TextStyle(
            fontSize = 17.sp,
            lineHeight = 22.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        titleSmall = TextStyle(
            fontSize = 17.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.06.em,
            fontWeight = FontWeight.SemiBold
        ),
        bodyLarge = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.SemiBold
        ),
        bodyMedium = TextStyle(
            fontSize = 15.sp,
            lineHeight = 21.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        ),
        bodySmall = TextStyle(
            fontSize = 13.sp,
            lineHeight = 19.sp,
            letterSpacing = 0.08.em,
            fontWeight = FontWeight.SemiBold
        ),
        labelSmall = TextStyle(
            fontSize = 11.sp,
            lineHeight = 13.sp,
            letterSpacing = (-0.01).em,
            fontWeight = FontWeight.SemiBold
        )
    )
}
