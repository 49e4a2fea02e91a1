package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * Uses the same check icon as the promo code success feedback.
 */
internal object PairingCodeValidationInputEvent: FeedbackMessage(
    message = R.string.pair_pay_code_validation_input,
    image = R.drawable.ic_check
)
