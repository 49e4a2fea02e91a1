/*
 * A confirmation dialog whose title, message and both button labels are fixed resources, while the
 * caller supplies the callbacks for showing, confirming, cancelling and the second button.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * negativeAction reaches the base as onNeutralAction, so NegativeActionInvoker3 runs it through
 * that property; onShown likewise becomes onShownCallback.
 */
internal data class PairingConfirmDismissEvent(
        override val positiveAction: (() -> Unit)?,
        val negativeAction: (() -> Unit)?,
        override val onShown: (() -> Unit)?,
        override val onCancel: (() -> Unit)?
): DialogEvent(
        titleRes = R.string.pair_pay_offer_dismiss_prompt_title,
        messageRes = R.string.pair_pay_offer_dismiss_prompt_description,
        positiveButtonRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
        negativeButtonRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
        onShownCallback = onShown,
        positiveAction = positiveAction,
        onNeutralAction = negativeAction,
        onCancel = onCancel
)
