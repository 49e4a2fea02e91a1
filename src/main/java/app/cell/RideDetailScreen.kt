/*
 * Builds a detail header in Compose from a ToolbarModel. DetailScaffold draws a flat TopAppBar
 * with an optional circular navigation button and an optional action, then places the caller's
 * content beneath it. DetailContent and DetailSummary both pass it a title line and a subtitle
 * line, and each line becomes a fixed-height spacer when its value is null. DetailContent makes
 * the whole block tappable and adds a chevron next to the subtitle, while DetailSummary has no
 * click handling. ObserveDetail subscribes to LiveData and draws DetailSummary only while the
 * latest value is non-null.
 */
package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.ToolbarModel
import com.sixfiveninetaxis.passengerapp.R

/**
 * The clickable Column wraps the title, the subtitle row and the spacers, so a tap anywhere in
 * that block calls onContentClick. The top bar's buttons sit outside this Column and keep their
 * own handlers.
 */
@Composable
fun DetailContent(model: ToolbarModel, onContentClick: () -> Unit) {
    DetailScaffold(model = model) {
        Column(
            modifier = Modifier
                .clickable(onClick = onContentClick),
        ) {
            val name = model.title
            // A null title still reserves padding_default of height, so the subtitle keeps its
            // vertical position. The subtitle branch below follows the same rule.
            if (name != null) {
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.dimen22,
                        top = dimensionResource(id = R.dimen.padding_xsmall),
                        end = AppDimens.dimen22,
                    ),
                    text = name,
                    color = LocalColors.current.onPrimary,
                    style = AppTheme.bodyStyle,
                )
            } else {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)).fillMaxWidth())
            }

            val rateValue = model.subtitle
            if (rateValue != null) {
                // The weight(1f) on the text makes the Row measure the chevron first and then give
                // the text the remaining width, which keeps the chevron pinned at the end of the
                // row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = AppDimens.dimen22,
                                top = dimensionResource(id = R.dimen.padding_xsmall),
                                end = AppDimens.dimen22,
                            )
                            .weight(1f),
                        text = rateValue,
                        color = LocalColors.current.secondary,
                        style = AppTheme.titleStyle,
                    )
                        // The chevron appears only when a subtitle exists. It has no content
                        // description and is tinted with the background colour.
                        Icon(
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(R.dimen.padding_xsmall),
                                    end = AppDimens.dimen22
                                ),
                            painter = painterResource(R.drawable.ic_chevron_right_small),
                            contentDescription = null,
                            tint = LocalColors.current.background
                        )
                }
            } else {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)).fillMaxWidth())
            }
        }
    }
}

@Composable
fun ObserveDetail(model: LiveData<out ToolbarModel?>) {
    // observeAsState starts from the LiveData's current value, or null if none has been set.
    // Nothing is drawn until a non-null model arrives, and a later null removes the summary again.
    val detail = model.observeAsState().value
    if (detail != null) {
        DetailSummary(detail)
    }
}

/**
 * This uses the same title and subtitle layout as DetailContent but has no click handling and no
 * chevron. The Texts are emitted straight into the scaffold's Column, where the content lambda
 * runs.
 */
@Composable
fun DetailSummary(model: ToolbarModel) {
    DetailScaffold(model = model) {
        val name = model.title
        if (name != null) {
            Text(
                modifier = Modifier.padding(
                    start = AppDimens.dimen22,
                    top = dimensionResource(id = R.dimen.padding_xsmall),
                    end = AppDimens.dimen22,
                ),
                text = name,
                color = LocalColors.current.onPrimary,
                style = AppTheme.bodyStyle,
            )
        } else {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)).fillMaxWidth())
        }

        val rateValue = model.subtitle
        if (rateValue != null) {
            Text(
                modifier = Modifier.padding(
                    start = AppDimens.dimen22,
                    top = dimensionResource(id = R.dimen.padding_xsmall),
                    end = AppDimens.dimen22,
                ),
                text = rateValue,
                color = LocalColors.current.secondary,
                style = AppTheme.titleStyle,
            )
        } else {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)).fillMaxWidth())
        }
    }
}

@Composable
fun DetailScaffold(model: ToolbarModel, content: @Composable () -> Unit) {
    Column {
        // The title slot is left empty on purpose. The bar's colour comes from model.color and
        // falls back to the theme's primary colour, with no elevation.
        TopAppBar(
            title = {},
            navigationIcon = {
                val title = model.toolbarNavigationIconModel
                if (title != null) {
                    // wrapContentSize centres the child within the full-width slot. Because clip
                    // comes after it, the circle matches the button's size rather than the whole
                    // slot.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center)
                            .clip(CircleShape)
                    ) {
                        IconButton(
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.min_size))
                                .background(LocalColors.current.surface),
                            onClick = { title.onClick?.invoke() },
                        ) {
                            // IconTitleContent returns a composable lambda, and the trailing ()
                            // invokes it inside the button.
                            IconTitleContent(title)()
                        }

                    }
                }
            },
            actions = {
                val action = model.toolbarAction
                if (action != null) {
                    ActionableTextButton(actionableTextModel = action)
                }
            },
            backgroundColor = model.color ?: MaterialTheme.colors.primary,
            elevation = 0.dp,
        )
        // The content is invoked after the TopAppBar in the same Column, so it always appears
        // below the bar.
        content.invoke()
    }
}
