/*
 * A service error dialog with a fixed title and message; the caller may pass an onDismiss
 * callback, which defaults to null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal data class PairingServiceErrorEvent(
        override val onDismiss: (() -> Unit)? = null
):DialogEvent(
        titleRes = R.string.pair_pay_service_error_title,
        messageRes = R.string.pair_pay_service_error_description
)
