/*
 * Shows a screen for picking a default tip from a two-column grid of options, confirmed with a
 * primary button. TipsScreen turns the view model's LiveData into plain values and hands them to
 * TipsScaffold, so the layout code holds no view-model references. TipsScaffold puts a subtitle,
 * the grid and the button inside ToolbarLayout. Each option's look and click come from its own
 * TipOptionsItemModel, so selection state lives in the models and not in these composables.
 */
package app.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.BaseScreen
import app.theme.LocalColors
import app.address.ToolbarLayout
import app.cell.PrimaryButton
import app.cell.TextCell
import app.tips.settip.SetDefaultTipMenuViewModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import ui.text.TextModel
import app.booking3.TipOptionsItemModel
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun TipsScreen(viewModel: SetDefaultTipMenuViewModel) {
    // Each observeAsState default is used until its LiveData emits, so before the first emission
    // all three flags are false and the tip list is empty.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar = viewModel.toolbarState.observeAsState(ToolbarModel())
    val items = viewModel.tipsList.observeAsState(ArrayList())
    // The fallback button has an empty title and a no-op click, so a tap before the real model
    // arrives does nothing.
    val submitButton = viewModel.primaryButtonState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))

    BaseScreen {
        TipsScaffold(
            isLoading, isContent, isError, toolbar.value, items.value, submitButton.value
        )
    }
}

@Composable
fun CheckableItem(
    modifier: Modifier = Modifier,
    tipItem: TipOptionsItemModel
) {
    Box(
        modifier = modifier.width(AppDimens.dimen54).height(AppDimens.dimen60),
        contentAlignment = Alignment.TopStart
    ) {
        // Selection changes both fill and outline: a selected item gets accent for both, while an
        // unselected one gets the background fill with a textBackground border.
        val backgroundColor = if (tipItem.isSelected) LocalColors.current.accent else LocalColors.current.background
        val borderColor = if (tipItem.isSelected) LocalColors.current.accent else LocalColors.current.textBackground
        Button(
            onClick = remember(tipItem) { { tipItem.onClick?.invoke() } },
            modifier = Modifier.fillMaxSize(),
            enabled = tipItem.isEnabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(AppDimens.tipItemCornerRadius),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
        ) {
            Text(text = tipItem.title)
        }
        // The check icon is declared after the Button inside the Box, so it draws on top of it,
        // pinned to the top-right corner. Its null content description marks it as decorative.
        if (tipItem.isSelected) {
            Icon(
                painterResource(R.drawable.ic_check), null,
                modifier = Modifier
                    .padding(top = AppDimens.checkIconPadding, end = AppDimens.checkIconPadding)
                    .align(Alignment.TopEnd),
                tint = LocalColors.current.primary
            )
        }
    }
}

@Composable
fun SubtitleText(text: TextModel) {
    Column {
        TextCell(text, LocalColors.current.textSecondary, 0)
        Divider(
            color = LocalColors.current.textBackground
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChipRow(
    modifier: Modifier = Modifier,
    tipOptions: List<TipOptionsItemModel>
) {
    // Tip options laid out two per row
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = AppDimens.tipGridHorizontalPadding,
            vertical = AppDimens.tipGridVerticalPadding
        )
    ) {
        // With two fixed columns, the options fill the grid row by row. For example, five options
        // give three rows, and the last row holds a single item.
        items(tipOptions) { tipItem ->
            CheckableItem(tipItem = tipItem)
        }
    }
}


@Composable
fun TipsScaffold(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    items: List<TipOptionsItemModel>,
    submitButton: PrimaryButtonModel
) {
    ToolbarLayout(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbarModel = toolbar,
    ) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.screenHorizontalPadding)) {
            Column {
                SubtitleText(TextModel(stringResource(R.string.tips_screen_subtitle)))
                // weight(1f) gives the grid whatever height the subtitle and button leave, which
                // keeps the button below the grid at the bottom of the column.
                ChipRow(Modifier.weight(1f), items)
                PrimaryButton(
                    Modifier.fillMaxWidth().padding(bottom = AppDimens.dimen66),
                    submitButton
                )
            }
        }
    }
}
