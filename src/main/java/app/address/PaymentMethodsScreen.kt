/*
 * Builds the onboarding payment method step. The screen observes the card and Google Pay cells of
 * the view model and passes them, with a back-arrow toolbar and the skip button, to ScreenLayout.
 * ScreenLayout puts the title in the scaffold's top slot and the options in its bottom slot.
 * ScreenLayout and PaymentOptions take only plain models, so they can be drawn without a view
 * model.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cell.Cell
import app.cell.CellModel
import app.cell.PrimaryButton
import app.onboarding.payment.OnboardingPaymentMethodViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import icon.IconModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * Payment method step of onboarding: Google Pay and card cells (each shown only once the view model
 * has posted it) and the skip button.
 */
@Composable
fun OnboardingPaymentMethodScreen(viewModel: OnboardingPaymentMethodViewModel) {
    // With no initial value, observeAsState yields null until the view model posts a cell, and
    // PaymentOptions then leaves that cell out.
    val card by viewModel.cardLiveData.observeAsState()
    val googlePay by viewModel.googlePayLiveData.observeAsState()
    // Google Pay goes in as the first option, so it is drawn above the card cell.
    ScreenLayout(
        ToolbarModel(
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = viewModel.onRequestDismiss)
        ),
        googlePay,
        card,
        PrimaryButtonModel(
            title = stringResource(id = R.string.onboarding_payment_methods_skip_button),
            onClick = viewModel.onSkip
        )
    )
}

/**
 * The title above, the payment options below; a null option is left out.
 */
@Composable
fun ScreenLayout(
    toolbar: ToolbarModel,
    firstOption: CellModel?,
    secondOption: CellModel?,
    skipButton: PrimaryButtonModel
) {
    ToolbarScaffold(
        toolbar = toolbar,
        topContent = { PaymentMethodsTitle() },
        bottomContent = { PaymentOptions(firstOption, secondOption, skipButton) }
    )
}

@Composable
fun PaymentOptions(firstOption: CellModel?, secondOption: CellModel?, skipButton: PrimaryButtonModel) {
    // Each present cell gets bottom padding, which spaces it from the next cell or from the
    // button. The skip button is drawn even when both cells are null.
    Column(modifier = Modifier.padding(AppDimens.dimen66)) {
        firstOption?.let { Cell(Modifier.fillMaxWidth().padding(bottom = AppDimens.dimen66), model = it) }
        secondOption?.let { Cell(Modifier.fillMaxWidth().padding(bottom = AppDimens.dimen66), model = it) }
        PrimaryButton(modifier = Modifier.fillMaxWidth(), model = skipButton)
    }
}

@Composable
fun PaymentMethodsTitle() {
    Text(
        text = stringResource(id = R.string.onboarding_payment_methods_title),
        color = LocalColors.current.onPrimary,
        style = AppTheme.titleStyle
    )
}
