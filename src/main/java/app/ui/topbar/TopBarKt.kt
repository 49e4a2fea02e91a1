/*
 * Builds a top bar from a rounded surface card holding a title, a subtitle, optional caller
 * content and an optional action button, with an optional trailing row laid across the card's top
 * edge. TopBarDefault turns a plain subtitle into an AnnotatedString and forwards everything to
 * TopBar. CenteredContainer draws a filled circle and hands its content a modifier that centers
 * it.
 */
package app.ui.topbar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import model.ActionableTextModel as ActionableText
import app.cell.ActionableTextButton
import app.theme.AppDimens
import app.theme.currentColorScheme
import app.theme.AppTheme

@Composable
fun TopBar(
    titleText: String,
    subtitleText: AnnotatedString,
    action: ActionableText? = null,
    padding: Dp = AppDimens.edgePadding,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    ConstraintLayout {
        // The badge reference is used only when trailing is non-null; the card gets an empty
        // constraint block, so the badge is positioned relative to wherever the card lands.
        val (badge, card) = createRefs()
        // The padding parameter sets only the card's bottom padding; the top padding is always
        // cardTopPadding.
        Column(
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(currentColorScheme.surface, MaterialTheme.shapes.medium)
                .padding(top = AppDimens.cardTopPadding, bottom = padding)
                .constrainAs(card) { }
        ) {
            Text(
                titleText,
                Modifier.padding(start = AppDimens.textStartPadding, end = AppDimens.textEndPadding),
                color = currentColorScheme.onSurface,
                style = AppTheme.titleStyle
            )
            Spacer(Modifier.height(AppDimens.titleSpacing))
            Text(
                subtitleText,
                Modifier.padding(start = AppDimens.textStartPadding, end = AppDimens.textEndPadding),
                color = currentColorScheme.onSurfaceVariant,
                style = AppTheme.subtitleStyle
            )
            // Leading content follows the subtitle with no spacer, so it must supply its own
            // spacing; the action, when present, comes after it behind actionSpacing.
            leading?.invoke()
            action?.let {
                Spacer(Modifier.height(AppDimens.actionSpacing))
                ActionableTextButton(Modifier.padding(horizontal = AppDimens.edgePadding), it)
            }
        }
        // The trailing row is centered vertically on the card's top edge.
        trailing?.let {
            Row(Modifier.constrainAs(badge) {
                top.linkTo(card.top)
                bottom.linkTo(card.top)
            }) {
                // Offsets the trailing content by the same start inset used by the title and
                // subtitle text.
                Spacer(Modifier.width(AppDimens.textStartPadding))
                it()
            }
        }
    }

    // BackHandler is composed only when onBack is given, so without it this bar does not intercept
    // back presses.
    onBack?.let { BackHandler(onBack = it) }
}

/**
 * Wraps the subtitle in an unstyled AnnotatedString and forwards arguments positionally in
 * TopBar's order, which differs from this function's own parameter order.
 */
@Composable
fun TopBarDefault(
    titleText: String,
    subtitleText: String,
    padding: Dp = AppDimens.edgePadding,
    action: ActionableText? = null,
    onBack: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) = TopBar(titleText, AnnotatedString.Builder().apply { append(subtitleText) }.toAnnotatedString(), action, padding, leading, trailing, onBack)

/**
 * A containerSize square clipped to a circle and filled with the primary colour; content receives
 * Modifier.align(Alignment.Center) and is centered only if it applies that modifier.
 */
@Composable
fun CenteredContainer(content: @Composable (Modifier) -> Unit) = Box(
    Modifier.width(AppDimens.containerSize)
        .height(AppDimens.containerSize)
        .clip(CircleShape)
        .background(MaterialTheme.colors.primary)
) { content(Modifier.align(Alignment.Center)) }
