/*
 * Holds the app's fixed palette as Compose Color constants, plus three composable getters that
 * resolve colours from Android resources or the current ColorScheme. The constants need no
 * composition. The getters must be called from a composable, since they read LocalContext or
 * LocalColors.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.cell.SimpleCellColors
import app.resources.ColorResolver
import com.sixfiveninetaxis.passengerapp.R

/**
 * Silences unused-member warnings for the whole object.
 */
@Suppress("unused")
object AppColors {
    // ----------------------------------------------
    // region Non composable colors
    // ----------------------------------------------
    val colorTone01 = Color(0xFF000000)

    val colorTone02 = Color(0xFF333333)

    val colorTone03 = Color(0xFF888888)

    val colorTone04 = Color(0xFFAAAAAA)

    val colorTone05 = Color(0xFFCCCCCC)

    val colorTone06 = Color(0xFFDDDDDD)

    val colorTone07 = Color(0xFFEEEEEE)

    val colorTone08 = Color(0xFFF2F2F2)

    val colorTone09 = Color(0xFFF8F8F8)

    val colorTone10 = Color(0xFFFCFCFC)

    val colorTone11 = Color(0xFFFFFFFF)

    val colorTone12 = Color(0xFFFFFFFF)

    val colorTone13 = Color(0xFF47D061)

    val colorTone14 = Color(0xFF9E52FF)

    val colorTone15 = Color(0xFFEEFFF1)

    val colorTone16 = Color(0xFFD9ECDD)

    val colorTone17 = Color(0xFF90A594)

    val colorTone18 = Color(0xFFEB5757)

    val colorTone19 = Color(0xFFFDEAE9)

    val colorTone20 = Color(0xFFF4D1CF)

    val colorTone21 = Color(0xFFCA7878)

    val colorTone22 = Color(0xFFF0AE4B)

    val colorTone23 = Color(0xFF51A3EE)

    /**
     * Same RGB as colorTone02 with alpha 0xBF, 0x99, 0x40 and 0x14 in turn, so each of the four is
     * more transparent than the last; colorTone51 to 54 repeat these values.
     */
    val colorTone24 = Color(0xBF333333)

    val colorTone25 = Color(0x99333333)

    val colorTone26 = Color(0x40333333)

    val colorTone27 = Color(0x14333333)

    val colorTone28 = Color(0xFF000000)

    val colorTone29 = Color(0xFFEEEEEE)

    val colorTone30 = Color(0xFF888C8F)

    val colorTone31 = Color(0xFF676767)

    val colorTone32 = Color(0xFF676767)

    val colorTone33 = Color(0xFF585858)

    val colorTone34 = Color(0xFF464646)

    val colorTone35 = Color(0xFF121212)

    val colorTone36 = Color(0xFF171717)

    val colorTone37 = Color(0xFF1B1B1B)

    val colorTone38 = Color(0xFFEEEEEE)

    val colorTone39 = Color(0xFF1E1E1E)

    val colorTone40 = Color(0xFF3D964D)

    val colorTone41 = Color(0xFF8E58D3)

    val colorTone42 = Color(0xFF2D342E)

    val colorTone43 = Color(0xFF3E4E42)

    val colorTone44 = Color(0xFF90A594)

    val colorTone45 = Color(0xFFCD4949)

    val colorTone46 = Color(0xFF695B5A)

    val colorTone47 = Color(0xFF8A7574)

    val colorTone48 = Color(0xFFD8B6B6)

    val colorTone49 = Color(0xFFDA8B42)

    val colorTone50 = Color(0xFF4B92D3)

    val colorTone51 = Color(0xBF333333)

    val colorTone52 = Color(0x99333333)

    val colorTone53 = Color(0x40333333)

    val colorTone54 = Color(0x14333333)
    // endregion

    // ----------------------------------------------
    // region Composable colors
    // ----------------------------------------------
    @Composable
    inline fun getOnPrimaryTextColor(): Color =
        ColorResolver.colorFromResources(LocalContext.current, R.color.onPrimaryTextColor)

    /**
     * Builds SimpleCellColors from the onPrimary and onSecondary of the ColorScheme in
     * LocalColors, so it follows whichever scheme the enclosing composition provides.
     */
    @Composable
    inline fun getTextFieldColors(): SimpleCellColors =
        SimpleCellColors(currentColorScheme.onPrimary, currentColorScheme.onSecondary)

    /**
     * Read through ColorResolver with the composition's LocalContext, unlike the constants above,
     * which ignore resources.
     */
    @Composable
    inline fun getClientPrimaryColor(): Color =
        ColorResolver.colorFromResources(LocalContext.current, R.color.clientColorPrimary)
    // endregion
}
