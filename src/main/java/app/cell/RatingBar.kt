/*
 * Draws a row of star icons for a RatingBarModel. RatingBar rounds the rating and calls RatingStar
 * once for each position from 1 to numStars, marking a star checked when its position is at or
 * below the rounded value. Tapping a star sends that star's 1-based position back through
 * model.onRatingChanged, so the caller owns the rating state and redraws with the new value.
 */
package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.RatingBarModel
import kotlin.math.roundToInt

@Composable
internal fun RatingBar(
    model: RatingBarModel,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // Nothing is drawn when the rating lies outside 0..numStars
    if (0f <= model.rating && model.rating <= model.numStars) {
        // roundToInt rounds halves upward, so 3.5 becomes 4 and stars 1 to 4 show checked, while
        // 2.4 becomes 2.
        val rating = model.rating.roundToInt()

        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..model.numStars).forEach { index ->
                RatingStar(rating >= index) {
                    // The star's position is sent rather than a fraction, so a tap yields a
                    // whole-number rating such as 3.0.
                    model.onRatingChanged(index.toFloat())
                }
            }
        }
    }
}

@Composable
private fun RatingStar(
    checked: Boolean,
    onClick: () -> Unit
) {
    // Checked and unchecked stars use the same drawable and differ only by tint. Because
    // indication is null, a tap shows no ripple.
    Icon(
        painterResource(R.drawable.ic_rating_star),
        contentDescription = "",
        modifier = Modifier
            .size(AppDimens.ratingStarSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick.invoke()
            },
        tint = if (checked) LocalColors.current.onPrimary else LocalColors.current.background
    )
}
