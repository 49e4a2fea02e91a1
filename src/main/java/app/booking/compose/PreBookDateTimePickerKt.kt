/*
 * Builds a Compose screen for choosing a pre-booking date and time, driven by a BaseViewModel's
 * LiveData. PreBookScreen feeds observed strings into PickerLayout, which stacks a heading cell
 * and four caller-supplied slot lambdas separated by dividers and spacers. DateField and TimeField
 * wrap PickerField, a tappable cell with a leading icon and a chevron. Each tap or button press
 * goes to an action value built from the view model. No local state is kept: every value shown is
 * read from the view model's LiveData on recomposition.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.cell.Cell
import app.cell.CellModel
import app.cell.ClickableCell
import app.cell.PrimaryButton
import app.cell.PrimaryButtonColored
import ui.model.PrimaryButtonModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.viewmodel2.BaseViewModel
import com.sixfiveninetaxis.passengerapp.R
import java.util.Locale
import icon.IconModel

/**
 * Stacks content in a fixed order: heading cell, divider, titleContent, divider, subtitleContent,
 * then dateContent and buttonContent with spacers between. The slot names place nothing; the
 * caller decides what each slot holds.
 */
@Composable
fun PickerLayout(title: String, subtitle: String, titleContent: @Composable () -> Unit, subtitleContent: @Composable () -> Unit, dateContent: @Composable () -> Unit, buttonContent: @Composable () -> Unit) {
    AppTheme {
        Column(Modifier.padding(vertical = AppDimens.contentPadding)) {
            Cell(
                Modifier.padding(horizontal = AppDimens.contentPadding),
                CellModel(title, subtitle),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
            // Dividers sit only above titleContent and above subtitleContent; none follows
            // subtitleContent.
            Divider(Modifier.padding(horizontal = AppDimens.contentPadding), color = LocalColors.current.onBackground)
            titleContent()
            Divider(Modifier.padding(horizontal = AppDimens.contentPadding), color = LocalColors.current.onBackground)
            subtitleContent()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
            dateContent()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
            buttonContent()
        }
    }
}

/**
 * Draws one row with a tinted icon at the leading edge, an empty middle slot, and a cell showing
 * title over subtitle with a right chevron. The onClick is handed straight to ClickableCell.
 */
@Composable
fun PickerField(title: String,subtitle: String, icon: Painter, onClick: () -> Unit) {
    ClickableCell(
        Modifier
            .padding(horizontal = AppDimens.contentPadding),
        leadingIcon = { modifier ->
            Row(modifier) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it and the cell text carries the meaning.
                Icon(
                    icon,
                    null,
                    Modifier
                        .width(AppDimens.iconSize)
                        .padding(start = dimensionResource(R.dimen.padding_xxsmall)),
                    tint = LocalColors.current.tint
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_xsmall)))
            }
        },
        middleContent = {},
        content = { modifier ->
            Cell(
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(modifier),
                model = CellModel(title, subtitle, trailing = IconModel(R.drawable.ic_chevron_right)),
            )
        },
        onClick = onClick
    )
}

@Composable
fun DateField(data: LiveData<String>, onClick: () -> Unit) {
    // Without an initial value, observeAsState yields null until the LiveData emits, so the date
    // row is left out of the layout until a string arrives. An empty string still draws it.
    data.observeAsState().value?.let {
        PickerField(
            stringResource(R.string.preBookDateTimePicker_label_date),
            it,
            painterResource(R.drawable.ic_calendar),
            onClick
        )
    }
}

@Composable
fun TimeField(data: LiveData<String>, onClick: () -> Unit) {
    // The same null gating as DateField applies: no time row is composed before the LiveData holds
    // a value.
    data.observeAsState().value?.let {
        PickerField(
            stringResource(R.string.preBookDateTimePicker_label_time),
            it,
            painterResource(R.drawable.ic_clock),
            onClick
        )
    }
}

@Composable
fun PreBookScreen(viewModel: BaseViewModel) {
    // Title and subtitle start as empty strings, so the heading cell is drawn even before any
    // LiveData emits. The titleContent slot holds the time field fed by subtitleLiveData, and
    // subtitleContent holds the date field fed by titleLiveData. The dateContent slot holds the
    // reset button. Button labels are uppercased with Locale.ROOT, so casing does not follow
    // device-locale rules such as Turkish dotted I.
    PickerLayout(
        viewModel.titleText.observeAsState("").value,
        viewModel.subtitleText.observeAsState("").value,
        titleContent = {
            TimeField(viewModel.subtitleLiveData, ShowTimePickerAction(viewModel))
        },
        subtitleContent = {
            DateField(viewModel.titleLiveData, ShowDatePickerAction(viewModel))
        },
        dateContent = {
            PrimaryButtonColored(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.contentPadding), PrimaryButtonModel(
                    stringResource(R.string.preBookDateTimePicker_screen_button_reset).uppercase(Locale.ROOT),
                    onClick = ResetTimeAction(viewModel)
                )
            )
        },
        buttonContent = {
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.contentPadding), PrimaryButtonModel(
                    stringResource(R.string.preBookDateTimePicker_screen_button_confirm).uppercase(Locale.ROOT),
                    onClick = BookLaterConfirmedAction(viewModel)
                )
            )
        },
    )
}
