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
import app.address.ScreenStateLayout
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ColorsTheme
import app.theme.LocalColors
import app.cell.FocusableInputField
import app.cell.InputField
import app.payment.methods.PaymentMethodListItem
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
        // Each flag reads false until its LiveData emits.
        val isLoading by viewModel.isLoading.observeAsState(false)
        val isError by viewModel.isError.observeAsState(false)
        val isContent by viewModel.isContent.observeAsState(false)
        val toolbar by viewModel.toolbar.observeAsState(ToolbarModel())
        val from = viewModel.from
        val to = viewModel.to
        val vehicle = viewModel.vehicle
        val fare = viewModel.fare
        // No initial value, so payment is null until the first emission, which hides the payment
        // row and divider.
        val payment by viewModel.payment.observeAsState()
        val schedule by viewModel.schedule.observeAsState(DeliveryScheduleModel())
        // Until bookButton emits, the button shows empty text and clicking it does nothing.
        val bookButton by viewModel.bookButton.observeAsState(PrimaryButtonModel("", onClick = NoOpAction))
        ColorsTheme {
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
                schedule = schedule,
                primaryButton = bookButton
            )
        }
    }

    @Composable
    fun DeliverySchedule(
        viewModifier: Modifier = Modifier,
        schedule: DeliveryScheduleModel
    ) {
        // When hidden, the whole section is skipped, including its button.
        if (schedule.isVisible) {
            Column(
                modifier = viewModifier
            ) {
                // The prebook label appears only alongside a concrete time. Without one, the ASAP
                // text stands alone.
                if (schedule.scheduledTime != null) {
                    Text(
                        text = stringResource(R.string.delivery_form_prebook_state),
                        color = LocalColors.current.secondary,
                        style = AppTheme.bodyStyle.small
                    )
                }
                // A null scheduledTime falls back to the ASAP string.
                Text(
                    text = schedule.scheduledTime ?: stringResource(R.string.delivery_form_asap_state),
                    color = LocalColors.current.primaryText,
                    style = AppTheme.bodyStyle.regular
                )
                SecondaryButton(
                    viewModifier = Modifier.padding(top = AppDimens.topSpacing),
                    buttonModel = schedule.button,
                    textStyle = AppTheme.bodyStyle.small,
                    fullWidth = false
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
        ScreenStateLayout(
            viewModifier = Modifier.padding(top = AppDimens.topSpacing),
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
        // These requesters are remembered so the same instances survive recomposition. They chain
        // IME Next from vehicle to fare to the book button.
        val vehicleFocus = remember { FocusRequester() }
        val fareFocus = remember { FocusRequester() }
        val buttonFocus = remember { FocusRequester() }
        // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
        // with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppDimens.screenPadding,
                    end = AppDimens.screenPadding,
                    bottom = AppDimens.screenPadding
                )
        ) {
            // From and to have no requesters, so IME Next cannot reach or leave them through this
            // chain.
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
            FocusableInputField(
                viewModifier = Modifier.fillMaxWidth(),
                isFocusable = true,
                inputFieldModel = vehicle,
                imeAction = KeyboardOptions(imeAction = ImeAction.Next),
                focusOwner = vehicleFocus,
                nextFocus = fareFocus
            )
            // Next on fare moves focus to the book button, which is registered with buttonFocus
            // below.
            FocusableInputField(
                viewModifier = Modifier.fillMaxWidth(),
                isFocusable = true,
                inputFieldModel = fare,
                imeAction = KeyboardOptions(imeAction = ImeAction.Next),
                focusOwner = fareFocus,
                nextFocus = buttonFocus
            )
            DeliverySchedule(
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.sectionSpacing, bottom = AppDimens.sectionBottomSpacing),
                schedule
            )
            // The divider is drawn only together with the payment row.
            if (payment != null) {
                Divider(color = LocalColors.current.surface)
                PaymentMethodListItem(
                    Modifier.padding(top = AppDimens.sectionSpacing),
                    payment
                )
            }
            // focusRequester is appended after the wrapped modifier, so buttonFocus is attached to
            // this button's final modifier.
            PrimaryButton(
                viewModifier = Modifier
                    .padding(top = AppDimens.topSpacing)
                    .fillMaxWidth()
                    .focusTarget()
                    .focusRequester(buttonFocus),
                buttonModel = primaryButton
            )
        }
    }

    // Click handler of the placeholder book button shown before the real one arrives
    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
