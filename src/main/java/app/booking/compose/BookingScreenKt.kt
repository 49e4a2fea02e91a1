/*
 * Renders a booking bottom sheet from a view model's LiveData. BookingScreen turns each LiveData
 * into Compose state with a fallback value and passes plain values to BookingBottomSheetContent.
 * That keeps the layout itself stateless. The sheet shows a drag tab and a title row with a clear
 * icon. Below them it shows either a loading caption or the booking details with two buttons. The
 * clear icon's callback is the only path back to the view model from this file.
 */
package app.booking.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.sixfiveninetaxis.passengerapp.R
import app.address.CalendarButtons
import app.booking.details.BookingDetails
import app.booking3.BookingDetailsModel
import app.booking.prebook.PrebookingConfirmationViewModel
import app.cell.CaptionWithColor
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.PrimaryButtonModel

/**
 * Each observeAsState value is shown until its LiveData first emits, and recomposes the screen on
 * later emissions; the clear icon is wired to viewModel::requestDismiss.
 */
@Composable
fun BookingScreen(viewModel: PrebookingConfirmationViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val titleModel by viewModel.title.observeAsState("")
    val bookingDetailsModel by viewModel.addToCalendarState.observeAsState(BookingDetailsModel())
    // The cancel button model is read from loadingIndicator; until it emits, the button has an
    // empty label and NoOpDismissAction, so clicks do nothing.
    val cancelButtonModel by viewModel.loadingIndicator.observeAsState(PrimaryButtonModel("", onClick = NoOpDismissAction))
    // The calendar button model is read from cancelDialogState, with an empty-label
    // NoOpClickAction placeholder before the first emission.
    val addToCalendarButtonModel by viewModel.cancelDialogState.observeAsState(PrimaryButtonModel("", onClick = NoOpClickAction))
    AppTheme {
        BookingBottomSheetContent(
            isLoading,
            isContent,
            titleModel,
            bookingDetailsModel,
            cancelButtonModel,
            addToCalendarButtonModel,
            viewModel::requestDismiss
        )
    }
}
/**
 * The text's bottom is linked to the icon's top, so both sit right-aligned with the title stacked
 * above the clear icon.
 */
@Composable
fun ClearableTextField(title: String, onClearClick: () -> Unit) = ConstraintLayout(Modifier.fillMaxWidth()) {
    val (pickup, clear) = createRefs()
    Text(
        text = title,
        modifier = Modifier.constrainAs(pickup) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(clear.top)
            // wrapContent lets the title keep its own measured width instead of filling the space
            // between constraints.
            width = Dimension.wrapContent
        },
        color = LocalColors.current.onPrimary,
        style = AppTheme.bodyStyle
    )
    // The remembered interaction source survives recomposition; the unbounded ripple uses
    // AppDimens.rippleRadius, and Role.Button exposes the box to accessibility as a button.
    Box(
        modifier = Modifier.constrainAs(clear) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = AppDimens.rippleRadius),
            role = Role.Button,
            onClick = onClearClick
        ),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description of its own.
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            tint = LocalColors.current.background
        )
    }
}
/**
 * Stateless layout that takes only plain values, so it can be called without a view model;
 * onClearClick defaults to an empty lambda.
 */
@Composable
internal fun BookingBottomSheetContent(
    isLoading: Boolean,
    isContent: Boolean,
    titleText: String,
    bookingDetailsModel: BookingDetailsModel,
    cancelButtonModel: PrimaryButtonModel,
    addToCalendarButtonModel: PrimaryButtonModel,
    onClearClick: () -> Unit = {}
) {
    // Padding is start, top, end, bottom, so only the top uses dimen63 while the other three sides
    // use dimen22.
    Column(
        modifier = Modifier.padding(AppDimens.dimen22, AppDimens.dimen63, AppDimens.dimen22, AppDimens.dimen22),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_drag_tab),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(AppDimens.dimen63))
        ClearableTextField(title = titleText, onClearClick)
        Spacer(modifier = Modifier.height(AppDimens.dimen65))

        // isLoading is checked first, so with both flags true only the caption appears; with both
        // false only the drag tab and title are drawn.
        if (isLoading) {
            CaptionWithColor(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_large))
                    .align(Alignment.CenterHorizontally)
            )
        } else if (isContent) {
            // spacedBy puts AppDimens.itemSpacing between the details block and the button row.
            Column(verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
                BookingDetails(model = bookingDetailsModel)
                CalendarButtons(
                    cancelButton = cancelButtonModel,
                    addToCalendarButton = addToCalendarButtonModel
                )
            }
        }
    }
}
