/*
 * Renders the delivery order screen in Jetpack Compose. DeliveryOrderScreen turns the view model's
 * LiveData and value holders into plain values, DeliveryOrderContent wraps them in ToolbarLayout,
 * and DeliveryOrderForm lays the fields out in a scrolling column. The loading, error and content
 * flags go only to ToolbarLayout. The vehicle field, the fare field and the book button share a
 * chain of FocusRequesters, so the keyboard's Next action moves through them in that order. The
 * schedule and payment sections drop out when their model is hidden or null.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.sixfiveninetaxis.passengerapp.R
import app.address.ToolbarLayout
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.cell.renderFocusableTextField
import app.cell.InputField
import app.cell.RatingRoute
import app.cell.PrimaryButton
import app.cell.SecondaryButton
import app.model.DeliveryScheduleModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.payment.methods.PaymentMethodItemModel
import delivery3.DeliveryOrderViewModel

object BookingScreenKt2 {
    @Composable
    fun DeliveryOrderScreen(viewModel: DeliveryOrderViewModel) {
        // Each observeAsState call subscribes for as long as this composable is in the composition
        // and starts from the given default, so the first frame has every flag false until the
        // LiveData emits.
        val isLoading by viewModel.isLoading.observeAsState(false)
        val isError by viewModel.isError.observeAsState(false)
        val isContent by viewModel.isContent.observeAsState(false)
        val toolbar by viewModel.deliveryAddress.observeAsState(ToolbarModel())
        // These four are read through .value while composing rather than through observeAsState,
        // so their current snapshot is what gets passed down.
        val from = viewModel.navigation
        val to = viewModel.loading
        val vehicle = viewModel.dateSelector
        val fare = viewModel.errorDialog
        // There is no initial value, so payment is null until offer emits, and a null payment
        // hides the divider and payment row in DeliveryOrderForm.
        val payment by viewModel.offer.observeAsState()
        // Defaults to an empty DeliveryScheduleModel, and the elvis further down also covers a
        // null emission, so DeliverySchedule always receives a non-null model.
        val schedule by viewModel.paymentMethods.observeAsState(DeliveryScheduleModel())
        // Until pickupAddress emits, the button shows an empty label and its click runs
        // NoOpAction, so taps do nothing.
        val bookButton by viewModel.pickupAddress.observeAsState(PrimaryButtonModel("", onClick = NoOpAction))
        AppTheme {
            DeliveryOrderContent(
                isLoading = isLoading,
                isError = isError,
                isContent = isContent,
                toolbarModel = toolbar,
                from = from.value,
                to = to.value,
                vehicle = vehicle.value,
                payment = payment,
                fare = fare.value,
                schedule = schedule ?: DeliveryScheduleModel(),
                primaryButton = bookButton
            )
        }
    }

    @Composable
    fun DeliverySchedule(
        viewModifier: Modifier = Modifier,
        schedule: DeliveryScheduleModel
    ) {
        // A hidden schedule emits nothing, not even its button, and it takes no space because the
        // padded modifier belongs to the skipped Column.
        if (schedule.isVisible) {
            Column(
                modifier = viewModifier
            ) {
                // For example, a non-null scheduledDate shows the prebook caption above that date
                // string, while null skips the caption and the subtitle falls back to the ASAP
                // text.
                if (schedule.scheduledDate != null) {
                    Text(
                        text = stringResource(R.string.delivery_form_prebook_state),
                        color = LocalColors.current.secondary,
                        style = AppTheme.captionStyle
                    )
                }
                Text(
                    text = schedule.scheduledDate ?: stringResource(R.string.delivery_form_asap_state),
                    color = LocalColors.current.onBackground,
                    style = AppTheme.subtitleStyle
                )
                SecondaryButton(
                    modifier = Modifier.padding(top = AppDimens.titleSpacing),
                    model = schedule.scheduleButton
                )
            }
        }
    }

    @Composable
    fun DeliveryOrderContent(
        isLoading: Boolean,
        isError: Boolean,
        isContent: Boolean,
        toolbarModel: ToolbarModel,
        from: InputFieldModel,
        to: InputFieldModel,
        vehicle: InputFieldModel,
        payment: PaymentMethodItemModel?,
        fare: InputFieldModel,
        schedule: DeliveryScheduleModel,
        primaryButton: PrimaryButtonModel
    ) {
        ToolbarLayout(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarModel = toolbarModel
        ) {
            DeliveryOrderForm(
                from = from,
                to = to,
                vehicle = vehicle,
                fare = fare,
                payment = payment,
                schedule = schedule,
                primaryButton = primaryButton
            )
        }
    }

    @Composable
    fun DeliveryOrderForm(
        from: InputFieldModel,
        to: InputFieldModel,
        vehicle: InputFieldModel,
        fare: InputFieldModel,
        payment: PaymentMethodItemModel?,
        schedule: DeliveryScheduleModel,
        primaryButton: PrimaryButtonModel
    ) {
        // remember keeps the same requesters across recompositions, and new instances would break
        // the links set up below between the fields and the button.
        val vehicleFocus = remember { FocusRequester() }
        val fareFocus = remember { FocusRequester() }
        val buttonFocus = remember { FocusRequester() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppDimens.edgePadding,
                    end = AppDimens.edgePadding,
                    bottom = AppDimens.edgePadding
                )
        ) {
            // The from and to fields are focusable but are not part of the Next chain, which
            // starts at the vehicle field.
            InputField(
                viewModifier = Modifier.fillMaxWidth(),
                isFocusable = true,
                inputFieldModel = from
            )
            InputField(
                viewModifier = Modifier.fillMaxWidth(),
                isFocusable = true,
                inputFieldModel = to
            )
            // Next on the vehicle field's keyboard hands focus to fareFocus, and the fare field's
            // Next passes it on to buttonFocus.
            renderFocusableTextField(
                modifier = Modifier.fillMaxWidth(),
                model = vehicle,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = vehicleFocus,
                nextFocusRequester = fareFocus
            )
            renderFocusableTextField(
                modifier = Modifier.fillMaxWidth(),
                model = fare,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = fareFocus,
                nextFocusRequester = buttonFocus
            )
            DeliverySchedule(
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.fieldSpacing, bottom = AppDimens.cardTopPadding),
                schedule
            )
            // Without a payment model both the divider and RatingRoute are skipped, so the
            // schedule sits directly above the book button.
            if (payment != null) {
                Divider(color = LocalColors.current.surface)
                RatingRoute(
                    Modifier.padding(top = AppDimens.fieldSpacing),
                    payment
                )
            }
            // focusTarget together with focusRequester(buttonFocus) lets the button take the focus
            // that is handed on from the fare field.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = AppDimens.titleSpacing)
                    .fillMaxWidth()
                    .focusTarget()
                    .focusRequester(buttonFocus),
                model = primaryButton
            )
        }
    }

    // Click handler of the placeholder book button shown before the real one arrives
    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
