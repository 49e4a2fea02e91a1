/*
 * A dialog event for too many pay-code pairing attempts, whose optional onDismiss callback
 * defaults to null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class PairingTooManyAttemptsErrorEvent(override val onDismiss: (() -> Unit)? = null) : DialogEvent(
    titleRes = R.string.pair_pay_code_too_many_attempts_error_title,
    messageRes = R.string.pair_pay_code_too_many_attempts_error_description
)
