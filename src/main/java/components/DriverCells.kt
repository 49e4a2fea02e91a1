/*
 * Composable building blocks for list cells: a round avatar frame, a full-size avatar picture, a
 * full-width banner coloured by its kind, and a row with an optional trailing slot. AvatarImage
 * fills whatever holds it, so placed inside AvatarContainer it is cut to the circle. Banner and
 * ClickableCell stand alone and share no state.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.cell.Cell
import app.theme.LocalColors
import ui.model.BannerModel
import ui.model.BannerType

/** A round frame of [size] around [content]. */
@Composable
fun AvatarContainer(size: Dp, content: @Composable () -> Unit) {
    // Clipping after sizing cuts the box and everything drawn in it to a circle exactly [size]
    // across, with the content centred.
    Box(Modifier.size(size).clip(CircleShape), contentAlignment = Alignment.Center) { content() }
}

/** A picture filling its container. */
@Composable
fun AvatarImage(@DrawableRes avatar: Int) {
    // A null content description marks the picture as decorative, so accessibility services do not
    // announce it.
    Image(painterResource(avatar), contentDescription = null, modifier = Modifier.fillMaxSize())
}

/** A banner's cell on the background of its kind, without a close button. */
@Composable
fun Banner(modifier: Modifier = Modifier, model: BannerModel) {
    val colors = LocalColors.current
    // Only Alert gets the error colour; every other banner type gets the highlight colour.
    val background = if (model.bannerType == BannerType.Alert) colors.error else colors.highlight
    // The caller's modifier goes on the surface, widened to full width, while the cell gets a
    // fresh Modifier, so padding passed in wraps the whole banner.
    Surface(modifier.fillMaxWidth(), color = background) { Cell(Modifier, model.cellModel) }
}

/** A row of [content], then [trailing] when given; tappable only with an [onClick]. */
@Composable
fun ClickableCell(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(Modifier) -> Unit,
    trailing: (@Composable RowScope.(Modifier) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Without onClick no clickable modifier is added, so the row takes no taps and gets no ripple.
    Row(
        if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weighted child is measured after the unweighted trailing one, so content takes all the
        // width left and trailing sits at the end.
        content(Modifier.weight(1f))
        // Trailing runs in the same RowScope with a plain Modifier, so it keeps its own natural
        // width.
        trailing?.invoke(this, Modifier)
    }
}
