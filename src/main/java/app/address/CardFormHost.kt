/*
 * Draws the add-payment-method card form from the state of AddPaymentMethodViewModel. Three
 * LiveData flags pick, through ToolbarLayout, between the spinner, the error text and the form.
 * Each field reads its own InputFieldModel from the view model and sends typing back through that
 * model's onValueChange, so the view model holds every value and error while the form only reads
 * and forwards them. The card brand is resolved again from the current number on every
 * recomposition.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cell.PrimaryButton
import app.payments.addpaymentmethod.AddPaymentMethodViewModel
import app.theme.AppDimens
import app.theme.BaseScreen
import cardbrand.CreditCardBrandUseCase
import ui.model.InputFieldModel

/**
 * The card form of the add payment method screens: card number (with its brand), expiry, CVC,
 * holder name, billing country (with suggestions) and postal code, then the save button.
 */
@Composable
fun CardFormHost(
    viewModel: AddPaymentMethodViewModel,
    creditCardBrandUseCase: CreditCardBrandUseCase,
) {
    // These defaults apply until the LiveData has a value (not loading, content on, no error), so
    // the first frame already shows the form.
    val isLoading = viewModel.isLoading.observeAsState(false).value
    val isContent = viewModel.isContent.observeAsState(true).value
    val isError = viewModel.isError.observeAsState(false).value
    BaseScreen {
        // The content flag is widened: with isContent false but neither loading nor error, the
        // form still shows. ToolbarLayout tests loading first, so a true isLoading still wins.
        ToolbarLayout(
            isLoading = isLoading,
            isContent = isContent || !(isLoading || isError),
            isError = isError,
            toolbarModel = viewModel.screenState.value,
        ) {
            // The scroll lets the six fields and the button move when they do not fit the height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = AppDimens.horizontalPadding)
            ) {
                val cardNumber = viewModel.cardNumberFieldState.value
                // A null number is resolved as "", but the brand name only shows while the number
                // is non-empty, so an empty field shows no brand.
                val brand = creditCardBrandUseCase.resolve(cardNumber.value.orEmpty())
                CardField(cardNumber, trailing = brand.name.takeIf { cardNumber.value?.isNotEmpty() == true })
                CardField(viewModel.expiryFieldState.value)
                CardField(viewModel.cvcFieldState.value)
                CardField(viewModel.nameFieldState.value)
                CardField(viewModel.countryFieldState.value)
                CardField(viewModel.postCodeFieldState.value)
                // The label and action of the save button come wholly from saveButtonState.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppDimens.fieldSpacing),
                    model = viewModel.saveButtonState.value,
                )
            }
        }
    }
}

/** One field of the form, with its error text and, for the country, the matching suggestions. */
@Composable
private fun CardField(model: InputFieldModel, trailing: String? = null) {
    Column(modifier = Modifier.padding(top = AppDimens.fieldSpacing)) {
        // A null value shows as empty text, and a placeholder appears only when the hint is
        // non-null. isError follows errorText, so the red outline and the error line below always
        // appear together.
        OutlinedTextField(
            value = model.value.orEmpty(),
            onValueChange = model.onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(model.title) },
            placeholder = model.hint?.let { { Text(it) } },
            trailingIcon = trailing?.let { { Text(it, modifier = Modifier.padding(end = 8.dp)) } },
            isError = model.errorText != null,
            singleLine = true,
        )
        model.errorText?.let { Text(it, color = Color.Red) }
        // Suggestions are drawn inline under the field, not in a popup, and an empty list draws
        // nothing. A pick writes the text first and then clears focus, so the view model already
        // has the chosen value when it handles the focus change.
        model.suggestions.forEach { suggestion ->
            DropdownMenuItem(onClick = {
                model.onValueChange(suggestion)
                model.onFocusChange(false)
            }) {
                Text(suggestion)
            }
        }
    }
}
