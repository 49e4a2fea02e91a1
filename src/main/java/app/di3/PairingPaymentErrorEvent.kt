package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * onDismiss defaults to null, so this can be built without a dismiss handler.
 */
internal data class PairingPaymentErrorEvent(
        override val onDismiss: (() -> Unit)? = null
):DialogEvent(
        title = R.string.pair_pay_payment_error_title,
        description = R.string.pair_pay_payment_error_description
)
