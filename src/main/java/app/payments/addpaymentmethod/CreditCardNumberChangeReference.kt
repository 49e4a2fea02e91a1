/*
 * Handles card number edits. Non-digits are stripped and the length is capped by the resolved card
 * brand. The number is written to the field state, then the built payment method is validated to
 * set or clear the error text.
 */
package app.payments.addpaymentmethod

import com.sixfiveninetaxis.passengerapp.R
import app.ui.getAppString
import common.digitsOnly
import validation.ValidationError.LENGTH_VALIDATION_ERROR
import validation.ValidationResult.Invalid
import validation.ValidationResult.Valid

internal class CreditCardNumberChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(cardNumber: String) {
        // A number longer than the brand's numberLength is rejected and the previous number stays.
        // For example, with numberLength 16, a 17th digit changes nothing. The brand is resolved
        // from the raw input.
        receiver.cardNumber = digitsOnly(cardNumber).takeIf { digitsOnly(cardNumber).length <= receiver.cardBrandResolver.resolve(cardNumber).numberLength } ?: receiver.cardNumber
        receiver.cardNumberFieldState.apply {
            value = value!!.copy(value = receiver.cardNumber)
            when (val result = receiver.paymentMethodValidator.validateCardNumber(receiver.buildPaymentMethod())) {
                is Valid -> value = value.copy(value = receiver.cardNumber, errorText = null)
                is Invalid -> {
                    // A length error alone shows no message, so a partly typed number isn't
                    // flagged. When it is the only error, any earlier error text is kept.
                    if (result.errors?.contains(LENGTH_VALIDATION_ERROR) != true) {
                        value = value.copy(
                            value = receiver.cardNumber,
                            errorText = receiver.getAppString(R.string.payment_method_add_card_invalid_card_number)
                        )
                    }
                }
            }
        }
    }
}
