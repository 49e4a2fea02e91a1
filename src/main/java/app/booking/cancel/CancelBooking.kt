/*
 * Renders a booking-cancellation screen. CancelBookingScreen turns the view model's LiveData into
 * Compose state and passes plain values to CancelBookingContent, which only lays them out. The
 * layout is a scrolling TopBar holding a title, the subtitle and description text, a cancel
 * action, the booking details and a trailing indicator, with a close icon laid over its top-end
 * corner. The action model carries viewModel::requestCancellation, while the close icon runs the
 * view model's close handler and then the optional dismiss callback.
 */
package app.booking.cancel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.booking3.BookingDetailsModel
import model.ActionableTextModel as ButtonModel
import androidx.compose.ui.res.stringResource
import app.status.Status
import app.cell.Caption
import app.cell.IconView
import icon.IconModel
import app.elnovia.awaiting.WaitingConfirmationViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.theme.ProvideColors as ThemedContent
import app.ui.topbar.CenteredContainer
import app.ui.topbar.TopBar
import com.sixfiveninetaxis.passengerapp.R
import product.ui.Content

@Composable
fun CancelBookingScreen(
    viewModel: WaitingConfirmationViewModel,
    onDismiss: (() -> Unit)? = null
) {
    // observeAsState makes the screen recompose each time the view model posts a value, and the
    // initial values cover the time before the first emission.
    val titleModel by viewModel.titleLiveData.observeAsState("")
    val subtitleModel by viewModel.subtitleLiveData.observeAsState("")
    val descriptionModel by viewModel.descriptionLiveData.observeAsState("")
    // Until the first state arrives, a default BookingDetailsModel is shown.
    val bookingDetailsModel by viewModel.stateLiveData.observeAsState(BookingDetailsModel())
    // The cancel button follows the screen's status: usable only while the ride can be cancelled.
    val status by viewModel.statusLive.observeAsState()
    // status has no initial value, so it stays null until the first emission and the button starts
    // disabled; clicks are routed to requestCancellation.
    val actionModel = ButtonModel(stringResource(R.string.elnoVia_screen_button_cancel), status == Status.ENABLED, viewModel::requestCancellation)
    // This keeps the State object rather than delegating, so it is read with .value at the call
    // below.
    val isCancelling = viewModel.isWaiting.observeAsState(false)

    ThemedContent {
        // onCloseSelected becomes the close icon's onCancel and onDismiss becomes its onBack, so
        // closing notifies the view model before dismissing.
        CancelBookingContent(titleModel, subtitleModel, descriptionModel, bookingDetailsModel, actionModel, isCancelling.value, viewModel::onCloseSelected, onDismiss)
    }
}

/**
 * Stateless layout driven only by its parameters; onCancel defaults to a no-op and onBack to null.
 */
@Composable
internal fun CancelBookingContent(
    title: String,
    subtitle: String,
    description: String,
    bookingDetails: BookingDetailsModel,
    cancelButton: ButtonModel,
    isCancelling: Boolean,
    onCancel: () -> Unit = {},
    onBack: (() -> Unit)? = null
) {
    // The outer Box scrolls and stacks its two children, so the second Box (the close icon) draws
    // on top of the padded TopBar.
    Box(modifier = Modifier.verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopCenter) {
        Box(modifier = Modifier.padding(AppDimens.dimen29, AppDimens.dimen28, AppDimens.dimen29, AppDimens.dimen27)) {
            TopBar(
                titleText = title,
                subtitleText = buildAnnotatedString {
                    // Only the subtitle takes the body style's weight and family; the description
                    // keeps the default style.
                    withStyle(SpanStyle(fontWeight = AppTheme.bodyStyle.fontWeight, fontFamily = AppTheme.bodyStyle.fontFamily)) { append(subtitle) }
                    // The newline is added only when both parts are non-empty, so a description
                    // with an empty subtitle starts on the first line with no blank line above it.
                    if (subtitle.isNotEmpty() && description.isNotEmpty()) {
                        append("\n")
                    }
                    append(description)
                },
                action = cancelButton,
                leading = {
                    Content(modifier = Modifier.padding(AppDimens.dimen67, AppDimens.dimen66, AppDimens.dimen67, AppDimens.dimen63), bookingDetails = bookingDetails, isCalledFromWaitingConfirmation = true)
                },
                trailing = {
                    CenteredContainer {
                        // While cancellation is waiting, a caption takes the place of the check
                        // icon in the trailing slot.
                        if (isCancelling) {
                            Caption(it)
                        } else {
                            IconView(
                                modifier = it, icon = IconModel(
                                    drawableRes = R.drawable.ic_check,
                                    size = AppDimens.dimen13
                                ), tint = MaterialTheme.colors.onPrimary
                            )
                        }
                    }
                }
            )
        }
        // A click runs onCancel first and then onBack if it was given; the unbounded ripple of
        // radius dimen41 can spread beyond the icon's own bounds.
        Box(modifier = Modifier
            .padding(AppDimens.dimen66, AppDimens.dimen67 + AppDimens.dimen66, AppDimens.dimen63 + AppDimens.dimen66, AppDimens.dimen66)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = AppDimens.dimen41),
                role = Role.Button,
                onClick = {
                    onCancel()
                    onBack?.invoke()
                }
            )
            .align(Alignment.TopEnd), contentAlignment = Alignment.Center) {

            // The icon has no content description; the clickable parent only supplies the Button
            // role.
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = null,
                tint = LocalColors.current.background
            )
        }
    }
}
