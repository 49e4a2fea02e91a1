package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * The confirm text goes on the positive button and the cancel text on the neutral button. All four
 * callbacks may be null. As a data class, instances holding the same lambdas compare equal.
 */
internal data class PairingConfirmDismissEvent(
        override val positiveAction: (() -> Unit)?,
        override val negativeAction: (() -> Unit)?,
        override val onShownCallback: (() -> Unit)?,
        override val onCancel: (() -> Unit)?
): DialogEvent(
        title = R.string.pair_pay_offer_dismiss_prompt_title,
        description = R.string.pair_pay_offer_dismiss_prompt_description,
        positiveButton = R.string.pair_pay_offer_dismiss_prompt_confirm,
        neutralButton = R.string.pair_pay_offer_dismiss_prompt_cancel,
        onShownCallback = onShownCallback,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        onCancel = onCancel
)
