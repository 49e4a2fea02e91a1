/*
 * A single shared feedback message that pairs a message string resource with a check icon.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PairingCodeValidationInputEvent: FeedbackMessage(
    messageRes = R.string.pair_pay_code_validation_input,
    iconRes = R.drawable.ic_check
)
