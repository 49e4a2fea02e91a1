/*
 * Draws a row of tip choices as round buttons. TipList lays the given models out in a bordered,
 * rounded row that scrolls sideways, and renders one TipButton per model, marking the final one.
 * Each TipButton takes its selected, enabled, loading and label state straight from its model, so
 * the caller owns all tip state and changes the UI by passing new models.
 */
package tips.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.booking3.TipOptionsItemModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

@Composable
fun TipButton(
    modifier: Modifier = Modifier,
    tip: TipOptionsItemModel,
    isLast: Boolean
){
    // A null onClick becomes an empty lambda. The last button gets minimum width dimen48 rather
    // than dimen49, and zero content padding leaves the label's own horizontal padding as the only
    // inset.
    Button(
        onClick = tip.onClick ?: {},
        modifier = modifier
            .height(AppDimens.dimen49)
            .widthIn(min = if (isLast) AppDimens.dimen48 else AppDimens.dimen49),
        enabled = tip.isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (tip.isSelected) {
                LocalColors.current.primary
            } else {
                LocalColors.current.surface
            }
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // While loading, a spinner replaces the label, so the amount is hidden until isLoading
        // turns false; whether the button is enabled still depends on isEnabled alone.
        if (tip.isLoading) {
            CircularProgressIndicator(
                modifier = modifier.size(AppDimens.tipProgressSize),
                color = LocalColors.current.onPrimary,
                strokeWidth = AppDimens.tipProgressStrokeWidth
            )
        } else {
            // Selected tips use the title style with onPrimary text on the primary background, and
            // unselected tips use the body style with hint text on surface.
            val style = if (tip.isSelected) {
                AppTheme.titleStyle
            } else {
                AppTheme.bodyStyle
            }
            val color = if (tip.isSelected) {
                LocalColors.current.onPrimary
            } else {
                LocalColors.current.hint
            }
            // The label stays on one line, so a long label ends in an ellipsis instead of
            // outgrowing the button's fixed height.
            Text(
                text = tip.amountLabel,
                modifier = Modifier.padding(horizontal = AppDimens.tipTextPadding),
                color = color,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = style
            )
        }
    }
}

@Composable
fun TipList(tips: List<TipOptionsItemModel>, modifier: Modifier = Modifier) {
    // An empty list draws nothing at all, not even the bordered container.
    if (tips.isNotEmpty()) {
        val shape = RoundedCornerShape(AppDimens.tipListCornerRadius)
        // Border and background come before padding, so they span the whole row. Clip and scroll
        // come after padding, so scrolled buttons stay inside the inset rounded area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .border(AppDimens.tipListBorderWidth, LocalColors.current.outline, shape)
                .background(LocalColors.current.background, shape)
                .padding(AppDimens.tipListSpacing)
                .clip(shape)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.tipListSpacing)
        ) {
            // isLast is true only for the final index, so in a one-tip list that single tip counts
            // as last.
            tips.forEachIndexed { index, tip ->
                TipButton(
                    tip = tip,
                    isLast = index == tips.size - 1
                )
            }
        }
    }
}
