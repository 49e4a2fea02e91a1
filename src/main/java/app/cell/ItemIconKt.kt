/*
 * Draws a check icon for a condition. The tint depends on whether the condition is satisfied, and
 * the icon has extra-small padding.
 */
package app.cell

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors
import app.ui.Condition
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun itemIcon(
    modifier: Modifier = Modifier,
    item: Condition
) {
    val icon = painterResource(R.drawable.ic_check)
    // Satisfied conditions use onPrimary and all others use onBackground, both read from the
    // current LocalColors. With a null content description, accessibility services treat the icon
    // as decorative.
    val tint = if (item.isSatisfied()) {
        LocalColors.current.onPrimary
    } else {
        LocalColors.current.onBackground
    }
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
        tint = tint,
    )
}
