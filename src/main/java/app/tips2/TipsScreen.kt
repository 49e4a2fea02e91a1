/*
 * Renders a tips screen from a view model's LiveData streams. TipsRoute observes six streams,
 * wraps the result in the app theme and hands the values to TipsLayout. TipsLayout stacks a title,
 * a divider, driver details, a banner, a tip list, an option list, a second divider and a text
 * cell in one column. Each section composable draws nothing when its input is null, so the screen
 * fills in as streams emit. TipsLayout calls its optional callback after building the column.
 */
package app.tips2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ui.model.BannerModel
import app.cell.CellModel
import components.AvatarContainer
import components.AvatarImage
import components.Banner
import app.cell.Cell
import components.ClickableCell
import app.cell.ModelList
import app.model.DriverDetailsInfoModel
import app.elnovia.ui.DriverDetailsViewModel
import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.AppTheme as DefaultTheme
import app.theme.LocalColors
import tips.ui.TipList
import ui.model.OptionCellModel
import app.booking3.TipOptionsItemModel

@Composable
fun TipsRoute(viewModel: DriverDetailsViewModel, onComponentUpdated: () -> Unit) {
    // Streams without an initial value read as null until they first emit; tips and options start
    // as empty lists, so TipsLayout never receives a null list.
    val key by viewModel.title.observeAsState()
    val statusInfo by viewModel.statusInfo.observeAsState()
    val banner by viewModel.banner.observeAsState()
    val tips by viewModel.tips.observeAsState(emptyList())
    val options by viewModel.options.observeAsState(emptyList())
    val search by viewModel.search.observeAsState()
    DefaultTheme {
        // Arguments map by position: statusInfo becomes driver, tips becomes tipOptions, options
        // becomes nextActions, search becomes paymentLabel and onComponentUpdated becomes onClose.
        TipsLayout(key, statusInfo, banner, tips, options, search, onComponentUpdated)
    }
}

/**
 * The order of children in the Column fixes their top-to-bottom order on screen; onClose defaults
 * to null, and then nothing runs after the column is built.
 */
@Composable
fun TipsLayout(
    title: String?,
    driver: DriverDetailsInfoModel?,
    banner: BannerModel?,
    tipOptions: List<TipOptionsItemModel>,
    nextActions: List<OptionCellModel>,
    paymentLabel: String?,
    onClose: (() -> Unit)? = null
) {
    // TipsRoute's and the sheet's names for the same arguments.
    val statusInfo = driver
    val options = tipOptions
    val recents = nextActions
    val search = paymentLabel
    val onComponentUpdated = onClose
    Column(Modifier.padding(top = AppDimens.paddingMedium)) {
        TipTitle(title, Modifier.padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingSmall))
        // Drawn only while a title is present, so it sits directly under the title text.
        ProgressIndicator(progressShowing = title != null, modifier = Modifier.padding(horizontal = AppDimens.paddingHorizontal))
        TipDetails(statusInfo, Modifier.padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingSmall))
        TipBody(banner)
        TipList(tips = options, modifier = Modifier.padding(horizontal = AppDimens.paddingHorizontal))
        ModelList(Modifier.padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingSmall), recents)
        // Example: with search "x", no tip options and no recents, the divider shows. With tip
        // options present, it shows only if recents is non-empty. With search null, it never
        // shows.
        ProgressIndicator(
            progressShowing = search != null && (options.isEmpty() || recents.isNotEmpty()),
            modifier = Modifier.padding(horizontal = AppDimens.paddingHorizontal)
        )
        // Called without onSearchClick, so this cell gets no trailing arrow and a null click
        // handler.
        SearchBar(search, Modifier.padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingMedium))
    }
    // Runs on every composition of the layout
    onComponentUpdated?.invoke()
}

