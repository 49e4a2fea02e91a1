/*
 * Handles expiry edits. The digits are kept only while there are at most four, written to the
 * field state, and then the built payment method is validated to clear or set the expiry error
 * text.
 */
package app.payments.addpaymentmethod

import com.sixfiveninetaxis.passengerapp.R
import app.ui.getAppString
import common.expiryDigits
import validation.ValidationError.LENGTH_VALIDATION_ERROR
import validation.ValidationResult.Invalid
import validation.ValidationResult.Valid

internal class ExpirationChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(expirationDate: String) {
        // Input that yields five or more digits is ignored and the old value stays. For example,
        // after "1225" a fifth digit changes nothing.
        receiver.expiryDate = expiryDigits(expirationDate).takeIf{ expiryDigits(expirationDate).length < 5} ?: receiver.expiryDate
        receiver.expiryFieldState.apply {
            value = value!!.copy(value = receiver.expiryDate)
            when (val result = receiver.paymentMethodValidator.validateExpiry(receiver.buildPaymentMethod())) {
                is Valid -> value = value.copy(value = receiver.expiryDate, errorText = null)
                is Invalid -> {
                    // The invalid-date message appears only when all four digits are present and
                    // the failure isn't a length error. Otherwise any existing error text is left
                    // as it is.
                    if (result.errors?.contains(LENGTH_VALIDATION_ERROR) != true && 4 == receiver.expiryDate.length) {
                        value = value.copy(
                            value = receiver.expiryDate,
                            errorText = receiver.getAppString(R.string.payment_method_add_card_invalid_expiry_date)
                        )
                    }
                }
            }
        }
    }
}
