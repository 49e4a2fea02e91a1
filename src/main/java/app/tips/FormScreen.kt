/*
 * Builds a tip-selection form in Compose: Screen turns the view model's LiveData and selected
 * amount into plain values and passes them to FormContent. FormContent places a list of tip
 * choices and a submit bar inside ToolbarLayout, together with the loading, content and error
 * flags. Each ChoiceItem draws one TipOptionsItemModel as a button and sends taps to the model's
 * own onClick. Edits in the amount field flow back up through onValueChange to
 * viewModel.onAmountChange, and the field shows viewModel.selectedOption again on the next
 * composition.
 */
package app.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.address.ToolbarLayout
import app.booking3.TipOptionsItemModel
import app.cell.InfoText
import app.info.InfoLabelModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.currentColorScheme
import app.tips.settip.SetTipViewModel as SettipViewModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.launch

/**
 * Draws one tip option as a full-width button. isSelected switches the background, border, text
 * colours and check tint between the primary/onPrimary pair and the surface/outline/onSurface
 * pair. The button is disabled when isEnabled is false, and a tap does nothing when onClick is
 * null.
 */
@Composable
fun ChoiceItem(
    modifier: Modifier = Modifier,
    model: TipOptionsItemModel,
) {
    // The top and bottom padding set the gap between stacked options.
    Box(
        modifier = modifier
            .padding(top = AppDimens.itemSpacing, bottom = AppDimens.itemSpacing)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Elevation is zero in every state, so selected and unselected options differ only in
        // colour and border.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.controlHeight),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (model.isSelected) AppTheme.colors.primary else AppTheme.colors.surface,
            ),
            shape = RoundedCornerShape(AppDimens.cornerMedium),
            border = BorderStroke(
                1.dp,
                if (model.isSelected) AppTheme.colors.primary else AppTheme.colors.outline,
            ),
            enabled = model.isEnabled,
            onClick = { model.onClick?.invoke() },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null amountLabel is shown as an empty string, so the row layout stays the
                // same.
                Text(
                    text = model.amountLabel ?: "",
                    modifier = Modifier.padding(
                        start = AppDimens.labelStartPadding,
                        end = AppDimens.labelEndPadding,
                    ),
                    color = if (model.isSelected) currentColorScheme.onPrimary else currentColorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.styles.title,
                )
                // weight(1f) gives the type label all the width that is left, which pushes the
                // check icon to the far end.
                Text(
                    text = model.typeLabel ?: "",
                    modifier = Modifier.weight(1f),
                    color = if (model.isSelected) currentColorScheme.onPrimary else currentColorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.styles.body,
                )
                // The icon is drawn on every option, and only its tint shows selection. With a
                // null contentDescription, accessibility services skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (model.isSelected) currentColorScheme.onPrimary else currentColorScheme.outline,
                )
            }
        }
    }
}

/**
 * Each LiveData is read through observeAsState with a default that holds until the first value
 * arrives: false for the flags, an empty ToolbarModel and list, and a button with no title and a
 * no-op click.
 */
@Composable
fun Screen(viewModel: SettipViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarModel())
    val items by viewModel.items.observeAsState(ArrayList())
    val submitButton by viewModel.submitButton.observeAsState(
        PrimaryButtonModel(title = "", onClick = {}),
    )
    // selectedOption is read straight from the view model rather than through observeAsState. Its
    // value becomes the field's content, and every edit goes to onAmountChange, so the field shows
    // whatever the view model holds.
    val selected = viewModel.selectedOption

    AppTheme {
        FormContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbar = toolbar,
            items = items,
            submitButton = submitButton,
            value = selected.value,
            onValueChange = viewModel::onAmountChange,
        )
    }
}

/**
 * Lays out a 100dp bordered box holding a single-line amount field, then a spacer, then the
 * primary button, which takes the rest of the row through weight(1f).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SubmitBar(
    model: PrimaryButtonModel,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // These objects are remembered so they survive recomposition. That way the LaunchedEffect
    // below focuses the same requester that is attached to the field.
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val relocationRequester = remember { BringIntoViewRequester() }

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = AppDimens.sectionSpacing, bottom = AppDimens.sectionSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(AppDimens.controlHeight)
                .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.small),
        ) {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(relocationRequester)
                    // Keep the field visible above the keyboard once it gains focus.
                    .onFocusChanged {
                        if (it.isFocused) {
                            // bringIntoView is a suspend function, so it runs in a scope tied to
                            // this composition. That scope is cancelled when SubmitBar leaves the
                            // screen.
                            scope.launch { relocationRequester.bringIntoView() }
                        }
                    },
                textStyle = AppTheme.typography.styles.input.copy(
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
            )
        }
        Spacer(modifier = Modifier.width(AppDimens.itemSpacing))
        app.cell.PrimaryButton(
            modifier = Modifier
                .defaultMinSize(minHeight = AppDimens.controlHeight)
                .weight(1f),
            model = model,
        )
    }
    // Focus the amount field when the form is first shown.
    LaunchedEffect(true) {
        // Because the key is a constant, this runs once each time SubmitBar enters composition,
        // not on every recomposition.
        focusRequester.requestFocus()
    }
}

/**
 * Shows an InfoText in the secondary text colour with zero padding, followed by a divider line.
 */
@Composable
fun InfoLabel(model: InfoLabelModel) {
    Column {
        InfoText(model, AppTheme.colors.secondaryText, 0.dp)
        Divider(color = AppTheme.colors.outline)
    }
}

/**
 * Stacks one ChoiceItem per entry, in list order. An empty list leaves only the padding.
 */
@Composable
fun ChoiceList(items: List<TipOptionsItemModel>) {
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = AppDimens.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items.forEach { choice -> ChoiceItem(model = choice) }
    }
}

/**
 * Holds no state of its own: it receives values that were already observed and hands the flags and
 * toolbar model to ToolbarLayout.
 */
@Composable
fun FormContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    items: List<TipOptionsItemModel>,
    submitButton: PrimaryButtonModel,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    ToolbarLayout(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbarModel = toolbar,
    ) {
        // Inside ToolbarLayout's content the choice list comes first, with the submit bar below
        // it.
        ChoiceList(items = items)
        SubmitBar(submitButton, value, onValueChange)
    }
}