@Composable
fun TipTitle(title: String?, modifier: Modifier = Modifier) {
    // A null title takes no space in the column; otherwise the title is one full-width line, cut
    // with an ellipsis.
    if (title != null) {
        Text(
            text = title,
            style = AppTypography.primary.large,
            color = LocalColors.current.textPrimary,
            modifier = modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun TipDetails(details: DriverDetailsInfoModel?, modifier: Modifier = Modifier) {
    if (details != null) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AvatarWithProgress(details.avatar)
            // Start padding drops to zero when avatar is null, because AvatarWithProgress then
            // draws nothing and no gap is needed beside it.
            Column(
                Modifier.padding(
                    start = if (details.avatar != null) AppDimens.paddingSmall else 0.dp,
                    top = AppDimens.paddingMedium,
                    bottom = AppDimens.paddingMedium
                ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)
            ) {
                // Each line is skipped when null; spacedBy puts gaps only between lines that are
                // drawn, so a single present line gets no extra spacing.
                details.title?.let {
                    Text(
                        text = it,
                        style = AppTypography.primary.medium,
                        color = LocalColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                details.subtitle?.let {
                    Text(
                        text = it,
                        style = AppTypography.primary.small,
                        color = LocalColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                details.caption?.let {
                    Text(
                        text = it,
                        style = AppTypography.secondary.small,
                        color = LocalColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun TipBody(body: BannerModel?) {
    // The banner gets its own fixed padding here, while the other sections take their padding from
    // TipsLayout.
    if (body != null) {
        Banner(Modifier.padding(horizontal = AppDimens.paddingHorizontal, vertical = AppDimens.paddingSmall), body)
    }
}

/**
 * Layers three children centered in a Box, each drawn over the previous one: the avatar image, the
 * ring, then an indeterminate progress indicator on top.
 */
@Composable
fun AvatarWithProgress(avatar: Int?) {
    if (avatar != null) {
        Box(contentAlignment = Alignment.Center) {
            AvatarContainer(size = AppDimens.avatarSize) {
                AvatarImage(avatar)
            }
            val ringColor = LocalColors.current.avatarRing
            // The track is the theme's onSurface colour at 30% alpha.
            val trackColor = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
            // Ring around the avatar: a solid circle with a translucent one drawn over it
            Canvas(Modifier.size(AppDimens.avatarSize).padding(AppDimens.ringPadding)) {
                // The radius is half the smaller side left after ringPadding. Both circles share
                // radius, center and stroke width, so the translucent one exactly covers the solid
                // one.
                drawCircle(ringColor, size.minDimension / 2, center, style = Stroke(AppDimens.ringStrokeWidth.toPx()))
                drawCircle(trackColor, size.minDimension / 2, center, style = Stroke(AppDimens.ringStrokeWidth.toPx()))
            }
            // Its inset is progressPadding rather than ringPadding, so its size relative to the
            // ring depends on those two values.
            CircularProgressIndicator(
                Modifier.size(AppDimens.avatarSize).padding(AppDimens.progressPadding),
                color = MaterialTheme.colors.primary,
                strokeWidth = AppDimens.ringStrokeWidth
            )
        }
    }
}

@Composable
fun ProgressIndicator(progressShowing: Boolean, modifier: Modifier = Modifier) {
    // Shows a Divider in the theme's divider colour; false emits nothing and takes no space.
    if (progressShowing) {
        val progressIndicatorColor = LocalColors.current
        Divider(modifier, color = progressIndicatorColor.divider)
    }
}

@Composable
fun SearchBar(text: String?, modifier: Modifier = Modifier, onSearchClick: (() -> Unit)? = null) {
    // Null text emits nothing at all.
    if (text != null) {
        // The text is centered in the cell. onSearchClick is passed through unchanged as onClick,
        // so a null onSearchClick gives ClickableCell a null handler.
        ClickableCell(
            modifier,
            content = { cellModifier ->
                Cell(cellModifier, CellModel(text), arrangement = Arrangement.Center)
            },
            // Trailing arrow only when the cell is clickable
            trailing = if (onSearchClick != null) {
                { iconModifier ->
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, modifier = iconModifier)
                }
            } else {
                null
            },
            onClick = onSearchClick
        )
    }
}
